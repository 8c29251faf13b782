/*
 * Binds the activity_share_couponlist layout to an ActivityShareCouponListVM. It sets the list's
 * adapter from the model, shows a text view only while that adapter has items, and passes the
 * model to four included layouts. setModel registers the model as observed local field 0; the
 * title bar is field 1. Each change sets a bit in mDirtyFlags: 0x1 for the model, 0x2 for the
 * title bar, 0x4 for model field 2 and 0x8 for a full refresh. executeBindings clears the flags
 * and uses mask 0xd to pick adapter and visibility work and mask 0x9 to pick the child models.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.ui.ShareCouponListActivity;
import cn.jalmetia.wfenxiao.viewmodels.ActivityShareCouponListVM;

public class ActivityShareCouponlistBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(8);
        // The root (index 0) includes title_bar in slot 4. The frame in slot 2 includes the
        // loading, empty-data and no-network layouts in slots 5, 6 and 7.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{4}, new int[]{R.layout.title_bar});
        sIncludes.setIncludes(2, new String[]{"layout_loading", "layout_empty_data_page", "layout_no_network"}, new int[]{5, 6, 7}, new int[]{R.layout.layout_loading, R.layout.layout_empty_data_page, R.layout.layout_no_network});
        // No view is looked up by id. The list, text view and frame are reached through their
        // layout tags, which the constructor clears.
        sViewsWithIds = null;
    }

    public final ListView list;
    
    private ActivityShareCouponListVM mModel;
    /**
     * All bits start set, so nothing reads as clean until the constructor's invalidateAll stores
     * 8.
     */
    private long mDirtyFlags = -1;
    private final TextView emptyText;
    private final FrameLayout stateFrame;
    private final LayoutLoadingBinding loadingLayout;
    private final LayoutEmptyDataPageBinding emptyDataLayout;
    private final LayoutNoNetworkBinding noNetworkLayout;
    private final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;

    public ActivityShareCouponlistBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: 0 is the view model registered in setModel, and 1 is the
        // title bar.
        super(bindingComponent, root, 2);
        final Object[] bindings =
                ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.list = (ListView) bindings[3];
        this.list.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (TextView) bindings[1];
        this.emptyText.setTag(null);
        this.stateFrame = (FrameLayout) bindings[2];
        this.stateFrame.setTag(null);
        this.loadingLayout = (LayoutLoadingBinding) bindings[5];
        this.emptyDataLayout = (LayoutEmptyDataPageBinding) bindings[6];
        this.noNetworkLayout = (LayoutNoNetworkBinding) bindings[7];
        this.titleBar = (TitleBarBinding) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full refresh. It falls inside both 0xd and 0x9, so the next pass
                // rebuilds the list and also hands the model to every child.
                mDirtyFlags = 8;
        }
        titleBar.invalidateAll();
        loadingLayout.invalidateAll();
        emptyDataLayout.invalidateAll();
        noNetworkLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or any of the four included bindings still has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyDataLayout.hasPendingBindings()) {
            return true;
        }
        if (noNetworkLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 30 : // model
                setModel((ActivityShareCouponListVM) variable);
                return true;
        }
        return false;
    }

    public void setModel(ActivityShareCouponListVM model) {
        // Registers the new model as local field 0 so its property changes reach onFieldChange; a
        // later call with another model replaces that registration.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public ActivityShareCouponListVM getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ActivityShareCouponListVM) object, fieldId);
            case 1 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 sets bit 0x1, the same bit setModel uses. Field 2 sets bit 0x4, which is in 0xd but
     * not in 0x9, so it re-reads the adapter and count without handing the model to the children
     * again.
     */
    private boolean onChangeModel(ActivityShareCouponListVM model, int fieldId) {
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
     * Bit 0x2 is in neither mask, so a title bar change only triggers the child passes at the end
     * of executeBindings.
     */
    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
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
        int listCount = 0;
        ShareCouponListActivity.ShareCouponListAdapter adapter = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean listNotEmpty = false;
        int textViewAndroidVisibility = 0;
        ActivityShareCouponListVM model = mModel;
        // The mask 0xd covers 0x1, 0x4 and 0x8. For example, flags 0x4 give 0x4 & 0xd = 4, so the
        // adapter and count are read again.
        if ((dirtyFlags & 0xdL) != 0) {

                // A null model leaves the adapter null and the count 0, so the list is cleared and
                // the text view is hidden.
                if (model != null) {
                    // read model.adapter
                    adapter = model.getAdapter();
                }

            // The count decides visibility: an adapter with 3 items makes listNotEmpty true and
            // the text VISIBLE, while 0 items give GONE.
            if (adapter != null) {
                // read model.adapter.count
                listCount = adapter.getCount();
            }

                // read model.adapter.count > 0
                listNotEmpty = (listCount) > (0);
            if((dirtyFlags & 0xdL) != 0) {
                if(listNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.adapter.count > 0 ? View.VISIBLE : View.GONE
                textViewAndroidVisibility = listNotEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter is set again on each matching pass, even when it is the same object as
            // before.
            this.list.setAdapter(adapter);
            this.emptyText.setVisibility(textViewAndroidVisibility);
        }
        // Runs for 0x1 or 0x8 only. Flags 0x4 give 0x4 & 0x9 = 0, so the children keep the model
        // they already hold.
        if ((dirtyFlags & 0x9L) != 0) {

            this.loadingLayout.setModel(model);
            this.emptyDataLayout.setModel(model);
            this.noNetworkLayout.setModel(model);
            // The title bar receives the whole view model as its obj value.
            this.titleBar.setObj(model);
        }
        // Each included binding is flushed on every pass, so their own queued changes apply even
        // when this binding's masks matched nothing.
        titleBar.executePendingBindings();
        loadingLayout.executePendingBindings();
        emptyDataLayout.executePendingBindings();
        noNetworkLayout.executePendingBindings();
    }
    public static ActivityShareCouponlistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShareCouponlistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityShareCouponlistBinding)DataBindingUtil.<ActivityShareCouponlistBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.activity_share_couponlist, root, attachToRoot, bindingComponent);
    }
    public static ActivityShareCouponlistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShareCouponlistBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the layout tag in bind before building the
        // binding.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.activity_share_couponlist, null, false), bindingComponent);
    }
    public static ActivityShareCouponlistBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShareCouponlistBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as this layout's root, including an untagged view, by
        // throwing a RuntimeException.
        if (!"layout/activity_share_couponlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShareCouponlistBinding(bindingComponent, view);
    }
}
