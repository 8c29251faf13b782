/*
 * Binds one Order to the views of the order-detail layout and forwards it to an included title-bar
 * binding. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits under the lock, clears them and rebuilds every
 * order-derived string before writing the views. Bit 1 marks a title-bar change, bit 2 a new order
 * and bit 4 a full invalidation. Bits 2 and 4 trigger the full view refresh, while the title bar's
 * own pending work runs on every pass.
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
import cn.jalmetia.wfenxiao.views.SimpleListView;

import java.math.BigDecimal;

public class OrderDetailBinding extends ViewDataBinding {
    /**
     * Describes the one include: the title_bar layout goes in slot 16 of the root view at slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 17–20 for views that are found by id only and have no bound
     * expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView address;
    public final TextView consigneeName;
    public final TextView layoutCellphone;
    public final LinearLayout layoutContent;
    public final SimpleListView list;
    /**
     * Held without synchronization. Only the dirty-flag updates take the lock.
     */
    private Order mOrder;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView15;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final ImageView mboundView7;
    private final TextView mboundView8;
    private final RelativeLayout mboundView9;
    /**
     * Bit set of pending work. It is read and cleared atomically at the start of executeBindings.
     */
    private long mDirtyFlags;
    public final TextView textCommission1;
    public final TextView textCommission2;
    public final TextView tipCommission1;
    public final TextView tipCommission2;
    public final TitleBarBinding titleBar;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{16}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 17);
        sViewsWithIds.put(R.id.list, 18);
        sViewsWithIds.put(R.id.tip_commission1, 19);
        sViewsWithIds.put(R.id.tip_commission2, 20);
    }

    public OrderDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        // The 1 is the number of observed local fields. The title bar at local field 0 is the only
        // one, which matches onFieldChange.
        super(dataBindingComponent, view, 1);
        this.mDirtyFlags = -1;
        // Fills 21 slots: 0–15 are tagged bound views, 16 is the include and 17–20 come from
        // sViewsWithIds.
        Object[] objArr = mapBindings(dataBindingComponent, view, 21, sIncludes, sViewsWithIds);
        this.address = (TextView) objArr[6];
        // Tags on bound views are cleared after mapping. The id-only views at slots 17–20 keep
        // whatever tags they have.
        this.address.setTag((Object) null);
        this.consigneeName = (TextView) objArr[4];
        this.consigneeName.setTag((Object) null);
        this.layoutCellphone = (TextView) objArr[5];
        this.layoutCellphone.setTag((Object) null);
        this.layoutContent = (LinearLayout) objArr[17];
        this.list = (SimpleListView) objArr[18];
        this.mboundView0 = (RelativeLayout) objArr[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) objArr[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView10 = (TextView) objArr[10];
        this.mboundView10.setTag((Object) null);
        this.mboundView11 = (TextView) objArr[11];
        this.mboundView11.setTag((Object) null);
        this.mboundView12 = (TextView) objArr[12];
        this.mboundView12.setTag((Object) null);
        this.mboundView15 = (TextView) objArr[15];
        this.mboundView15.setTag((Object) null);
        this.mboundView2 = (TextView) objArr[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) objArr[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView7 = (ImageView) objArr[7];
        this.mboundView7.setTag((Object) null);
        this.mboundView8 = (TextView) objArr[8];
        this.mboundView8.setTag((Object) null);
        this.mboundView9 = (RelativeLayout) objArr[9];
        this.mboundView9.setTag((Object) null);
        this.textCommission1 = (TextView) objArr[13];
        this.textCommission1.setTag((Object) null);
        this.textCommission2 = (TextView) objArr[14];
        this.textCommission2.setTag((Object) null);
        this.tipCommission1 = (TextView) objArr[19];
        this.tipCommission2 = (TextView) objArr[20];
        this.titleBar = (TitleBarBinding) objArr[16];
        setRootTag(view);
        // Replaces the -1 set above with bit 4 only and schedules the first full binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any finer bits, because bit 4 alone makes
            // executeBindings refresh everything.
            this.mDirtyFlags = 4;
        }
        // The included binding is invalidated too, so the whole screen redraws.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if any local bit is set or the title bar has pending work of its
            // own.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 37 is the order, the same id setOrder reports through notifyPropertyChanged.
     * Other ids return false so callers know the variable was not accepted.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 37:
                setOrder((Order) variable);
                return true;
            default:
                return false;
        }
    }

    public void setOrder(Order Order) {
        this.mOrder = Order;
        synchronized (this) {
            // Bit 2 is one of the two bits (mask 6) that make executeBindings rebuild and rewrite
            // every view.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public Order getOrder() {
        return this.mOrder;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the title bar registered by the constructor's count of 1. Returning
            // true tells the framework a rebind is needed.
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBarBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 lies outside mask 6, so a title-bar change alone skips the view writes
                    // and only reaches titleBar.executePendingBindings.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means a setOrder arriving during this pass sets fresh bits
            // and gets its own rebind.
            this.mDirtyFlags = 0;
        }
        // Every derived value starts at null or 0, so any branch that does not run leaves the view
        // cleared rather than stale.
        int userCouponId = 0;
        String freightToString = null;
        String orderConsigneeName = null;
        BigDecimal subCommission = null;
        boolean orderNotNull = false;
        Address orderAddress = null;
        String subCommissionToString = null;
        String priceTotalToString = null;
        String shopLogo = null;
        // The order is read once, so all views in this pass come from the same object even if
        // setOrder runs concurrently.
        Order order = this.mOrder;
        String formatCommissionText = null;
        String cellphone = null;
        String priceTotalText = null;
        int youhuiPriceVisibility = 0;
        BigDecimal priceTotal = null;
        String code = null;
        String createTime = null;
        String thirdCommissionToString = null;
        String freightDisplay = null;
        String formatCommission = null;
        BigDecimal couponAmount = null;
        String thirdCommissionText = null;
        BigDecimal freight = null;
        String youhuiPriceText = null;
        String freightText = null;
        String priceTotalDisplay = null;
        String thirdCommissionDisplay = null;
        String subCommissionDisplay = null;
        String shopNameDisplay = null;
        BigDecimal thirdCommission = null;
        String shopName = null;
        String subCommissionText = null;
        String formatCommissionDisplay = null;
        String addressDetail = null;
        Shop orderShop = null;
        String stateDesc = null;
        String cellphoneDisplay = null;
        // Runs on a new order (bit 2) or a full invalidation (bit 4).
        if ((6 & dirtyFlags) != 0) {
            if (order != null) {
                userCouponId = order.getUserCouponId();
                orderConsigneeName = order.getConsigneeName();
                code = order.getCode();
                createTime = order.getCreateTime();
                couponAmount = order.getCouponAmount();
                addressDetail = order.getAddressDetail();
                orderShop = order.getShop();
                stateDesc = order.getStateDesc();
            }
            if (order != null) {
                orderNotNull = true;
            } else {
                orderNotNull = false;
            }
            // Mark which order-dependent values must be computed below
            if ((6 & dirtyFlags) != 0) {
                if (orderNotNull) {
                    // These bits gate the per-field blocks below. With a null order none of those
                    // blocks run, and their values stay null.
                    dirtyFlags |= 64 | 256 | 1024 | 4096 | 16384 | 65536 | 262144;
                } else {
                    dirtyFlags |= 32 | 128 | 512 | 2048 | 8192 | 32768 | 131072;
                }
            }
            boolean hasUserCoupon;
            // For example, userCouponId 3 gives true and 0 gives false. Negative ids also count as
            // no coupon.
            if (userCouponId > 0) {
                hasUserCoupon = true;
            } else {
                hasUserCoupon = false;
            }
            // Formatted even when the order is null, in which case couponAmount is passed to the
            // format as null.
            youhuiPriceText = getRoot().getResources().getString(R.string.youhui_price, couponAmount);
            if ((6 & dirtyFlags) != 0) {
                if (hasUserCoupon) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (orderShop != null) {
                shopLogo = orderShop.getLogo();
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so the discount row is shown only when the
            // order has a coupon.
            if (hasUserCoupon) {
                youhuiPriceVisibility = 0;
            } else {
                youhuiPriceVisibility = 8;
            }
        }
        // Bit 4096 is set only when the order is non-null. The null checks still guard
        // subCommission, which may be absent.
        if ((4096 & dirtyFlags) != 0) {
            if (order != null) {
                subCommission = order.getSubCommission();
            }
            if (subCommission != null) {
                subCommissionToString = subCommission.toString();
            }
            // BigDecimal.toString gives the plain digits, for example 12.50 becomes "12.50", and
            // that is passed as the price format argument. A null amount passes null.
            subCommissionText = getRoot().getResources().getString(R.string.price, subCommissionToString);
        }
        // The cellphone comes from the order's Address object, while the address text uses the
        // order's own addressDetail.
        if ((262144 & dirtyFlags) != 0) {
            if (order != null) {
                orderAddress = order.getAddress();
            }
            if (orderAddress != null) {
                cellphone = orderAddress.getCellphone();
            }
        }
        if ((256 & dirtyFlags) != 0) {
            if (order != null) {
                priceTotal = order.getPriceTotal();
            }
            if (priceTotal != null) {
                priceTotalToString = priceTotal.toString();
            }
            priceTotalText = getRoot().getResources().getString(R.string.price, priceTotalToString);
        }
        // formatCommission already returns a String, so it goes straight into the price format
        // without a toString step.
        if ((65536 & dirtyFlags) != 0) {
            if (order != null) {
                formatCommission = order.formatCommission();
            }
            formatCommissionText = getRoot().getResources().getString(R.string.price, formatCommission);
        }
        if ((64 & dirtyFlags) != 0) {
            if (order != null) {
                freight = order.getFreight();
            }
            if (freight != null) {
                freightToString = freight.toString();
            }
            freightText = getRoot().getResources().getString(R.string.price, freightToString);
        }
        if ((1024 & dirtyFlags) != 0) {
            if (order != null) {
                thirdCommission = order.getThirdCommission();
            }
            if (thirdCommission != null) {
                thirdCommissionToString = thirdCommission.toString();
            }
            thirdCommissionText = getRoot().getResources().getString(R.string.price, thirdCommissionToString);
        }
        // orderShop was read in the first block, and bit 16384 is only set there for a non-null
        // order, so a missing shop leaves shopName null.
        if ((16384 & dirtyFlags) != 0 && orderShop != null) {
            shopName = orderShop.getName();
        }
        // For a null order every display value is forced to null. This clears the views instead of
        // showing prices built from null arguments.
        if ((6 & dirtyFlags) != 0) {
            if (orderNotNull) {
                freightDisplay = freightText;
            } else {
                freightDisplay = null;
            }
            if (orderNotNull) {
                priceTotalDisplay = priceTotalText;
            } else {
                priceTotalDisplay = null;
            }
            if (orderNotNull) {
                thirdCommissionDisplay = thirdCommissionText;
            } else {
                thirdCommissionDisplay = null;
            }
            if (orderNotNull) {
                subCommissionDisplay = subCommissionText;
            } else {
                subCommissionDisplay = null;
            }
            if (orderNotNull) {
                shopNameDisplay = shopName;
            } else {
                shopNameDisplay = null;
            }
            if (orderNotNull) {
                formatCommissionDisplay = formatCommissionText;
            } else {
                formatCommissionDisplay = null;
            }
            if (orderNotNull) {
                cellphoneDisplay = cellphone;
            } else {
                cellphoneDisplay = null;
            }
        }
        // All bound views are written together, whether the change came from a new order or a full
        // invalidation.
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.address, addressDetail);
            TextViewBindingAdapter.setText(this.consigneeName, orderConsigneeName);
            TextViewBindingAdapter.setText(this.layoutCellphone, cellphoneDisplay);
            TextViewBindingAdapter.setText(this.mboundView1, code);
            TextViewBindingAdapter.setText(this.mboundView10, youhuiPriceText);
            TextViewBindingAdapter.setText(this.mboundView11, freightDisplay);
            TextViewBindingAdapter.setText(this.mboundView12, priceTotalDisplay);
            TextViewBindingAdapter.setText(this.mboundView15, thirdCommissionDisplay);
            TextViewBindingAdapter.setText(this.mboundView2, createTime);
            TextViewBindingAdapter.setText(this.mboundView3, stateDesc);
            // shopLogo is null when the order or its shop is missing. The same shop_logo_circle
            // drawable goes into both drawable arguments.
            Converters.loadCircleImage(this.mboundView7, shopLogo, getDrawableFromResource(getRoot(), R.drawable.shop_logo_circle), getDrawableFromResource(getRoot(), R.drawable.shop_logo_circle), 25);
            TextViewBindingAdapter.setText(this.mboundView8, shopNameDisplay);
            // Hides or shows the whole discount container rather than just its text.
            this.mboundView9.setVisibility(youhuiPriceVisibility);
            TextViewBindingAdapter.setText(this.textCommission1, formatCommissionDisplay);
            TextViewBindingAdapter.setText(this.textCommission2, subCommissionDisplay);
            // The title bar receives the same order, possibly null, and rebinds through its own
            // dirty bits.
            this.titleBar.setObj(order);
        }
        // Runs on every pass, so a title-bar-only change (bit 1) still gets applied.
        this.titleBar.executePendingBindings();
    }

    public static OrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the application's default component and defers to the overload that goes through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_order_detail and builds the binding, attaching it to
        // root only when attachToRoot is true.
        return (OrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }

    public static OrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OrderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.activity_order_detail, null, false), bindingComponent);
    }

    public static OrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view's tag must name this layout's first configuration. Any other view,
        // including one already bound and re-tagged, is rejected.
        if ("layout/activity_order_detail_0".equals(view.getTag())) {
            return new OrderDetailBinding(bindingComponent, view);
        }
        // A mismatched or missing tag fails loudly instead of mapping the wrong view tree.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
