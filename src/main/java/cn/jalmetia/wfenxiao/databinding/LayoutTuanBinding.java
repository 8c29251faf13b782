/*
 * Binds a Tuan to three text views. Slot 1 gets its product's price, slot 2 (a StrikethroughView)
 * gets the product's market price, and slot 3 gets a participant string built from the headcount.
 * setTuan stores the Tuan, sets dirty bit 1 and requests a rebind. executeBindings reads and
 * clears the flags, derives all three strings from the R.string.price and R.string.participantNum
 * resources, and writes them together. Within a pass, bits 4 and 16 mark a non-null Tuan whose
 * prices must be read, and bits 8 and 32 mark a null one.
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
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.models.Tuan;
import cn.jalmetia.wfenxiao.views.StrikethroughView;

import java.math.BigDecimal;

public class LayoutTuanBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * No view here has an id, so all four slots, from the root to the third TextView, are found by
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final StrikethroughView mboundView2;
    private final TextView mboundView3;
    private Tuan mTuan;

    public LayoutTuanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The array has 4 slots: slot 0 is the root and slots 1 to 3 are the price, market price
        // and participant views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (StrikethroughView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 63:
                setTuan((Tuan) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTuan(Tuan Tuan) {
        this.mTuan = Tuan;
        synchronized (this) {
            // The OR keeps a pending invalidation bit 2 alongside the new bit 1.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    public Tuan getTuan() {
        return this.mTuan;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        boolean tuanIsNull = false;
        int tuanHeadcount = 0;
        Product tuanProduct = null;
        BigDecimal productPrice = null;
        BigDecimal productMarketPrice = null;
        String productPriceString = null;
        String productMarketPriceString = null;
        String priceText = null;
        String marketPriceText = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Tuan tuan = this.mTuan;
        String tuanJavaLangStringParticipantNum = null;
        String tuanPrice = null;
        String tuanMarketPrice = null;
        // Mask 3 means the Tuan changed or invalidateAll ran. Without either bit, no string is
        // built and no view is touched.
        if ((dirtyFlags & 3) != 0) {
            tuanIsNull = tuan == null;
            if ((dirtyFlags & 3) != 0) {
                if (tuanIsNull) {
                    dirtyFlags |= 8 | 32;
                } else {
                    // A non-null Tuan sets 4|16 (20), so the price block below runs. A null Tuan
                    // sets 8|32, which that block never tests, so both price strings stay null.
                    dirtyFlags |= 4 | 16;
                }
            }
            if (tuan != null) {
                tuanHeadcount = tuan.getHeadcount();
            }
            // The headcount defaults to 0 for a null Tuan, so the participant string is still
            // built. For example, a headcount of 3 is formatted into participantNum as the integer
            // 3.
            tuanJavaLangStringParticipantNum = getRoot().getResources().getString(R.string.participantNum, Integer.valueOf(tuanHeadcount));
        }
        if ((dirtyFlags & 20) != 0) {
            if (tuan != null) {
                // The product may be null, in which case both prices stay null.
                tuanProduct = tuan.getProduct();
            }
            if ((dirtyFlags & 16) != 0) {
                if (tuanProduct != null) {
                    productPrice = tuanProduct.getPrice();
                }
                if (productPrice != null) {
                    // BigDecimal.toString keeps the scale, so a price of 19.90 becomes "19.90"
                    // before it is formatted into R.string.price.
                    productPriceString = productPrice.toString();
                }
                // When the price is null, a null argument is still passed to getString.
                priceText = getRoot().getResources().getString(R.string.price, productPriceString);
            }
            if ((dirtyFlags & 4) != 0) {
                if (tuanProduct != null) {
                    productMarketPrice = tuanProduct.getMarketPrice();
                }
                if (productMarketPrice != null) {
                    productMarketPriceString = productMarketPrice.toString();
                }
                // The market price goes through the same R.string.price format as the price, so
                // the two views differ only in the value.
                marketPriceText = getRoot().getResources().getString(R.string.price, productMarketPriceString);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // A null Tuan gives null text for both price views, while the participant view still
            // shows the count formatted from 0.
            tuanMarketPrice = tuanIsNull ? null : marketPriceText;
            tuanPrice = tuanIsNull ? null : priceText;
        }
        if ((dirtyFlags & 3) != 0) {
            // All three views are written in the same pass, from values taken under a single read
            // of the flags.
            TextViewBindingAdapter.setText(this.mboundView1, tuanPrice);
            TextViewBindingAdapter.setText(this.mboundView2, tuanMarketPrice);
            TextViewBindingAdapter.setText(this.mboundView3, tuanJavaLangStringParticipantNum);
        }
    }

    public static LayoutTuanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTuanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutTuanBinding) DataBindingUtil.inflate(inflater, R.layout.layout_tuan, root, attachToRoot, bindingComponent);
    }

    public static LayoutTuanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTuanBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_tuan, null, false), bindingComponent);
    }

    public static LayoutTuanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTuanBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the view tagged as this layout is bound. Any other tag throws a RuntimeException.
        if ("layout/layout_tuan_0".equals(view.getTag())) {
            return new LayoutTuanBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
