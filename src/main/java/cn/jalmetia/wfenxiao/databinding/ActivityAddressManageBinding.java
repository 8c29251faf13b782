/*
 * Drives the address-list screen from an AddressListViewModel. It fills the list adapter, the
 * manage button's text and colour, and the add icon. It also switches visibility between the list
 * and the empty-state scroll view, and hands the model to the included title bar. Three
 * observation slots feed change callbacks: slot 0 is the model's isEdit ObservableBoolean, slot 1
 * is the model itself and slot 2 is the included title bar. Each change sets a dirty bit under the
 * object lock, and executeBindings reads and clears the bits, recomputes only the values whose
 * inputs changed, and flushes the title bar last. The static helpers inflate or bind the layout
 * after checking its root tag.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.AddressListAdapter;
import cn.jalmetia.wfenxiao.viewmodels.AddressListViewModel;
import cn.jalmetia.wfenxiao.views.EmptyDatePage;
import cn.jalmetia.wfenxiao.views.PullToRefreshLayout;

public class ActivityAddressManageBinding extends ViewDataBinding {

    /**
     * One layout is included: title_bar sits inside the root view (index 0) at slot 5. Slots 6 to
     * 9 are views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout bottomLayout;
    public final EmptyDatePage empty;
    public final ListView list;
    public final RelativeLayout llLayout;
    public final TextView manageAddress;
    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    private final ScrollView mboundView4;
    public final PullToRefreshLayout swipeContainer;
    public final TitleBarBinding titleBar;
    private AddressListViewModel mModel;

    /**
     * Low bits record what changed: 0x1 isEdit, 0x2 model replaced or all its properties, 0x4
     * title bar, 0x8 deleteNum, 0x10 adapter, 0x20 showState, 0x40 everything. Bits 0x80 and above
     * are set only inside one executeBindings pass, to record which branch a condition took.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new java.lang.String[]{"title_bar"}, new int[]{5}, new int[]{cn.jalmetia.wfenxiao.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.ll_layout, 6);
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.bottomLayout, 7);
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.swipe_container, 8);
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.empty, 9);
    }

    public ActivityAddressManageBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observation slots used by updateRegistration and dispatched in
        // onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bottomLayout = (LinearLayout) bindings[7];
        this.empty = (EmptyDatePage) bindings[9];
        this.list = (ListView) bindings[3];
        this.list.setTag(null);
        this.llLayout = (RelativeLayout) bindings[6];
        this.manageAddress = (TextView) bindings[2];
        this.manageAddress.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ScrollView) bindings[4];
        this.mboundView4.setTag(null);
        this.swipeContainer = (PullToRefreshLayout) bindings[8];
        this.titleBar = (TitleBarBinding) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x40L;
        }
        // The included title bar keeps its own dirty flags, so it has to be invalidated
        // separately.
        titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, because that work is flushed only
        // from this binding's executeBindings.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 30 is the model. Any other id returns false.
            case 30: {
                setModel((AddressListViewModel) variable);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public void setModel(AddressListViewModel model) {
        // Registering in slot 1 moves the property listener from the previous model to this one,
        // so the new model's notifications arrive in onChangeModel.
        updateRegistration(1, model);
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public AddressListViewModel getModel() {
        return this.mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 for isEdit, 1 for the model, 2
        // for the title bar. Returning true requests a rebind, and unknown slots or fields return
        // false.
        switch (localFieldId) {
            case 0: {
                return onChangeIsEditModel((android.databinding.ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeModel((AddressListViewModel) object, fieldId);
            }
            case 2: {
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeIsEditModel(android.databinding.ObservableBoolean isEditModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals a change of the boolean's value.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModel(AddressListViewModel model, int fieldId) {
        switch (fieldId) {
            // Field id 0 means any property may have changed, so it is handled like replacing the
            // model.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 2: {
                // adapter
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 18: {
                // deleteNum
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 58: {
                // showState
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change on the title bar is recorded. Its other field ids are
            // ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and zeroing under the lock lets changes raised during this pass schedule
        // another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean modelIsEdit = false;
        AddressListAdapter modelAdapter = null;
        ObservableBoolean isEditModel = null;
        boolean modelDeleteNumIsZero = false;
        String deleteAddressText = null;
        AddressListViewModel model = mModel;
        int modelShowState = 0;
        int modelDeleteNum = 0;
        int manageAddressTextColor = 0;
        int modelIsEditColor = 0;
        Drawable mboundView1Drawable = null;
        int mboundView4Visibility = 0;
        String manageAddressText = null;
        String deleteText = null;
        boolean modelDeleteNumPositive = false;
        int listVisibility = 0;

        // 0x7b covers every change bit except the title bar's 0x4, so a change that comes only
        // from the title bar skips all model reads.
        if ((dirtyFlags & 0x7bL) != 0) {

            // 0x52 covers everything, a replaced model, or the adapter property.
            if ((dirtyFlags & 0x52L) != 0) {

                if (model != null) {
                    // read model.adapter
                    modelAdapter = model.getAdapter();
                }
            }
            // 0x4b covers everything, model, deleteNum or isEdit, which are the inputs of the
            // edit-mode text, the colour and the icon.
            if ((dirtyFlags & 0x4bL) != 0) {

                if (model != null) {
                    // read model.isEdit
                    isEditModel = model.isEdit;
                    // read model.deleteNum
                    modelDeleteNum = model.getDeleteNum();
                }
                // Re-registering on every such pass follows whatever isEdit object the current
                // model holds. With no model the object is null, the listener is dropped and edit
                // mode reads as false.
                updateRegistration(0, isEditModel);

                if (isEditModel != null) {
                    modelIsEdit = isEditModel.get();
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    if (modelIsEdit) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    if (modelIsEdit) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // 0x10000 marks edit mode. It later decides whether the delete-count text is
                // built.
                if ((dirtyFlags & 0x4bL) != 0) {
                    if (modelIsEdit) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                // read model.deleteNum > 0
                modelDeleteNumPositive = (modelDeleteNum) > (0);
                // 0x80 marks a count of zero or less. It later decides whether the edit-mode
                // colour is looked up.
                if ((dirtyFlags & 0x4bL) != 0) {
                    if (modelDeleteNumPositive) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // 0x43 covers everything, model or isEdit. The delete count has no effect on the
                // icon.
                if ((dirtyFlags & 0x43L) != 0) {
                    // in edit mode the add icon is hidden
                    mboundView1Drawable = (modelIsEdit) ? (null) : (getDrawableFromResource(getRoot(), R.drawable.ic_add_address));
                }
            }
            // 0x62 covers everything, model or showState.
            if ((dirtyFlags & 0x62L) != 0) {

                if (model != null) {
                    // read model.showState
                    modelShowState = model.getShowState();
                }

                // read model.showState == 1
                boolean showStateEmpty = (modelShowState) == (1);
                // read model.showState == 2
                boolean showStateContent = (modelShowState) == (2);
                if ((dirtyFlags & 0x62L) != 0) {
                    if (showStateEmpty) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (showStateContent) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // Example: showState 1 shows the empty-state scroll view and hides the list, 2
                // does the reverse, and any other value, such as 0, hides both.
                mboundView4Visibility = (showStateEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                listVisibility = (showStateContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // The count is reread and tested for zero only in edit mode. Outside edit mode the delete
        // text is never built.
        if ((dirtyFlags & 0x10000L) != 0) {

            if (model != null) {
                // read model.deleteNum
                modelDeleteNum = model.getDeleteNum();
            }

            // read model.deleteNum == 0
            modelDeleteNumIsZero = (modelDeleteNum) == (0);
            if ((dirtyFlags & 0x10000L) != 0) {
                if (modelDeleteNumIsZero) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        // Reached only when deleteNum is zero or less. The colour is the hint colour in edit mode
        // and red otherwise.
        if ((dirtyFlags & 0x80L) != 0) {

            if (modelIsEdit) {
                modelIsEditColor = DynamicUtil.getColorFromResource(getRoot(), R.color.colorHint);
            } else {
                modelIsEditColor = DynamicUtil.getColorFromResource(getRoot(), R.color.red);
            }
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            // Example: edit mode with deleteNum 2 gives red text, the deleteAddress string
            // formatted with 2. Edit mode with 0 gives the plain delete string in the hint colour.
            // Outside edit mode the text is add_address and the colour is always red.
            manageAddressTextColor = (modelDeleteNumPositive) ? (DynamicUtil.getColorFromResource(getRoot(), R.color.red)) : (modelIsEditColor);
        }
        if ((dirtyFlags & 0x20000L) != 0) {

            // The count is passed as the format argument of the deleteAddress string resource.
            deleteAddressText = getRoot().getResources().getString(R.string.deleteAddress, Integer.valueOf(modelDeleteNum));
        }
        if ((dirtyFlags & 0x10000L) != 0) {

            deleteText = (modelDeleteNumIsZero) ? (getRoot().getResources().getString(R.string.delete)) : (deleteAddressText);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            manageAddressText = (modelIsEdit) ? (deleteText) : (getRoot().getResources().getString(R.string.add_address));
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // A null model or a null adapter sets a null adapter on the list.
            this.list.setAdapter(modelAdapter);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.list.setVisibility(listVisibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            TextViewBindingAdapter.setText(this.manageAddress, manageAddressText);
            this.manageAddress.setTextColor(manageAddressTextColor);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1Drawable);
        }
        // 0x42 covers everything or a replaced model. The title bar receives the whole model, not
        // a single property.
        if ((dirtyFlags & 0x42L) != 0) {

            this.titleBar.setObj(model);
        }
        // Called on every pass so the included title bar applies its own pending changes,
        // including the setObj above, in the same pass as this binding.
        this.titleBar.executePendingBindings();
    }

    public static ActivityAddressManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddressManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAddressManageBinding)DataBindingUtil.<ActivityAddressManageBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.activity_address_manage, root, attachToRoot, bindingComponent);
    }

    public static ActivityAddressManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddressManageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.activity_address_manage, null, false), bindingComponent);
    }

    public static ActivityAddressManageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddressManageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other view fails with a
        // RuntimeException before the binding is constructed.
        if (!"layout/activity_address_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressManageBinding(bindingComponent, view);
    }
}
