/*
 * Fills one flash sale row of the item_shop_detail_limit_product layout from a FlashSale and the
 * Product it holds. setFlashSale stores the sale and flags it, and executeBindings writes the
 * product thumbnail and name, the sale price and the product's market price, both prices formatted
 * with R.string.price. The dirty mask in mDirtyFlags is set under the instance lock by
 * setFlashSale and invalidateAll, which then request a rebind; executeBindings takes and clears it
 * before reading. The countdown layout is exposed as a view reference with nothing bound to it.
 */
package cn.jalmetia.wfenxiao;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.models.FlashSale;
import cn.jalmetia.wfenxiao.views.CountDownLayout;
import cn.jalmetia.wfenxiao.views.StrikethroughView;

public class FlashSaleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the countdown layout is located by id, in slot 5; slots 0 to 4 hold the root and the
     * bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CountDownLayout countDownLayout;
    public final ImageView image;
    private FlashSale mFlashSale;
    private final RelativeLayout rootLayout;
    private final TextView nameView;
    private final TextView priceView;
    private final StrikethroughView marketPriceView;
    /**
     * The all-ones start is replaced with 0x2 by the constructor's invalidateAll; setFlashSale
     * adds 0x1.
     */
    private long mDirtyFlags = -1;

    public FlashSaleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Maps 6 views; a layout change that moves a view to another slot makes the matching cast
        // below fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The countdown layout's tag is left alone because nothing is bound to it.
        this.countDownLayout = (CountDownLayout)bindings[5];
        this.image = (ImageView)bindings[1];
        this.image.setTag(null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView)bindings[2];
        this.nameView.setTag(null);
        this.priceView = (TextView)bindings[3];
        this.priceView.setTag(null);
        this.marketPriceView = (StrikethroughView)bindings[4];
        this.marketPriceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1 bit, which is harmless: executeBindings
                // tests both through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                // 21 is the only id handled; other ids return false without touching the binding.
                case 21 :
                    setFlashSale((cn.jalmetia.wfenxiao.models.FlashSale) variable);
                    break;
                default :
                    variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the sale, sets bit 0x1 under the lock and notifies observers with id 21; the views
     * change only when the scheduled executeBindings runs.
     */
    public void setFlashSale(FlashSale FlashSale) {
        this.mFlashSale = FlashSale;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public FlashSale getFlashSale() {
        return mFlashSale;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock lets a setter that runs during this pass
            // leave its bit for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String flashSaleProductNameJavaLangObjectNull = null;
        java.math.BigDecimal flashSaleProductMarketPriceJavaLangObjectNull = null;
        java.lang.String flashSalePricetoStringJavaLangObjectNul = null;
        java.lang.String resourceStringPriceFlashSaleMarketPric = null;
        java.lang.String resourceStringPriceFlashSalePrice = null;
        java.lang.String flashSaleProductMarketPricetoStringJav = null;
        cn.jalmetia.wfenxiao.models.FlashSale flashSale = mFlashSale;
        cn.jalmetia.wfenxiao.models.Product flashSaleProduct = null;
        java.math.BigDecimal flashSalePrice = null;
        java.lang.String flashSaleProductThumbnailJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null sale leaves both product and price null, and a null product leaves name,
                // market price and thumbnail null, so each level is checked before the next is
                // read.
                if (flashSale != null) {
                    // read flashSale.product
                    flashSaleProduct = flashSale.getProduct();
                    // read flashSale.price
                    flashSalePrice = flashSale.getPrice();
                }


                if (flashSaleProduct != null) {
                    // read flashSale.product.name
                    flashSaleProductNameJavaLangObjectNull = flashSaleProduct.getName();
                    // read flashSale.product.marketPrice
                    flashSaleProductMarketPriceJavaLangObjectNull = flashSaleProduct.getMarketPrice();
                    // read flashSale.product.thumbnail
                    flashSaleProductThumbnailJavaLangObjectNull = flashSaleProduct.getThumbnail();
                }


                // Each BigDecimal becomes text only when present; a missing price passes null as
                // the argument to R.string.price. Example: a sale price of 9.90 gives toString
                // "9.90", which is then formatted into R.string.price.
                if (flashSalePrice != null) {
                    // read flashSale.price.toString()
                    flashSalePricetoStringJavaLangObjectNul = flashSalePrice.toString();
                }
                if (flashSaleProductMarketPriceJavaLangObjectNull != null) {
                    // read flashSale.product.marketPrice.toString()
                    flashSaleProductMarketPricetoStringJav = flashSaleProductMarketPriceJavaLangObjectNull.toString();
                }
                // read R.string.price
                resourceStringPriceFlashSaleMarketPric = getRoot().getResources().getString(R.string.price, flashSaleProductMarketPricetoStringJav);
                // read R.string.price
                resourceStringPriceFlashSalePrice = getRoot().getResources().getString(R.string.price, flashSalePricetoStringJavaLangObjectNul);
        }
        // There is no branch bit here, so every view is written whenever 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {

                // Passes the same loading drawable for both drawable arguments, then 80 and 80.
                cn.jalmetia.wfenxiao.utils.databinding.Converters.loadImage(this.image, flashSaleProductThumbnailJavaLangObjectNull, getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), 80, 80);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, flashSaleProductNameJavaLangObjectNull);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, resourceStringPriceFlashSalePrice);
                // The market price goes through the TextView setter, so StrikethroughView is a
                // TextView; it gets the same R.string.price format as the sale price.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.marketPriceView, resourceStringPriceFlashSaleMarketPric);
        }
    }
    public static FlashSaleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FlashSaleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FlashSaleBinding)DataBindingUtil.inflate(inflater, R.layout.item_shop_detail_limit_product, root, attachToRoot, bindingComponent);
    }
    public static FlashSaleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached with no parent, then calls bind, which checks the root tag.
     */
    public static FlashSaleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_shop_detail_limit_product, null, false), bindingComponent);
    }
    public static FlashSaleBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FlashSaleBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as the root of item_shop_detail_limit_product, a null tag
        // included.
        if (!"layout/item_shop_detail_limit_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FlashSaleBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countDownLayout, 5);
    }
}
