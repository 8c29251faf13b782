/*
 * Binds one shop-detail product tile (item_shop_detail_product) to a Product: the thumbnail, name,
 * price and market price go into an image, two TextViews and a StrikethroughView. setProduct
 * stores the product, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the bits and, if either is set, reads every product field and
 * rewrites all four views. The Product is not registered as an observable, so edits to a product
 * that is already set show up only after setProduct or invalidateAll is called again.
 */
package cn.jalmetia.wfenxiao;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.models.Product;

public class ShopDetailProductBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    private static final SparseIntArray sViewsWithIds =
    null;
    // views
    public final android.widget.ImageView image;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    /**
     * The market-price view is passed to TextViewBindingAdapter.setText, so StrikethroughView must
     * be a TextView type for the binding to work.
     */
    private final cn.jalmetia.wfenxiao.views.StrikethroughView mboundView4;
    // variables
    private Product mProduct;

    /**
     * -1 sets every bit, so the binding reports pending work until the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    private long mDirtyFlags = -1;

    public ShopDetailProductBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots are reserved, so onFieldChange never has a registered observable to
        // handle.
        super(bindingComponent, root, 0);
        // mapBindings returns the five tagged views indexed by tag number, and the casts below
        // rely on that order; for example, the image is tag 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cn.jalmetia.wfenxiao.views.StrikethroughView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing is enough because either bit passes the 0x3
                // mask in executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 44 is the only id accepted. Other ids return false, and a value that is
            // not a Product throws ClassCastException.
            case 44 :
                setProduct((Product) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setProduct(Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        // notifyPropertyChanged(44) informs this binding's own observers, and requestRebind
        // schedules executeBindings instead of binding at once.
        super.requestRebind();
    }
    public Product getProduct() {
        return mProduct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared in one locked step, so a setProduct call
            // during a pass stays dirty for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.jalmetia.wfenxiao.models.Product product = mProduct;
        java.lang.String ProductPriceToString = null;
        java.lang.String ProductThumbnail = null;
        java.math.BigDecimal ProductPrice = null;
        java.lang.String ProductMarketPriceToString = null;
        java.math.BigDecimal ProductMarketPrice = null;
        java.lang.String ProductPriceJavaLangObjectJavaLangStringProductPrice = null;
        java.lang.String ProductMarketPriceJavaLangStringProductMarketPrice = null;
        java.lang.String ProductName = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null product leaves the thumbnail, name and both prices null, so loadImage
                // receives a null thumbnail and both price strings are formatted with a null
                // argument.
                if (product != null) {
                    // read Product.thumbnail
                    ProductThumbnail = product.getThumbnail();
                    // read Product.price
                    ProductPrice = product.getPrice();
                    // read Product.marketPrice
                    ProductMarketPrice = product.getMarketPrice();
                    // read Product.name
                    ProductName = product.getName();
                }


                // Each BigDecimal is turned into text with toString, which keeps its scale; for
                // example, new BigDecimal("9.90") gives "9.90". The price is then formatted
                // through R.string.price and the market price through R.string.marketPrice.
                if (ProductPrice != null) {
                    // read Product.price.toString()
                    ProductPriceToString = ProductPrice.toString();
                }


                if (ProductMarketPrice != null) {
                    // read Product.marketPrice.toString()
                    ProductMarketPriceToString = ProductMarketPrice.toString();
                }
                // read (R.string.price, Product.price.toString())
                ProductPriceJavaLangObjectJavaLangStringProductPrice = getRoot().getResources().getString(R.string.price, ProductPriceToString);
                // read (R.string.marketPrice, Product.marketPrice.toString())
                ProductMarketPriceJavaLangStringProductMarketPrice = getRoot().getResources().getString(R.string.marketPrice, ProductMarketPriceToString);
        }
        // Either bit (0x1 from setProduct or 0x2 from invalidateAll) rewrites all four views
        // together; there is no partial update.
        if ((dirtyFlags & 0x3L) != 0) {
            // The same loading drawable is passed for both placeholder arguments, followed by the
            // fixed arguments 80 and 80.
            cn.jalmetia.wfenxiao.utils.databinding.Converters.loadImage(this.image, ProductThumbnail, getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), 80, 80);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ProductName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ProductPriceJavaLangObjectJavaLangStringProductPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ProductMarketPriceJavaLangStringProductMarketPrice);
        }
    }
    public static ShopDetailProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ShopDetailProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates item_shop_detail_product through DataBindingUtil, attaching to root only when
        // attachToRoot is true.
        return (ShopDetailProductBinding)DataBindingUtil.<ShopDetailProductBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.item_shop_detail_product, root, attachToRoot, bindingComponent);
    }
    public static ShopDetailProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ShopDetailProductBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the tag check is applied here too.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.item_shop_detail_product, null, false), bindingComponent);
    }
    public static ShopDetailProductBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ShopDetailProductBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_shop_detail_product_0 is accepted; any other view throws
        // RuntimeException before a binding is created.
        if (!"layout/item_shop_detail_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopDetailProductBinding(bindingComponent, view);
    }
}
