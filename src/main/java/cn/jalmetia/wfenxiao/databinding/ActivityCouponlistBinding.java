/*
 * Binds the coupon list screen. It holds a ListView, a go-home button, an included title bar, and
 * three included state layouts (loading, empty data, no network) inside a FrameLayout. setModel
 * registers the ActivityCouponListVM as observable local field 0, so both replacing it and change
 * notifications from it mark bits in mDirtyFlags. executeBindings pushes the model's adapter into
 * the list and hands the model itself to the title bar and the three state layouts, each step
 * guarded by its own mask. The four nested bindings are invalidated, checked for pending work and
 * flushed together with this one.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.ui.CouponListActivity;
import cn.jalmetia.wfenxiao.viewmodels.ActivityCouponListVM;
import cn.jalmetia.wfenxiao.views.AutoButton;

public class ActivityCouponlistBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // Eight slots: root 0, FrameLayout 1, list 2, title bar 3, the three state layouts 4 to 6,
        // and the button 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[] {"title_bar"},
                new int[] {3},
                new int[] {R.layout.title_bar});
        // Slot 1, the FrameLayout, holds the three included state layouts in slots 4, 5 and 6 in
        // this order, matching the casts in the constructor.
        sIncludes.setIncludes(1,
                new String[] {"layout_loading", "layout_empty_data_page", "layout_no_network"},
                new int[] {4, 5, 6},
                new int[] {R.layout.layout_loading, R.layout.layout_empty_data_page, R.layout.layout_no_network});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_gotoHome, 7);
    }
    public final AutoButton btnGotoHome;
    public final ListView list;
    private final RelativeLayout mboundView0;
    private final FrameLayout mboundView1;
    private final LayoutLoadingBinding mboundView11;
    private final LayoutEmptyDataPageBinding mboundView12;
    private final LayoutNoNetworkBinding mboundView13;
    private ActivityCouponListVM mModel;
    public final TitleBarBinding titleBar;
    /**
     * Bit 0x1 means a new model or a change to model field 0, 0x2 a title bar change, 0x4 model
     * field 2 and 0x8 a full invalidation. The constructor narrows the initial -1 to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityCouponlistBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable local fields: 0 is the model registered in setModel, and 1 is handled as
        // the title bar in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnGotoHome = (AutoButton) bindings[7];
        this.list = (ListView) bindings[2];
        // list, the root and the FrameLayout lose the layout tags that mapBindings used to find
        // them.
        this.list.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LayoutLoadingBinding) bindings[4];
        this.mboundView12 = (LayoutEmptyDataPageBinding) bindings[5];
        this.mboundView13 = (LayoutNoNetworkBinding) bindings[6];
        this.titleBar = (TitleBarBinding) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies both masks in executeBindings (0xd and 0x9), so it is
                // assigned rather than ORed.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the four nested ones is still dirty.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 30 is the only accepted one. Any other id returns false.
            case 30 :
                setModel((ActivityCouponListVM) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(ActivityCouponListVM Model) {
        // Registers the model as observable local field 0, which onFieldChange routes to
        // onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public ActivityCouponListVM getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ActivityCouponListVM) object, fieldId);
            case 1 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1, the same bit as replacing the model, so every dependent binding reruns.
     * Field id 2 sets only 0x4, which refreshes the adapter alone. Other ids report no change.
     */
    private boolean onChangeModel(ActivityCouponListVM Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 2: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Title bar field 0 sets 0x2, which no mask in executeBindings tests. The title bar's own
     * pending bindings still run at the end of every pass.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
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
        // Snapshots and clears the flags under the lock, so bits set during the pass schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponListActivity.CouponListAdapter modelAdapter = null;
        ActivityCouponListVM model = mModel;

        // 0xd combines 0x1, 0x4 and 0x8. For example, a field-2 notification leaves the flags at
        // 0x4, and 0x4 & 0xd = 0x4, so the adapter is read again.
        if ((dirtyFlags & 0xdL) != 0) {



                // A null model leaves the adapter null, and that null is then set on the list.
                if (model != null) {
                    // read model.adapter
                    modelAdapter = model.getAdapter();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                this.list.setAdapter(modelAdapter);
        }
        // 0x9 covers only 0x1 and 0x8. In the field-2 case above, 0x4 & 0x9 = 0, so the nested
        // layouts keep their current model.
        if ((dirtyFlags & 0x9L) != 0) {
            mboundView11.setModel(model);
            mboundView12.setModel(model);
            mboundView13.setModel(model);
            titleBar.setObj(model);
        }
        // Flushed on every pass regardless of the masks, so each nested binding applies its own
        // pending work in this pass.
        titleBar.executePendingBindings();
        mboundView11.executePendingBindings();
        mboundView12.executePendingBindings();
        mboundView13.executePendingBindings();
    }
    public static ActivityCouponlistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCouponlistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCouponlistBinding)DataBindingUtil.<ActivityCouponlistBinding>inflate(inflater, R.layout.activity_couponlist, root, attachToRoot, bindingComponent);
    }
    public static ActivityCouponlistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and passes the view through bind's tag check.
     */
    public static ActivityCouponlistBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_couponlist, null, false), bindingComponent);
    }
    public static ActivityCouponlistBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCouponlistBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for a view whose tag is not this layout's, before any slot is
        // cast.
        if (!"layout/activity_couponlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCouponlistBinding(bindingComponent, view);
    }
}
