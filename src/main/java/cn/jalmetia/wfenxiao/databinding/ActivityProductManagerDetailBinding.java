/*
 * Binds the product management detail screen's views to an ActivityProductManagerDetailVM and an
 * allowProductOnSale flag. Setters and observed-field callbacks only record bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, reads
 * the model's product, formats its name, prices, commissions and counts through string resources,
 * and writes the results into the views. The listing state picks the manage button's text and
 * image, and the flag shows or hides the list container. Two included layouts have their own
 * bindings, which are invalidated, checked and executed together with this one.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.jalmetia.wfenxiao.viewmodels.ActivityProductManagerDetailVM;

/**
 * Holds the bound views, the two variables and the dirty bits. Fields named mboundView are views
 * that carry expressions but no id, so they are private and reached only through this binding.
 */
public class ActivityProductManagerDetailBinding extends ViewDataBinding {
    /**
     * Include table for 23 bound slots: the view in slot 13 hosts the properties layout, whose
     * binding lands in slot 15, and slot 4 hosts the images layout, whose binding lands in slot
     * 14.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
    /**
     * Views that have an id but no expression; each id is mapped to its own slot in the bindings
     * array, slots 16 to 22.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(13, new String[]{"layout_product_detail_properties"}, new int[]{15}, new int[]{cn.jalmetia.wfenxiao.R.layout.layout_product_detail_properties});
        sIncludes.setIncludes(4, new String[]{"layout_product_images"}, new int[]{14}, new int[]{cn.jalmetia.wfenxiao.R.layout.layout_product_images});
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.bottomLayout, 16);
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.share, 17);
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.line, 18);
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.scrollViewContainer, 19);
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.topView, 20);
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.titleBar, 21);
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.btn_goto_top, 22);
    }

    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.ImageView btnGotoTop;
    public final android.widget.TextView buttonManage;
    public final android.widget.ImageView img;
    public final android.view.View line;
    public final android.widget.FrameLayout list;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView10;
    private final android.widget.LinearLayout mboundView13;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final cn.jalmetia.wfenxiao.views.StrikethroughView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    public final cn.jalmetia.wfenxiao.databinding.LayoutProductDetailPropertiesBinding productDetailPropertiesLayout;
    public final cn.jalmetia.wfenxiao.databinding.LayoutProductImagesBinding productImgLayout;
    public final android.widget.TextView salenumProduct;
    public final cn.jalmetia.wfenxiao.views.ScrollViewContainer scrollViewContainer;
    public final cn.jalmetia.wfenxiao.views.AutoButton share;
    public final android.widget.TextView shopCountProduct;
    public final android.support.v7.widget.Toolbar titleBar;
    public final cn.jalmetia.wfenxiao.views.ObservableScrollView topView;
    /**
     * Set only through setAllowProductOnSale, which also marks bit 0x8 so the list visibility is
     * recomputed.
     */
    private boolean mAllowProductOnSale;
    private ActivityProductManagerDetailVM mModel;
    /**
     * Bit set of what must be rebound: 0x1 and 0x4 for the two included bindings, 0x2 for a new
     * model, 0x8 for the flag, 0x10 for model property 44 and 0x20 for everything. It starts as
     * all ones and the constructor's invalidateAll replaces it with 0x20. Every access is guarded
     * by synchronized(this).
     */
    private long mDirtyFlags = -1;

    public ActivityProductManagerDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 3 is the number of observed local fields: the images binding (0), the model (1) and the
        // properties binding (2), which matches the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // mapBindings walks the inflated tree and fills 23 slots: tagged views by their tag index,
        // and included bindings and id-only views through the two static tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.bottomLayout = (android.widget.LinearLayout) bindings[16];
        this.btnGotoTop = (android.widget.ImageView) bindings[22];
        this.buttonManage = (android.widget.TextView) bindings[3];
        // The marker tag used to find the view is cleared once the view is captured; the same is
        // done for every view that carries an expression.
        this.buttonManage.setTag(null);
        this.img = (android.widget.ImageView) bindings[2];
        this.img.setTag(null);
        this.line = (android.view.View) bindings[18];
        this.list = (android.widget.FrameLayout) bindings[1];
        this.list.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (cn.jalmetia.wfenxiao.views.StrikethroughView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.productDetailPropertiesLayout = (cn.jalmetia.wfenxiao.databinding.LayoutProductDetailPropertiesBinding) bindings[15];
        this.productImgLayout = (cn.jalmetia.wfenxiao.databinding.LayoutProductImagesBinding) bindings[14];
        this.salenumProduct = (android.widget.TextView) bindings[12];
        this.salenumProduct.setTag(null);
        this.scrollViewContainer = (cn.jalmetia.wfenxiao.views.ScrollViewContainer) bindings[19];
        this.share = (cn.jalmetia.wfenxiao.views.AutoButton) bindings[17];
        this.shopCountProduct = (android.widget.TextView) bindings[11];
        this.shopCountProduct.setTag(null);
        this.titleBar = (android.support.v7.widget.Toolbar) bindings[21];
        this.topView = (cn.jalmetia.wfenxiao.views.ObservableScrollView) bindings[20];
        // Stores this binding on the root view. invalidateAll then schedules the first full bind,
        // so the views are filled even if no variable is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 lies inside every mask that executeBindings tests
            // (0x32, 0x28 and 0x20), so this bit alone forces a full pass and any other pending
            // bits add nothing.
            mDirtyFlags = 0x20L;
        }
        // The included layouts keep their own dirty flags, so each is invalidated separately
        // before the rebind is requested.
        productImgLayout.invalidateAll();
        productDetailPropertiesLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true if this binding or either included binding still has work. The lock
            // covers only this binding's flags; the children guard their own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (productImgLayout.hasPendingBindings()) {
            return true;
        }
        if (productDetailPropertiesLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 5 and 30 are the variable ids for allowProductOnSale and model. Any other id is not
        // consumed and returns false. A null passed for id 5 throws NullPointerException when the
        // Boolean is unboxed.
        switch (variableId) {
            case 5:
                setAllowProductOnSale((Boolean) variable);
                return true;
            case 30:
                setModel((ActivityProductManagerDetailVM) variable);
                return true;
        }
        return false;
    }

    public void setModel(ActivityProductManagerDetailVM model) {
        // Moves the observation at local field id 1 to the new model, so that its property changes
        // reach onChangeModel through onFieldChange.
        updateRegistration(1, model);
        this.mModel = model;
        synchronized (this) {
            // 0x2 falls in mask 0x32, so the next pass re-reads the product and rewrites every
            // text and the button image.
            mDirtyFlags |= 0x2L;
        }
        // Also tells observers of this binding itself that variable 30 changed.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public ActivityProductManagerDetailVM getModel() {
        return mModel;
    }

    public void setAllowProductOnSale(boolean allowProductOnSale) {
        this.mAllowProductOnSale = allowProductOnSale;
        synchronized (this) {
            // 0x8 falls only in mask 0x28, so the next pass recomputes only the list's visibility
            // and leaves the texts alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public boolean getAllowProductOnSale() {
        return mAllowProductOnSale;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id given to updateRegistration. Returning true tells the
        // base class that a rebind is needed; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeProductImgLayout((cn.jalmetia.wfenxiao.databinding.LayoutProductImagesBinding) object, fieldId);
            case 1 :
                return onChangeModel((ActivityProductManagerDetailVM) object, fieldId);
            case 2 :
                return onChangeProductDetailProperties((cn.jalmetia.wfenxiao.databinding.LayoutProductDetailPropertiesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductImgLayout(cn.jalmetia.wfenxiao.databinding.LayoutProductImagesBinding ProductImgLayout, int fieldId) {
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
    /**
     * Field id 0 is treated like a new model (0x2), and id 44 sets 0x10. Both lie in mask 0x32, so
     * either one re-reads the whole product. Other ids return false and trigger no rebind.
     */
    private boolean onChangeModel(ActivityProductManagerDetailVM Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 44: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProductDetailProperties(cn.jalmetia.wfenxiao.databinding.LayoutProductDetailPropertiesBinding ProductDetailProperties, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        // Takes and clears the flags in one locked step. A setter that runs during this pass sets
        // fresh bits and gets its own later pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The variables are read after the lock is released, so a pass uses whatever model and
        // flag are set at that moment.
        ActivityProductManagerDetailVM model = mModel;
        boolean allowProductOnSale = mAllowProductOnSale;
        cn.jalmetia.wfenxiao.models.Product productModel = null;
        boolean productModelIsListing = false;
        boolean productModelNotNull = false;
        java.lang.String buttonManageText = null;
        android.graphics.drawable.Drawable imgDrawable = null;
        int allowProductOnSaleVisibility = 0;
        java.math.BigDecimal productModelThirdCommission = null;
        java.lang.String productModelThirdCommissionToString = null;
        java.lang.String thirdCommissionText = null;
        java.math.BigDecimal productModelMarketPrice = null;
        java.lang.String productModelMarketPriceToString = null;
        java.lang.String marketPriceText = null;
        java.math.BigDecimal productModelCommission = null;
        java.lang.String productModelCommissionToString = null;
        java.lang.String commissionText = null;
        java.math.BigDecimal productModelSubCommission = null;
        java.lang.String productModelSubCommissionToString = null;
        java.lang.String subCommissionText = null;
        int productModelSalesCount = 0;
        java.lang.String productModelName = null;
        java.math.BigDecimal productModelPrice = null;
        java.lang.String productModelPriceToString = null;
        java.lang.String priceText = null;
        int productModelShopsCount = 0;
        java.lang.String mboundView5Text = null;
        java.lang.String mboundView6Text = null;
        java.lang.String mboundView7Text = null;
        java.lang.String mboundView8Text = null;
        java.lang.String mboundView9Text = null;
        java.lang.String mboundView10Text = null;
        java.lang.String shopsCountText = null;
        java.lang.String salesCountText = null;

        // 0x32 means a new model (0x2), a change to model property 44 (0x10) or a full
        // invalidation (0x20). With a null model, productModel stays null and
        // productModelIsListing stays false.
        if ((dirtyFlags & 0x32L) != 0) {

                if (model != null) {
                    // read model.product
                    productModel = model.getProduct();
                }
                if (productModel != null) {
                    // read model.product.listing
                    productModelIsListing = productModel.isListing();
                }
            // The listing and product-presence bits below are added only to the local copy. They
            // steer this pass and are never stored back into mDirtyFlags.
            if((dirtyFlags & 0x32L) != 0) {
                if(productModelIsListing) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000000L;
                }
            }

                productModelNotNull = productModel != null;
            // the product fields below are only read when a product is present
            if((dirtyFlags & 0x32L) != 0) {
                // When a product exists, one bit per product field is set so that its block below
                // runs: 0x80 subCommission, 0x200 name, 0x800 commission, 0x20000 thirdCommission,
                // 0x80000 shopsCount, 0x200000 marketPrice, 0x800000 price and 0x2000000
                // salesCount. With no product, the opposite bits are set and none of those blocks
                // run.
                if(productModelNotNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
            }

                // Example: a listed product (isListing true) gets the offline text and the
                // offline_white image. An unlisted product, or no model or product at all, gets
                // the online text and the online_white image.
                if(productModelIsListing) {
                    buttonManageText = getRoot().getResources().getString(cn.jalmetia.wfenxiao.R.string.offline);
                } else {
                    buttonManageText = getRoot().getResources().getString(cn.jalmetia.wfenxiao.R.string.online);
                }

                if(productModelIsListing) {
                    imgDrawable = getDrawableFromResource(getRoot(), cn.jalmetia.wfenxiao.R.drawable.offline_white);
                } else {
                    imgDrawable = getDrawableFromResource(getRoot(), cn.jalmetia.wfenxiao.R.drawable.online_white);
                }
        }

        // 0x28 means allowProductOnSale changed (0x8) or a full invalidation (0x20).
        if ((dirtyFlags & 0x28L) != 0) {

                if((dirtyFlags & 0x28L) != 0) {
                    if(allowProductOnSale) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // true shows the list container; false sets it to GONE, so it takes no layout
                // space.
                allowProductOnSaleVisibility = allowProductOnSale ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x20000L) != 0) {

                    // This block runs only when the product is non-null, and the same holds for
                    // each field block below, since its bit is set only in that case.
                    if (productModel != null) {
                        // read model.product.thirdCommission
                        productModelThirdCommission = productModel.getThirdCommission();
                    }
                    if (productModelThirdCommission != null) {
                        productModelThirdCommissionToString = productModelThirdCommission.toString();
                    }

                // A null thirdCommission leaves the format argument null instead of skipping the
                // text.
                thirdCommissionText = getRoot().getResources().getString(cn.jalmetia.wfenxiao.R.string.subcommission, productModelThirdCommissionToString);
        }

        if ((dirtyFlags & 0x200000L) != 0) {

                    if (productModel != null) {
                        // read model.product.marketPrice
                        productModelMarketPrice = productModel.getMarketPrice();
                    }
                    if (productModelMarketPrice != null) {
                        productModelMarketPriceToString = productModelMarketPrice.toString();
                    }

                // The market price is formatted with the same price resource as the selling price;
                // its view is a StrikethroughView.
                marketPriceText = getRoot().getResources().getString(cn.jalmetia.wfenxiao.R.string.price, productModelMarketPriceToString);
        }

        if ((dirtyFlags & 0x800L) != 0) {

                    if (productModel != null) {
                        // read model.product.commission
                        productModelCommission = productModel.getCommission();
                    }
                    if (productModelCommission != null) {
                        productModelCommissionToString = productModelCommission.toString();
                    }

                commissionText = getRoot().getResources().getString(cn.jalmetia.wfenxiao.R.string.commission, productModelCommissionToString);
        }

        if ((dirtyFlags & 0x80L) != 0) {

                    if (productModel != null) {
                        // read model.product.subCommission
                        productModelSubCommission = productModel.getSubCommission();
                    }
                    if (productModelSubCommission != null) {
                        productModelSubCommissionToString = productModelSubCommission.toString();
                    }

                subCommissionText = getRoot().getResources().getString(cn.jalmetia.wfenxiao.R.string.subcommission, productModelSubCommissionToString);
        }

        if ((dirtyFlags & 0x2000000L) != 0) {

                    if (productModel != null) {
                        // read model.product.salesCount
                        productModelSalesCount = productModel.getSalesCount();
                    }
        }

        if ((dirtyFlags & 0x200L) != 0) {

                    if (productModel != null) {
                        // read model.product.name
                        productModelName = productModel.getName();
                    }
        }

        if ((dirtyFlags & 0x800000L) != 0) {

                    if (productModel != null) {
                        // read model.product.price
                        productModelPrice = productModel.getPrice();
                    }
                    if (productModelPrice != null) {
                        productModelPriceToString = productModelPrice.toString();
                    }

                priceText = getRoot().getResources().getString(cn.jalmetia.wfenxiao.R.string.price, productModelPriceToString);
        }

        if ((dirtyFlags & 0x80000L) != 0) {

                    if (productModel != null) {
                        // read model.product.shopsCount
                        productModelShopsCount = productModel.getShopsCount();
                    }
        }

        // Each text falls back to null when there is no product, which clears its view. The two
        // counts fall back to 0, so the count views still show formatted numbers; for example,
        // with no product the shopsCount resource is formatted with Integer 0.
        if ((dirtyFlags & 0x32L) != 0) {

                mboundView9Text = productModelNotNull ? subCommissionText : null;
                mboundView5Text = productModelNotNull ? productModelName : null;
                mboundView8Text = productModelNotNull ? commissionText : null;
                mboundView10Text = productModelNotNull ? thirdCommissionText : null;
                int shopsCount = productModelNotNull ? productModelShopsCount : 0;
                mboundView7Text = productModelNotNull ? marketPriceText : null;
                mboundView6Text = productModelNotNull ? priceText : null;
                int salesCount = productModelNotNull ? productModelSalesCount : 0;

                shopsCountText = getRoot().getResources().getString(cn.jalmetia.wfenxiao.R.string.shopsCount, Integer.valueOf(shopsCount));
                salesCountText = getRoot().getResources().getString(cn.jalmetia.wfenxiao.R.string.salesCount, Integer.valueOf(salesCount));
        }

        // The views are written only when the model side changed, so a flag-only change (0x8)
        // leaves the texts and the image untouched.
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.buttonManage, buttonManageText);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.img, imgDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, mboundView10Text);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5Text);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mboundView6Text);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mboundView7Text);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mboundView8Text);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mboundView9Text);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.salenumProduct, salesCountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopCountProduct, shopsCountText);
        }
        // Only a flag change or a full invalidation updates the list container's visibility.
        if ((dirtyFlags & 0x28L) != 0) {

            this.list.setVisibility(allowProductOnSaleVisibility);
        }
        // Only a full invalidation passes 1 to the obj variable of both included bindings, so this
        // runs on the first bind and after each invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.productDetailPropertiesLayout.setObj(1);
            this.productImgLayout.setObj(1);
        }
        // The children run after their obj is set, so they bind with this pass's value. Each one
        // executes only its own pending work.
        this.productImgLayout.executePendingBindings();
        this.productDetailPropertiesLayout.executePendingBindings();
    }

    /**
     * Uses the default binding component and passes root and attachToRoot through to
     * DataBindingUtil.
     */
    public static ActivityProductManagerDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductManagerDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityProductManagerDetailBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.activity_product_manager_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityProductManagerDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductManagerDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and without attaching it, then checks and binds the
        // new root through bind.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.activity_product_manager_detail, null, false), bindingComponent);
    }
    public static ActivityProductManagerDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductManagerDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal the marker for this layout. A view from another layout, or one
        // with no tag, is rejected with a RuntimeException before any view is cast.
        if (!"layout/activity_product_manager_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductManagerDetailBinding(bindingComponent, view);
    }
}
