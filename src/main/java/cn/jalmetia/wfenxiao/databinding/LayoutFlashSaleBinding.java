/*
 * Fills the flash-sale section of a product page from an ActivityProductDetailVM: product and
 * flash-sale prices, freight, sales count, purchase-limit text and a shop-name line, plus several
 * visibilities. The model sits in observer slot 1, its showSalesCount observable in slot 0 and its
 * shopName BindableString in slot 2, and each change callback ORs a bit into mDirtyFlags before a
 * rebind. executeBindings snapshots those bits, adds derived bits to its local copy to decide
 * which later blocks to compute, then writes only the views whose masks match. Most text depends
 * on whether the product has a flash sale, and becomes null when it has none.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.viewmodels.ActivityProductDetailVM;
import cn.jalmetia.wfenxiao.views.StrikethroughView;

public class LayoutFlashSaleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps flashSaleTime's id to slot 8 so mapBindings finds it by id; slots 0 to 7 are found
        // from the tags the layout puts on its bound views.
        sViewsWithIds.put(R.id.flashSaleTime, 8);
    }
    // views
    public final LinearLayout flashSaleLayout;
    public final TextView flashSaleTime;
    public final TextView limitText;
    public final StrikethroughView marketPrice;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView7;
    // variables
    private ActivityProductDetailVM mModel;

    /**
     * Bits: 0x1 showSalesCount changed, 0x2 model set or changed as a whole, 0x4 shopName changed,
     * 0x8 model property id 44 changed, 0x10 full invalidation. Higher bits only ever appear in
     * the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;
    public LayoutFlashSaleBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observer slots used by updateRegistration (0, 1, 2); 9 is the number
        // of views collected into bindings, slots 0 to 8.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.flashSaleLayout = (LinearLayout) bindings[0];
        this.flashSaleLayout.setTag(null);
        // flashSaleTime keeps its tag and is only exposed as a public field; executeBindings never
        // writes to it.
        this.flashSaleTime = (TextView) bindings[8];
        this.limitText = (TextView) bindings[6];
        this.limitText.setTag(null);
        this.marketPrice = (StrikethroughView) bindings[3];
        this.marketPrice.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask executeBindings checks (0x13, 0x1e, 0x1a), so one
                // invalidation refreshes every bound view.
                mDirtyFlags = 0x10L;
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
    /**
     * Only variable id 30 is accepted and cast to ActivityProductDetailVM, so a value of another
     * type throws ClassCastException; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 30: {
                setModel((cn.jalmetia.wfenxiao.viewmodels.ActivityProductDetailVM) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setModel(cn.jalmetia.wfenxiao.viewmodels.ActivityProductDetailVM Model) {
        // Swaps slot 1's listener to the new model, so its later notifications with field id 0 or
        // 44 mark this binding dirty.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public cn.jalmetia.wfenxiao.viewmodels.ActivityProductDetailVM getModel() {
        return mModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowSalesCou((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModel((cn.jalmetia.wfenxiao.viewmodels.ActivityProductDetailVM) object, fieldId);
            case 2 :
                return onChangeShopNameMode((cn.jalmetia.wfenxiao.utils.databinding.BindableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowSalesCou(android.databinding.ObservableBoolean ShowSalesCountModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModel(cn.jalmetia.wfenxiao.viewmodels.ActivityProductDetailVM Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Field id 44 sets 0x8, which lies inside masks 0x1e and 0x1a but not 0x13, so
            // product-driven views refresh while mboundView5's showSalesCount visibility is left
            // alone.
            case 44: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeShopNameMode(cn.jalmetia.wfenxiao.utils.databinding.BindableString ShopNameModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Sets 0x4, which only mask 0x1e contains, so a shop-name change reaches
                    // mboundView7's text and nothing else.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock; the local copy then also receives
            // derived bits such as 0x100 and 0x400 that select which blocks below run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.jalmetia.wfenxiao.viewmodels.ActivityProductDetailVM model = mModel;
        android.databinding.ObservableBoolean showSalesCountModel = null;
        boolean showSalesCountModelBoolean = false;
        int showSalesCountModelVisibi = 0;
        cn.jalmetia.wfenxiao.models.Product modelProduct = null;
        java.math.BigDecimal modelProductFreight = null;
        int modelProductSalesCount = 0;
        int modelProductVisibility = 0;
        java.lang.String modelProductFreightStri = null;
        java.lang.String modelProductSalesCoun = null;
        cn.jalmetia.wfenxiao.models.FlashSale modelProductFlashSale = null;
        java.lang.String modelProductFlashSaleInfo = null;
        int modelProductFlashSaleQuantity = 0;
        int modelProductFlashSaleLimitTimes = 0;
        boolean modelProductFlashSaleOnlySu = false;
        int modelProductFlashSaleOnlySuVisibility = 0;
        int limitTextVisibility = 0;
        boolean modelProductFlashSaleNotNull = false;
        java.math.BigDecimal modelProductPrice = null;
        java.lang.String modelProductPriceString = null;
        java.lang.String modelProductPriceText = null;
        java.math.BigDecimal modelProductFlashSalePrice = null;
        java.lang.String modelProductFlashSalePriceString = null;
        cn.jalmetia.wfenxiao.utils.databinding.BindableString shopNameModel = null;
        java.lang.String shopNameModelGetString = null;
        java.lang.String shopFlashSaleString = null;
        java.lang.String flashSaleShopText = null;
        java.lang.String modelProductMarketPriceStr = null;
        java.lang.String modelProductFlashSalePriceStr = null;

        // Outer gate over all five change bits; inside it, 0x13 selects showSalesCount work, 0x1e
        // anything reading the product or shop name, and 0x1a product data alone.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x13L) != 0) {
                        if (model != null) {
                            // read model.showSalesCount
                            showSalesCountModel = model.showSalesCount;
                        }
                        // Re-registering slot 0 on each pass follows a replaced showSalesCount
                        // object. A null model or null observable leaves the boolean false, which
                        // hides mboundView5 with View.GONE.
                        updateRegistration(0, showSalesCountModel);
                        if (showSalesCountModel != null) {
                            // read model.showSalesCount.get()
                            showSalesCountModelBoolean = showSalesCountModel.get();
                        }
                    if ((dirtyFlags & 0x13L) != 0) {
                        if(showSalesCountModelBoolean) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }

                        // read model.showSalesCount.get() ? View.VISIBLE : View.GONE
                        showSalesCountModelVisibi = ((showSalesCountModelBoolean) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x1eL) != 0) {
                        if (model != null) {
                            // read model.product
                            modelProduct = model.getProduct();
                        }

                    // Only bits 0x2, 0x8 or 0x10 refresh freight, sales count and the product
                    // visibility; a lone shop-name change (0x4) skips this block, and the views
                    // using these values are gated by 0x1a too.
                    if ((dirtyFlags & 0x1aL) != 0) {
                            if (modelProduct != null) {
                                // read model.product.freight
                                modelProductFreight = modelProduct.getFreight();
                                // read model.product.salesCount
                                modelProductSalesCount = modelProduct.getSalesCount();
                            }
                        // With a null product, null freight goes into the kuaidi format, 0 goes
                        // into the yishou format, and mboundView1 and mboundView4 get View.GONE.
                        boolean modelProductNotNull = ((modelProduct != null) ? true : false);
                        if((dirtyFlags & 0x1aL) != 0) {
                            if(modelProductNotNull) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }

                            // read @R/kuaidi
                            modelProductFreightStri = getRoot().getResources().getString(R.string.kuaidi, modelProductFreight);
                            // read @R/yishou
                            modelProductSalesCoun = getRoot().getResources().getString(R.string.yishou, Integer.valueOf(modelProductSalesCount));
                            // read model.product != null ? View.VISIBLE : View.GONE
                            modelProductVisibility = ((modelProductNotNull) ? (View.VISIBLE) : (View.GONE));
                    }
                        // Read under 0x1e rather than 0x1a, so a shop-name-only change still
                        // learns whether a flash sale exists before rebuilding the shop-name text.
                        if (modelProduct != null) {
                            // read model.product.flashSale
                            modelProductFlashSale = modelProduct.getFlashSale();
                        }

                    if ((dirtyFlags & 0x1aL) != 0) {
                            // With no flash sale, the info stays null, both counts stay 0 and
                            // onlySubshopUser stays false, so limitText and mboundView7 end up
                            // hidden.
                            if (modelProductFlashSale != null) {
                                // read model.product.flashSale.flashSaleInfo
                                modelProductFlashSaleInfo = modelProductFlashSale.getFlashSaleInfo();
                                // read model.product.flashSale.quantityMax
                                modelProductFlashSaleQuantity = modelProductFlashSale.getQuantityMax();
                                // read model.product.flashSale.limitTimes
                                modelProductFlashSaleLimitTimes = modelProductFlashSale.getLimitTimes();
                                // read model.product.flashSale.onlySubshopUser
                                modelProductFlashSaleOnlySu = modelProductFlashSale.isOnlySubshopUser();
                            }
                        if((dirtyFlags & 0x1aL) != 0) {
                            if(modelProductFlashSaleOnlySu) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }

                        int modelProductFlashSaleLimitTimesLim = modelProductFlashSaleLimitTimes + modelProductFlashSaleQuantity;

                            // read model.product.flashSale.onlySubshopUser ? View.VISIBLE : View.GONE
                            modelProductFlashSaleOnlySuVisibility = ((modelProductFlashSaleOnlySu) ? (View.VISIBLE) : (View.GONE));
                        // The limit text shows when limitTimes plus quantityMax is above zero:
                        // limitTimes 0 and quantityMax 5 give 5 and View.VISIBLE, while both 0
                        // give View.GONE.
                        boolean limitTextShown = ((modelProductFlashSaleLimitTimesLim > 0) ? true : false);
                        if((dirtyFlags & 0x1aL) != 0) {
                            if(limitTextShown) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }

                            // read model.product.flashSale.limitTimes + model.product.flashSale.quantityMax > 0 ? View.VISIBLE : View.GONE
                            limitTextVisibility = ((limitTextShown) ? (View.VISIBLE) : (View.GONE));
                    }
                    // The derived bit 0x100 is what later enables the shop-name block, so the
                    // BindableString is read and formatted only when a flash sale exists.
                    modelProductFlashSaleNotNull = ((modelProductFlashSale != null) ? true : false);
                    if((dirtyFlags & 0x1eL) != 0) {
                        if(modelProductFlashSaleNotNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        // Bits 0x400 and 0x1000 enable the two price blocks below. They are set
                        // only under 0x1a with a flash sale present, so price strings are never
                        // built for a product without one.
                        if(modelProductFlashSaleNotNull) {
                                dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
                        }
                        else {
                                dirtyFlags = dirtyFlags | 0x200L | 0x800L;
                        }
                    }
                }
        }
        // A null product or null price leaves the string null before it is passed into the price
        // format resource.
        if ((dirtyFlags & 0x400L) != 0) {

                if (modelProduct != null) {
                    // read model.product.price
                    modelProductPrice = modelProduct.getPrice();
                }
                if (modelProductPrice != null) {
                    // read model.product.price.toString()
                    modelProductPriceString = modelProductPrice.toString();
                }
                // read @R/price
                modelProductPriceText = getRoot().getResources().getString(R.string.price, modelProductPriceString);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                if (modelProductFlashSale != null) {
                    // read model.product.flashSale.price
                    modelProductFlashSalePrice = modelProductFlashSale.getPrice();
                }
                if (modelProductFlashSalePrice != null) {
                    // read model.product.flashSale.price.toString()
                    modelProductFlashSalePriceString = modelProductFlashSalePrice.toString();
                }
        }
        // Entered only when bit 0x100 was derived above, meaning the product has a flash sale and
        // a change bit in 0x1e was set.
        if ((dirtyFlags & 0x100L) != 0) {

                if (model != null) {
                    // read model.shopName
                    shopNameModel = model.shopName;
                }
                // Points slot 2 at the model's current shopName, so later changes to that string
                // raise 0x4.
                updateRegistration(2, shopNameModel);

                if (shopNameModel != null) {
                    // read model.shopName.get()
                    shopNameModelGetString = shopNameModel.get();
                }

                // read @R/flashSale2
                shopFlashSaleString = getRoot().getResources().getString(R.string.flashSale2, shopNameModelGetString);
        }
        // Without a flash sale, mboundView7's text is set to null even when a shop name exists.
        if ((dirtyFlags & 0x1eL) != 0) {

                // read model.product.flashSale != null ? @R/flashSale2 : null
                flashSaleShopText = ((modelProductFlashSaleNotNull) ? (shopFlashSaleString) : (null));
        }
        // The struck-through market price and the flash-sale price get text only when a flash sale
        // exists; otherwise both are cleared to null.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read model.product.flashSale != null ? @R/price : null
                modelProductMarketPriceStr = ((modelProductFlashSaleNotNull) ? (modelProductPriceText) : (null));
                // read model.product.flashSale != null ? model.product.flashSale.price.toString() : null
                modelProductFlashSalePriceStr = ((modelProductFlashSaleNotNull) ? (modelProductFlashSalePriceString) : (null));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // All product-driven writes share mask 0x1a with the block that computed their values,
            // so none of them runs on a shop-name-only change.
            TextViewBindingAdapter.setText(this.limitText, modelProductFlashSaleInfo);
            this.limitText.setVisibility(limitTextVisibility);
            TextViewBindingAdapter.setText(this.marketPrice, modelProductMarketPriceStr);
            this.mboundView1.setVisibility(modelProductVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, modelProductFlashSalePriceStr);
            TextViewBindingAdapter.setText(this.mboundView4, modelProductFreightStri);
            this.mboundView4.setVisibility(modelProductVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, modelProductSalesCoun);
            this.mboundView7.setVisibility(modelProductFlashSaleOnlySuVisibility);
        }
        // mboundView5's visibility has its own mask 0x13, so toggling showSalesCount (0x1) updates
        // it without recomputing the product text set above.
        if ((dirtyFlags & 0x13L) != 0) {

            this.mboundView5.setVisibility(showSalesCountModelVisibi);
        }
        // Gated by 0x1e so that both product changes and shop-name changes (0x4) refresh this
        // text.
        if ((dirtyFlags & 0x1eL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, flashSaleShopText);
        }
    }
    public static LayoutFlashSaleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutFlashSaleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (LayoutFlashSaleBinding)DataBindingUtil.<LayoutFlashSaleBinding>inflate(inflater, R.layout.layout_flash_sale,
                root, attachToRoot, bindingComponent);
    }
    public static LayoutFlashSaleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutFlashSaleBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_flash_sale, null, false), bindingComponent);
    }
    public static LayoutFlashSaleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutFlashSaleBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check makes bind reject any view not inflated from R.layout.layout_flash_sale,
        // and the exception reports the tag it found.
        if (!"layout/layout_flash_sale_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutFlashSaleBinding(bindingComponent, view);
    }

}
