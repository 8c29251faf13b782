/*
 * Binds the more-shop layout to a MoreShopViewModel. The model supplies the list adapter, a
 * load-more Runnable, the item click listener and the title bar's object, and its show state
 * decides whether the list or the scroll view is visible. setModel registers on the model and sets
 * dirty bit 1, a model callback for field id 58 sets bit 4, and invalidateAll sets bit 8.
 * executeBindings reads the mask under a lock, applies only the groups whose bits are set, then
 * runs the included title bar's bindings in the same pass.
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
import cn.jalmetia.wfenxiao.adapters.MoreShopAdapter;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;
import cn.jalmetia.wfenxiao.viewmodels.MoreShopViewModel;
import cn.jalmetia.wfenxiao.views.LoadMoreListView;
import cn.jalmetia.wfenxiao.views.PullToRefreshLayout;

public class ActivityMoreShopBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final LoadMoreListView list;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll call sets the mask to 8.
     */
    private long mDirtyFlags = -1L;
    private MoreShopViewModel model;
    private final LinearLayout mboundView0;
    private final ScrollView mboundView2;
    public final PullToRefreshLayout swipeContainer;
    public final TitleBarBinding titleBar;

    static {
        // Five slots: root 0, list 1, scroll view 2, title bar include 3, and swipe_container 4,
        // which is found by id.
        includes = new IncludedLayouts(5);
        String[] includedLayoutNames = new String[]{"title_bar"};
        int[] includedIndexes = new int[]{3};
        int[] includedLayoutIds = new int[]{R.layout.title_bar};
        includes.setIncludes(0, includedLayoutNames, includedIndexes, includedLayoutIds);
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swipe_container, 4);
    }

    public ActivityMoreShopBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves local ids 0 (the model, see setModel) and 1 (the title bar).
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.list = (LoadMoreListView)bindings[1];
        this.list.setTag((Object)null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView2 = (ScrollView)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.swipeContainer = (PullToRefreshLayout)bindings[4];
        this.titleBar = (TitleBarBinding)bindings[3];
        this.setRootTag(root);
        // Starts with the all bit set, so the first pass applies the adapter and visibility.
        this.invalidateAll();
    }

    public static ActivityMoreShopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMoreShopBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_more_shop carries this tag; any other view, including
        // one with a null tag, throws.
        if(!"layout/activity_more_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityMoreShopBinding(bindingComponent, view);
        }
    }

    public static ActivityMoreShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMoreShopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return bind(inflater.inflate(R.layout.activity_more_shop, (ViewGroup)null, false), bindingComponent);
    }

    public static ActivityMoreShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMoreShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil; the cast assumes the layout id maps to this class.
        return (ActivityMoreShopBinding)DataBindingUtil.inflate(inflater, R.layout.activity_more_shop, root, attachToRoot, bindingComponent);
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock keeps changes made during the pass for the next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MoreShopAdapter adapter = null;
        Runnable loadMore = null;
        MoreShopViewModel currentModel = this.model;
        int showState = 0;
        int emptyVisibility = 0;
        int listVisibility = 0;
        // Mask 13 is bits 1, 4 and 8: a new model, a field 58 change or a full invalidate all
        // cause visibility to be recomputed.
        if((13L & dirtyFlags) != 0L) {
            // Adapter and load-more are re-read only for bits 1 or 8 (mask 9). A field 58 change
            // alone leaves them null, but that null is never applied, because the setters below
            // are also gated on mask 9.
            if((9L & dirtyFlags) != 0L && currentModel != null) {
                adapter = currentModel.getAdapter();
                loadMore = currentModel.loadmore;
            }
            // A null model leaves showState at 0, so both the list and the scroll view end up
            // GONE.
            if(currentModel != null) {
                showState = currentModel.getShowState();
            }
            // show state 1 shows the scroll view, 2 shows the list
            boolean showEmpty;
            if(showState == 1) {
                showEmpty = true;
            } else {
                showEmpty = false;
            }
            boolean showContent;
            if(showState == 2) {
                showContent = true;
            } else {
                showContent = false;
            }
            if((13L & dirtyFlags) != 0L) {
                if(showEmpty) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            if((13L & dirtyFlags) != 0L) {
                if(showContent) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE. For example, showState 2 gives the list 0
            // and the scroll view 8, and showState 1 gives the reverse.
            if(showEmpty) {
                emptyVisibility = 0;
            } else {
                emptyVisibility = 8;
            }
            if(showContent) {
                listVisibility = 0;
            } else {
                listVisibility = 8;
            }
        }
        if((9L & dirtyFlags) != 0L) {
            // The model itself serves as the item click listener and as the title bar's object, so
            // a null model passes null to each of these four calls.
            this.list.setAdapter(adapter);
            this.list.setOnItemClickListener(currentModel);
            Converters.loadMore(this.list, loadMore);
            this.titleBar.setObj(currentModel);
        }
        if((13L & dirtyFlags) != 0L) {
            // Visibility is applied whenever mask 13 matches, even when only the show state
            // changed.
            this.list.setVisibility(listVisibility);
            this.mboundView2.setVisibility(emptyVisibility);
        }
        // Runs the included title bar's pending work in this same pass.
        this.titleBar.executePendingBindings();
    }

    public MoreShopViewModel getModel() {
        return this.model;
    }

    public boolean hasPendingBindings() {
        // The lock covers only this binding's mask; the title bar is asked outside it.
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if(this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are replaced by bit 8, which both masks 9
            // and 13 cover.
            this.mDirtyFlags = 8L;
        }

        // Invalidates the include too, so a full refresh reaches the title bar.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the model and 1 is the title bar, matching the updateRegistration call in
        // setModel; other ids return false.
        switch(localFieldId) {
            case 0:
                return this.onChangeModel((MoreShopViewModel)object, fieldId);
            case 1:
                return this.onChangeTitleBar((TitleBarBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(MoreShopViewModel model, int fieldId) {
        switch(fieldId) {
            // Field id 0 sets bit 1, which rebinds the adapter, listener, load-more and
            // visibility. Field id 58 sets bit 4, which rebinds only visibility.
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            case 58:
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        // Title bar field id 0 sets bit 2. Bit 2 is in neither mask 9 nor mask 13, so no
        // model-driven setter runs for it.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    public void setModel(MoreShopViewModel model) {
        // Registers under local id 0 so the model's callbacks reach onChangeModel; setting another
        // model moves the registration to it.
        this.updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // 30 is the id that setVariable routes here, so observers learn that the model changed.
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 30:
                // The cast throws ClassCastException if a value of another type is passed for id
                // 30.
                this.setModel((MoreShopViewModel)variable);
                return true;
            default:
                return false;
        }
    }
}
