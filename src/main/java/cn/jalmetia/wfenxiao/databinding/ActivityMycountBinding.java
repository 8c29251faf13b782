/*
 * Binds the activity_mycount layout to an ActivityMyAccountVM, showing the user's avatar as a
 * circular image and the user's name in a text view. setMyAccountVM, or a property change on the
 * view model, marks bits in mDirtyFlags. executeBindings then reads getUser() once and updates
 * name and avatar together, while the included title bar is flushed on every pass. Seven more
 * views with ids are exposed as public fields but have no binding expressions.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;
import cn.jalmetia.wfenxiao.viewmodels.ActivityMyAccountVM;
import cn.jalmetia.wfenxiao.views.AutoButton;

public class ActivityMycountBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView arrowRight;
    public final ImageView avatar;
    public final AutoButton btnQuit;
    public final RelativeLayout layoutCellphone;
    public final RelativeLayout layoutNickName;
    public final RelativeLayout layoutPassword;
    public final RelativeLayout layoutUserInfo;
    public final ImageView nameArrowRight;
    public final TitleBarBinding toolbar;
    private final RelativeLayout mboundView0;
    private final TextView mboundView2;
    private ActivityMyAccountVM mMyAccountVM;
    /**
     * Bits are 0x1 toolbar, 0x2 view model replaced or wholly changed, 0x4 property 64 of the view
     * model and 0x8 full rebind. Starts with every bit set until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{3}, new int[]{R.layout.title_bar});
        // Views with ids but no expressions get slots 4 to 10, so mapBindings finds them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_user_info, 4);
        sViewsWithIds.put(R.id.layout_nickName, 5);
        sViewsWithIds.put(R.id.name_arrowRight, 6);
        sViewsWithIds.put(R.id.layout_cellphone, 7);
        sViewsWithIds.put(R.id.arrowRight, 8);
        sViewsWithIds.put(R.id.layout_password, 9);
        sViewsWithIds.put(R.id.btn_quit, 10);
    }

    public ActivityMycountBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the toolbar and 1 for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Views found by id keep their tags. Only the avatar, the root and the name text view,
        // which carry expressions, have theirs cleared.
        this.arrowRight = (ImageView) bindings[8];
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.btnQuit = (AutoButton) bindings[10];
        this.layoutCellphone = (RelativeLayout) bindings[7];
        this.layoutNickName = (RelativeLayout) bindings[5];
        this.layoutPassword = (RelativeLayout) bindings[9];
        this.layoutUserInfo = (RelativeLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.nameArrowRight = (ImageView) bindings[6];
        this.toolbar = (TitleBarBinding) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside the 0xe mask, so a full rebind reloads name and avatar.
            mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 33 is the only accepted variable id. Other ids return false.
            case 33:
                setMyAccountVM((ActivityMyAccountVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMyAccountVM(ActivityMyAccountVM MyAccountVM) {
        // Slot 1 now listens to this view model, so its notifications reach onChangeMyAccountVM.
        updateRegistration(1, MyAccountVM);
        this.mMyAccountVM = MyAccountVM;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public ActivityMyAccountVM getMyAccountVM() {
        return mMyAccountVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((TitleBarBinding) object, fieldId);
            case 1:
                return onChangeMyAccountVM((ActivityMyAccountVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(TitleBarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMyAccountVM(ActivityMyAccountVM MyAccountVM, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals that the whole object changed.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // A change to property 64 sets its own bit. executeBindings treats it like a model
            // change because both bits are in the 0xe mask.
            case 64: {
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
        long dirtyFlags = 0;
        String userName = null;
        String userAvatar = null;
        User myAccountVMUser = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityMyAccountVM myAccountVM = mMyAccountVM;

        // Example: a notification for property 64 sets 0x4, and 0x4 & 0xe is 0x4, so the user is
        // reread. A toolbar change sets only 0x1 and skips both blocks.
        if ((dirtyFlags & 0xeL) != 0) {

            if (myAccountVM != null) {
                // read myAccountVM.user
                myAccountVMUser = myAccountVM.getUser();
            }

            // With no view model or no user, name and avatar stay null but are still passed to the
            // views below.
            if (myAccountVMUser != null) {
                // read myAccountVM.user.name
                userName = myAccountVMUser.getName();
                // read myAccountVM.user.avatar
                userAvatar = myAccountVMUser.getAvatar();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The same loading drawable resource fills both drawable arguments, and the avatar
            // string comes from the user read above.
            Converters.loadCircleImage(this.avatar, userAvatar, getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), 40);
            TextViewBindingAdapter.setText(this.mboundView2, userName);
        }
        // The toolbar include is flushed on every pass, whatever this binding's own bits are.
        this.toolbar.executePendingBindings();
    }

    public static ActivityMycountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMycountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMycountBinding>inflate(inflater, R.layout.activity_mycount, root, attachToRoot, bindingComponent);
    }

    public static ActivityMycountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMycountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_mycount, null, false), bindingComponent);
    }

    public static ActivityMycountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMycountBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws a RuntimeException
        // before construction.
        if (!"layout/activity_mycount_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMycountBinding(bindingComponent, view);
    }
}
