/*
 * Binds a ShopManagerActivity.TabMenu to a row of the item_shop_manager layout, writing the menu's
 * title and subtitle into two text views. A caller gets an instance from inflate or bind, then
 * passes the menu through setMenu or setVariable. The setter raises a dirty bit and requests a
 * rebind, and executeBindings later reads the menu and pushes its strings to the views. The dirty
 * bits are shared between the setters and executeBindings, and every read or write of them happens
 * inside a block synchronized on this object.
 */
package cn.jalmetia.wfenxiao;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.ui.ShopManagerActivity;

public class MenuListBinding extends ViewDataBinding {

    
    
    
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, so icon and arrow get fields even though no
     * expression writes to them. Slots 3 and 4 match the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.arrow, 4);
    }
    // views
    public final ImageView arrow;
    public final ImageView icon;
    public final RelativeLayout manageLayout;
    
    public final TextView name;
    private final TextView mboundView2;
    // variables
    private ShopManagerActivity.TabMenu mMenu;

    /**
     * Bit 0x1 means the menu changed and bit 0x2 means a full refresh. Starting at -1 sets every
     * bit until the first executeBindings clears them.
     */
    private long mDirtyFlags = -1;

    public MenuListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and fills 5 slots: slot 0 is the root layout, slots
        // 1 and 2 are the bound text views, and slots 3 and 4 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.arrow = (ImageView) bindings[4];
        this.icon = (ImageView) bindings[3];
        this.manageLayout = (RelativeLayout) bindings[0];
        // The tag is only needed for mapBindings to find the view, so it is cleared once the view
        // is captured.
        this.manageLayout.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the views are filled even if no menu is ever set; with no menu
        // both texts are written as null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits, but 0x2 alone still
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 27; any other id changes nothing and returns false. A value that is
     * not a TabMenu makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 27 :
                setMenu((cn.jalmetia.wfenxiao.ui.ShopManagerActivity.TabMenu) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the menu, raises bit 0x1, notifies listeners of property 27 and requests a rebind.
     * The views only change when executeBindings runs afterwards.
     */
    public void setMenu(cn.jalmetia.wfenxiao.ui.ShopManagerActivity.TabMenu menu) {
        this.mMenu = menu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public cn.jalmetia.wfenxiao.ui.ShopManagerActivity.TabMenu getMenu() {
        return mMenu;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during the
            // rest of this method raises a fresh bit and causes another pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String menuTitle = null;
        java.lang.String menuSubTitle = null;
        cn.jalmetia.wfenxiao.ui.ShopManagerActivity.TabMenu menu = mMenu;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null menu both strings stay null, and the two text views are cleared
                // rather than left showing the old values.
                if (menu != null) {
                    // read menu.getTitle()
                    menuTitle = menu.getTitle();
                    // read menu.getSubTitle()
                    menuSubTitle = menu.getSubTitle();
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, menuSubTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, menuTitle);
        }
    }

    public static MenuListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MenuListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // DataBindingUtil inflates item_shop_manager and returns the binding for it; the cast
        // relies on that layout resolving to this class.
        return (MenuListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_shop_manager, root, attachToRoot, component);
    }
    public static MenuListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MenuListBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent and binds the result directly, so the returned root is not
        // attached to any view group.
        return bind(inflater.inflate(R.layout.item_shop_manager, null, false), component);
    }
    public static MenuListBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MenuListBinding bind(android.view.View view, DataBindingComponent component) {
        // Rejects any view whose tag is not the item_shop_manager root marker by throwing a
        // RuntimeException, before any binding is built.
        if (!"layout/item_shop_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuListBinding(component, view);
    }

}
