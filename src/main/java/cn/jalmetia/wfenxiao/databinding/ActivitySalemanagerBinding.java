/*
 * Wraps the sales summary layout, exposing the toolbar, a MenuDialog, two RiseNumberTextView
 * totals and the sale list container through mapBindings' id table. A model variable is accepted
 * under id 30 and stored, but no observable is registered and no rebind is scheduled for it, so
 * executeBindings only clears the dirty flag. Instances come from the inflate overloads or from
 * bind, which rejects a root whose tag does not name this layout.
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
import android.widget.LinearLayout;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.viewmodels.ActivitySaleManagerVM;
import cn.jalmetia.wfenxiao.views.MenuDialog;
import cn.jalmetia.wfenxiao.views.RiseNumberTextView;

/**
 * Binding for the sales summary screen. The model is held but no expression reads it:
 * SaleManageActivity animates both totals itself when the summary arrives.
 */
public class ActivitySalemanagerBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the indices
        // here must match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.menu_dialog, 2);
        sViewsWithIds.put(R.id.sales_amount_month, 3);
        sViewsWithIds.put(R.id.sales_amount_total, 4);
        sViewsWithIds.put(R.id.saleList, 5);
    }
    // views
    private final LinearLayout mboundView0;
    public final MenuDialog menuDialog;
    public final LinearLayout saleList;
    public final RiseNumberTextView salesAmountMonth;
    public final RiseNumberTextView salesAmountTotal;
    public final Toolbar toolbar;
    // variables
    private ActivitySaleManagerVM mModel;

    // 0x1 invalidate all
    private long mDirtyFlags = -1L;

    public ActivitySalemanagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuDialog = (MenuDialog) bindings[2];
        this.saleList = (LinearLayout) bindings[5];
        this.salesAmountMonth = (RiseNumberTextView) bindings[3];
        this.salesAmountTotal = (RiseNumberTextView) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass, which only clears it again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use, so plain assignment is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only invalidateAll sets the flag; setModel leaves it untouched, so storing a model does
        // not make this report pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 30 (the model) is taken; any other id returns false, meaning the variable does
        // not belong to this layout.
        switch (variableId) {
            // model
            case 30 :
                setModel((ActivitySaleManagerVM) variable);
                return true;
        }
        return false;
    }

    /**
     * Stored only; nothing in the layout depends on it, so no rebind is requested.
     */
    public void setModel(ActivitySaleManagerVM Model) {
        // Without updateRegistration, later changes inside the model are not observed by this
        // binding.
        this.mModel = Model;
    }
    public ActivitySaleManagerVM getModel() {
        // Null until setModel or setVariable has stored a model.
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable slots were given to the super constructor, so no field changes arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; there are no expressions to evaluate afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySalemanagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySalemanagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySalemanagerBinding)DataBindingUtil.<ActivitySalemanagerBinding>inflate(inflater, R.layout.activity_salemanager, root, attachToRoot, bindingComponent);
    }
    public static ActivitySalemanagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySalemanagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then routes through bind so the tag check runs.
        return bind(inflater.inflate(R.layout.activity_salemanager, null, false), bindingComponent);
    }
    public static ActivitySalemanagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySalemanagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not "layout/activity_salemanager_0" throws a RuntimeException
        // showing the tag it found, before any view cast.
        if (!"layout/activity_salemanager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySalemanagerBinding(bindingComponent, view);
    }
}
