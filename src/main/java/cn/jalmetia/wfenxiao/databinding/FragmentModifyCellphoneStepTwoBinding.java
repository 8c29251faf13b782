/*
 * Binds the second step of the cellphone-change layout to a FragmentModifyCellphoneStepTwoVM and
 * keeps the verify button's text and background colour in step with it. The constructor pulls five
 * views out of the inflated tree. A view model passed through setVariable or the setter is
 * registered for change callbacks, and each callback sets bits in mDirtyFlags. executeBindings
 * takes and clears those bits, and which bits are set decides whether the text, the background or
 * both are refreshed. The static inflate and bind methods build instances, and bind rejects a view
 * whose tag does not name this layout.
 */
package cn.jalmetia.wfenxiao.databinding;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.viewmodels.FragmentModifyCellphoneStepTwoVM;

public class FragmentModifyCellphoneStepTwoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 0 and 1 are not listed here and are
     * found through their layout tags, which the constructor then clears with setTag(null).
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_current_cellphone, 2);
        sViewsWithIds.put(R.id.text_verify, 3);
        sViewsWithIds.put(R.id.btn_sure, 4);
    }
    // views
    public final android.widget.TextView btnGetVerify;
    public final cn.jalmetia.wfenxiao.views.AutoButton btnSure;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.EditText textCurrentCellphone;
    public final android.widget.EditText textVerify;
    // variables
    private cn.jalmetia.wfenxiao.viewmodels.FragmentModifyCellphoneStepTwoVM mModifyCellphoneStep;

    public FragmentModifyCellphoneStepTwoBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 is the number of observable slots; only slot 0, the view model, is ever
        // registered.
        super(bindingComponent, root, 1);
        // The array has 5 slots, indices 0 to 4, and every one is read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnGetVerify = (android.widget.TextView) bindings[1];
        this.btnGetVerify.setTag(null);
        this.btnSure = (cn.jalmetia.wfenxiao.views.AutoButton) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textCurrentCellphone = (android.widget.EditText) bindings[2];
        this.textVerify = (android.widget.EditText) bindings[3];
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first bind, so the views are filled even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is contained in every mask executeBindings tests (0xf, 0xd, 0xb), so one
                // bit forces every read and every view update; earlier bits can be overwritten
                // because this covers them.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters and field callbacks use to write the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 32 is accepted; any other id returns false and leaves this binding
     * untouched.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 32 :
                setModifyCellphoneStepTwoVM((cn.jalmetia.wfenxiao.viewmodels.FragmentModifyCellphoneStepTwoVM) variable);
                return true;
        }
        return false;
    }

    public void setModifyCellphoneStepTwoVM(FragmentModifyCellphoneStepTwoVM ModifyCellphoneStepTwoVM) {
        // Moves change listening in slot 0 from the previous view model to this one, or drops it
        // when null is passed.
        updateRegistration(0, ModifyCellphoneStepTwoVM);
        this.mModifyCellphoneStep = ModifyCellphoneStepTwoVM;
        synchronized(this) {
            // Bit 0x1 is inside both 0xd and 0xb, so swapping the view model refreshes both the
            // text and the background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public cn.jalmetia.wfenxiao.viewmodels.FragmentModifyCellphoneStepTwoVM getModifyCellphoneStepTwoVM() {
        return mModifyCellphoneStep;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; returning true tells the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModifyCellph((FragmentModifyCellphoneStepTwoVM) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 58 sets 0x2, which only mask 0xb tests (background), field id 8 sets 0x4, which
     * only mask 0xd tests (text), and id 0, a change of the whole object, sets 0x1 for both; any
     * other id returns false and causes no rebind.
     */
    private boolean onChangeModifyCellph(FragmentModifyCellphoneStepTwoVM ModifyCellphoneStep, int fieldId) {
        switch (fieldId) {
            case 58: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 8: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ModifyCellphoneStepTwoVMShowState = 0;
        boolean ModifyCellphoneStepTwoVMShowStateInt0 = false;
        java.lang.String ModifyCellphoneStepTwoVMBtnVerifyCodeTxt = null;
        int ModifyCellphoneStepTwoVMShowStateInt1Colo = 0;
        cn.jalmetia.wfenxiao.viewmodels.FragmentModifyCellphoneStepTwoVM ModifyCellphoneStepTwoVM = mModifyCellphoneStep;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: only field id 8 fired, so dirtyFlags is 0x4; 0x4 & 0xd is non-zero and the
            // text is read, while 0x4 & 0xb is zero and the colour is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    // With no view model the text stays null and the button text is set to null.
                    if (ModifyCellphoneStepTwoVM != null) {
                        // read ModifyCellphoneStep.btnVerifyCodeTxt
                        ModifyCellphoneStepTwoVMBtnVerifyCodeTxt = ModifyCellphoneStepTwoVM.getBtnVerifyCodeTxt();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    // With no view model showState stays 0, which selects the orange colour below.
                    if (ModifyCellphoneStepTwoVM != null) {
                        // read ModifyCellphoneStep.showState
                        ModifyCellphoneStepTwoVMShowState = ModifyCellphoneStepTwoVM.getShowState();
                    }


                    // read ModifyCellphoneStep.showState == 0
                    ModifyCellphoneStepTwoVMShowStateInt0 = ModifyCellphoneStepTwoVMShowState == 0 ? true : false;
                if((dirtyFlags & 0xbL) != 0) {
                    if(ModifyCellphoneStepTwoVMShowStateInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read ModifyCellphoneStep.showState == 0 ? @color/orange : @color/verify_counting
                    ModifyCellphoneStepTwoVMShowStateInt1Colo = ModifyCellphoneStepTwoVMShowStateInt0 ? android.databinding.DynamicUtil.getColorFromResource(getRoot(), R.color.orange) : android.databinding.DynamicUtil.getColorFromResource(getRoot(), R.color.verify_counting);
            }
        }
        // The chosen colour is turned into a drawable and used as the button background, replacing
        // any background the layout set.
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.btnGetVerify, android.databinding.adapters.Converters.convertColorToDrawable(ModifyCellphoneStepTwoVMShowStateInt1Colo));
        }
        // Text and background are pushed independently, each only when its own mask matches.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnGetVerify, ModifyCellphoneStepTwoVMBtnVerifyCodeTxt);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentModifyCellphoneStepTwoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentModifyCellphoneStepTwoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentModifyCellphoneStepTwoBinding)android.databinding.DataBindingUtil.<FragmentModifyCellphoneStepTwoBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.fragment_modify_cellphone_step_two, root, attachToRoot, bindingComponent);
    }
    public static FragmentModifyCellphoneStepTwoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentModifyCellphoneStepTwoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the layout tag check still
        // applies.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.fragment_modify_cellphone_step_two, null, false), bindingComponent);
    }
    public static FragmentModifyCellphoneStepTwoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentModifyCellphoneStepTwoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from any other layout carries a different tag and causes a
        // RuntimeException here instead of failed casts later.
        if (!"layout/fragment_modify_cellphone_step_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentModifyCellphoneStepTwoBinding(bindingComponent, view);
    }
}
