/*
 * Binds the pay screen layout to an ActivityPayVM. It maps the inflated views into fields and
 * records what changed as bits in a dirty-flag mask. On each rebind it pushes the model's adapter
 * into the expandable list and the order total into the price text. Changes arrive through
 * setModel or through property notifications from the registered model; both set flags and request
 * a rebind. executeBindings then reads and clears the flags and also flushes the included title
 * bar binding. The static inflate and bind methods build instances and reject views whose tag does
 * not name this layout.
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
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.PayTypeAdapter;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.viewmodels.ActivityPayVM;

import java.math.BigDecimal;

public class ActivityPayBinding extends ViewDataBinding {
    /**
     * Four binding slots in all: slot 0, the root, includes the title_bar layout, and that
     * layout's binding is placed in slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{3}, new int[]{R.layout.title_bar});
        sViewsWithIds = null;
    }

    public final ExpandableListView expandableListview;
    private final LinearLayout rootLayout;
    public final TextView totalPrice;
    private final TitleBarBinding titleBarBinding;
    private ActivityPayVM mModel;
    /**
     * Bit 0x1 means the model reference changed, 0x2 means model property 37 changed and 0x4 means
     * everything is invalid. Starting at -1 sets every bit, so the first pass does all the work.
     */
    private long mDirtyFlags = -1L;

    public ActivityPayBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observable local fields; only the model is registered, at local id
        // 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.expandableListview = (ExpandableListView) bindings[2];
        this.expandableListview.setTag(null);
        this.titleBarBinding = (TitleBarBinding) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalPrice = (TextView) bindings[1];
        this.totalPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs. 4 is the full-invalidation bit, and it falls inside
            // every mask tested in executeBindings, so all bindings rerun.
            mDirtyFlags = 4;
        }
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 30 is the model; any other id is reported as not set by returning false.
            case 30:
                setModel((ActivityPayVM) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(ActivityPayVM Model) {
        // Listens to the new model under local field 0, so its property changes reach
        // onFieldChange case 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public ActivityPayVM getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((ActivityPayVM) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(ActivityPayVM Model, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            // Property 37 only needs the price text refreshed, so it gets its own bit instead of
            // also resetting the list adapter.
            case 37:
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change arriving during this pass
            // then sets fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayTypeAdapter modelAdapter = null;
        String stringGetResourcesGetStringPriceModelOrderPriceTotalJavaLangObjectModelOrderPriceTotal = null;
        BigDecimal modelOrderPriceTotal = null;
        ActivityPayVM model = mModel;
        Order modelOrder = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 covers a model replacement or a full invalidation. A property-37 change alone
            // (flags 0x2) skips this, so the list adapter is not reset.
            if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    modelAdapter = model.getAdapter();
                }
            }
            if (model != null) {
                modelOrder = model.getOrder();
            }

            if (modelOrder != null) {
                modelOrderPriceTotal = modelOrder.getPriceTotal();
            }


            // If the model or its order is null, null is passed as the price argument and the
            // result is still set on the text view.
            stringGetResourcesGetStringPriceModelOrderPriceTotalJavaLangObjectModelOrderPriceTotal = getRoot().getResources()
                    .getString(R.string.price, modelOrderPriceTotal);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.expandableListview.setAdapter(modelAdapter);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.totalPrice, stringGetResourcesGetStringPriceModelOrderPriceTotalJavaLangObjectModelOrderPriceTotal);
        }
        // Flushes the included title bar in the same pass, so it is updated together with this
        // layout.
        titleBarBinding.executePendingBindings();
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPayBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pay, root, attachToRoot, bindingComponent);
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the caller must attach the returned root itself.
        return bind(inflater.inflate(R.layout.activity_pay, null, false), bindingComponent);
    }

    public static ActivityPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_pay carries this tag; any other view is rejected
        // before its children are cast.
        if (!"layout/activity_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayBinding(bindingComponent, view);
    }

}
