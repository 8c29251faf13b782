/*
 * Binds the order-commit screen to an Order. executeBindings turns the order's consignee, address,
 * price, freight, shop and coupon data into resource strings and writes them into the text views,
 * the shop logo image and the included title bar. The Order is never registered as an observable,
 * so only setOrder marks it dirty, and the title bar in slot 0 is the one object whose listener
 * can set a bit. Inside executeBindings, bits above 0x4 are added to a local copy of the flags to
 * record which branch each decision took. Later steps test those bits to decide what else to
 * compute.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Address;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;
import cn.jalmetia.wfenxiao.views.AutoButton;
import cn.jalmetia.wfenxiao.views.NumChangeView;
import cn.jalmetia.wfenxiao.views.SimpleListView;

import java.math.BigDecimal;

public class ActivityOrderCommitBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final EditText addWeiXin;
    public final TextView address;
    public final ImageView arrow;
    public final ImageView arrowRight;
    public final RelativeLayout bottomLayout;
    public final AutoButton commitOrder;
    public final TextView consigneeName;
    public final ViewSwitcher freightSwitcher;
    public final RelativeLayout layoutNumchange;
    public final RelativeLayout layoutYouhui;
    public final EditText leaveMessage;
    public final SimpleListView list;
    private final RelativeLayout rootLayout;
    private final TextView priceView;
    private final TextView cellphoneView;
    private final ImageView shopLogoView;
    private final TextView shopNameView;
    private final TextView expressView;
    public final NumChangeView numchange;
    public final RelativeLayout rlSelectBankcard;
    public final TextView textYouhui;
    public final TitleBarBinding titileBar;
    public final TextView totalPrice;
    public final TextView totalPriceTxt;
    public final ViewSwitcher viewswitcher;

    private Order mOrder;

    /**
     * 0x1 title bar, 0x2 order, 0x4 full invalidation; -1 sets every bit until the constructor's
     * invalidateAll sets 0x4. Bits 0x8 to 0x1000 live only in executeBindings' local copy and are
     * never stored here.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderCommitBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by the included title bar (onFieldChange case 0).
        super(bindingComponent, root, 1);
        // 25 view slots; the casts below must match the slot numbers in sViewsWithIds and the
        // includes table.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.addWeiXin = (EditText) bindings[24];
        this.address = (TextView) bindings[5];
        this.address.setTag(null);
        this.arrow = (ImageView) bindings[16];
        this.arrowRight = (ImageView) bindings[21];
        this.bottomLayout = (RelativeLayout) bindings[12];
        this.commitOrder = (AutoButton) bindings[2];
        this.commitOrder.setTag(null);
        this.consigneeName = (TextView) bindings[3];
        this.consigneeName.setTag(null);
        this.freightSwitcher = (ViewSwitcher) bindings[22];
        this.layoutNumchange = (RelativeLayout) bindings[18];
        this.layoutYouhui = (RelativeLayout) bindings[20];
        this.leaveMessage = (EditText) bindings[23];
        this.list = (SimpleListView) bindings[17];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceView = (TextView) bindings[10];
        this.priceView.setTag(null);
        this.cellphoneView = (TextView) bindings[4];
        this.cellphoneView.setTag(null);
        this.shopLogoView = (ImageView) bindings[6];
        this.shopLogoView.setTag(null);
        this.shopNameView = (TextView) bindings[7];
        this.shopNameView.setTag(null);
        this.expressView = (TextView) bindings[9];
        this.expressView.setTag(null);
        this.numchange = (NumChangeView) bindings[19];
        this.rlSelectBankcard = (RelativeLayout) bindings[15];
        this.textYouhui = (TextView) bindings[8];
        this.textYouhui.setTag(null);
        this.titileBar = (TitleBarBinding) bindings[11];
        this.totalPrice = (TextView) bindings[1];
        this.totalPrice.setTag(null);
        this.totalPriceTxt = (TextView) bindings[13];
        this.viewswitcher = (ViewSwitcher) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x6 mask, so every expression-bound view is rewritten on the
            // next pass.
            mDirtyFlags = 0x4L;
        }
        titileBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty title bar also counts as pending work.
        if (titileBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 37 is the order; other ids are refused with false.
            case 37:
                setOrder((Order) variable);
                return true;
        }
        return false;
    }

    public void setOrder(Order Order) {
        // No updateRegistration is made for the order. Edits inside the same Order object
        // therefore appear only after setOrder is called again or the binding is invalidated.
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public Order getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitileBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Title bar changes set 0x1; the nested executePendingBindings at the end of executeBindings
     * refreshes the title bar itself.
     */
    private boolean onChangeTitileBar(TitleBarBinding TitileBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags under the lock; the local copy is then extended with branch
        // bits.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int orderUserCouponId = 0;
        String orderFreightString = null;
        String orderConsigneeName = null;
        boolean orderNotNull = false;
        Address orderAddress = null;
        String couponUsedText = null;
        boolean noCoupon = false;
        String orderShopLogo = null;
        Order order = mOrder;
        String orderAddressCellphone = null;
        String orderAddressRenderString = null;
        boolean couponNotUsed = false;
        String orderTotalPrice = null;
        BigDecimal orderCouponAmount = null;
        BigDecimal orderFreight = null;
        boolean orderFree = false;
        String youhuiPriceText = null;
        String priceText = null;
        String shopNameText = null;
        String expressText = null;
        String orderShopName = null;
        String commitOrderText = null;
        String couponText = null;
        Shop orderShop = null;
        String cellphoneText = null;

        // 0x6 means the order was replaced or everything was invalidated. With a null order every
        // value keeps its default: userCouponId 0, orderFree false, and address, freight and shop
        // null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (order != null) {
                orderUserCouponId = order.getUserCouponId();
                orderConsigneeName = order.getConsigneeName();
                orderAddress = order.getAddress();
                orderTotalPrice = order.getTotalPrice();
                orderFreight = order.getFreight();
                orderFree = order.isFree();
                orderShop = order.getShop();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (orderFree) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            orderNotNull = order != null;
            if ((dirtyFlags & 0x6L) != 0) {
                // 0x40 and 0x1000 enable the shop-name and cellphone lookups below; 0x20 and 0x800
                // mark the null-order branch.
                if (orderNotNull) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                }
            }
            // userCouponId 0: no coupon, -1: coupon not used, otherwise a coupon is applied
            noCoupon = orderUserCouponId == 0;
            // The same priceText feeds both priceView and totalPrice.
            priceText = getRoot().getResources().getString(R.string.price, orderTotalPrice);
            // A free order labels the commit button with the receive-gift string instead of the
            // commit-order string.
            if (orderFree) {
                commitOrderText = getRoot().getResources().getString(R.string.receiveGift);
            } else {
                commitOrderText = getRoot().getResources().getString(R.string.commitOrder);
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // 0x400 marks no coupon. 0x200 marks any nonzero coupon id and enables the
                // used/unused check below.
                if (noCoupon) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if (orderAddress != null) {
                orderAddressRenderString = orderAddress.renderString();
            }
            // A null freight leaves orderFreightString null, and that null is the value passed to
            // the express format string.
            if (orderFreight != null) {
                orderFreightString = orderFreight.toString();
            }
            if (orderShop != null) {
                orderShopLogo = orderShop.getLogo();
            }
            expressText = getRoot().getResources().getString(R.string.express, orderFreightString);
        }
        // Runs only on the non-null-order branch; a null address there still leaves the cellphone
        // null.
        if ((dirtyFlags & 0x1000L) != 0 && orderAddress != null) {
            orderAddressCellphone = orderAddress.getCellphone();
        }
        // Inside the coupon branch, -1 sets 0x10 (coupon not used). Any other nonzero id sets 0x8,
        // which enables the discount lookup.
        if ((dirtyFlags & 0x200L) != 0) {
            couponNotUsed = orderUserCouponId == -1;
            if ((dirtyFlags & 0x200L) != 0) {
                if (couponNotUsed) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0 && orderShop != null) {
            orderShopName = orderShop.getName();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both values fall back to null when the order is missing.
            shopNameText = orderNotNull ? orderShopName : null;
            cellphoneText = orderNotNull ? orderAddressCellphone : null;
        }
        // Example: userCouponId 7 gives noCoupon false, so 0x200 is set. 7 is not -1, so 0x8 is
        // set, and the coupon amount is formatted with R.string.youhui_price. That text becomes
        // couponUsedText and finally couponText.
        if ((dirtyFlags & 0x8L) != 0) {
            if (order != null) {
                orderCouponAmount = order.getCouponAmount();
            }
            youhuiPriceText = getRoot().getResources().getString(R.string.youhui_price, orderCouponAmount);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Id -1 instead yields the coupon_not_use string.
            if (couponNotUsed) {
                couponUsedText = getRoot().getResources().getString(R.string.coupon_not_use);
            } else {
                couponUsedText = youhuiPriceText;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Id 0, which is also the default for a null order, shows coupon_no; couponUsedText is
            // filled only when 0x200 was set.
            if (noCoupon) {
                couponText = getRoot().getResources().getString(R.string.coupon_no);
            } else {
                couponText = couponUsedText;
            }
        }
        // All writes to expression-bound views happen under this 0x6 mask, so a title-bar-only
        // change (0x1) writes none of them.
        if ((0x6L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.address, orderAddressRenderString);
            TextViewBindingAdapter.setText(this.commitOrder, commitOrderText);
            TextViewBindingAdapter.setText(this.consigneeName, orderConsigneeName);
            TextViewBindingAdapter.setText(this.priceView, priceText);
            TextViewBindingAdapter.setText(this.cellphoneView, cellphoneText);
            // The same shop_logo_circle drawable is passed for both drawable arguments, and a null
            // logo is passed to the converter unchanged.
            Converters.loadCircleImage(this.shopLogoView, orderShopLogo, getDrawableFromResource(getRoot(), R.drawable.shop_logo_circle),
                    getDrawableFromResource(getRoot(), R.drawable.shop_logo_circle), 28);
            TextViewBindingAdapter.setText(this.shopNameView, shopNameText);
            TextViewBindingAdapter.setText(this.expressView, expressText);
            TextViewBindingAdapter.setText(this.textYouhui, couponText);
            // The title bar receives the Order, or null when no order is set.
            this.titileBar.setObj(order);
            TextViewBindingAdapter.setText(this.totalPrice, priceText);
        }
        // Always flushes the title bar's own pending bindings, even when only 0x1 was dirty.
        titileBar.executePendingBindings();
    }

    public static ActivityOrderCommitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderCommitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityOrderCommitBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_order_commit, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderCommitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderCommitBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_order_commit, null, false), bindingComponent);
    }
    public static ActivityOrderCommitBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderCommitBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws.
        if (!"layout/activity_order_commit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderCommitBinding(bindingComponent, view);
    }
    static {
        sIncludes = new IncludedLayouts(25);
        // The title_bar include sits directly under the root (slot 0), and its binding goes into
        // slot 11.
        sIncludes.setIncludes(0,
                new String[] {"title_bar"},
                new int[] {11},
                new int[] {R.layout.title_bar});
        // Maps each R.id to its slot in the bindings array for views found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomLayout, 12);
        sViewsWithIds.put(R.id.totalPriceTxt, 13);
        sViewsWithIds.put(R.id.viewswitcher, 14);
        sViewsWithIds.put(R.id.rl_select_bankcard, 15);
        sViewsWithIds.put(R.id.arrow, 16);
        sViewsWithIds.put(R.id.list, 17);
        sViewsWithIds.put(R.id.layout_numchange, 18);
        sViewsWithIds.put(R.id.numchange, 19);
        sViewsWithIds.put(R.id.layout_youhui, 20);
        sViewsWithIds.put(R.id.arrow_right, 21);
        sViewsWithIds.put(R.id.freightSwitcher, 22);
        sViewsWithIds.put(R.id.leaveMessage, 23);
        sViewsWithIds.put(R.id.addWeiXin, 24);
    }
}
