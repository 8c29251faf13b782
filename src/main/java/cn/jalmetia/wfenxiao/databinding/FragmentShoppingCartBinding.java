/*
 * Drives the shopping-cart screen from a CartListViewModel. The list's adapter and click listener
 * come from the model, and the model's showState chooses whether the ListView or the ScrollView is
 * shown. setModel registers the model in observable slot 0, so its property changes reach
 * onChangeModel, which sets one dirty bit per property. executeBindings then reads only what those
 * bits require and updates only the matching views. mDirtyFlags is shared between the change
 * callbacks and the binding pass, always under the lock on this.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.R;

public class FragmentShoppingCartBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Toolbar and swipe container are found by id in slots 3 and 4; slots 1 and 2 are the tagged
     * list and scrollView, and slot 0 is the root.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.swipe_container, 4);
    }
    // views
    public final android.widget.ListView list;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.ScrollView scrollView;
    public final cn.jalmetia.wfenxiao.views.PullToRefreshLayout swipeContainer;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private cn.jalmetia.wfenxiao.viewmodels.CartListViewModel mModel;

    /* flag mapping
        flag   0 (0x1L): model
        flag  1 (0x2L): model.adapter
        flag  2 (0x4L): model.showState
        flag  3 (0x8L): null
        flag  4 (0x10L): model.showState != 1
        flag  5 (0x20L): model.showState == 1
        flag  6 (0x40L): model.showState != 2
        flag  7 (0x80L): model.showState == 2
        flag mapping end*/
    private long mDirtyFlags = -1L;
    public FragmentShoppingCartBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, index 0, which holds the model registered in setModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.list = (android.widget.ListView) bindings[1];
        this.list.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.swipeContainer = (cn.jalmetia.wfenxiao.views.PullToRefreshLayout) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate bit. It is part of every mask in executeBindings (0xf,
                // 0xb, 0x9 and 0xd), so a full invalidate refreshes the adapter, the listener and
                // both visibilities.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Id 30 routes to setModel. Any other id returns false.
        boolean variableSet = true;
        switch(variableId) {
            // model
            case 30 :
                setModel((cn.jalmetia.wfenxiao.viewmodels.CartListViewModel) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setModel(cn.jalmetia.wfenxiao.viewmodels.CartListViewModel Model) {
        // Moves the observable slot 0 listener from the previous model to this one, or to none if
        // the argument is null. Only then is the field replaced and bit 0x1 set.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 30, the same id setVariable accepts, and then asks for a
        // rebind.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public cn.jalmetia.wfenxiao.viewmodels.CartListViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((cn.jalmetia.wfenxiao.viewmodels.CartListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(cn.jalmetia.wfenxiao.viewmodels.CartListViewModel Model, int fieldId) {
        // Maps each model property to its own bit: field 2 to 0x2 (adapter) and field 58 to 0x4
        // (showState). Returning true tells the base class the binding must rerun. Any other field
        // returns false and is ignored.
        switch (fieldId) {
            // any property of the model
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // adapter
            case 2: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // showState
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int showStateModel = 0;
        int scrollViewVisibility = 0;
        int listVisibility = 0;
        cn.jalmetia.wfenxiao.fragment.ShoppingCartFragment.CartListAdapter modelAdapter = null;
        cn.jalmetia.wfenxiao.viewmodels.CartListViewModel model = mModel;

        // 0xf is the union of the model, adapter, showState and invalidate bits, so any pending
        // change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb = 0x8 | 0x2 | 0x1: the adapter is reread on invalidate, an adapter change or a
            // new model.
            if ((dirtyFlags & 0xbL) != 0) {

                        if (model != null) {
                            // read model.adapter
                            modelAdapter = model.getAdapter();
                        }
            }
            // 0xd = 0x8 | 0x4 | 0x1: showState is reread on invalidate, a showState change or a
            // new model. With a null model it stays 0.
            if ((dirtyFlags & 0xdL) != 0) {

                        if (model != null) {
                            // read model.showState
                            showStateModel = model.getShowState();
                        }


                        // read showState == 1
                        boolean showStateModel1 = (showStateModel) == (1);
                        // read showState == 2
                        boolean showStateModel2 = (showStateModel) == (2);
                    // Records the branch taken for each comparison in the local copy of the flags,
                    // as bits 0x10 to 0x80. These bits are never written back to mDirtyFlags.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(showStateModel1) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(showStateModel2) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read showState == 1 ? View.VISIBLE : View.GONE
                        scrollViewVisibility = ((showStateModel1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read showState == 2 ? View.VISIBLE : View.GONE
                        listVisibility = ((showStateModel2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Same mask as the adapter read, so when this runs modelAdapter holds the value just read,
        // or null when there is no model.
        if ((dirtyFlags & 0xbL) != 0) {

            this.list.setAdapter(modelAdapter);
        }
        // 0x9 is the model bit plus the invalidate bit, so the listener changes only when the
        // model object itself is replaced. A null model sets a null listener.
        if ((dirtyFlags & 0x9L) != 0) {

            // the view model handles item clicks itself
            this.list.setOnItemClickListener(model);
        }
        // Both visibilities are always set together from the same showState reading.
        if ((dirtyFlags & 0xdL) != 0) {

            this.list.setVisibility(listVisibility);
            this.scrollView.setVisibility(scrollViewVisibility);
        }
    }

    public static FragmentShoppingCartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShoppingCartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates under the given parent through DataBindingUtil, which returns the binding
        // created for fragment_shopping_cart.
        return DataBindingUtil.<FragmentShoppingCartBinding>inflate(inflater, R.layout.fragment_shopping_cart, root, attachToRoot, bindingComponent);
    }

    public static FragmentShoppingCartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShoppingCartBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_shopping_cart, null, false), bindingComponent);
    }

    public static FragmentShoppingCartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShoppingCartBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view causes a RuntimeException that
        // shows the tag it actually had.
        if (!"layout/fragment_shopping_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShoppingCartBinding(bindingComponent, view);
    }
}
