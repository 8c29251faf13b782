/*
 * Shows one Coupon in an item_coupon row: its amount, a remaining-count line, an over-amount or
 * no-limit line, an end-time line and a background colour chosen by getOverplus. Buttons, images
 * and layouts found by id are exposed to callers but are not filled from the coupon. setCoupon
 * marks the binding dirty and requests a rebind. executeBindings then reads the coupon, derives
 * the strings and the colour, and pushes them to the bound views. The factories check the
 * item_coupon root tag before building the binding.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Coupon;

public class ItemCouponBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to binding indices 6 to 11, after the root at 0 and the five bound views at 1
     * to 5. mapBindings uses this map to place the id-only views in the array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.no_coupon, 6);
        sViewsWithIds.put(R.id.has_coupon, 7);
        sViewsWithIds.put(R.id.btn_get, 8);
        sViewsWithIds.put(R.id.btn_share, 9);
        sViewsWithIds.put(R.id.layout_amout, 10);
        sViewsWithIds.put(R.id.img, 11);
    }

    /**
     * Bit 1 marks a new coupon and bit 2 a full invalidation. Inside executeBindings, 0x20 and
     * 0x10 record on the local copy which branch isLimit took, and 0x8 and 0x4 do the same for
     * getOverplus.
     */
    private long mDirtyFlags = -1L;

    public final Button btnGet;

    public final Button btnShare;

    public final LinearLayout hasCoupon;

    public final ImageView img;

    public final LinearLayout layoutAmout;

    private final RelativeLayout rootLayout;

    private final RelativeLayout couponBg;

    private final TextView amountText;

    private final TextView countText;

    public final ImageView noCoupon;

    public final TextView overAmount;

    public final TextView time;

    private Coupon mCoupon;

    public ItemCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Twelve slots: the root, five bound views and six views located by id.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);

        // Views reached by id keep their tags. Only the data-bound views below have their tags
        // cleared.
        this.btnGet = (Button) bindings[8];

        this.btnShare = (Button) bindings[9];

        this.hasCoupon = (LinearLayout) bindings[7];

        this.img = (ImageView) bindings[11];

        this.layoutAmout = (LinearLayout) bindings[10];

        this.rootLayout = (RelativeLayout) bindings[0];

        this.rootLayout.setTag(null);

        this.couponBg = (RelativeLayout) bindings[1];

        this.couponBg.setTag(null);

        this.amountText = (TextView) bindings[2];

        this.amountText.setTag(null);

        this.countText = (TextView) bindings[5];

        this.countText.setTag(null);

        this.noCoupon = (ImageView) bindings[6];

        this.overAmount = (TextView) bindings[3];

        this.overAmount.setTag(null);

        this.time = (TextView) bindings[4];

        this.time.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 15 is the coupon variable id. Any other id returns false.
            case 15 :
                setCoupon((Coupon) variable);
                return true;

            default :
                variableSet = false;
        }

        return variableSet;
    }

    public void setCoupon(Coupon Coupon) {
        this.mCoupon = Coupon;

        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public Coupon getCoupon() {
        return mCoupon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the mask happen under the lock, so a setCoupon arriving mid-pass
            // sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }

        int CouponQuantity = 0;
        java.lang.String amount = null;
        int couponBgColor = 0;
        int CouponReceiveQuantity = 0;
        // Local snapshot of the coupon. If it is null, every count stays 0, both flags stay false
        // and every string stays null.
        Coupon coupon = mCoupon;
        int CouponReceiveLimit = 0;
        java.lang.String overAmountT = null;
        boolean CouponLimit = false;
        java.lang.String overAmountS = null;
        java.lang.String timeStr = null;
        boolean CouponOverplus = false;
        java.lang.String endTime = null;
        java.lang.String couponCount = null;

        if ((dirtyFlags & 3L) != 0) {
            if (coupon != null) {
                // read coupon.receive.quantity
                CouponReceiveQuantity = coupon.getReceiveQuantity();
                // read coupon.end.time
                endTime = coupon.getEndTime();
                // read coupon.receive.limit
                CouponReceiveLimit = coupon.getReceiveLimit();
                // read coupon.overplus
                CouponOverplus = coupon.getOverplus();
                // read coupon.int.amount
                amount = coupon.getIntAmount();
                // read coupon.limit
                CouponLimit = coupon.isLimit();
                // read coupon.quantity
                CouponQuantity = coupon.getQuantity();
            }


            // Records the limit branch on the local mask. The over-amount string below is built
            // only when isLimit is true.
            if((dirtyFlags & 3L) != 0) {
                if(CouponLimit) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read @string/coupon_time
            timeStr = getRoot().getResources().getString(R.string.coupon_time, endTime);


            if((dirtyFlags & 3L) != 0) {
                if(CouponOverplus) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read coupon.overplus ? @color/coupon_red : @color/grayc2
            if(CouponOverplus) {
                    // A true getOverplus picks coupon_red. False, which includes a null coupon,
                    // picks grayc2. The colour int is later converted to a drawable for couponBg.
                    couponBgColor = DynamicUtil.getColorFromResource(getRoot(), R.color.coupon_red);
            }
            else {
                    couponBgColor = DynamicUtil.getColorFromResource(getRoot(), R.color.grayc2);
            }
            // read @string/coupon_count with the remaining quantity
            couponCount = getRoot().getResources().getString(R.string.coupon_count, CouponQuantity - CouponReceiveQuantity, CouponReceiveQuantity, CouponReceiveLimit);
        }

        // Reached only when isLimit was true, because only then is 0x20 set. getIntOverAmount is
        // then formatted into coupon_over_amount.
        if ((dirtyFlags & 0x20L) != 0) {
            if (coupon != null) {
                // read coupon.int.overAmount
                overAmountS = coupon.getIntOverAmount();
            }


            // read @string/coupon_over_amount
            overAmountT = getRoot().getResources().getString(R.string.coupon_over_amount, overAmountS);
        }
        // For a coupon without a limit, overAmountT is still null here, so the coupon_nolimit
        // string is shown instead.
        if ((dirtyFlags & 3L) != 0) {

            java.lang.String couponLimitOverAmountTNolimit = null;

            // read coupon.limit ? (@string/coupon_over_amount) : (@string/coupon_nolimit)
            couponLimitOverAmountTNolimit = (CouponLimit) ? (overAmountT) : (getRoot().getResources().getString(R.string.coupon_nolimit));

            ViewBindingAdapter.setBackground(this.couponBg, Converters.convertColorToDrawable(couponBgColor));
            TextViewBindingAdapter.setText(this.amountText, amount);
            // Shows coupon_count formatted with the remainder (quantity minus received), then the
            // received count, then the receive limit. For example, quantity 100, received 30 and
            // limit 5 give the arguments 70, 30 and 5. A null coupon gives 0, 0 and 0.
            TextViewBindingAdapter.setText(this.countText, couponCount);
            TextViewBindingAdapter.setText(this.overAmount, couponLimitOverAmountTNolimit);
            TextViewBindingAdapter.setText(this.time, timeStr);
        }
    }

    public static ItemCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCouponBinding>inflate(inflater, R.layout.item_coupon, root, attachToRoot, bindingComponent);
    }
    public static ItemCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCouponBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_coupon, null, false), bindingComponent);
    }
    public static ItemCouponBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for item_coupon is accepted. Anything else, including a null tag,
        // throws.
        if (!"layout/item_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCouponBinding(bindingComponent, view);
    }
}
