/*
 * Binds one Coupon onto a share-coupon list item: the constructor maps the layout's views into
 * fields, setCoupon stores the coupon and marks it dirty, and executeBindings later writes the
 * coupon's name, validity period, receive limit, threshold text and QR image into those views. A
 * long bit set, mDirtyFlags, records what changed between passes and is guarded by synchronizing
 * on the binding. Bit 0x1 means a new coupon and bit 0x2 a full invalidation, while bits 0x4 and
 * 0x8 are added only inside a pass to pick the text for unlimited or limited coupons. Instances
 * come from the static inflate and bind factories, which check the root view's tag first.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Coupon;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;

import java.math.BigDecimal;

public class ItemShareCouponBinding extends ViewDataBinding {

    public final ImageView img;

    public final RelativeLayout itemLayout;

    public final TextView shopName;

    public final TextView receiveLimit;

    public final TextView overAmount;

    public final Button btnShare;

    private final TextView timeText;

    private Coupon mCoupon;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2, so the
     * first pass still binds everything.
     */
    private long mDirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the share button needs an id-to-slot entry, which places it at index 6 of the array
        // that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_share, 6);
    }


    public ItemShareCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 7 slots: index 0 is the root layout, 1 to 5 are the bound views and 6 is
        // the share button.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.btnShare = (Button) bindings[6];
        this.img = (ImageView) bindings[1];
        // The tags used to locate bound views are cleared once each view is held in a field.
        this.img.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.timeText = (TextView) bindings[5];
        this.timeText.setTag(null);
        this.overAmount = (TextView) bindings[4];
        this.overAmount.setTag(null);
        this.receiveLimit = (TextView) bindings[3];
        this.receiveLimit.setTag(null);
        this.shopName = (TextView) bindings[2];
        this.shopName.setTag(null);

        setRootTag(root);
        // Schedules a first pass, so a freshly inflated item is filled even before setCoupon; with
        // no coupon the texts are formatted from null and zero values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x2 on its own is enough: every update in
            // executeBindings tests the mask 0x3, which includes it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x2 left by the constructor, means a pass is still owed.
            return mDirtyFlags != 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        // 15 is the only variable id this binding accepts; any other id is ignored and reported as
        // not set.
        case 15:
            setCoupon((Coupon) variable);
            break;
        default:
            variableSet = false;
        }
        return variableSet;
    }

    public void setCoupon(Coupon coupon) {
        this.mCoupon = coupon;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        // Notifies listeners of this binding's own coupon property, then asks the base class to
        // schedule executeBindings; repeated calls before that pass just set the same bit again.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public Coupon getCoupon() {
        return mCoupon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The coupon is not observed, so later changes inside it reach the views only after
        // another setCoupon or invalidateAll.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a setCoupon arriving
        // during this pass sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Coupon coupon = mCoupon;
        String receiveLimitText = null;
        String timeTextValue = null;
        boolean couponIsLimitCoupon = false;
        int couponReceiveLimit = 0;
        String limitedOverAmountText = null;
        String overAmountText = null;
        BigDecimal couponOverAmount = null;
        String couponName = null;
        String couponBeginTime = null;
        String couponEndTime = null;
        String couponQrCode = null;

        if ((dirtyFlags & 0x3) != 0) {
            // With a null coupon every local keeps its default: null strings, receive limit 0 and
            // not limited.
            if (coupon != null) {
                // read coupon.name
                couponName = coupon.getName();
                // read coupon.beginTime
                couponBeginTime = coupon.getBeginTime();
                // read coupon.endTime
                couponEndTime = coupon.getEndTime();
                // read coupon.qrCode
                couponQrCode = coupon.getQrCode();
                // read coupon.receiveLimit
                couponReceiveLimit = coupon.getReceiveLimit();
                // read coupon.limit
                couponIsLimitCoupon = coupon.isLimit();
            }

            // Records which threshold text is needed: 0x8 for a limited coupon, which enables the
            // over-amount read below, or 0x4 otherwise. Example: after setCoupon the flags are
            // 0x1, and a limited coupon turns them into 0x9.
            if ((dirtyFlags & 0x3) != 0) {
                if (couponIsLimitCoupon) {
                    dirtyFlags |= 0x8;
                } else {
                    dirtyFlags |= 0x4;
                }
            }

            // read @string/time coupon.beginTime coupon.endTime
            timeTextValue = getRoot().getResources().getString(R.string.time, couponBeginTime, couponEndTime);
            // read @string/receive_limit coupon.receiveLimit
            receiveLimitText = getRoot().getResources().getString(R.string.receive_limit, Integer.valueOf(couponReceiveLimit));
        }

        // Reached only for limited coupons, so the over amount is read and formatted only when it
        // will be shown.
        if ((dirtyFlags & 0x8) != 0) {
            if (coupon != null) {
                // read coupon.overAmount
                couponOverAmount = coupon.getOverAmount();
            }
            // read @string/over_amount coupon.overAmount
            limitedOverAmountText = getRoot().getResources().getString(R.string.over_amount, couponOverAmount);
        }
        // Unlimited coupons, and a null coupon, show the fixed coupon_nolimit string instead.
        if ((dirtyFlags & 0x3) != 0) {
            // read coupon.limit ? @string/over_amount : @string/coupon_nolimit
            if (couponIsLimitCoupon) {
                overAmountText = limitedOverAmountText;
            } else {
                overAmountText = getRoot().getResources().getString(R.string.coupon_nolimit);
            }
        }

        if ((dirtyFlags & 0x3) != 0) {
            // The same loading drawable is passed for both placeholder arguments.
            Converters.loadImage(this.img, couponQrCode, getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), 80, 80);
            TextViewBindingAdapter.setText(this.timeText, timeTextValue);
            TextViewBindingAdapter.setText(this.overAmount, overAmountText);
            TextViewBindingAdapter.setText(this.receiveLimit, receiveLimitText);
            TextViewBindingAdapter.setText(this.shopName, couponName);
        }
    }


    /**
     * The factories differ only in their defaults: without a parent the layout is inflated
     * detached and then checked by bind, while with a parent DataBindingUtil inflates and binds in
     * one step.
     */
    public static ItemShareCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShareCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemShareCouponBinding>inflate(inflater, R.layout.item_share_coupon, root, attachToRoot, bindingComponent);
    }
    public static ItemShareCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShareCouponBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_share_coupon, null, false), bindingComponent);
    }
    public static ItemShareCouponBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShareCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag written for this layout; any other view fails fast with a
        // RuntimeException naming the tag it found.
        if (!"layout/item_share_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShareCouponBinding(bindingComponent, view);
    }

}
