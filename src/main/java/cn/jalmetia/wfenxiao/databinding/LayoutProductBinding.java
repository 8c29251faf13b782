/*
 * Fills a product summary from an ActivityProductDetailVM: a struck-through market price, a price,
 * and freight and sold-count texts formatted from string resources. mboundView1 and the freight
 * row show only when the model's product is non-null, and the sold-count row only when
 * showSalesCount is true. Slot 0 observes showSalesCount and slot 1 the model; their handlers and
 * setModel set bits that executeBindings splits into two groups. Mask 0xb drives sales-count
 * visibility, and mask 0xe drives the product texts and visibility. For a present product,
 * executeBindings adds bits 0x20 and 0x200, which gate the market-price and price reads.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.viewmodels.ActivityProductDetailVM;
import cn.jalmetia.wfenxiao.views.StrikethroughView;

import java.math.BigDecimal;

public class LayoutProductBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no view ids, every view is found by position: bindings[0] is the root and [1] to [5]
     * are the children, with marketPrice at 3.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final StrikethroughView marketPrice;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView4;
    private final TextView mboundView5;
    // variables
    private ActivityProductDetailVM mModel;
    /**
     * Stored bits are 0x1 for showSalesCount, 0x2 for the model, 0x4 for a product change and 0x8
     * for a full refresh; executeBindings adds higher bits only to its local copy.
     */
    private long mDirtyFlags = -1L;

    public LayoutProductBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots, ordered opposite to the setter: 0 is showSalesCount and 1 is the
        // model.
        super(bindingComponent, root, 2);
        // Six views: the root and its five bound children.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.marketPrice = (StrikethroughView) bindings[3];
        // Each view's tag is cleared once mapping has placed it.
        this.marketPrice.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies inside both 0xb and 0xe, so a full refresh recomputes both groups.
            mDirtyFlags = 0x8L;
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
            case 30 :
                setModel((ActivityProductDetailVM) variable);
                return true;
        }
        return false;
    }

    public void setModel(ActivityProductDetailVM Model) {
        // Slot 1 watches the model, so its notifications come back through onChangeModel.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x2 is in both masks, so replacing the model recomputes every output.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public ActivityProductDetailVM getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match the updateRegistration calls: 0 in executeBindings and 1 in
        // setModel.
        switch (localFieldId) {
            case 0 :
                return onChangeShowSalesCou((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModel((ActivityProductDetailVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowSalesCou(ObservableBoolean showSalesCou, int fieldId) {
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
    private boolean onChangeModel(ActivityProductDetailVM Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Field id 44 sets 0x4, which only the 0xe mask includes. It refreshes the product
            // texts and visibility and leaves sales-count visibility alone; ids other than 0 and
            // 44 return false.
            case 44: {
                synchronized(this) {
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
            // Takes and clears the bits under the lock, so changes made during the pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelShowSalesCountGet = false;
        String modelProductPriceString = null;
        String marketPriceText = null;
        ObservableBoolean modelShowSalesCount = null;
        String yishouText = null;
        ActivityProductDetailVM model = mModel;
        BigDecimal modelProductFreight = null;
        int modelProductSalesCount = 0;
        Product modelProduct = null;
        int modelShowSalesCountVISIBLEGONE = 0;
        String priceText = null;
        int modelProductNullVISIBLEGONE = 0;
        String modelProductMarketPriceString = null;
        String marketPriceFormatted = null;
        BigDecimal modelProductMarketPrice = null;
        String kuaidiText = null;
        boolean modelProductNull = false;
        BigDecimal modelProductPrice = null;

        // 0xf is the union of all four stored bits.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb = 0x8 | 0x2 | 0x1: a full refresh, a new model or a showSalesCount change.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (model != null) {
                        // read model.showSalesCount
                        modelShowSalesCount = model.showSalesCount;
                    }
                    // Slot 0 is re-pointed each pass at the current model's showSalesCount, or at
                    // null when there is no model.
                    updateRegistration(0, modelShowSalesCount);


                    if (modelShowSalesCount != null) {
                        // read model.showSalesCount.get()
                        modelShowSalesCountGet = modelShowSalesCount.get();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(modelShowSalesCountGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read model.showSalesCount.get()?VISIBLE:GONE
                    modelShowSalesCountVISIBLEGONE = modelShowSalesCountGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xe = 0x8 | 0x4 | 0x2, so a change to showSalesCount alone (0x1) skips the product
            // work.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.product
                        modelProduct = model.getProduct();
                    }


                    // With no product, freight stays null and salesCount stays 0, and these values
                    // still go into the kuaidi and yishou strings, but those rows' visibility or
                    // text follows modelProductNull.
                    if (modelProduct != null) {
                        // read model.product.freight
                        modelProductFreight = modelProduct.getFreight();
                        // read model.product.salesCount
                        modelProductSalesCount = modelProduct.getSalesCount();
                    }


                    // read model.product != null
                    modelProductNull = (modelProduct) != (null);
                if((dirtyFlags & 0xeL) != 0) {
                    // A present product sets 0x20 and 0x200, which enable the market-price and
                    // price reads below; both strings are therefore computed only when there is
                    // something to read.
                    if(modelProductNull) {
                            dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                    }
                }


                    // read @string/kuaidi
                    kuaidiText = getRoot().getResources().getString(R.string.kuaidi, modelProductFreight);


                    // read @string/yishou
                    yishouText = getRoot().getResources().getString(R.string.yishou, Integer.valueOf(modelProductSalesCount));


                    // read model.product != null?VISIBLE:GONE
                    modelProductNullVISIBLEGONE = modelProductNull ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // BigDecimal.toString keeps the scale, so 12.50 becomes "12.50" before R.string.price
        // formats it; a null marketPrice passes null into the format.
        if ((dirtyFlags & 0x20L) != 0) {

                if (modelProduct != null) {
                    // read model.product.marketPrice
                    modelProductMarketPrice = modelProduct.getMarketPrice();
                }


                if (modelProductMarketPrice != null) {
                    // read model.product.marketPrice.toString()
                    modelProductMarketPriceString = modelProductMarketPrice.toString();
                }


                // read @string/price
                marketPriceFormatted = getRoot().getResources().getString(R.string.price, modelProductMarketPriceString);
        }
        // The price string is used as the text as it is, with no resource format.
        if ((dirtyFlags & 0x200L) != 0) {

                if (modelProduct != null) {
                    // read model.product.price
                    modelProductPrice = modelProduct.getPrice();
                }


                if (modelProductPrice != null) {
                    // read model.product.price.toString()
                    modelProductPriceString = modelProductPrice.toString();
                }
        }
        // Without a product both texts are null, so marketPrice and mboundView2 are set to null.
        if ((dirtyFlags & 0xeL) != 0) {

                // read model.product != null? @string/price : null
                marketPriceText = modelProductNull ? marketPriceFormatted : null;


                // read model.product != null? model.product.price.toString() : null
                priceText = modelProductNull ? modelProductPriceString : null;
        }

        // All product outputs are written together; the yishou text is here because it comes from
        // the product, though its visibility does not.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.marketPrice, marketPriceText);
            this.mboundView1.setVisibility(modelProductNullVISIBLEGONE);
            TextViewBindingAdapter.setText(this.mboundView2, priceText);
            TextViewBindingAdapter.setText(this.mboundView4, kuaidiText);
            this.mboundView4.setVisibility(modelProductNullVISIBLEGONE);
            TextViewBindingAdapter.setText(this.mboundView5, yishouText);
        }
        // Sales-count visibility is written under its own mask, so toggling showSalesCount leaves
        // the texts untouched.
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView5.setVisibility(modelShowSalesCountVISIBLEGONE);
        }
    }

    public static LayoutProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (LayoutProductBinding) DataBindingUtil.inflate(inflater, R.layout.layout_product, root, attachToRoot,
                bindingComponent);
    }

    public static LayoutProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutProductBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_product, null, false), bindingComponent);
    }

    public static LayoutProductBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutProductBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag, or with none, throws RuntimeException showing the tag
        // found.
        if (!"layout/layout_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutProductBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.showSalesCount
        flag 1 (0x2L): model
        flag 2 (0x4L): model.product
        flag 3 (0x8L): null
        flag 4 (0x10L): model.product != null? @string/price : null
        flag 5 (0x20L): model.product != null? @string/price : null
        flag 6 (0x40L): model.showSalesCount.get()?VISIBLE:GONE
        flag 7 (0x80L): model.showSalesCount.get()?VISIBLE:GONE
        flag 8 (0x100L): model.product != null? model.product.price.toString() : null
        flag 9 (0x200L): model.product != null? model.product.price.toString() : null
        flag 10 (0x400L): model.product != null?VISIBLE:GONE
        flag 11 (0x800L): model.product != null?VISIBLE:GONE
    flag mapping end*/
}
