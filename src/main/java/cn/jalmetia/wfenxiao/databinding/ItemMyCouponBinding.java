/*
 * Fills a coupon row from one UserCoupon: the shop logo, shop name, validity period, a limit text
 * and the amount. The coupon and its shop are read through null checks, so a missing user coupon,
 * shop or coupon leaves the matching values at null, false or zero. A second dirty bit chosen from
 * the coupon's limit flag decides whether the over-amount is read and formatted into the limit
 * text. setUserCoupon and invalidateAll only mark bits and request a rebind. executeBindings takes
 * and clears those bits and writes every bound view in one pass.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.UserCoupon;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;

public class ItemMyCouponBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views found by id alone; their slots are 6, 7 and 8 in the bindings array. They have
     * no bound expression, so their tags are left as they are in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutOne, 6);
        sViewsWithIds.put(R.id.text_isOverTime, 7);
        sViewsWithIds.put(R.id.rightLayout, 8);
    }
    // views
    public final android.widget.ImageView img;
    public final android.widget.RelativeLayout layoutOne;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView timeView;
    private final android.widget.TextView limitView;
    public final android.widget.LinearLayout rightLayout;
    public final android.widget.TextView shopName;
    public final android.widget.TextView textIsOverTime;
    public final android.widget.TextView valueCoupon;
    // variables
    private UserCoupon mUserCoupon;
    // runtime
    private long mDirtyFlags = -1L;

    public ItemMyCouponBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 is the root, 1 to 5 the image and texts with bound values, and 6 to 8 the
        // id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.img = (android.widget.ImageView) bindings[1];
        this.img.setTag(null);
        this.layoutOne = (android.widget.RelativeLayout) bindings[6];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeView = (android.widget.TextView) bindings[3];
        this.timeView.setTag(null);
        this.limitView = (android.widget.TextView) bindings[5];
        this.limitView.setTag(null);
        this.rightLayout = (android.widget.LinearLayout) bindings[8];
        this.shopName = (android.widget.TextView) bindings[2];
        this.shopName.setTag(null);
        this.textIsOverTime = (android.widget.TextView) bindings[7];
        this.valueCoupon = (android.widget.TextView) bindings[4];
        this.valueCoupon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    /**
     * Only id 65 maps to setUserCoupon. Every other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 65:
                setUserCoupon((UserCoupon) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUserCoupon(UserCoupon userCoupon) {
        this.mUserCoupon = userCoupon;
        // ORs in 0x1, so an earlier pending invalidation (0x2) survives until the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public UserCoupon getUserCoupon() {
        return mUserCoupon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags atomically, so a setter that runs during this pass schedules
        // a further pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        cn.jalmetia.wfenxiao.models.Shop userCouponShop = null;
        cn.jalmetia.wfenxiao.models.Coupon userCouponCoupon = null;
        java.lang.String couponBeginTime = null;
        java.lang.String couponLimitString = null;
        java.lang.String couponLimitOverString = null;
        java.lang.String userCouponShopComplogo = null;
        java.math.BigDecimal couponAmount = null;
        java.lang.String userCouponShopCompname = null;
        java.lang.String couponEndTime = null;
        UserCoupon userCoupon = mUserCoupon;
        java.lang.String couponOverTimeString = null;
        java.lang.String couponAmountString = null;
        java.math.BigDecimal couponOverAmount = null;
        boolean couponLimit = false;
        int couponAmountInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // Shop and coupon stay null when there is no user coupon. The two checks below
                // then skip their reads, leaving logo, name and times null and couponLimit false.
                if (userCoupon != null) {
                    // read userCoupon.shop
                    userCouponShop = userCoupon.getShop();
                    // read userCoupon.coupon
                    userCouponCoupon = userCoupon.getCoupon();
                }

                if (userCouponShop != null) {
                    // read userCoupon.shop.complogo
                    userCouponShopComplogo = userCouponShop.getComplogo();
                    // read userCoupon.shop.compname
                    userCouponShopCompname = userCouponShop.getCompname();
                }
                if (userCouponCoupon != null) {
                    // read userCoupon.coupon.beginTime
                    couponBeginTime = userCouponCoupon.getBeginTime();
                    // read userCoupon.coupon.limit
                    couponLimit = userCouponCoupon.isLimit();
                    // read userCoupon.coupon.amount
                    couponAmount = userCouponCoupon.getAmount();
                    // read userCoupon.coupon.endTime
                    couponEndTime = userCouponCoupon.getEndTime();
                }
            // Records the limit branch in the local flags: 0x8 when the coupon has a limit, 0x4
            // otherwise. Only 0x8 is tested below, to decide whether the over-amount is read and
            // formatted.
            if((dirtyFlags & 0x3L) != 0) {
                if(couponLimit) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read @string/time
                couponOverTimeString = getRoot().getResources().getString(R.string.time, couponBeginTime, couponEndTime);
                if (couponAmount != null) {
                    // intValue drops the fraction without rounding: an amount of 9.99 shows as 9,
                    // -2.5 as -2, and a null amount as 0.
                    couponAmountInt = couponAmount.intValue();
                }
                // read @string/my_youhui(userCoupon.coupon.amount)
                couponAmountString = getRoot().getResources().getString(R.string.my_youhui, Integer.valueOf(couponAmountInt));
        }
        // Reached only when couponLimit was true. The over-amount text is therefore never built
        // for unlimited coupons or a missing coupon.
        if ((dirtyFlags & 0x8L) != 0) {

                if (userCouponCoupon != null) {
                    // read userCoupon.coupon.overAmount
                    couponOverAmount = userCouponCoupon.getOverAmount();
                }

                // read @string/coupon_limit
                couponLimitOverString = getRoot().getResources().getString(R.string.coupon_limit, couponOverAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read userCoupon.coupon.limit ? @string/coupon_limit : @string/coupon_nolimit
                couponLimitString = ((couponLimit) ? (couponLimitOverString) : (getRoot().getResources().getString(R.string.coupon_nolimit)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both drawable arguments are the same loading drawable, and the logo address is null
            // when the shop is missing.
            Converters.loadCircleImage(this.img, userCouponShopComplogo, getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), 27);
            TextViewBindingAdapter.setText(this.timeView, couponOverTimeString);
            TextViewBindingAdapter.setText(this.limitView, couponLimitString);
            TextViewBindingAdapter.setText(this.shopName, userCouponShopCompname);
            TextViewBindingAdapter.setText(this.valueCoupon, couponAmountString);
        }
    }

    public static ItemMyCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemMyCouponBinding)DataBindingUtil.inflate(inflater, R.layout.item_my_coupon, root, attachToRoot, bindingComponent);
    }
    public static ItemMyCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater,  DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyCouponBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout parameters are not resolved against a
        // container.
        return bind(inflater.inflate(R.layout.item_my_coupon, null, false), bindingComponent);
    }
    public static ItemMyCouponBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyCouponBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this layout's tag, throwing RuntimeException
        // that includes the tag found.
        if (!"layout/item_my_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyCouponBinding(bindingComponent, view);
    }
}
