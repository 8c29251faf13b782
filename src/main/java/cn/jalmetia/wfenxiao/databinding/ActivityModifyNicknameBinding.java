/*
 * Binds the nickname-editing layout to an ActivityModifyNickNameVM. The constructor maps the
 * layout's views and the included title bar, and setModel or setVariable stores a model and marks
 * it dirty. Later, executeBindings copies the model's user name into the nickname EditText. Dirty
 * state is a bit mask guarded by synchronizing on this object: change callbacks from the model or
 * the title bar OR bits into it, and executeBindings reads and clears it in one step. The title
 * bar binding is invalidated and executed along with this one, so both refresh in the same pass.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.viewmodels.ActivityModifyNickNameVM;
import cn.jalmetia.wfenxiao.views.AutoButton;

public class ActivityModifyNicknameBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final AutoButton btnSure;
    public final ImageView clear;
    /**
     * Bit mask of stale expressions. It starts at -1, so every bit is set, until the constructor's
     * invalidateAll call narrows it to 8.
     */
    private long mDirtyFlags = -1L;
    private ActivityModifyNickNameVM model;
    private final LinearLayout mboundView0;
    public final EditText textNickName;
    public final TitleBarBinding toolbar;

    static {
        // Declares one included layout, title_bar, placed inside the view at index 0, with its
        // binding stored at index 2 of the five-slot bindings array.
        includes = new IncludedLayouts(5);
        String[] includedLayoutNames = new String[]{"title_bar"};
        int[] includedIndexes = new int[]{2};
        int[] includedLayoutIds = new int[]{R.layout.title_bar};
        includes.setIncludes(0, includedLayoutNames, includedIndexes, includedLayoutIds);
        // These views are located by resource id rather than by a binding tag: clear goes to slot
        // 3 and btn_sure to slot 4, matching the casts in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.clear, 3);
        viewsWithIds.put(R.id.btn_sure, 4);
    }

    public ActivityModifyNicknameBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves local field ids 0 (toolbar) and 1 (model), which are the ids
        // onFieldChange switches on.
        super(bindingComponent, root, 2);
        // mapBindings walks the root once and fills the five slots, so every index cast below must
        // agree with the static tables.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.btnSure = (AutoButton)bindings[4];
        this.clear = (ImageView)bindings[3];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the marker tag the layout used to find this view, so the view no longer carries
        // it.
        this.mboundView0.setTag((Object)null);
        this.textNickName = (EditText)bindings[1];
        this.textNickName.setTag((Object)null);
        this.toolbar = (TitleBarBinding)bindings[2];
        // Links this binding to its root view so the binding can later be looked up from the view.
        this.setRootTag(root);
        // Starts with the all bit set so the first executeBindings pass fills in the nickname.
        this.invalidateAll();
    }

    public static ActivityModifyNicknameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyNicknameBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_modify_nickname carries this tag; any other view,
        // including one whose tag is null, throws.
        if(!"layout/activity_modify_nickname_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityModifyNicknameBinding(bindingComponent, view);
        }
    }

    public static ActivityModifyNicknameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyNicknameBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return bind(inflater.inflate(R.layout.activity_modify_nickname, (ViewGroup)null, false), bindingComponent);
    }

    public static ActivityModifyNicknameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyNicknameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which builds the binding for this layout id; the cast
        // assumes that layout maps to this class.
        return (ActivityModifyNicknameBinding)DataBindingUtil.inflate(inflater, R.layout.activity_modify_nickname, root, attachToRoot, bindingComponent);
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the mask under the lock means a change that arrives while binding
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ActivityModifyNickNameVM currentModel = this.model;
        // bits 2 (model), 4 (model's user) and 8 (invalidate all) affect the nickname text
        if((14L & dirtyFlags) != 0L) {
            String name = null;
            User user = null;
            // A null model, or a model with no user, leaves name null, and that null is what gets
            // passed to the EditText.
            if(currentModel != null) {
                user = currentModel.getUser();
            }
            if(user != null) {
                name = user.getName();
            }
            TextViewBindingAdapter.setText(this.textNickName, name);
        }

        // Runs the title bar's pending work in the same pass, whatever bits were set here.
        this.toolbar.executePendingBindings();
    }

    public ActivityModifyNickNameVM getModel() {
        return this.model;
    }

    public boolean hasPendingBindings() {
        // The lock covers only this binding's own mask; the toolbar keeps its own state and is
        // asked outside the lock.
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
            // Assigns rather than ORs, so any narrower bits are replaced by the single bit 8,
            // which the mask 14 test in executeBindings covers.
            this.mDirtyFlags = 8L;
        }

        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 1 matches the updateRegistration call in setModel; any id other than 0 or 1
        // returns false.
        switch(localFieldId) {
            case 0:
                return this.onChangeToolbar((TitleBarBinding)object, fieldId);
            case 1:
                return this.onChangeModel((ActivityModifyNickNameVM)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(TitleBarBinding toolbar, int fieldId) {
        // Only field id 0 of the title bar counts. It sets bit 1, which lies outside mask 14, so
        // the nickname is not re-read, but the binding does report pending work.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeModel(ActivityModifyNickNameVM model, int fieldId) {
        // Field id 0 sets bit 2 and field id 64 sets bit 4. Both fall inside mask 14, so either
        // one re-reads the user name on the next pass; other ids return false.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            case 64:
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                    return true;
                }
            default:
                return false;
        }
    }

    public void setModel(ActivityModifyNickNameVM model) {
        // Registers on local id 1 so the model's change callbacks arrive in onChangeModel. A null
        // model later binds a null name.
        this.updateRegistration(1, model);
        this.model = model;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        // 30 is the same id that setVariable routes here, so observers of this binding learn that
        // the model changed.
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 30:
                // The cast throws ClassCastException if a value of another type is passed for id
                // 30.
                this.setModel((ActivityModifyNickNameVM)variable);
                return true;
            default:
                return false;
        }
    }
}
