/*
 * Loads one prize image string into the ImageView of a strip cell. setPrizeImage stores the
 * string, sets dirty bit 0x1, notifies listeners under id 42 and requests a rebind.
 * executeBindings then hands the string to Converters.loadImage, along with the same loading
 * drawable in both drawable slots and two fixed numbers. Both views are found by tag, since
 * sViewsWithIds is null, and both tags are cleared after mapping. invalidateAll uses bit 0x2, and
 * either bit triggers a load.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;

/**
 * Binds one prize image URL into the square image of a prize strip cell.
 */
public class ItemPrizeImageRecyclerViewBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout mboundView0;
    public final ImageView prizeImg;
    // variables
    private String mPrizeImage;
    /**
     * Dirty bits: 0x1 prizeImage, 0x2 everything.
     */
    private long mDirtyFlags = -1L;

    public ItemPrizeImageRecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 2 covers the root at index 0 and prizeImg at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.prizeImg = (ImageView) bindings[1];
        // prizeImg stays public so callers can reach the image view directly; only its binding tag
        // is cleared here.
        this.prizeImg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        switch (variableId) {
            // prizeImage
            case 42 :
                // A non-String value passed under id 42 throws ClassCastException at this cast.
                setPrizeImage((String) variable);
                return true;
        }
        return false;
    }

    /**
     * The method can also be called directly from code. A null string is stored without a check
     * and reaches loadImage unchanged on the next pass.
     */
    public void setPrizeImage(String PrizeImage) {
        this.mPrizeImage = PrizeImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public String getPrizeImage() {
        return mPrizeImage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String prizeImage = mPrizeImage;

        // The load runs on any dirty state: the first pass after construction (0x2) or any later
        // setPrizeImage call (0x1).
        if ((dirtyFlags & 0x3L) != 0) {

            // The loading drawable is looked up twice on each pass, once for each drawable
            // argument, and the two number arguments are passed through unchanged.
            Converters.loadImage(this.prizeImg, prizeImage, getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), 80, 80);
        }
    }

    public static ItemPrizeImageRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPrizeImageRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemPrizeImageRecyclerViewBinding)DataBindingUtil.<ItemPrizeImageRecyclerViewBinding>inflate(inflater, R.layout.item_prize_image_recyclerview, root, attachToRoot, bindingComponent);
    }
    public static ItemPrizeImageRecyclerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPrizeImageRecyclerViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_prize_image_recyclerview, null, false), bindingComponent);
    }
    public static ItemPrizeImageRecyclerViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPrizeImageRecyclerViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails this tag check and causes a RuntimeException
        // naming its tag.
        if (!"layout/item_prize_image_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPrizeImageRecyclerViewBinding(bindingComponent, view);
    }
}
