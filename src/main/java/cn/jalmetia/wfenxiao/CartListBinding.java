/*
 * Binds a ShoppingCart to the item_cartlist layout: shop name and round logo, a select-all
 * checkbox, the total price text and a checkout button whose label and background depend on how
 * many items are selected. setCart or setVariable store the cart and set dirty bit 0x1, and
 * invalidateAll sets 0x2. When either bit is set, executeBindings derives every displayed value
 * from the cart and writes them all. No fields are observed, so changes inside the cart show up
 * only after setCart or invalidateAll is called again.
 */
package cn.jalmetia.wfenxiao;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.models.ShoppingCart;
import cn.jalmetia.wfenxiao.views.AutoButton;
import cn.jalmetia.wfenxiao.views.SimpleListView;

import java.math.BigDecimal;

public class CartListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CheckBox cartSelect;
    public final TextView cartTotalPrice;
    public final AutoButton checkOut;
    public final FrameLayout checkboxLayout;
    public final SimpleListView list;
    public final TextView noShippingFeeTxt;
    public final ImageView shopLogo;
    public final TextView totalPriceTxt;
    private final LinearLayout rootLayout;
    private final TextView shopNameText;
    private ShoppingCart mCart;
    
    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CartListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Ten slots: views 0 to 5 (root, logo, shop name, checkbox, total price, checkout) are
        // found by tag and have their tags cleared below, while views 6 to 9 are found by id
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cartSelect = (CheckBox) bindings[3];
        this.cartSelect.setTag(null);
        this.cartTotalPrice = (TextView) bindings[4];
        this.cartTotalPrice.setTag(null);
        this.checkOut = (AutoButton) bindings[5];
        this.checkOut.setTag(null);
        this.checkboxLayout = (FrameLayout) bindings[7];
        this.list = (SimpleListView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shopNameText = (TextView) bindings[2];
        this.shopNameText.setTag(null);
        this.noShippingFeeTxt = (TextView) bindings[9];
        this.shopLogo = (ImageView) bindings[1];
        this.shopLogo.setTag(null);
        this.totalPriceTxt = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which still passes the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 10 is the only id accepted; any other id returns false.
            case 10 :
                setCart((ShoppingCart) variable);
                return true;
            default:
                return false;
        }
    }

    public void setCart(ShoppingCart cart) {
        this.mCart = cart;
        synchronized(this) {
            // A null cart still sets 0x1; the next pass then shows empty shop fields, an unchecked
            // box and a selected count of 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public ShoppingCart getCart() {
        return mCart;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field of the cart or shop is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a concurrent setCart sets bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String checkOutText = null;
        String totalPriceText = null;
        String cartShopName = null;
        Shop cartShop = null;
        String cartShopLogo = null;
        int cartTotalSelectCount = 0;
        boolean cartIsSelected = false;
        String cartTotalPriceString = null;
        int checkOutColor = 0;
        BigDecimal cartTotalPriceValue = null;
        ShoppingCart cart = mCart;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null cart the defaults stay: no shop, count 0, unselected, null total.
                if (cart != null) {
                    cartShop = cart.getShop();
                    cartTotalSelectCount = cart.totalSelectCount();
                    cartIsSelected = cart.isSelected();
                    cartTotalPriceValue = cart.getTotalPrice();
                }
                // A cart without a shop leaves both the name and the logo null.
                if (cartShop != null) {
                    cartShopName = cartShop.getName();
                    cartShopLogo = cartShop.getLogo();
                }
            // The checkout label formats the selected count, so with 3 selected items the string's
            // argument is 3.
            checkOutText = getRoot().getResources().getString(R.string.cartCheckOut, Integer.valueOf(cartTotalSelectCount));
            boolean hasSelection = cartTotalSelectCount > 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasSelection) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // BigDecimal.toString keeps the scale, so a total of 12.50 becomes "12.50"; a null
            // total leaves the text null.
            if (cartTotalPriceValue != null) {
                cartTotalPriceString = cartTotalPriceValue.toString();
            }
            // checkout button is highlighted only when something is selected
            if (hasSelection) {
                checkOutColor = DynamicUtil.getColorFromResource(getRoot(), R.color.red);
            } else {
                // A count of 0, which includes a null cart, uses the bottomLine color.
                checkOutColor = DynamicUtil.getColorFromResource(getRoot(), R.color.bottomLine);
            }
            // The price string gets the total text as its argument, and that argument is null when
            // no total exists.
            totalPriceText = getRoot().getResources().getString(R.string.price, cartTotalPriceString);
        }
        // All five data-driven views are rewritten together whenever the cart is set or everything
        // is invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.cartSelect, cartIsSelected);
            TextViewBindingAdapter.setText(this.cartTotalPrice, totalPriceText);
            // The chosen color becomes a ColorDrawable background, so the whole button background
            // follows the selection count.
            ViewBindingAdapter.setBackground(this.checkOut, Converters.convertColorToDrawable(checkOutColor));
            TextViewBindingAdapter.setText(this.checkOut, checkOutText);
            TextViewBindingAdapter.setText(this.shopNameText, cartShopName);
            // Fully qualified because the imported framework Converters already holds the short
            // name; shop_logo_circle fills both drawable arguments.
            cn.jalmetia.wfenxiao.utils.databinding.Converters.loadCircleImage(this.shopLogo, cartShopLogo, getDrawableFromResource(getRoot(), R.drawable.shop_logo_circle), getDrawableFromResource(getRoot(), R.drawable.shop_logo_circle), 24);
        }
    }
    public static CartListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CartListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CartListBinding)DataBindingUtil.<CartListBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.item_cartlist, root, attachToRoot, bindingComponent);
    }
    public static CartListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CartListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and checks the result through bind, so the inflated root must
        // carry this layout's tag.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.item_cartlist, null, false), bindingComponent);
    }
    public static CartListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CartListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, null included, is rejected with a RuntimeException.
        if (!"layout/item_cartlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartListBinding(bindingComponent, view);
    }
    static {
        // No includes; list, checkbox_layout, totalPriceTxt and noShippingFeeTxt map by id to
        // slots 6 to 9, and executeBindings writes no data to these four.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.list, 6);
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.checkbox_layout, 7);
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.totalPriceTxt, 8);
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.noShippingFeeTxt, 9);
    }
}
