/*
 * Connects one roulette list row to a model object by locating the row's views, watching the model
 * for changes and copying the model's values into those views. Setters and change callbacks do not
 * touch the views; they record what changed as bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the same lock and pushes only the
 * affected values: the model's valid time into receiveLimit, and its roulette's name and QR code
 * string into shopName and img. The static inflate and bind methods build an instance from the
 * item_roulette layout, and bind rejects a view whose tag does not match that layout.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Roulette;
import cn.jalmetia.wfenxiao.ui.RouletteListActivity;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;

public class ItemRouletteBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.btn_share to binding slot 4 so mapBindings finds the button by id, while the other
     * views are found through their layout tags in slots 0 to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_share, 4);
    }

    public final android.widget.Button btnShare;
    public final android.widget.ImageView img;
    public final android.widget.RelativeLayout itemLayout;
    public final android.widget.TextView receiveLimit;
    public final android.widget.TextView shopName;
    private RouletteListActivity.ItemRoulettlVM mModel;
    /**
     * Bits: 0x1 means the model was replaced or reported field id 0, 0x2 means model field id 50
     * changed, and 0x4 means a full refresh from invalidateAll. The value starts at -1 (all bits
     * set) until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ItemRouletteBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observed objects; its single slot, 0, is the one
        // setModel registers the model in.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnShare = (android.widget.Button) bindings[4];
        this.img = (android.widget.ImageView) bindings[1];
        // Clears the tag that mapBindings used to find this view, so the view no longer carries
        // it.
        this.img.setTag(null);
        this.itemLayout = (android.widget.RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.receiveLimit = (android.widget.TextView) bindings[3];
        this.receiveLimit.setTag(null);
        this.shopName = (android.widget.TextView) bindings[2];
        this.shopName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even before a model is set;
        // with a null model the texts and the image source are bound as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 is inside both masks used in executeBindings
            // (0x7 and 0x5), so it alone refreshes every view.
            mDirtyFlags = 0x4L;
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
            // Variable id 30 is the only one accepted; any other id returns false and leaves the
            // binding unchanged.
            case 30:
                setModel((RouletteListActivity.ItemRoulettlVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(RouletteListActivity.ItemRoulettlVM Model) {
        // Moves observation slot 0 onto the new model, so its property changes reach onFieldChange
        // and the previous model stops being observed.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public RouletteListActivity.ItemRoulettlVM getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((RouletteListActivity.ItemRoulettlVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(RouletteListActivity.ItemRoulettlVM Model, int fieldId) {
        switch (fieldId) {
            // Field id 0 is handled like a new model: bit 0x1 refreshes all three views.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field id 50 sets only 0x2, which refreshes the image and shop name but not
            // receiveLimit, because 0x2 is outside the 0x5 mask.
            case 50: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Any other field id returns false, so no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String RouletteQRCode = null;
        String ModelValidTime = null;
        RouletteListActivity.ItemRoulettlVM Model = mModel;
        java.lang.String RouletteName = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The valid time is read only when bit 0x1 or 0x4 is set; for a 0x2-only pass it stays
            // null, but it is also not written below.
            if (((dirtyFlags & 0x5L) != 0)) {

                if (Model != null) {
                    // read Model.validTime
                    ModelValidTime = Model.getValidTime();
                }
            }

            if (Model != null) {
                // read Model.Roulette
                Roulette ModelRoulette = Model.getRoulette();


                // A null model or a null roulette leaves name and QR code null, and those nulls
                // are still written to the views.
                if (ModelRoulette != null) {
                    // read Model.Roulette.name
                    RouletteName = ModelRoulette.getName();
                    // read Model.Roulette.QRCode
                    RouletteQRCode = ModelRoulette.getQrCode();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the QR code string, the same loading drawable twice and the values 85, 85 to
            // Converters.loadImage.
            Converters.loadImage(this.img, RouletteQRCode, getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), 85, 85);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, RouletteName);
        }
        // Example: after only field 50 changes, dirtyFlags is 0x2, and 0x2 & 0x5 == 0, so
        // receiveLimit keeps its old text.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiveLimit, ModelValidTime);
        }
    }

    public static ItemRouletteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemRouletteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemRouletteBinding>inflate(inflater, R.layout.item_roulette, root, attachToRoot, bindingComponent);
    }
    public static ItemRouletteBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemRouletteBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.item_roulette, null, false), bindingComponent);
    }
    public static ItemRouletteBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemRouletteBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view's tag must equal the layout's tag string; a view from any other layout
        // causes a RuntimeException.
        if (!"layout/item_roulette_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRouletteBinding(bindingComponent, view);
    }

}
