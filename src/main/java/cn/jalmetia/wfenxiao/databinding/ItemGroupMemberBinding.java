/*
 * Fills a row layout with one User: the user's avatar goes into a round image view and the user's
 * name into a text view. The constructor locates the three views, clears their tags and marks
 * everything dirty. setUser stores the user, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the dirty bits under the lock and writes the values into
 * the views. Instances come only from the static inflate and bind methods, which check that the
 * view carries this layout's tag.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;

public class ItemGroupMemberBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView image;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView nameText;
    // variables
    private User mUser;
    // runtime
    private long mDirtyFlags = -1L;

    public ItemGroupMemberBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has three slots: 0 is the root layout, 1 the image and 2 the name text,
        // matching the casts below. Each view's tag is cleared once the view is held in a field.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of OR-ing, so a pending 0x1 bit is dropped. That loses nothing,
            // because executeBindings treats 0x1 and 0x2 the same through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 64 is accepted and routed to setUser. Any other id returns false and leaves the user
     * unchanged. An object that is not a User under id 64 throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 64:
                setUser((User) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUser(User user) {
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen under one lock. A setUser that runs during this pass
        // therefore sets its bit again and gets a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String userName = null;
        java.lang.String userAvatar = null;
        User user = mUser;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null user leaves name and avatar null, so the text view is emptied and the
                // image loader receives a null address.
                if (user != null) {
                    // read user.name
                    userName = user.getName();
                    // read user.avatar
                    userAvatar = user.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same gray oval drawable is passed in both drawable positions.
            Converters.loadCircleImage(this.image, userAvatar, getDrawableFromResource(getRoot(), R.drawable.bg_gray_oval), getDrawableFromResource(getRoot(), R.drawable.bg_gray_oval), 50);
            TextViewBindingAdapter.setText(this.nameText, userName);
        }
    }

    public static ItemGroupMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGroupMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemGroupMemberBinding)DataBindingUtil.inflate(inflater, R.layout.item_group_member, root, attachToRoot, bindingComponent);
    }
    public static ItemGroupMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater,  DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the root's layout parameters are not resolved against any
     * container before bind checks the tag.
     */
    public static ItemGroupMemberBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_group_member, null, false), bindingComponent);
    }
    public static ItemGroupMemberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGroupMemberBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. A view from another layout, or one whose
        // tag was cleared by an earlier binding, fails here with RuntimeException.
        if (!"layout/item_group_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupMemberBinding(bindingComponent, view);
    }
}
