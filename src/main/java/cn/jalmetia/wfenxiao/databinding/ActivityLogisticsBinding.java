/*
 * Binds the logistics screen's views to a LogisticsViewModel. The constructor maps the inflated
 * layout's views into fields, and setModel stores the model and marks it dirty. Observers
 * registered per slot (the model, two ObservableBoolean flags and the title bar) record changes as
 * bits in mDirtyFlags under the instance lock. executeBindings takes and clears those bits, then
 * updates only the views whose inputs changed: empty page and list visibility, list adapter, code
 * and company text, switcher visibility and the title bar's object. The static inflate and bind
 * helpers build instances from the activity_logistics layout.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.ViewDataBinding;

public class ActivityLogisticsBinding extends ViewDataBinding {
    /**
     * The one included layout: title_bar sits inside the view at binding index 0 and is stored at
     * index 6 of the 9-slot bindings array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View ids with no binding expression, mapped to their slots so mapBindings still captures the
     * two LinearLayouts at indices 7 and 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    public final cn.jalmetia.wfenxiao.views.EmptyDatePage empty;
    public final android.widget.ListView list;
    public final android.widget.LinearLayout llLogisticsHeader;
    public final android.widget.LinearLayout llLogisticsLayout;
    // views
    private final android.widget.LinearLayout rootLayout;
    // variables
    private cn.jalmetia.wfenxiao.viewmodels.LogisticsViewModel mModel;
    public final cn.jalmetia.wfenxiao.views.CustomViewSwitcher switcher;
    private final android.widget.TextView codeView;
    public final cn.jalmetia.wfenxiao.databinding.TitleBarBinding titleBar;
    private final android.widget.TextView companyView;

    /**
     * One bit per dirty input: 0x1 emptyLogisticContent, 0x2 model, 0x4 emptyContent, 0x8 title
     * bar, 0x10 and 0x20 model properties 25 and 2, 0x40 everything. Starts at -1 (all bits) until
     * the constructor's invalidateAll sets it to 0x40.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"title_bar"},
                new int[]{6},
                new int[]{cn.jalmetia.wfenxiao.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.ll_logistics_header, 7);
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.ll_logistics_layout, 8);
    }

    public ActivityLogisticsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 4 is the number of observer slots; onFieldChange's localFieldId 0 to 3 indexes them.
        super(bindingComponent, root, 4);
        // Walks the view tree once into 9 entries: 0 root, 1 switcher, 2 code text, 3 company
        // text, 4 empty page, 5 list, 6 title bar binding, 7 and 8 the two LinearLayouts.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.empty = (cn.jalmetia.wfenxiao.views.EmptyDatePage) bindings[4];
        this.empty.setTag(null);
        this.list = (android.widget.ListView) bindings[5];
        this.list.setTag(null);
        this.llLogisticsHeader = (android.widget.LinearLayout) bindings[7];
        this.llLogisticsLayout = (android.widget.LinearLayout) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeView = (android.widget.TextView) bindings[2];
        this.codeView.setTag(null);
        this.companyView = (android.widget.TextView) bindings[3];
        this.companyView.setTag(null);
        this.switcher = (cn.jalmetia.wfenxiao.views.CustomViewSwitcher) bindings[1];
        this.switcher.setTag(null);
        this.titleBar = (cn.jalmetia.wfenxiao.databinding.TitleBarBinding) bindings[6];
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Schedules a first full bind; with no model yet, that pass hides the empty page, shows
        // the list, sets a null adapter and clears both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x40 is part of every mask in executeBindings, so this
                // single bit forces a full rebind.
                mDirtyFlags = 0x40L;
        }
        // The included title bar keeps its own flags, so it has to be invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, since executeBindings drives it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 30 is accepted; any other id returns false so the caller can tell
            // nothing was set. A value of another type fails the cast with ClassCastException.
            case 30 :
                setModel((cn.jalmetia.wfenxiao.viewmodels.LogisticsViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(cn.jalmetia.wfenxiao.viewmodels.LogisticsViewModel Model) {
        // Moves observer slot 1 onto the new model so its property notifications reach
        // onChangeModel.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x2 is in every model-derived mask (0x62, 0x43, 0x52, 0x46, 0x42), so all of those
            // views refresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public cn.jalmetia.wfenxiao.viewmodels.LogisticsViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 watches the model's emptyLogisticContent flag, slot 1 the model, slot 2
                // its emptyContent flag, slot 3 the title bar; an unknown slot reports no change.
                return onChangeEmptyLogisti((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModel((cn.jalmetia.wfenxiao.viewmodels.LogisticsViewModel) object, fieldId);
            case 2 :
                return onChangeEmptyContent((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTitleBar((cn.jalmetia.wfenxiao.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLogisti(android.databinding.ObservableBoolean EmptyLogisticContentModel, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notification counts; it sets 0x1, which the empty page and list
            // visibility mask 0x43 picks up.
            case cn.jalmetia.wfenxiao.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModel(cn.jalmetia.wfenxiao.viewmodels.LogisticsViewModel Model, int fieldId) {
        switch (fieldId) {
            // A whole-object change dirties everything derived from the model, while a single
            // property dirties only its views: property 2 sets 0x20, feeding the adapter mask
            // 0x62, and property 25 sets 0x10, feeding the logistics text mask 0x52.
            case cn.jalmetia.wfenxiao.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 2: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 25: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmptyContent(android.databinding.ObservableBoolean EmptyContentModel, int fieldId) {
        switch (fieldId) {
            case cn.jalmetia.wfenxiao.BR._all: {
                synchronized(this) {
                        // 0x4 feeds mask 0x46, the switcher visibility.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleBar(cn.jalmetia.wfenxiao.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case cn.jalmetia.wfenxiao.BR._all: {
                synchronized(this) {
                        // 0x8 appears in no mask below; it only makes a pass run, which ends by
                        // calling titleBar.executePendingBindings.
                        mDirtyFlags |= 0x8L;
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
            // Copy and clear under the lock so a change arriving mid-bind sets fresh bits and
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int emptyViewEmptyLogistiVISIBLEViewGONE = 0;
        cn.jalmetia.wfenxiao.adapters.LogisticAdapter adapterModel = null;
        cn.jalmetia.wfenxiao.models.Logistics logisticsModel = null;
        cn.jalmetia.wfenxiao.viewmodels.LogisticsViewModel model = mModel;
        int listEmptyLogistiGONEListVISIBLE = 0;
        java.lang.String modelLogisticsCompany = null;
        boolean emptyLogistiGet = false;
        java.lang.String modelLogisticsCode = null;
        boolean modelLogisticsNotNull = false;
        int switcherEmptyContentINVISIBLESwitcherVISIBLE = 0;
        java.lang.String modelLogisticsCompanyText = null;
        java.lang.String modelLogisticsCodeText = null;
        android.databinding.ObservableBoolean emptyLogistiModel = null;
        boolean emptyContentGet = false;
        android.databinding.ObservableBoolean emptyContentModel = null;

        // 0x77 is every input bit except the title bar's 0x8; when none of them is set the model
        // is not read at all.
        if ((dirtyFlags & 0x77L) != 0) {
                if ((dirtyFlags & 0x62L) != 0) {
                        if (model != null) {
                            adapterModel = model.getAdapter();
                        }
                }
                if ((dirtyFlags & 0x43L) != 0) {
                        if (model != null) {
                            emptyLogistiModel = model.emptyLogisticContent;
                        }
                        // Re-registers slot 0 on whatever flag object the model holds now, or on
                        // null when there is no model, so a replaced flag object is still
                        // followed.
                        updateRegistration(0, emptyLogistiModel);

                        if (emptyLogistiModel != null) {
                            emptyLogistiGet = emptyLogistiModel.get();
                        }
                    // Bits 0x80 to 0x10000 are branch markers local to this pass; only 0x400 and
                    // 0x4000 are tested later.
                    if((dirtyFlags & 0x43L) != 0) {
                        if(emptyLogistiGet) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // Example: flag true gives empty VISIBLE and list GONE; false or no flag
                        // gives empty GONE and list VISIBLE, so exactly one of the two shows.
                        emptyViewEmptyLogistiVISIBLEViewGONE = ((emptyLogistiGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        listEmptyLogistiGONEListVISIBLE = ((emptyLogistiGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x52L) != 0) {
                        if (model != null) {
                            logisticsModel = model.getLogistics();
                        }


                        modelLogisticsNotNull = (logisticsModel) != (null);
                    if((dirtyFlags & 0x52L) != 0) {
                        // 0x400 and 0x4000 are set only for a non-null Logistics, which guards the
                        // company and code reads below.
                        if(modelLogisticsNotNull) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x46L) != 0) {
                        if (model != null) {
                            emptyContentModel = model.emptyContent;
                        }
                        updateRegistration(2, emptyContentModel);

                        if (emptyContentModel != null) {
                            emptyContentGet = emptyContentModel.get();
                        }
                    if((dirtyFlags & 0x46L) != 0) {
                        if(emptyContentGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // True hides the switcher with INVISIBLE, which keeps its space in the
                        // layout, unlike the GONE used for the empty page and list.
                        switcherEmptyContentINVISIBLESwitcherVISIBLE = ((emptyContentGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                if (logisticsModel != null) {
                    // read Logistics.Company
                    modelLogisticsCompany = logisticsModel.getCompany();
                }
        }
        if ((dirtyFlags & 0x4000L) != 0) {

                if (logisticsModel != null) {
                    // read Logistics.Code
                    modelLogisticsCode = logisticsModel.getCode();
                }
        }
        if ((dirtyFlags & 0x52L) != 0) {

                // With no Logistics both texts become null, clearing the views rather than keeping
                // the previous values.
                if (modelLogisticsNotNull) {
                    modelLogisticsCompanyText = modelLogisticsCompany;
                } else {
                    modelLogisticsCompanyText = null;
                }
                if (modelLogisticsNotNull) {
                    modelLogisticsCodeText = modelLogisticsCode;
                } else {
                    modelLogisticsCodeText = null;
                }
        }

        if ((dirtyFlags & 0x43L) != 0) {
            this.empty.setVisibility(emptyViewEmptyLogistiVISIBLEViewGONE);
            this.list.setVisibility(listEmptyLogistiGONEListVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // With no model the adapter is null, so the list is left without data.
            this.list.setAdapter(adapterModel);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, modelLogisticsCodeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyView, modelLogisticsCompanyText);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            this.switcher.setVisibility(switcherEmptyContentINVISIBLESwitcherVISIBLE);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The title bar receives the model itself as its obj, or null when no model is set.
            this.titleBar.setObj(model);
        }

        // Runs the nested binding now so its setObj takes effect in this same pass.
        titleBar.executePendingBindings();
    }
    public static ActivityLogisticsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLogisticsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates and binds in one call; attachToRoot
        // decides whether the view is added to the parent.
        return android.databinding.DataBindingUtil.<ActivityLogisticsBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.activity_logistics, root, attachToRoot, bindingComponent);
    }
    public static ActivityLogisticsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLogisticsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated detached, then checked and wrapped by bind.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.activity_logistics, null, false), bindingComponent);
    }
    public static ActivityLogisticsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLogisticsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout or with no tag fails
        // here with RuntimeException.
        if (!"layout/activity_logistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLogisticsBinding(bindingComponent, view);
    }
}
