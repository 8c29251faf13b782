/*
 * Shows an order item's thumbnail in a single ImageView that is also the layout root. setOrderItem
 * or setVariable raises dirty bit 0x1, and invalidateAll raises bit 0x2. executeBindings clears
 * the flags under the lock and, when either bit is set, hands the thumbnail string and the loading
 * drawable to Converters.loadImage. The inflate and bind factories build the binding only for a
 * view tagged with this layout's tag.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.OrderItem;

public class ItemRecyclerViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view is looked up by id; the only mapped view is the root image.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.ImageView shareImg;


    private OrderItem mOrderItem;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRecyclerViewBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // A single slot, where slot 0 is the root ImageView exposed as shareImg.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.shareImg = ((android.widget.ImageView) bindings[0]);
        this.shareImg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; the 0x3 mask in executeBindings covers both this bit and
            // the setter's, so the image is reloaded either way.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Any id other than 38 returns false, and a value of the wrong type for 38 throws
            // ClassCastException.
            case 38 :
                setOrderItem((OrderItem) variable);
                break;
            default :
                variableSet = false;
        }            return variableSet;
    }

    public void setOrderItem(OrderItem orderItem) {
        // The item is held by plain reference and not observed (zero local fields), so a changed
        // thumbnail shows only after another setter call or invalidateAll.
        this.mOrderItem = orderItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public OrderItem getOrderItem() {
        return mOrderItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during this pass raises
            // its bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.jalmetia.wfenxiao.models.OrderItem orderItem = mOrderItem;
        java.lang.String thumbnailOrderItem = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null order item leaves the thumbnail null, and that null is still passed to
                // loadImage.
                if (orderItem != null) {
                    // read orderItem.thumbnail
                    thumbnailOrderItem = orderItem.getThumbnail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same loading drawable fills both drawable arguments, resolved from the root
            // view's resources on every pass that reaches this call.
            cn.jalmetia.wfenxiao.utils.databinding.Converters.loadImage(this.shareImg, thumbnailOrderItem, getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), 60, 60);
        }
    }

    public static ItemRecyclerViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecyclerViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemRecyclerViewBinding>inflate(inflater, R.layout.item_recyclerview, root, attachToRoot, bindingComponent);
    }
    public static ItemRecyclerViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecyclerViewBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_recyclerview, null, false), bindingComponent);
    }
    public static ItemRecyclerViewBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecyclerViewBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws instead of being wrapped.
        if (!"layout/item_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecyclerViewBinding(bindingComponent, view);
    }
}
