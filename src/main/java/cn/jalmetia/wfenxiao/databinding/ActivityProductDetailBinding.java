/*
 * Binds the product detail screen to an ActivityProductDetailVM and fans that model out to five
 * included layouts: images, title, product, flash sale and detail properties. The constructor maps
 * 26 binding slots into fields. Property notifications and setModel set bits in a dirty-flag mask.
 * executeBindings reads and clears that mask, hands the model, or its product, to the included
 * bindings that use it, and then flushes all five included bindings in the same pass. Invalidation
 * and pending-work checks cascade to the same five bindings. The static inflate and bind methods
 * build instances and reject views whose tag does not name this layout.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.viewmodels.ActivityProductDetailVM;
import cn.jalmetia.wfenxiao.views.AutoButton;
import cn.jalmetia.wfenxiao.views.CustomViewSwitcher;
import cn.jalmetia.wfenxiao.views.ObservableScrollView;
import cn.jalmetia.wfenxiao.views.ScrollViewContainer;

public class ActivityProductDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 26 slots: 0 to 5 are tagged views, 6 to 10 are the layouts included under slots 2, 3 and
        // 5, and 11 to 25 are views found by id through sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(2, new String[]{"layout_product_images", "layout_product_title"}, new int[]{6, 7}, new int[]{R.layout.layout_product_images, R.layout.layout_product_title});
        sIncludes.setIncludes(3, new String[]{"layout_product", "layout_flash_sale"}, new int[]{8, 9}, new int[]{R.layout.layout_product, R.layout.layout_flash_sale});
        sIncludes.setIncludes(5, new String[]{"layout_product_detail_properties"}, new int[]{10}, new int[]{R.layout.layout_product_detail_properties});
        // Each entry maps a view id to its slot. For example, R.id.checkOut goes to slot 16, which
        // the constructor casts into the checkOut field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomLayout, 11);
        sViewsWithIds.put(R.id.shop, 12);
        sViewsWithIds.put(R.id.cart, 13);
        sViewsWithIds.put(R.id.buttonswitcher, 14);
        sViewsWithIds.put(R.id.addShopCart, 15);
        sViewsWithIds.put(R.id.checkOut, 16);
        sViewsWithIds.put(R.id.invalid_desc, 17);
        sViewsWithIds.put(R.id.scrollViewContainer, 18);
        sViewsWithIds.put(R.id.topView, 19);
        sViewsWithIds.put(R.id.couponLayout, 20);
        sViewsWithIds.put(R.id.specLayout, 21);
        sViewsWithIds.put(R.id.spec, 22);
        sViewsWithIds.put(R.id.arrowRight, 23);
        sViewsWithIds.put(R.id.titleBar, 24);
        sViewsWithIds.put(R.id.btn_goto_top, 25);
    }

    public final AutoButton addShopCart;
    public final ImageView arrowRight;
    public final LinearLayout bottomLayout;
    public final ImageView btnGotoTop;
    public final CustomViewSwitcher buttonswitcher;
    public final TextView cart;
    public final AutoButton checkOut;
    public final RelativeLayout couponLayout;
    public final LayoutFlashSaleBinding flashSaleLayout;
    public final Button invalidDesc;
    private final RelativeLayout rootLayout;
    private final LinearLayout firstLayout;
    private final LinearLayout secondLayout;
    private final LayoutProductTitleBinding productTitleBinding;
    private final LayoutProductBinding productBinding;
    private final LinearLayout fourthLayout;
    private final LinearLayout fifthLayout;
    public final LayoutProductDetailPropertiesBinding productDetailPropertiesLayout;
    public final LayoutProductImagesBinding productImgLayout;
    public final ScrollViewContainer scrollViewContainer;
    public final TextView shop;
    public final TextView spec;
    public final RelativeLayout specLayout;
    public final Toolbar titleBar;
    public final ObservableScrollView topView;
    public final CustomViewSwitcher viewswitcher;
    private ActivityProductDetailVM mModel;
    /**
     * Bits: 0x1 images layout, 0x2 flash-sale layout, 0x4 model reference, 0x8 properties layout,
     * 0x10 model property 44 and 0x20 full invalidation. -1 sets all of them for the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable local fields, ids 0 to 3, matching the cases of onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.addShopCart = (AutoButton) bindings[15];
        this.arrowRight = (ImageView) bindings[23];
        this.bottomLayout = (LinearLayout) bindings[11];
        this.btnGotoTop = (ImageView) bindings[25];
        this.buttonswitcher = (CustomViewSwitcher) bindings[14];
        this.cart = (TextView) bindings[13];
        this.checkOut = (AutoButton) bindings[16];
        this.couponLayout = (RelativeLayout) bindings[20];
        this.flashSaleLayout = (LayoutFlashSaleBinding) bindings[9];
        this.invalidDesc = (Button) bindings[17];
        // Only the views in slots 0 to 5 have their binding tags cleared here.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLayout = (LinearLayout) bindings[1];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[2];
        this.secondLayout.setTag(null);
        this.productTitleBinding = (LayoutProductTitleBinding) bindings[7];
        this.productBinding = (LayoutProductBinding) bindings[8];
        this.fourthLayout = (LinearLayout) bindings[4];
        this.fourthLayout.setTag(null);
        this.fifthLayout = (LinearLayout) bindings[5];
        this.fifthLayout.setTag(null);
        this.productDetailPropertiesLayout = (LayoutProductDetailPropertiesBinding) bindings[10];
        this.productImgLayout = (LayoutProductImagesBinding) bindings[6];
        this.scrollViewContainer = (ScrollViewContainer) bindings[18];
        this.shop = (TextView) bindings[12];
        this.spec = (TextView) bindings[22];
        this.specLayout = (RelativeLayout) bindings[21];
        this.titleBar = (Toolbar) bindings[24];
        this.topView = (ObservableScrollView) bindings[19];
        this.viewswitcher = (CustomViewSwitcher) bindings[3];
        this.viewswitcher.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 32 is bit 0x20, which lies inside all three masks tested in executeBindings (0x34,
            // 0x24 and 0x20). A full pass therefore reruns everything, including the setObj calls
            // that run only then.
            mDirtyFlags = 32;
        }
        // Each included binding is invalidated as well, so it reruns all its own bindings when it
        // is flushed.
        productImgLayout.invalidateAll();
        productTitleBinding.invalidateAll();
        productBinding.invalidateAll();
        flashSaleLayout.invalidateAll();
        productDetailPropertiesLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding makes this binding report pending too. The checks
        // follow the same order as the flush in executeBindings.
        if (productImgLayout.hasPendingBindings()) {
            return true;
        }
        if (productTitleBinding.hasPendingBindings()) {
            return true;
        }
        if (productBinding.hasPendingBindings()) {
            return true;
        }
        if (flashSaleLayout.hasPendingBindings()) {
            return true;
        }
        if (productDetailPropertiesLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 30:
                setModel((ActivityProductDetailVM) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(ActivityProductDetailVM Model) {
        // Listens to the model under local field 2, so its notifications reach onFieldChange case
        // 2.
        updateRegistration(2, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public ActivityProductDetailVM getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which observed object changed. Each handler sets that object's bit and
        // returns true for a property id it tracks, or false otherwise.
        switch (localFieldId) {
            case 0:
                return onChangeProductImgLa((LayoutProductImagesBinding) object, fieldId);
            case 1:
                return onChangeFlashSaleLay((LayoutFlashSaleBinding) object, fieldId);
            case 2:
                return onChangeModel((ActivityProductDetailVM) object, fieldId);
            case 3:
                return onChangeProductDetai((LayoutProductDetailPropertiesBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeProductImgLa(LayoutProductImagesBinding ProductImgLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeFlashSaleLay(LayoutFlashSaleBinding FlashSaleLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeModel(ActivityProductDetailVM Model, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            // Property 44 only affects the product passed to the title layout. Its bit 0x10 is
            // therefore in mask 0x34 but not in 0x24.
            case 44:
                synchronized (this) {
                    mDirtyFlags |= 0x10;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeProductDetai(LayoutProductDetailPropertiesBinding ProductDetailPropertiesLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes arriving mid-pass set
            // fresh bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Product modelProduct = null;
        ActivityProductDetailVM model = mModel;

        // 0x34 covers a model replacement (0x4), property 44 (0x10) or a full invalidation (0x20).
        // For example, a property-44 notification gives flags 0x10. That hits 0x34 but not 0x24,
        // so only the title layout gets a fresh product.
        if ((dirtyFlags & 0x34L) != 0) {

            // With a null model, modelProduct stays null and null is what the title layout
            // receives.
            if (model != null) {
                modelProduct = model.getProduct();
            }
        }

        // The flash-sale and product layouts take the whole model, so they are reset only when the
        // model reference changes or on a full invalidation.
        if ((dirtyFlags & 0x24L) != 0) {

            flashSaleLayout.setModel(model);
            productBinding.setModel(model);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            productTitleBinding.setProduct(modelProduct);
        }
        // Only invalidateAll and the initial -1 set 0x20, so both layouts get the constant 1 just
        // on those passes.
        if ((dirtyFlags & 0x20L) != 0) {

            productDetailPropertiesLayout.setObj(1);

            productImgLayout.setObj(1);
        }
        // Included bindings are flushed after their variables are set, so they apply the new
        // values in this same pass.
        productImgLayout.executePendingBindings();
        productTitleBinding.executePendingBindings();
        productBinding.executePendingBindings();
        flashSaleLayout.executePendingBindings();
        productDetailPropertiesLayout.executePendingBindings();
    }

    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProductDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityProductDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the caller must attach the returned root itself.
        return bind(inflater.inflate(R.layout.activity_product_detail, null, false), bindingComponent);
    }

    public static ActivityProductDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_product_detail carries this tag; any other view is
        // rejected before its 26 slots are mapped.
        if (!"layout/activity_product_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductDetailBinding(bindingComponent, view);
    }

}
