/*
 * Binds one prize record to a list row by formatting a tip string from the prize's subshop count
 * and name into a text view, while exposing a nested RecyclerView for callers to fill. Setting the
 * prize through setPullActivityPrize or setVariable raises dirty bit 0x1 and asks for a rebind,
 * and invalidateAll raises bit 0x2. executeBindings later takes both bits under the object lock
 * and writes the text. Instances come from the inflate or bind factories, which reach the
 * constructor only when the root view carries this layout's tag.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.PullActivityPrize;

public class ItemPullactivitiesRecyclerviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The RecyclerView has no binding expression, so it is located by its id and mapped into slot
     * 2 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    // views
    public final RecyclerView recyclerView;
    private final android.widget.LinearLayout mContainer;

    private final TextView mTipText;


    private PullActivityPrize mPullActivityPrize;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPullactivitiesRecyclerviewBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root container, 1 the tip text, and 2 the RecyclerView found
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mContainer = ((android.widget.LinearLayout) bindings[0]);
        this.mContainer.setTag(null);
        this.mTipText = ((TextView) bindings[1]);
        this.mTipText.setTag(null);
        this.recyclerView = ((RecyclerView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; the 0x3 mask in
            // executeBindings treats both bits the same, so the text is still rebuilt.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 46 :
                setPullActivityPrize((PullActivityPrize) variable);
                break;
            default :
                variableSet = false;
        }            return variableSet;
    }

    public void setPullActivityPrize(PullActivityPrize pullActivityPrize) {
        this.mPullActivityPrize = pullActivityPrize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The prize is held by plain reference and not observed (zero local fields), so edits
        // inside the same object show only after another setter call or invalidateAll.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public PullActivityPrize getPullActivityPrize() {
        return mPullActivityPrize;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a setter racing with this
            // pass sets its bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int subshopsCountPullAct = 0;
        java.lang.String namePullActivityPriz = null;
        java.lang.String androidStringTipPriz = null;
        cn.jalmetia.wfenxiao.models.PullActivityPrize pullActivityPrize = mPullActivityPrize;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null prize the count stays 0 and the name stays null, yet the tip string
                // below is still formatted with those values.
                if (pullActivityPrize != null) {
                    // read pullActivityPrize.subshopsCount
                    subshopsCountPullAct = pullActivityPrize.getSubshopsCount();
                    // read pullActivityPrize.name
                    namePullActivityPriz = pullActivityPrize.getName();
                }

                // The count and the name are the first and second format arguments of
                // R.string.tip_prize; for example, count 3 and name "A" are passed in that order.
                androidStringTipPriz = getRoot().getResources().getString(R.string.tip_prize, subshopsCountPullAct, namePullActivityPriz);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTipText, androidStringTipPriz);
        }
    }

    public static ItemPullactivitiesRecyclerviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPullactivitiesRecyclerviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPullactivitiesRecyclerviewBinding>inflate(inflater, R.layout.item_pullactivities_recyclerview, root, attachToRoot, bindingComponent);
    }
    public static ItemPullactivitiesRecyclerviewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPullactivitiesRecyclerviewBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_pullactivities_recyclerview, null, false), bindingComponent);
    }
    public static ItemPullactivitiesRecyclerviewBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPullactivitiesRecyclerviewBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag, throws here instead of being
        // mapped into the wrong slots.
        if (!"layout/item_pullactivities_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPullactivitiesRecyclerviewBinding(bindingComponent, view);
    }
}
