/*
 * Binds the password-change layout to its views. The constructor maps the three password
 * EditTexts, the submit button and the included title bar. The binding keeps a dirty mask but
 * evaluates no expressions of its own: executeBindings only clears that mask and runs the title
 * bar's pending bindings, and invalidateAll marks both bindings stale. No model is stored, so
 * setModel does nothing and getModel returns null, while onFieldChange still handles change
 * callbacks for local ids 0 and 1.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.viewmodels.ActivityModifyPasswordVM;
import cn.jalmetia.wfenxiao.views.AutoButton;

public class ActivityModifyPasswordBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final AutoButton btnSubmit;
    public final EditText currentPassword;
    private long mDirtyFlags = -1L;
    public final LinearLayout layoutMotifyPassword;
    public final EditText password;
    public final EditText passwordConfirmation;
    public final TitleBarBinding toolbar;

    static {
        // Six slots: the root at 0, the title bar include at 1, and the four views located by id
        // at 2 to 5.
        includes = new IncludedLayouts(6);
        String[] includedLayoutNames = new String[]{"title_bar"};
        int[] includedIndexes = new int[]{1};
        int[] includedLayoutIds = new int[]{R.layout.title_bar};
        includes.setIncludes(0, includedLayoutNames, includedIndexes, includedLayoutIds);
        viewsWithIds = new SparseIntArray();
        // The inputs and the button are found by resource id, so the layout must keep these ids
        // for the constructor's casts to line up.
        viewsWithIds.put(R.id.currentPassword, 2);
        viewsWithIds.put(R.id.password, 3);
        viewsWithIds.put(R.id.passwordConfirmation, 4);
        viewsWithIds.put(R.id.btnSubmit, 5);
    }

    public ActivityModifyPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves local field ids 0 (toolbar) and 1 (model) for onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.btnSubmit = (AutoButton)bindings[5];
        this.currentPassword = (EditText)bindings[2];
        this.layoutMotifyPassword = (LinearLayout)bindings[0];
        // Clears the marker tag the layout placed on the root.
        this.layoutMotifyPassword.setTag((Object)null);
        this.password = (EditText)bindings[3];
        this.passwordConfirmation = (EditText)bindings[4];
        this.toolbar = (TitleBarBinding)bindings[1];
        this.setRootTag(root);
        // Sets the mask to 4 before the first pass, so hasPendingBindings returns true until
        // executeBindings runs.
        this.invalidateAll();
    }

    public static ActivityModifyPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_modify_password carries this tag; any other view,
        // including one with a null tag, throws.
        if(!"layout/activity_modify_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityModifyPasswordBinding(bindingComponent, view);
        }
    }

    public static ActivityModifyPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyPasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return bind(inflater.inflate(R.layout.activity_modify_password, (ViewGroup)null, false), bindingComponent);
    }

    public static ActivityModifyPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityModifyPasswordBinding)DataBindingUtil.inflate(inflater, R.layout.activity_modify_password, root, attachToRoot, bindingComponent);
    }

    protected void executeBindings() {
        // Zeroing the mask under the lock is what makes hasPendingBindings report false
        // afterwards. The title bar is then executed whatever bits had been set.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        this.toolbar.executePendingBindings();
    }

    public ActivityModifyPasswordVM getModel() {
        // Always returns null, because setModel discards its argument and no model field exists.
        return null;
    }

    public boolean hasPendingBindings() {
        // The lock covers only this binding's mask; the toolbar is asked outside it.
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if(this.toolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Value 4 is this binding's all bit, one above bits 1 and 2, which the change
            // callbacks set.
            this.mDirtyFlags = 4L;
        }

        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the toolbar and 1 is the model; any other id returns false.
        switch(localFieldId) {
            case 0:
                return this.onChangeToolbar((TitleBarBinding)object, fieldId);
            case 1:
                return this.onChangeModel((ActivityModifyPasswordVM)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(TitleBarBinding toolbar, int fieldId) {
        // Title bar field id 0 sets bit 1 and returns true; any other field id is ignored.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeModel(ActivityModifyPasswordVM model, int fieldId) {
        // Model field id 0 sets bit 2. Because no expression here reads a model, this only makes
        // the binding report pending work.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    public void setModel(ActivityModifyPasswordVM model) {}

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 30 returns true without storing the value; every other id returns false.
            case 30:
                return true;
            default:
                return false;
        }
    }
}
