/*
 * Binds one String image address to the single ImageView of the view_image layout. setImage or
 * setVariable stores the string, marks the binding dirty and asks for a rebind. The later
 * executeBindings pass hands the string to Converters.loadImage, passing the same loading drawable
 * for both drawable arguments. The static inflate and bind factories check the root tag before
 * they build the binding.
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

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;

public class ImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Dirty mask: value 1 marks a changed image and value 2 a full invalidation. Starting at -1
     * sets every bit, so hasPendingBindings is already true before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final ImageView imageView;

    private String mImage;

    public ImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

        this.imageView = (ImageView) bindings[0];

        this.imageView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 overwrites a pending 1. executeBindings tests mask 3, so the image is
            // still reloaded either way.
            mDirtyFlags = 2;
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
            // 23 is the only variable id this binding takes. Any other id returns false, which
            // tells the caller this layout does not use the variable.
            case 23 :
                setImage((String) variable);
                return true;

            default :
                variableSet = false;
        }

        return variableSet;
    }

    public void setImage(String Image) {
        this.mImage = Image;

        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public String getImage() {
        return mImage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String image = mImage;
        // Mask 3 covers both bits. For example, a mask of 1 after setImage or 2 after
        // invalidateAll both reload the image.
        if ((dirtyFlags & 3) != 0) {

            Converters.loadImage(this.imageView, image, getDrawableFromResource(getRoot(), R.drawable.ic_loading_466_466), getDrawableFromResource(getRoot(), R.drawable.ic_loading_466_466), 0, 0);
        }
    }

    public static ImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ImageBinding>inflate(inflater, R.layout.view_image, root, attachToRoot, bindingComponent);
    }
    public static ImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_image, null, false), bindingComponent);
    }
    public static ImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the view_image layout tag. Any other tag, including null, throws
        // before a binding is built.
        if (!"layout/view_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImageBinding(bindingComponent, view);
    }
}
