/*
 * Binds the flash-sale screen layout to an ActivityFlashSaleVM. It finds the list, the scroll view
 * shown when there is nothing to list, the pull-to-refresh container and the included title bar,
 * then pushes model values into them. setModel and change callbacks from the model or the title
 * bar only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the lock and updates just the views whose bits are set. The static inflate and
 * bind factories create the binding, and bind rejects a view whose tag does not name this layout.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.FlashSaleAdapter;
import cn.jalmetia.wfenxiao.viewmodels.ActivityFlashSaleVM;
import cn.jalmetia.wfenxiao.views.LoadMoreListView;
import cn.jalmetia.wfenxiao.views.PullToRefreshLayout;

public class ActivityFlashsaleBinding extends ViewDataBinding {
    /**
     * Layout data shared by every instance: the title_bar layout is included under the root view
     * (index 0) and stored at binding slot 3, and swipe_container, which has no binding
     * expression, is looked up by id into slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private ActivityFlashSaleVM mModel;
    /**
     * Bits of pending work: 1 means the model was replaced or all its properties changed, 2 the
     * title bar changed, 4 and 8 single model properties, 16 a full invalidation; -1 holds only
     * until the constructor's invalidateAll sets 16.
     */
    private long mDirtyFlags = -1L;
    public final LoadMoreListView list;
    private final LinearLayout mboundView0;
    private final ScrollView mboundView2;
    public final PullToRefreshLayout swipeContainer;
    public final TitleBarBinding titleBar;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{3}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_container, 4);
    }

    public ActivityFlashsaleBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observer slots, 0 for the model and 1 for the title bar, which are
        // the cases dispatched in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.list = (LoadMoreListView) bindings[1];
        // Bound views lose the tags mapBindings used to find them, and setRootTag then ties the
        // root to this binding.
        this.list.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (ScrollView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.swipeContainer = (PullToRefreshLayout) bindings[4];
        this.titleBar = (TitleBarBinding) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask executeBindings tests (29, 21, 25 and 17), so the next
            // pass refreshes the adapter, the listener, the title bar's object and both
            // visibilities together.
            this.mDirtyFlags = 16L;
        }

        // The included title bar is invalidated as well, so its bindings rerun when
        // executeBindings calls its executePendingBindings.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized (this) {
            // Own dirty bits are checked first under the lock; only when none are set does the
            // answer depend on the included title bar.
            if (this.mDirtyFlags != 0L) {
                return pending;
            }
        }

        if (!this.titleBar.hasPendingBindings()) {
            pending = false;
        }

        return pending;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch (variableId) {
            // Only variable id 30 is accepted; any other id returns false so the caller knows this
            // binding does not own it.
            case 30:
                this.setModel((ActivityFlashSaleVM) variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void setModel(ActivityFlashSaleVM model) {
        // Registering in slot 0 moves the change listener from the previous model to the new one;
        // bit 1 then matches masks 21, 25 and 17, so every model-derived value is read again.
        this.updateRegistration(0, model);
        this.mModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    public ActivityFlashSaleVM getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeModel((ActivityFlashSaleVM) object, fieldId);
            case 1:
                return this.onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(ActivityFlashSaleVM model, int fieldId) {
        // Property 0 maps to bit 1 (everything), 2 to bit 4, which only mask 21 (adapter)
        // contains, and 58 to bit 8, which only mask 25 (visibilities) contains; other ids return
        // false and request no rebind.
        boolean changed = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                break;
            case 2:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                break;
            case 58:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        boolean changed = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                break;
            default:
                changed = false;
        }

        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and resetting in one locked block means a change reported while views are
            // being updated lands in the fresh field and schedules another pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FlashSaleAdapter adapter = null;
        ActivityFlashSaleVM model = this.mModel;
        int showState = 0;
        int emptyVisibility = 0;
        int listVisibility = 0;
        boolean showEmpty = false;
        boolean showContent = false;
        if ((29L & dirtyFlags) != 0L) {
            if ((21L & dirtyFlags) != 0L && model != null) {
                adapter = model.getAdapter();
            }

            if ((25L & dirtyFlags) != 0L) {
                // A null model leaves showState at 0, which matches neither 1 nor 2, so the list
                // and the empty view both end up GONE.
                if (model != null) {
                    showState = model.getShowState();
                }

                // showState 1 shows the empty scroll view and hides the list, and 2 does the
                // reverse. For example, when the model reports property 58, only bit 8 is set,
                // mask 25 matches, and just the two setVisibility calls run.
                if (showState == 1) {
                    showEmpty = true;
                }

                if (showState == 2) {
                    showContent = true;
                }

                if ((25L & dirtyFlags) != 0L) {
                    if (showEmpty) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                if ((25L & dirtyFlags) != 0L) {
                    if (showContent) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }

                if (showEmpty) {
                    emptyVisibility = 0;
                } else {
                    emptyVisibility = View.GONE;
                }

                if (showContent) {
                    listVisibility = 0;
                } else {
                    listVisibility = View.GONE;
                }
            }
        }

        if ((21L & dirtyFlags) != 0L) {
            this.list.setAdapter(adapter);
        }

        // Mask 17 holds only bits 1 and 16, because the listener and the title bar's object are
        // the model instance itself, so they change only when the model is replaced or everything
        // is invalidated.
        if ((17L & dirtyFlags) != 0L) {
            this.list.setOnItemClickListener(model);
            this.titleBar.setObj(model);
        }

        if ((25L & dirtyFlags) != 0L) {
            this.list.setVisibility(listVisibility);
            this.mboundView2.setVisibility(emptyVisibility);
        }

        // The title bar runs its pending bindings in the same pass, so it is updated together with
        // this layout.
        this.titleBar.executePendingBindings();
    }

    public static ActivityFlashsaleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFlashsaleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityFlashsaleBinding) DataBindingUtil.inflate(inflater, R.layout.activity_flashsale, root, attachToRoot, bindingComponent);
    }

    public static ActivityFlashsaleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFlashsaleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This variant inflates with no parent and goes through bind(), so the layout tag check
        // applies to it.
        return bind(inflater.inflate(R.layout.activity_flashsale, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityFlashsaleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFlashsaleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_flashsale carries this tag; any other view throws,
        // with its tag in the message.
        if (!"layout/activity_flashsale_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityFlashsaleBinding(bindingComponent, view);
        }
    }
}
