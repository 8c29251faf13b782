/*
 * Fills four TextViews of a sales-list row from one Sale variable: order code, creation time, and
 * the price total and commission converted with BigDecimal.toString. setSale stores the Sale, sets
 * dirty bit 0x1 and requests a rebind; executeBindings takes and clears the flags under the lock,
 * reads all four getters once and writes all four views together. The Sale is not observed, so
 * changes inside a Sale already set show only after setSale or invalidateAll.
 */
package cn.jalmetia.wfenxiao;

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

import cn.jalmetia.wfenxiao.models.Sale;

import java.math.BigDecimal;

/**
 * Binds a Sale to one row of the sales list: order code, time, order total and commission.
 */
public class ItemSaleBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    // variables
    private Sale mSale;
    /**
     * Dirty bits: 0x1 sale, 0x2 everything.
     */
    private long mDirtyFlags = -1L;

    public ItemSaleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five tagged views: the root row at index 0 and the four texts at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the everything bit; dropping a pending 0x1 does no harm because the
                // 0x3 mask accepts either.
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
        // 51 is the sale variable; any other id is declined with false.
        switch (variableId) {
            // sale
            case 51 :
                setSale((Sale) variable);
                return true;
        }
        return false;
    }

    public void setSale(Sale Sale) {
        // Assigned before the flag, so any rebind this triggers sees the new Sale.
        this.mSale = Sale;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public Sale getSale() {
        return mSale;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All start null, so a null Sale, or a Sale with null fields, writes null into every text
        // view.
        String saleOrderCode = null;
        String saleCreateTime = null;
        BigDecimal salePriceTotal = null;
        BigDecimal saleCommission = null;
        String salePriceTotalToString = null;
        String saleCommissionToString = null;
        Sale sale = mSale;

        // Example: a rebind after setSale has flags 0x1, and 0x1 & 0x3 is non-zero, so all four
        // values are read again even if only one changed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (sale != null) {
                    // read sale.orderCode
                    saleOrderCode = sale.getOrderCode();
                    // read sale.createTime
                    saleCreateTime = sale.getCreateTime();
                    // read sale.priceTotal
                    salePriceTotal = sale.getPriceTotal();
                    // read sale.commission
                    saleCommission = sale.getCommission();
                }


                // Converted only when present; BigDecimal.toString keeps the scale, so 12.50 shows
                // as 12.50, not 12.5.
                if (salePriceTotal != null) {
                    // read sale.priceTotal.toString()
                    salePriceTotalToString = salePriceTotal.toString();
                }
                if (saleCommission != null) {
                    // read sale.commission.toString()
                    saleCommissionToString = saleCommission.toString();
                }
        }
        // Same mask as the reads, so the views are written only in passes where the values were
        // just computed; otherwise the null defaults would blank them.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, saleOrderCode);
            TextViewBindingAdapter.setText(this.mboundView2, saleCreateTime);
            TextViewBindingAdapter.setText(this.mboundView3, salePriceTotalToString);
            TextViewBindingAdapter.setText(this.mboundView4, saleCommissionToString);
        }
    }

    public static ItemSaleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSaleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemSaleBinding)DataBindingUtil.<ItemSaleBinding>inflate(inflater, R.layout.item_salelist, root, attachToRoot, bindingComponent);
    }
    public static ItemSaleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSaleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_salelist, null, false), bindingComponent);
    }
    public static ItemSaleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSaleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view from item_salelist passes; any other tag, or none, throws before the
        // constructor casts the children.
        if (!"layout/item_salelist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSaleBinding(bindingComponent, view);
    }
}
