/*
 * Connects the fragment_forgetpassword_two layout to a FragmentForgetPasswordTwoVM. The model
 * itself is observed: setModel registers it in slot 0, and its property changes come back through
 * onChangeModel as dirty bits. executeBindings takes and clears those bits under the lock and
 * updates three things: the cellphone text after StringUtil.readPhone, the verify button's text,
 * and the button's background colour chosen from showState. The sure button and the verify input
 * are only looked up by id and get no values.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.utils.tools.StringUtil;
import cn.jalmetia.wfenxiao.viewmodels.FragmentForgetPasswordTwoVM;
import cn.jalmetia.wfenxiao.views.AutoButton;

public class FragmentForgetpasswordTwoBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * text_verify and btn_sure take slots 3 and 4. Slots 0 to 2 are the root and the two bound
     * text views, which gives the count of 5 in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_verify, 3);
        sViewsWithIds.put(R.id.btn_sure, 4);
    }
    // views
    public final TextView btnGetVerify;
    public final AutoButton btnSure;
    private final LinearLayout rootLayout;
    public final TextView textCurrentCellphone;
    public final EditText textVerify;
    // variables
    private FragmentForgetPasswordTwoVM mModel;

    public FragmentForgetpasswordTwoBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, used for the model that setModel registers.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnGetVerify = (TextView) bindings[2];
        this.btnGetVerify.setTag(null);
        this.btnSure = (AutoButton) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textCurrentCellphone = (TextView) bindings[1];
        this.textCurrentCellphone.setTag(null);
        this.textVerify = (EditText) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in all three masks (0x13, 0x15, 0x19), so every bound view is
                // refreshed.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 30 is accepted; any other id returns false.
            case 30 :
                setModel((FragmentForgetPasswordTwoVM) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registering before storing moves observation from the old model to the new one, and null
     * stops it. Bit 0x1 is in every mask, so all three bindings are reread.
     */
    public void setModel(FragmentForgetPasswordTwoVM Model) {
        updateRegistration(0, Model);
        mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public FragmentForgetPasswordTwoVM getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((FragmentForgetPasswordTwoVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps property ids to bits, as the masks in executeBindings show. 0 means all properties and
     * sets 0x1, the same bit setModel uses. 16 sets 0x2 for the cellphone text, 58 sets 0x4 for
     * showState and 8 sets 0x8 for the button text. For example, id 58 sets 0x4, which only 0x15
     * tests, so just the background is redrawn. Unknown ids return false.
     */
    private boolean onChangeModel(FragmentForgetPasswordTwoVM Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 8: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 16: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 58: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes made during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelShowStateGetColorFromResourceRootGetResourcesGetColorModelShowStateOrangeVerifyCounting = 0;
        java.lang.String modelCurrentCellphoneTxt = null;
        java.lang.String modelCurrentCellphoneTxtStringUtilReadPhoneModelCurrentCellphoneTxt = null;
        java.lang.String modelBtnVerifyCodeTxt = null;
        cn.jalmetia.wfenxiao.viewmodels.FragmentForgetPasswordTwoVM model = mModel;
        int modelShowState = 0;
        boolean testModelShowStateZero = false;

        // 0x1f covers every bit set outside this method; with none of them set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // With a null model the phone text stays null and is still passed through
            // StringUtil.readPhone.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (model != null) {
                        // read model.currentCellphoneTxt
                        modelCurrentCellphoneTxt = model.getCurrentCellphoneTxt();
                    }

                    // read StringUtil.readPhone(model.currentCellphoneTxt)
                    modelCurrentCellphoneTxtStringUtilReadPhoneModelCurrentCellphoneTxt = StringUtil.readPhone(modelCurrentCellphoneTxt);
            }
            // showState 0 picks orange, and any other value, such as 1 or -1, picks
            // verify_counting. A null model counts as 0 because modelShowState starts at 0, so it
            // shows orange.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (model != null) {
                        // read model.showState
                        modelShowState = model.getShowState();
                    }


                    // read model.showState == 0
                    testModelShowStateZero = (modelShowState) == (0);
                if((dirtyFlags & 0x15L) != 0) {
                    if(testModelShowStateZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read model.showState == 0 ? @color/orange : @color/verify_counting
                    modelShowStateGetColorFromResourceRootGetResourcesGetColorModelShowStateOrangeVerifyCounting = ((testModelShowStateZero) ? (DynamicUtil.getColorFromResource(getRoot(), R.color.orange)) : (DynamicUtil.getColorFromResource(getRoot(), R.color.verify_counting)));
            }
            // The button text stays null when the model is null.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.btnVerifyCodeTxt
                        modelBtnVerifyCodeTxt = model.getBtnVerifyCodeTxt();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            // The chosen colour int is wrapped as a drawable and replaces the whole background.
            ViewBindingAdapter.setBackground(this.btnGetVerify, Converters.convertColorToDrawable(modelShowStateGetColorFromResourceRootGetResourcesGetColorModelShowStateOrangeVerifyCounting));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.btnGetVerify, modelBtnVerifyCodeTxt);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.textCurrentCellphone, modelCurrentCellphoneTxtStringUtilReadPhoneModelCurrentCellphoneTxt);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentForgetpasswordTwoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentForgetpasswordTwoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentForgetpasswordTwoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_forgetpassword_two, root, attachToRoot, bindingComponent);
    }
    public static FragmentForgetpasswordTwoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentForgetpasswordTwoBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_forgetpassword_two, null, false), bindingComponent);
    }
    public static FragmentForgetpasswordTwoBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag names this layout's root and throws otherwise, so passing a
     * child view or another layout's root fails at once.
     */
    public static FragmentForgetpasswordTwoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_forgetpassword_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentForgetpasswordTwoBinding(bindingComponent, view);
    }
}
