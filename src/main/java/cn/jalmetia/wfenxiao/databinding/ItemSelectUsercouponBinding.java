/*
 * Binds one coupon row to a UserCoupon, putting its selectUserCoupon text into textMoney and a
 * checked or normal icon into imgIsselect according to isSelect. The coupon is not observed:
 * setUserCoupon stores it without registering, and onFieldChange reports nothing. The views are
 * refreshed when setUserCoupon or invalidateAll marks the binding dirty and a rebind runs
 * executeBindings. The static inflate and bind methods build an instance from the
 * item_select_usercoupon layout after checking the root view's tag.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.UserCoupon;

public class ItemSelectUsercouponBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;


    public final android.widget.ImageView imgIsselect;
    private final android.widget.RelativeLayout itemLayout;
    public final android.widget.TextView textMoney;
    private UserCoupon mUserCoupon;
    /**
     * Bits: 0x1 means the coupon was replaced, and 0x2 means a full refresh from invalidateAll.
     * The value starts at -1 until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ItemSelectUsercouponBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed slots, consistent with setUserCoupon never calling updateRegistration.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imgIsselect = (android.widget.ImageView) bindings[2];
        this.imgIsselect.setTag(null);
        this.itemLayout = (android.widget.RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.textMoney = (android.widget.TextView) bindings[1];
        this.textMoney.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is inside the 0x3 mask that gates every view update, so this refreshes both
            // views.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 65 is the only one accepted; other ids return false.
            case 65:
                setUserCoupon((UserCoupon) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUserCoupon(UserCoupon UserCoupon) {
        // The coupon is stored without observing it, so changing isSelect on the same object does
        // not redraw the row until setUserCoupon or invalidateAll is called again.
        this.mUserCoupon = UserCoupon;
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
        // Returns false for every callback, because nothing is registered to send them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change made during this pass is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable userCouponIsSelectGetDrawable = null;
        boolean userCouponIsSelect = false;
        java.lang.String userCouponSelectUserCoupon = null;
        UserCoupon userCoupon = mUserCoupon;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null coupon leaves isSelect false and the text null, so the row shows ic_normal
            // with null text.
            if (userCoupon != null) {
                // read userCoupon.isSelect
                userCouponIsSelect = userCoupon.isSelect();
                // read userCoupon.selectUserCoupon
                userCouponSelectUserCoupon = userCoupon.getSelectUserCoupon();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (userCouponIsSelect) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read userCoupon.isSelect ? @drawable/ic_checked : @drawable/ic_normal
            userCouponIsSelectGetDrawable = userCouponIsSelect
                    ? getDrawableFromResource(getRoot(), R.drawable.ic_checked)
                    : getDrawableFromResource(getRoot(), R.drawable.ic_normal);
        }
        // Both views depend on the same two bits, so they are always updated together.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: with isSelect true the icon is ic_checked; with false it is ic_normal.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgIsselect, userCouponIsSelectGetDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textMoney, userCouponSelectUserCoupon);
        }
    }

    public static ItemSelectUsercouponBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSelectUsercouponBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemSelectUsercouponBinding>inflate(inflater, R.layout.item_select_usercoupon, root, attachToRoot, bindingComponent);
    }
    public static ItemSelectUsercouponBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSelectUsercouponBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.item_select_usercoupon, null, false), bindingComponent);
    }
    public static ItemSelectUsercouponBinding bind(android.view.View view) {
        return bind(view,  android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSelectUsercouponBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root view whose tag is not this layout's tag string causes a RuntimeException.
        if (!"layout/item_select_usercoupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectUsercouponBinding(bindingComponent, view);
    }

}
