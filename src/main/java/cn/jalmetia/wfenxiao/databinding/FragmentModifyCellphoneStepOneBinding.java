/*
 * Binds the fragment_modify_cellphone_step_one layout to a FragmentModifyCellphoneStepOneVM and
 * drives three outputs from it: the current phone text, the verify button's label and the verify
 * button's background color. setModifyCellphoneStepOneVM and view-model change notifications set
 * bits in mDirtyFlags. executeBindings combines those bits into masks so each view is rewritten
 * only when one of its inputs changed. The phone number comes from the view model's User through
 * StringUtil.readPhone, and the color depends on whether getShowState returns 0. The static
 * inflate and bind methods build instances after checking the root view's tag.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.utils.tools.StringUtil;
import cn.jalmetia.wfenxiao.viewmodels.FragmentModifyCellphoneStepOneVM;
import cn.jalmetia.wfenxiao.views.AutoButton;

public class FragmentModifyCellphoneStepOneBinding extends ViewDataBinding {
    /**
     * No included sub-layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView btnGetVerify;
    public final AutoButton btnSure;
    private FragmentModifyCellphoneStepOneVM mModifyCellphoneStep;
    /**
     * Dirty bits are 1 for a new view model or field id 0, 2 for field id 64, 4 for field id 58, 8
     * for field id 8 and 16 for invalidateAll. Bits 32 and 64 are only set on the local copy
     * inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root LinearLayout is kept private, unlike the other views, which callers reach through
     * public fields.
     */
    private final LinearLayout rootLayout;
    public final EditText textCurrentCellphone;
    public final EditText textVerify;

    static {
        sViewsWithIds.put(R.id.text_verify, 3);
        sViewsWithIds.put(R.id.btn_sure, 4);
    }

    public FragmentModifyCellphoneStepOneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five slots: 0 is the root, 1 and 2 are found by binding tag, and 3 and 4 are found by id
        // through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnGetVerify = (TextView) bindings[2];
        this.btnGetVerify.setTag(null);
        this.btnSure = (AutoButton) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textCurrentCellphone = (EditText) bindings[1];
        this.textCurrentCellphone.setTag(null);
        this.textVerify = (EditText) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 falls in all three view masks (21, 19 and 25), so a full invalidation rewrites
            // the background, the button text and the phone text.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 31 is handled and other ids return false. A value of the wrong type for
        // 31 fails the cast.
        switch (variableId) {
            case 31:
                setModifyCellphoneStepOneVM((FragmentModifyCellphoneStepOneVM) variable);
                return true;
            default:
                return false;
        }
    }

    public void setModifyCellphoneStepOneVM(FragmentModifyCellphoneStepOneVM modifyCellphoneStepOneVM) {
        // Switches observation slot 0 to the new view model before storing it, so the old view
        // model's notifications no longer mark this binding dirty.
        updateRegistration(0, modifyCellphoneStepOneVM);
        this.mModifyCellphoneStep = modifyCellphoneStepOneVM;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public FragmentModifyCellphoneStepOneVM getModifyCellphoneStepOneVM() {
        return this.mModifyCellphoneStep;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModifyCellphoneStepOneVM((FragmentModifyCellphoneStepOneVM) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModifyCellphoneStepOneVM(FragmentModifyCellphoneStepOneVM modifyCellphoneStepOneVM, int fieldId) {
        // Each field id sets its own bit, which selects the views the next pass rewrites. Field 58
        // affects only the background, field 8 only the button text, field 64 only the phone text,
        // and field 0 all three.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 8:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 58:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 64:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String cellphoneText;
        String btnVerifyCodeTxt;
        int btnGetVerifyBgColorJavaLangObjectObject;
        boolean showStateZero;
        int btnGetVerifyBgColorJavaLangObjectObject2 = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock means notifications arriving mid-pass
            // schedule another pass instead of being dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FragmentModifyCellphoneStepOneVM modifyCellphoneStepOneVM = this.mModifyCellphoneStep;
        User user = null;
        int showState = 0;
        String cellphoneText2 = null;
        // 31 is the union of bits 1 through 16. If none of them is set, nothing is read from the
        // view model.
        if ((31 & dirtyFlags) != 0) {
            // Mask 21 is 16|4|1, so a full invalidation, field 58 or a new view model recomputes
            // the background color.
            if ((21 & dirtyFlags) != 0) {
                if (modifyCellphoneStepOneVM != null) {
                    showState = modifyCellphoneStepOneVM.getShowState();
                }
                // A null view model leaves showState at 0, so with no view model the button gets
                // the orange color. Any nonzero state, for example 2, picks verify_counting
                // instead.
                if (showState == 0) {
                    showStateZero = true;
                } else {
                    showStateZero = false;
                }
                if ((21 & dirtyFlags) != 0) {
                    if (showStateZero) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                if (showStateZero) {
                    btnGetVerifyBgColorJavaLangObjectObject = DynamicUtil.getColorFromResource(getRoot(), R.color.orange);
                } else {
                    btnGetVerifyBgColorJavaLangObjectObject = DynamicUtil.getColorFromResource(getRoot(), R.color.verify_counting);
                }
            } else {
                btnGetVerifyBgColorJavaLangObjectObject = 0;
            }
            // Mask 19 is 16|2|1. A null view model or a null User passes a null cellphone to
            // StringUtil.readPhone.
            if ((19 & dirtyFlags) != 0) {
                String cellphone = null;
                if (modifyCellphoneStepOneVM != null) {
                    user = modifyCellphoneStepOneVM.getUser();
                }
                if (user != null) {
                    cellphone = user.getCellphone();
                }
                cellphoneText2 = StringUtil.readPhone(cellphone);
            }
            // Mask 25 is 16|8|1. Both branches carry the color and the phone text forward; only
            // the button label differs, staying null when the view model is null or mask 25 is
            // clear.
            if ((25 & dirtyFlags) != 0 && modifyCellphoneStepOneVM != null) {
                btnVerifyCodeTxt = modifyCellphoneStepOneVM.getBtnVerifyCodeTxt();
                cellphoneText = cellphoneText2;
                btnGetVerifyBgColorJavaLangObjectObject2 = btnGetVerifyBgColorJavaLangObjectObject;
            } else {
                btnVerifyCodeTxt = null;
                cellphoneText = cellphoneText2;
                btnGetVerifyBgColorJavaLangObjectObject2 = btnGetVerifyBgColorJavaLangObjectObject;
            }
        } else {
            btnVerifyCodeTxt = null;
            cellphoneText = null;
        }
        if ((21 & dirtyFlags) != 0) {
            // convertColorToDrawable wraps the color int in a drawable for setBackground. This
            // runs only under mask 21, so the 0 assigned when that mask is clear is never applied.
            ViewBindingAdapter.setBackground(this.btnGetVerify, Converters.convertColorToDrawable(btnGetVerifyBgColorJavaLangObjectObject2));
        }
        if ((25 & dirtyFlags) != 0) {
            // A null label is written as is.
            TextViewBindingAdapter.setText(this.btnGetVerify, btnVerifyCodeTxt);
        }
        if ((19 & dirtyFlags) != 0) {
            // Writes whatever readPhone returned, including null.
            TextViewBindingAdapter.setText(this.textCurrentCellphone, cellphoneText);
        }
    }

    public static FragmentModifyCellphoneStepOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentModifyCellphoneStepOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the binding for this layout and attaches the view to
        // root only when attachToRoot is true.
        return (FragmentModifyCellphoneStepOneBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_modify_cellphone_step_one, root, attachToRoot, bindingComponent);
    }

    public static FragmentModifyCellphoneStepOneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentModifyCellphoneStepOneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_modify_cellphone_step_one, null, false), bindingComponent);
    }

    public static FragmentModifyCellphoneStepOneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentModifyCellphoneStepOneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws with that tag in the message.
        if ("layout/fragment_modify_cellphone_step_one_0".equals(view.getTag())) {
            return new FragmentModifyCellphoneStepOneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
