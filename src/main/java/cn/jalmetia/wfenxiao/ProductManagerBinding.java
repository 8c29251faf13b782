/*
 * Binds one product row layout (item_product_manager) to an ItemProductVM: the product's checked
 * state, thumbnail, name, price, sub-shop count, three commission amounts and listing status go
 * into thirteen mapped views, and the view model's allowProductOnSale flag sets the visibility of
 * two of them. setModel and the observable change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and refreshes
 * only the view groups whose bits were set. The view model sits in observer slot 0, and its
 * allowProductOnSale ObservableBoolean sits in slot 1, which is re-registered on each pass.
 * Instances come from the static inflate and bind factories, which check the root view's layout
 * tag before constructing.
 */
package cn.jalmetia.wfenxiao;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.utils.databinding.Converters;
import cn.jalmetia.wfenxiao.viewmodels.ItemProductVM;

public class ProductManagerBinding extends ViewDataBinding  {

    /**
     * Both tables are null, so mapBindings has no included layouts or id-only views to resolve and
     * collects just the tagged views numbered 0 to 12.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    private static final SparseIntArray sViewsWithIds =
    null;
    // views
    public final android.widget.CheckBox checkbox;
    public final android.widget.ImageView image;
    public final android.widget.FrameLayout leftLayout;
    public final android.widget.LinearLayout listBtn;
    /**
     * Each mboundView field holds the view at the bindings index in its name, for example
     * mboundView11 is bindings[11]; these views are reached only through this binding.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ImageView mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    // variables
    private ItemProductVM mModel;

    /**
     * Bit 0x1 marks a new or changed model, 0x2 a change of allowProductOnSale, and 0x4 a full
     * invalidation. Starting at -1 sets every bit, so hasPendingBindings reports true until the
     * constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public ProductManagerBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observer slots, which onFieldChange sees as localFieldId 0 (the
        // model) and 1 (allowProductOnSale).
        super(bindingComponent, root, 2);
        // mapBindings returns the 13 tagged views indexed by their tag number, and the casts below
        // depend on that numbering; a layout whose views are numbered or typed differently fails
        // here with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.checkbox = (android.widget.CheckBox) bindings[2];
        // Clearing the tag removes the binding marker that mapBindings used to find the view; only
        // the root gets a new tag, from setRootTag.
        this.checkbox.setTag(null);
        this.image = (android.widget.ImageView) bindings[3];
        this.image.setTag(null);
        this.leftLayout = (android.widget.FrameLayout) bindings[1];
        this.leftLayout.setTag(null);
        this.listBtn = (android.widget.LinearLayout) bindings[10];
        this.listBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings fill every view even if
        // setModel is never called. In that case the product views get empty defaults and the two
        // toggled views become GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing because 0x4 alone already passes both the 0x5 and
                // 0x7 checks in executeBindings, so every view group is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is still set, that is, between a change and the next
     * executeBindings.
     */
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 30 is the only id this layout accepts. Any other id returns false so the
            // caller can tell the value was not applied, and a value that is not an ItemProductVM
            // throws ClassCastException on the cast.
            case 30 :
                setModel((ItemProductVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(ItemProductVM Model) {
        // Registers the new model in slot 0 in place of the previous one, so the model's later
        // change notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(30) tells this binding's own observers that the model variable
        // changed; requestRebind then schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public ItemProductVM getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot: 0 is the model registered in setModel, and 1 is the
        // allowProductOnSale field registered in executeBindings. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ItemProductVM) object, fieldId);
            case 1 :
                return onChangeAllowProduct((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ItemProductVM Model, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole-object change id, marks the model dirty. Notifications
            // for any other field id return false and set no bit.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAllowProduct(ObservableBoolean AllowProduct, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean.set notifies with field id 0, so toggling allowProductOnSale sets
            // bit 0x2, and that bit alone updates only the two visibility-controlled views.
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
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives while the
        // views are being set marks the binding dirty again and is handled by the next pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or its product is null:
        // unchecked, null texts and image, 0 sub-shops and GONE visibility.
        boolean JavaModelAllowProduct = false;
        java.math.BigDecimal ModelProductThirdCommission = null;
        java.lang.String ModelProductThirdCommissionToString = null;
        android.graphics.drawable.Drawable ModelProductOnlineModelOnlineModelOfflineModelOfflineString = null;
        java.lang.String ModelProductName = null;
        java.lang.String ModelProductThumbnail = null;
        cn.jalmetia.wfenxiao.models.Product ModelProduct = null;
        boolean ModelProductListing = false;
        java.math.BigDecimal ModelProductSubCommission = null;
        java.lang.String ModelProductCommissionToString = null;
        int ModelProductShopsCount = 0;
        java.lang.String ModelProductSubshopsJavaLangStringModelProductShopsCount = null;
        java.lang.String ModelProductSubCommissionToString = null;
        java.lang.String ModelProductPriceToStringJavaLangStringModelProductPrice = null;
        boolean ModelProductChecked = false;
        java.math.BigDecimal ModelProductPrice = null;
        java.lang.String ModelProductStatusToStringJavaLangProductOnlineJavaLangStringModelProductStatus = null;
        java.math.BigDecimal ModelProductCommission = null;
        java.lang.String ModelProductPriceToString = null;
        java.lang.String ModelProductSubCommissionToStringJavaLangObjectJavaLangString = null;
        java.lang.String ModelProductThirdCommissionToStringJavaLangObjectJavaLangString = null;
        java.lang.String ModelProductCommissionToStringJavaLangObjectJavaLangString = null;

        int AllowProductVisibleGoneAllowProductAllowProductInvisibleAllowProductBooleanVisibleGoneAllowProduct = 0;

        cn.jalmetia.wfenxiao.viewmodels.ItemProductVM model = mModel;
        ObservableBoolean allowProduct = null;

        // 0x7 matches any dirty bit, so the visibility part below runs on every pass that has
        // work, while the product part is further gated by 0x5.
        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 covers a model change (0x1) or a full invalidation (0x4). A lone
            // allowProductOnSale change skips all product reads because 0x2 & 0x5 is 0.
            if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.product
                    ModelProduct = model.getProduct();
                }


                // A null product leaves every product value at its default, yet the string lookups
                // below still run, formatting null amounts and a shop count of 0.
                if (ModelProduct != null) {
                    // read model.product.thirdCommission
                    ModelProductThirdCommission = ModelProduct.getThirdCommission();
                    // read model.product.listing
                    ModelProductListing = ModelProduct.isListing();
                    // read model.product.commission
                    ModelProductCommission = ModelProduct.getCommission();
                    // read model.product.subCommission
                    ModelProductSubCommission = ModelProduct.getSubCommission();
                    // read model.product.name
                    ModelProductName = ModelProduct.getName();
                    // read model.product.thumbnail
                    ModelProductThumbnail = ModelProduct.getThumbnail();
                    // read model.product.price
                    ModelProductPrice = ModelProduct.getPrice();
                    // read model.product.checked
                    ModelProductChecked = ModelProduct.isChecked();
                    // read model.product.shopsCount
                    ModelProductShopsCount = ModelProduct.getShopsCount();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(ModelProductListing) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                // When listing is true, the status text and icon use the offline string and
                // drawable; when it is false, they use the online ones.
                if (ModelProductThirdCommission != null) {
                    // read model.product.thirdCommission.toString()
                    ModelProductThirdCommissionToString = ModelProductThirdCommission.toString();
                }
                // read (model.product.listing) ? (R.string.offline) : (R.string.online)
                ModelProductStatusToStringJavaLangProductOnlineJavaLangStringModelProductStatus = ModelProductListing ? getRoot().getResources().getString(R.string.offline) : getRoot().getResources().getString(R.string.online);
                // read (model.product.listing) ? (R.drawable.offline) : (R.drawable.online)
                ModelProductOnlineModelOnlineModelOfflineModelOfflineString = ModelProductListing ? getDrawableFromResource(getRoot(), R.drawable.offline) : getDrawableFromResource(getRoot(), R.drawable.online);
                // read (R.string.subshops, model.product.shopsCount)
                ModelProductSubshopsJavaLangStringModelProductShopsCount = getRoot().getResources().getString(R.string.subshops, ModelProductShopsCount);


                if (ModelProductCommission != null) {
                    // read model.product.commission.toString()
                    ModelProductCommissionToString = ModelProductCommission.toString();
                }


                if (ModelProductSubCommission != null) {
                    // read model.product.subCommission.toString()
                    ModelProductSubCommissionToString = ModelProductSubCommission.toString();
                }


                // Each BigDecimal amount becomes text through toString and is then the argument of
                // R.string.price. For example, new BigDecimal("12.50") gives "12.50", and an
                // amount with a positive exponent such as new BigDecimal("1E+3") gives "1E+3". A
                // null amount is passed as null.
                if (ModelProductPrice != null) {
                    // read model.product.price.toString()
                    ModelProductPriceToString = ModelProductPrice.toString();
                }
                // read (R.string.price, model.product.thirdCommission.toString())
                ModelProductThirdCommissionToStringJavaLangObjectJavaLangString = getRoot().getResources().getString(R.string.price, ModelProductThirdCommissionToString);
                // read (R.string.price, model.product.commission.toString())
                ModelProductCommissionToStringJavaLangObjectJavaLangString = getRoot().getResources().getString(R.string.price, ModelProductCommissionToString);
                // read (R.string.price, model.product.subCommission.toString())
                ModelProductSubCommissionToStringJavaLangObjectJavaLangString = getRoot().getResources().getString(R.string.price, ModelProductSubCommissionToString);
                // read (R.string.price, model.product.price.toString())
                ModelProductPriceToStringJavaLangStringModelProductPrice = getRoot().getResources().getString(R.string.price, ModelProductPriceToString);
            }


                // allowProductOnSale is read on every pass, including a lone 0x2 change, because
                // the visibility depends on its current value and the model may now hold a
                // different ObservableBoolean.
                if (model != null) {
                    // read model.allowProductOnSale
                    allowProduct = model.allowProductOnSale;
                }
                // Re-registering slot 1 on each pass moves the listener to whichever
                // ObservableBoolean the model currently holds. With a null model or field, null is
                // passed and the visibility falls to GONE.
                updateRegistration(1, allowProduct);


                if (allowProduct != null) {
                    // read model.allowProductOnSale.get()
                    JavaModelAllowProduct = allowProduct.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(JavaModelAllowProduct) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read JavaModelAllowProduct ? View.VISIBLE : View.GONE
                AllowProductVisibleGoneAllowProductAllowProductInvisibleAllowProductBooleanVisibleGoneAllowProduct = JavaModelAllowProduct ? View.VISIBLE : View.GONE;
        }
        // The product views are written only when the model changed or everything was invalidated,
        // so a visibility-only change leaves the checkbox, texts and images untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.checkbox.setChecked(ModelProductChecked);
            // The same loading drawable is passed for both placeholder arguments, followed by the
            // fixed arguments 110 and 110.
            Converters.loadImage(this.image, ModelProductThumbnail, getDrawableFromResource(getRoot(), R.drawable.ic_loading_250_250), getDrawableFromResource(getRoot(), R.drawable.ic_loading_250_250), 110, 110);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView11, ModelProductOnlineModelOnlineModelOfflineModelOfflineString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, ModelProductStatusToStringJavaLangProductOnlineJavaLangStringModelProductStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ModelProductName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ModelProductPriceToStringJavaLangStringModelProductPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, ModelProductSubshopsJavaLangStringModelProductShopsCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ModelProductCommissionToStringJavaLangObjectJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, ModelProductSubCommissionToStringJavaLangObjectJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, ModelProductThirdCommissionToStringJavaLangObjectJavaLangString);
        }
        // Both views take the same value, VISIBLE when allowProductOnSale is true and otherwise
        // GONE, so when hidden they also take no layout space.
        if ((dirtyFlags & 0x7L) != 0) {
            this.leftLayout.setVisibility(AllowProductVisibleGoneAllowProductAllowProductInvisibleAllowProductBooleanVisibleGoneAllowProduct);
            this.listBtn.setVisibility(AllowProductVisibleGoneAllowProductAllowProductInvisibleAllowProductBooleanVisibleGoneAllowProduct);
        }
    }
    /**
     * Inflates item_product_manager through DataBindingUtil with the default component, attaching
     * to root only when attachToRoot is true.
     */
    public static ProductManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ProductManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ProductManagerBinding)DataBindingUtil.<ProductManagerBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.item_product_manager, root, attachToRoot, bindingComponent);
    }
    public static ProductManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then goes through bind, so the root tag check below also applies
     * on this path.
     */
    public static ProductManagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.item_product_manager, null, false), bindingComponent);
    }
    public static ProductManagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ProductManagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_product_manager_0. Any other view, including one
        // with no tag, throws RuntimeException before a binding is created.
        if (!"layout/item_product_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductManagerBinding(bindingComponent, view);
    }
}
