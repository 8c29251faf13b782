/*
 * Binds an order detail screen's views to an ItemMyOrderVM. setOrderVm stores the view model,
 * registers it for change callbacks and marks bit 1 of mDirtyFlags. executeBindings later reads
 * the order with its shop and address and pushes formatted text, a logo image, a coupon row
 * visibility and action buttons into the views the constructor found. Change callbacks arrive
 * through onFieldChange, which ORs further bits into mDirtyFlags under the object's lock. The
 * included title bar binding is invalidated and flushed together with this one, and the static
 * bind rejects views whose tag does not name this layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Address;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;
import cn.jalmetia.wfenxiao.viewmodels.ItemMyOrderVM;
import cn.jalmetia.wfenxiao.views.SimpleListView;

import java.math.BigDecimal;

public class ActivityMyOrderDetailBinding extends ViewDataBinding {
    /**
     * Describes the one included layout, title_bar, placed under the root (slot 0) at binding slot
     * 14.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id instead of by tag; only the list, at slot 15, so the list receives no
     * bound values here.
     */
    private static final SparseIntArray sViewsWithIds;
    private ItemMyOrderVM mOrderVm;
    public final TextView address;
    public final TextView consigneeName;
    public final LinearLayout orderActions;
    public final SimpleListView list;
    public final TitleBarBinding titleBar;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView5;
    private final ImageView mboundView7;
    private final TextView mboundView8;
    private final RelativeLayout mboundView9;
    /**
     * Pending-work mask: 1 is a new or wholly changed view model, 2 a title bar change, 4 a change
     * to view-model property 37, and 8 a full invalidation. Higher bits are set inside
     * executeBindings to choose which order-dependent values get computed.
     */
    private long mDirtyFlags;

    public ActivityMyOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed slots: slot 0 for the view model and slot 1 for the
        // title bar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // Fills a 16-entry view array: indexes 0 to 13 come from tagged views, 14 from the include
        // and 15 from the id table, and every cast below relies on those positions.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[6];
        // Each bound view's tag is cleared once the view has been located in the array.
        this.address.setTag(null);
        this.consigneeName = (TextView) bindings[4];
        this.consigneeName.setTag(null);
        this.list = (SimpleListView) bindings[15];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.orderActions = (LinearLayout) bindings[13];
        this.orderActions.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[14];
        setRootTag(root);
        // Runs after the root tag is set so that the first executeBindings pass fills every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are replaced by 8. Bit 8 alone passes both
            // the 13 and 9 tests in executeBindings, so order text, actions and the title bar
            // object are all refreshed.
            this.mDirtyFlags = 8;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending for this binding too.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 40 is accepted; any other id returns false so the caller knows this
            // layout has no such variable.
            case 40:
                setOrderVm((ItemMyOrderVM) variable);
                return true;
            default:
                return false;
        }
    }

    public void setOrderVm(ItemMyOrderVM orderVm) {
        // Moves the slot-0 listener to the new model, so its property changes reach onFieldChange
        // and a replaced model's changes stop arriving.
        updateRegistration(0, orderVm);
        this.mOrderVm = orderVm;
        synchronized (this) {
            // Bit 1 passes both the 13 and 9 masks, so the next pass rewrites the text views and
            // rebuilds the order actions but leaves the title bar object untouched.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public ItemMyOrderVM getOrderVm() {
        return this.mOrderVm;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrderVm((ItemMyOrderVM) object, fieldId);
            case 1:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeOrderVm(ItemMyOrderVM orderVm, int fieldId) {
        // Field 0 means every property changed and is treated like a new model (bit 1). Property
        // 37 sets bit 4, which refreshes the order text but not the action buttons, since 4 & 9 is
        // 0. Any other property returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 37) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        // Only a whole-object change of the title bar (field 0) is recorded, as bit 2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the mask in one locked step, so a change arriving mid-pass sets fresh
        // bits and is picked up by a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Shop shop = null;
        String addressCellphone = null;
        BigDecimal freight = null;
        String shopLogo = null;
        Order order = null;
        String priceTotalInPrice = null;
        Address orderAddress = null;
        String priceTotalText = null;
        String addressRenderString = null;
        String orderDateCreated = null;
        String orderStateDesc = null;
        String shopNameText = null;
        String shopName = null;
        int couponLayoutVisibility = 0;
        BigDecimal priceTotal = null;
        String freightInPrice = null;
        boolean bOrderNotNull = false;
        int userCouponId = 0;
        String orderCode = null;
        String youhuiPrice = null;
        String cellphoneText = null;
        BigDecimal couponAmount = null;
        String orderConsigneeName = null;
        String freightString = null;
        // Read once so the whole pass works from a single model even if setOrderVm runs
        // concurrently.
        ItemMyOrderVM orderVm = this.mOrderVm;
        String freightText = null;
        String priceTotalString = null;
        // 13 is bits 1, 4 and 8: any model change, property 37 or full invalidation.
        if ((dirtyFlags & 13) != 0) {
            if (orderVm != null) {
                order = orderVm.getOrder();
            }
            // With a null model or order, every order field stays null and userCouponId stays 0.
            if (order != null) {
                shop = order.getShop();
                orderAddress = order.getAddress();
                orderDateCreated = order.getCreateTime();
                orderStateDesc = order.getStateDesc();
                userCouponId = order.getUserCouponId();
                orderCode = order.getCode();
                couponAmount = order.getCouponAmount();
                orderConsigneeName = order.getConsigneeName();
            }
            if (order != null) {
                bOrderNotNull = true;
            } else {
                bOrderNotNull = false;
            }
            // Mark which order-dependent values must be resolved below
            if ((dirtyFlags & 13) != 0) {
                if (bOrderNotNull) {
                    // A non-null order sets 32 (total price), 128 (shop name), 2048 (cellphone)
                    // and 8192 (freight), enabling those blocks below. With a null order no block
                    // reads the bits that are set, so those four values remain null.
                    dirtyFlags = dirtyFlags | 32 | 128 | 2048 | 8192;
                } else {
                    dirtyFlags = dirtyFlags | 16 | 64 | 1024 | 4096;
                }
            }
            if (shop != null) {
                shopLogo = shop.getLogo();
            }
            if (orderAddress != null) {
                addressRenderString = orderAddress.renderString();
            }
            boolean hasCoupon;
            // A userCouponId of 3 gives hasCoupon true and visibility 0 (View.VISIBLE). An id of 0
            // or below, including the null-order case, gives 8 (View.GONE) and hides the coupon
            // row mboundView9.
            if (userCouponId > 0) {
                hasCoupon = true;
            } else {
                hasCoupon = false;
            }
            // Formatted on every matching pass, even without a coupon or order, in which case
            // couponAmount is passed as null.
            youhuiPrice = getRoot().getResources().getString(R.string.youhui_price, couponAmount);
            if ((dirtyFlags & 13) != 0) {
                if (hasCoupon) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if (hasCoupon) {
                couponLayoutVisibility = 0;
            } else {
                couponLayoutVisibility = 8;
            }
        }
        // Reached only with bit 2048, which is set only for a non-null order.
        if ((dirtyFlags & 2048) != 0 && orderAddress != null) {
            addressCellphone = orderAddress.getCellphone();
        }
        // For a freight of new BigDecimal("12.50"), freightString is "12.50", which is then
        // formatted through R.string.price.
        if ((dirtyFlags & 8192) != 0) {
            if (order != null) {
                freight = order.getFreight();
            }
            if (freight != null) {
                freightString = freight.toString();
            }
            freightInPrice = getRoot().getResources().getString(R.string.price, freightString);
        }
        // Reached only with bit 128; a null shop leaves shopName null.
        if ((dirtyFlags & 128) != 0 && shop != null) {
            shopName = shop.getName();
        }
        // Same route as freight: BigDecimal.toString of the total, formatted through
        // R.string.price.
        if ((dirtyFlags & 32) != 0) {
            if (order != null) {
                priceTotal = order.getPriceTotal();
            }
            if (priceTotal != null) {
                priceTotalString = priceTotal.toString();
            }
            priceTotalInPrice = getRoot().getResources().getString(R.string.price, priceTotalString);
        }
        // With no order, all four texts become null, so the views are cleared instead of keeping a
        // previous order's values.
        if ((dirtyFlags & 13) != 0) {
            if (bOrderNotNull) {
                priceTotalText = priceTotalInPrice;
            } else {
                priceTotalText = null;
            }
            if (bOrderNotNull) {
                shopNameText = shopName;
            } else {
                shopNameText = null;
            }
            if (bOrderNotNull) {
                cellphoneText = addressCellphone;
            } else {
                cellphoneText = null;
            }
            if (bOrderNotNull) {
                freightText = freightInPrice;
            } else {
                freightText = null;
            }
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.address, addressRenderString);
            TextViewBindingAdapter.setText(this.consigneeName, orderConsigneeName);
            TextViewBindingAdapter.setText(this.mboundView1, orderCode);
            TextViewBindingAdapter.setText(this.mboundView10, youhuiPrice);
            TextViewBindingAdapter.setText(this.mboundView11, freightText);
            TextViewBindingAdapter.setText(this.mboundView12, priceTotalText);
            TextViewBindingAdapter.setText(this.mboundView2, orderDateCreated);
            TextViewBindingAdapter.setText(this.mboundView3, orderStateDesc);
            TextViewBindingAdapter.setText(this.mboundView5, cellphoneText);
            // shopLogo is null when the order or its shop is absent. The same shop_logo_circle
            // drawable is passed for both drawable arguments.
            Converters.loadCircleImage(this.mboundView7, shopLogo, getDrawableFromResource(getRoot(), R.drawable.shop_logo_circle), getDrawableFromResource(getRoot(), R.drawable.shop_logo_circle), 28);
            TextViewBindingAdapter.setText(this.mboundView8, shopNameText);
            this.mboundView9.setVisibility(couponLayoutVisibility);
        }
        // Action buttons are rebuilt only for bits 1 or 8, not for property 37 alone, and orderVm
        // may be null here.
        if ((9 & dirtyFlags) != 0) {
            ItemMyOrderVM.setOrderActions(this.orderActions, orderVm, true);
        }
        // The title bar's object is set to 1 only on full invalidation (bit 8).
        if ((8 & dirtyFlags) != 0) {
            this.titleBar.setObj(Integer.valueOf(1));
        }
        // Always flushed, so the title bar's own pending changes run even when this pass had
        // nothing to bind.
        this.titleBar.executePendingBindings();
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(16);
        sIncludes = includedLayouts;
        // Index 0 is the root containing the include; 14 is the slot the constructor reads back as
        // titleBar.
        includedLayouts.setIncludes(0, new String[]{"title_bar"}, new int[]{14}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 15);
    }

    public static ActivityMyOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_order_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyOrderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_my_order_detail, null, false), bindingComponent);
    }

    public static ActivityMyOrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag. A view from another layout, or one with no
        // tag, fails with a RuntimeException that names the tag it found.
        if ("layout/activity_my_order_detail_0".equals(view.getTag())) {
            return new ActivityMyOrderDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
