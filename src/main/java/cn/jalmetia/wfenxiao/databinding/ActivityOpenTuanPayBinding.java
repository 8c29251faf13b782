/*
 * Binds the views of the activity_open_tuan_pay layout to an ActivityOpenTuanPayVM, showing its
 * order's address, consignee, cellphone, shop logo and name, first order item, freight, coupon
 * text and total price. setModel, observed model changes and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, reads the order and
 * pushes the derived values into the views. Three included layouts (title bar, product item,
 * loading) are invalidated, polled for pending work and executed together with this binding.
 * mDirtyFlags is the shared state and is read and written only inside synchronized(this).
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import cn.jalmetia.wfenxiao.OrderCommitProductBinding;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Address;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.OrderItem;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;
import cn.jalmetia.wfenxiao.viewmodels.ActivityOpenTuanPayVM;
import cn.jalmetia.wfenxiao.views.AutoButton;

import java.math.BigDecimal;
import java.util.List;

public class ActivityOpenTuanPayBinding extends ViewDataBinding {
    
    /**
     * Maps include slots in the view tree to the included layouts: slot 5 holds the product item
     * at binding index 12, and the root (slot 0) holds the title bar at 11 and the loading layout
     * at 13.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views without bound expressions, found by id and stored at binding indices 14 to 23 so the
     * constructor can cast them from the mapped array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(5, 
            new String[] {"item_order_commit_product"},
            new int[] {12},
            new int[] { R.layout.item_order_commit_product});
        sIncludes.setIncludes(0, 
            new String[] {"title_bar", "layout_loading"},
            new int[] {11, 13},
            new int[] { R.layout.title_bar, R.layout.layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomLayout, 14);
        sViewsWithIds.put(R.id.totalPriceTxt, 15);
        sViewsWithIds.put(R.id.commitOrder, 16);
        sViewsWithIds.put(R.id.viewswitcher, 17);
        sViewsWithIds.put(R.id.rl_select_bankcard, 18);
        sViewsWithIds.put(R.id.arrow, 19);
        sViewsWithIds.put(R.id.layout_youhui, 20);
        sViewsWithIds.put(R.id.arrow_right, 21);
        sViewsWithIds.put(R.id.leaveMessage, 22);
        sViewsWithIds.put(R.id.addWeiXin, 23);
    }
    // views
    public final EditText addWeiXin;
    public final TextView address;
    public final ImageView arrow;
    public final ImageView arrowRight;
    public final RelativeLayout bottomLayout;
    public final AutoButton commitOrder;
    public final TextView consigneeName;
    public final RelativeLayout layoutYouhui;
    public final EditText leaveMessage;
    private final LinearLayout rootLayout;
    private final LayoutLoadingBinding loadingLayout;
    private final TextView priceView;
    private final TextView cellphoneView;
    private final LinearLayout productLayout;
    private final OrderCommitProductBinding productBinding;
    private final ImageView shopLogoView;
    private final TextView shopNameView;
    private final TextView expressView;
    public final RelativeLayout rlSelectBankcard;
    public final TextView textYouhui;
    public final TitleBarBinding titileBar;
    public final TextView totalPrice;
    public final TextView totalPriceTxt;
    public final ViewSwitcher viewswitcher;
    // variables
    private ActivityOpenTuanPayVM mModel;
    /**
     * Bits: 0x1 model replaced or changed wholesale, 0x2 title bar changed, 0x4 model field 37
     * changed, 0x8 full invalidation. Higher bits are set only locally inside executeBindings to
     * pick branches. Starting with every bit set keeps hasPendingBindings true until the first
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOpenTuanPayBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields: 0 for the model and 1 for the title bar,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Walks the root once and fills a 24-slot array, so each view, included binding and
        // id-only view is found at the index given by sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.addWeiXin = (EditText) bindings[23];
        this.address = (TextView) bindings[4];
        // Clearing the tag removes the layout marker placed on bound views, so the tag is free for
        // other uses.
        this.address.setTag(null);
        this.arrow = (ImageView) bindings[19];
        this.arrowRight = (ImageView) bindings[21];
        this.bottomLayout = (RelativeLayout) bindings[14];
        this.commitOrder = (AutoButton) bindings[16];
        this.consigneeName = (TextView) bindings[2];
        this.consigneeName.setTag(null);
        this.layoutYouhui = (RelativeLayout) bindings[20];
        this.leaveMessage = (EditText) bindings[22];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingLayout = (LayoutLoadingBinding) bindings[13];
        this.priceView = (TextView) bindings[10];
        this.priceView.setTag(null);
        this.cellphoneView = (TextView) bindings[3];
        this.cellphoneView.setTag(null);
        this.productLayout = (LinearLayout) bindings[5];
        this.productLayout.setTag(null);
        this.productBinding = (OrderCommitProductBinding) bindings[12];
        this.shopLogoView = (ImageView) bindings[6];
        this.shopLogoView.setTag(null);
        this.shopNameView = (TextView) bindings[7];
        this.shopNameView.setTag(null);
        this.expressView = (TextView) bindings[9];
        this.expressView.setTag(null);
        this.rlSelectBankcard = (RelativeLayout) bindings[18];
        this.textYouhui = (TextView) bindings[8];
        this.textYouhui.setTag(null);
        this.titileBar = (TitleBarBinding) bindings[11];
        this.totalPrice = (TextView) bindings[1];
        this.totalPrice.setTag(null);
        this.totalPriceTxt = (TextView) bindings[15];
        this.viewswitcher = (ViewSwitcher) bindings[17];
        // Stores this binding on the root so the library can find it again from the view.
        setRootTag(root);
        // Schedules the first bind; without it the views would stay empty until setModel is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone passes every later mask it needs (0xd, 0x9
                // and 0x8), so all views and the title bar value are refreshed.
                mDirtyFlags = 0x8L;
        }
        // Included layouts keep their own dirty state, so they must be invalidated separately to
        // redraw fully.
        titileBar.invalidateAll();
        productBinding.invalidateAll();
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titileBar.hasPendingBindings()) {
            return true;
        }
        if (productBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 30 is the variable id this binding accepts for the model; any other id returns false
            // so the caller knows the variable was not taken.
            case 30 :
                setModel((ActivityOpenTuanPayVM) variable);
                return true;
        }
        return false;
    }

    public void setModel(ActivityOpenTuanPayVM Model) {
        // Registers the new model as observed local field 0 before storing it, so its property
        // changes reach onChangeModel. Passing null only drops the old registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that the model variable changed, then queues
        // executeBindings through the rebind request.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public ActivityOpenTuanPayVM getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ActivityOpenTuanPayVM) object, fieldId);
            case 1 :
                return onChangeTitileBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ActivityOpenTuanPayVM Model, int fieldId) {
        switch (fieldId) {
            // Field id 0 is what the data binding library reports for a whole-object change, so it
            // is treated like a new model (0x1).
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 37 sets 0x4, which is part of the 0xd mask, so it re-reads the whole order;
            // other field ids return false and cause no rebind.
            case 37: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitileBar(TitleBarBinding TitileBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and zeroes them under the lock. A change that arrives during this pass
        // sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelOrderTotalPrice = null;
        String modelOrderShopName = null;
        Address modelOrderAddress = null;
        OrderItem modelOrderItemsGet0 = null;
        BigDecimal modelOrderFreight = null;
        String modelOrderConsigneeName = null;
        int modelOrderUserCouponId = 0;
        ActivityOpenTuanPayVM model = mModel;
        String couponUsedText = null;
        String expressText = null;
        Shop modelOrderShop = null;
        String modelOrderFreightToString = null;
        BigDecimal modelOrderCouponAmount = null;
        String modelOrderAddressRenderString = null;
        List<OrderItem> modelOrderItems = null;
        String youhuiPriceText = null;
        String textYouhuiText = null;
        boolean couponNotUsed = false;
        boolean noCoupon = false;
        String modelOrderAddressCellphone = null;
        String priceText = null;
        String cellphoneText = null;
        Order modelOrder = null;
        String modelOrderShopLogo = null;
        String shopNameText = null;
        boolean modelOrderNotNull = false;

        // 0xd is model (0x1), model field 37 (0x4) or full invalidation (0x8). With a null model
        // or null order every value stays null or 0, and the views are cleared.
        if ((dirtyFlags & 0xdL) != 0) {
            if (model != null) {
                // read model.order
                modelOrder = model.getOrder();
            }
            if (modelOrder != null) {
                modelOrderTotalPrice = modelOrder.getTotalPrice();
                modelOrderAddress = modelOrder.getAddress();
                modelOrderFreight = modelOrder.getFreight();
                modelOrderConsigneeName = modelOrder.getConsigneeName();
                modelOrderUserCouponId = modelOrder.getUserCouponId();
                modelOrderShop = modelOrder.getShop();
                modelOrderItems = modelOrder.getOrderItems();
            }

            // read order != null
            modelOrderNotNull = modelOrder != null;
            // Marks which branch later reads need: 0x200 and 0x800 allow the cellphone and shop
            // name reads only when an order exists.
            if((dirtyFlags & 0xdL) != 0) {
                if(modelOrderNotNull) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            // read @string/price, order.totalPrice
            priceText = getRoot().getResources().getString(R.string.price, modelOrderTotalPrice);
            // read order.userCouponId == 0
            noCoupon = modelOrderUserCouponId == 0;
            if((dirtyFlags & 0xdL) != 0) {
                // Picks the coupon branch. 0x80 means no coupon. 0x40 sends the code on to the -1
                // check below.
                if(noCoupon) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if (modelOrderAddress != null) {
                // read order.address.renderString
                modelOrderAddressRenderString = modelOrderAddress.renderString();
            }
            if (modelOrderFreight != null) {
                // read order.freight.toString
                modelOrderFreightToString = modelOrderFreight.toString();
            }
            if (modelOrderShop != null) {
                // read order.shop.logo
                modelOrderShopLogo = modelOrderShop.getLogo();
            }
            // The library helper checks the index, so an empty or short list gives a null item
            // instead of an exception.
            if (modelOrderItems != null) {
                // read order.orderItems.get(0)
                modelOrderItemsGet0 = getFromList(modelOrderItems, 0);
            }
            // read @string/express, order.freight.toString
            expressText = getRoot().getResources().getString(R.string.express, modelOrderFreightToString);
        }
        if ((dirtyFlags & 0x800L) != 0 && modelOrderShop != null) {
            // read order.shop.name
            modelOrderShopName = modelOrderShop.getName();
        }
        // Example: userCouponId 5 gives noCoupon false, so 0x40 is set; 5 is not -1, so 0x10 is
        // set and the coupon amount is formatted below.
        if ((dirtyFlags & 0x40L) != 0) {
            // read order.userCouponId == -1
            couponNotUsed = modelOrderUserCouponId == -1;
            if((dirtyFlags & 0x40L) != 0) {
                if(couponNotUsed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x200L) != 0 && modelOrderAddress != null) {
            // read order.address.cellphone
            modelOrderAddressCellphone = modelOrderAddress.getCellphone();
        }
        if ((dirtyFlags & 0xdL) != 0) {
            cellphoneText = modelOrderNotNull ? modelOrderAddressCellphone : null;
            shopNameText = modelOrderNotNull ? modelOrderShopName : null;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Reads the order again here because this step is reached only through the 0x10 bit
            // set above, and couponAmount was not read in the main block.
            if (model != null) {
                // read model.order
                modelOrder = model.getOrder();
            }
            if (modelOrder != null) {
                // read order.couponAmount
                modelOrderCouponAmount = modelOrder.getCouponAmount();
            }
            // read @string/youhui_price, order.couponAmount
            youhuiPriceText = getRoot().getResources().getString(R.string.youhui_price, modelOrderCouponAmount);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            couponUsedText = couponNotUsed ? getRoot().getResources().getString(R.string.coupon_not_use) : youhuiPriceText;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Final coupon text: 0 shows coupon_no, -1 shows coupon_not_use, and any other id
            // shows youhui_price with the coupon amount.
            textYouhuiText = noCoupon ? getRoot().getResources().getString(R.string.coupon_no) : couponUsedText;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.address, modelOrderAddressRenderString);
            TextViewBindingAdapter.setText(this.consigneeName, modelOrderConsigneeName);
            // The same formatted price string goes to both priceView and totalPrice.
            TextViewBindingAdapter.setText(this.priceView, priceText);
            TextViewBindingAdapter.setText(this.cellphoneView, cellphoneText);
            // Passes only the first order item to the included product layout; the rest of the
            // list is not shown here.
            this.productBinding.setOrderItem(modelOrderItemsGet0);
            // The same circle drawable is passed for both drawable arguments, so a missing or
            // failing logo shows that drawable.
            Converters.loadCircleImage(this.shopLogoView, modelOrderShopLogo,
                    getDrawableFromResource(getRoot(), R.drawable.shop_logo_circle),
                    getDrawableFromResource(getRoot(), R.drawable.shop_logo_circle), 28);
            TextViewBindingAdapter.setText(this.shopNameView, shopNameText);
            TextViewBindingAdapter.setText(this.expressView, expressText);
            TextViewBindingAdapter.setText(this.textYouhui, textYouhuiText);
            TextViewBindingAdapter.setText(this.totalPrice, priceText);
        }
        // The loading layout gets the model on a new model or full invalidation (0x9), but not on
        // a field-37 change alone.
        if ((dirtyFlags & 0x9L) != 0) {
            this.loadingLayout.setModel(model);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The title bar value is set only on full invalidation; later model changes leave it
            // as it is.
            this.titileBar.setObj(1);
        }
        // Runs queued work in the included bindings within the same pass, so their views update
        // together with this one.
        titileBar.executePendingBindings();
        productBinding.executePendingBindings();
        loadingLayout.executePendingBindings();
    }

    public static ActivityOpenTuanPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOpenTuanPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and returns the binding
        // created for it.
        return (ActivityOpenTuanPayBinding)DataBindingUtil.inflate(inflater, R.layout.activity_open_tuan_pay, root, attachToRoot, bindingComponent);
    }
    public static ActivityOpenTuanPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOpenTuanPayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the resulting root, which passes through the
        // tag check in bind.
        return bind(inflater.inflate(R.layout.activity_open_tuan_pay, null, false), bindingComponent);
    }
    public static ActivityOpenTuanPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOpenTuanPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; any other view, including one from a different
        // layout, fails here with a RuntimeException.
        if (!"layout/activity_open_tuan_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOpenTuanPayBinding(bindingComponent, view);
    }
}
