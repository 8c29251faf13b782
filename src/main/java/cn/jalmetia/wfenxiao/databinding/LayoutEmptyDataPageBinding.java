/*
 * Drives an empty-page placeholder from a BaseViewModel by setting an image, a message and the
 * visibility of the whole layout. The binding observes its data through two listener slots: slot 0
 * on the model itself and slot 1 on the model's showEmptyView ObservableBoolean, so property
 * changes mark bits without a new setModel call. The bits are 0x1 for a replaced model or an
 * all-properties change, 0x2 for a toggled showEmptyView, 0x4 and 0x8 for two model properties,
 * and 0x10 for invalidateAll. executeBindings folds them into three masks that each refresh one
 * view, and instances come from the inflate and bind factories.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;
import cn.jalmetia.wfenxiao.viewmodels.BaseViewModel;

public class LayoutEmptyDataPageBinding extends ViewDataBinding {

    public final ImageView emptyImage;

    private final LinearLayout emptyLayout;

    public final TextView emptyText;

    private BaseViewModel mModel;

    /**
     * All bits start set until invalidateAll in the constructor replaces them with 0x10.
     */
    private long mDirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }


    public LayoutEmptyDataPageBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves the two observer slots that updateRegistration uses: 0 for the model and
        // 1 for showEmptyView.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.emptyImage = (ImageView) bindings[1];
        this.emptyImage.setTag(null);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[0];
        this.emptyLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in all three masks tested in executeBindings (0x19, 0x15, 0x13), so this bit
            // alone refreshes every view.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        // 30 is the only variable id accepted; the value is cast to BaseViewModel.
        case 30:
            setModel((BaseViewModel) variable);
            break;
        default:
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(BaseViewModel model) {
        // Moves the slot-0 listener from the previous model to this one, so notifications from the
        // old model stop marking this binding dirty; a null model just drops the listener.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public BaseViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot: 0 is the model's own property changes and 1 is the showEmptyView
        // boolean.
        switch (localFieldId) {
        case 0 :
            return onChangeModel((BaseViewModel) object, fieldId);
        case 1 :
            return onChangeShowEmptyVie((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps model notifications to bits. fieldId 0, an all-properties change, sets 0x1 like a new
     * model. 19 sets 0x4, which only the image mask 0x15 contains, and 20 sets 0x8, which only the
     * text mask 0x19 contains. Other ids return false and change nothing.
     */
    private boolean onChangeModel(BaseViewModel model, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            case 19 :
                synchronized(this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            case 20 :
                synchronized(this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
        }
        return false;
    }
    /**
     * A change to the boolean arrives as fieldId 0 and sets 0x2, which only the visibility mask
     * 0x13 contains.
     */
    private boolean onChangeShowEmptyVie(ObservableBoolean showEmptyView, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock lets a change that arrives during the pass queue
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel model = mModel;
        int modelShowEmptyViewVisibility = 0;
        String modelEmptyText = null;
        boolean modelEmptyTextIsNull = false;
        ObservableBoolean modelShowEmptyView = null;
        boolean modelShowEmptyViewGet = false;
        int modelEmptyImg = 0;
        String modelEmptyTextValue = null;

        // 0x1f is the union of the five input bits; bits 0x20 to 0x100 are set only within this
        // pass.
        if ((dirtyFlags & 0x1f) != 0) {


                // The text is recomputed for a new model (0x1), a text change (0x8) or a full
                // invalidation (0x10).
                if ((dirtyFlags & 0x19) != 0) {

                        if (model != null) {
                            // read model.emptyText
                            modelEmptyText = model.getEmptyText();
                        }


                        // read model.emptyText == null
                        modelEmptyTextIsNull = (modelEmptyText) == (null);
                    // Marks the branch taken: 0x100 for a null message and 0x80 for a real one.
                    if ((dirtyFlags & 0x19) != 0) {
                        if (modelEmptyTextIsNull) {
                                dirtyFlags |= 0x100;
                        }
                        else {
                                dirtyFlags |= 0x80;
                        }
                    }
                }

                // The image is recomputed for a new model (0x1), an image change (0x4) or a full
                // invalidation (0x10); a null model leaves resource id 0.
                if ((dirtyFlags & 0x15) != 0) {

                        if (model != null) {
                            // read model.emptyImg
                            modelEmptyImg = model.getEmptyImg();
                        }
                }
                // Visibility is recomputed for a new model (0x1), a toggled boolean (0x2) or a
                // full invalidation (0x10).
                if ((dirtyFlags & 0x13) != 0) {

                        if (model != null) {
                            // read model.showEmptyView
                            modelShowEmptyView = model.showEmptyView;
                        }
                        // Re-registers slot 1 on whichever ObservableBoolean the current model
                        // holds, so swapping models moves the listener; a null model or field
                        // leaves slot 1 with no target.
                        updateRegistration(1, modelShowEmptyView);


                        if (modelShowEmptyView != null) {
                            // read model.showEmptyView.get()
                            modelShowEmptyViewGet = modelShowEmptyView.get();
                        }
                    // Example: get() true gives visibility 0 (View.VISIBLE), while false, or a
                    // null model, gives 8 (View.GONE) and hides the whole empty layout.
                    if ((dirtyFlags & 0x13) != 0) {
                        if (modelShowEmptyViewGet) {
                                dirtyFlags |= 0x40;
                        }
                        else {
                                dirtyFlags |= 0x20;
                        }
                    }


                        // read model.showEmptyView.get() ? View.VISIBLE : View.GONE
                        modelShowEmptyViewVisibility = modelShowEmptyViewGet ? 0 : 8;
                }
        }
        // A null message, including one caused by a null model, falls back to R.string.nodate; any
        // non-null text is shown as given.
        if ((dirtyFlags & 0x19) != 0) {
            // read model.emptyText == null ? @string/nodate : model.emptyText
            modelEmptyTextValue = modelEmptyTextIsNull ? getRoot().getResources().getString(R.string.nodate) : modelEmptyText;
        }

        if ((dirtyFlags & 0x15) != 0) {
            // Passes the resource id on to the imageRes converter, which receives 0 when there is
            // no model.
            Converters.imageRes(this.emptyImage, modelEmptyImg);
        }
        if ((dirtyFlags & 0x19) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, modelEmptyTextValue);
        }
        if ((dirtyFlags & 0x13) != 0) {
            // Only the root layout's visibility changes here. Example: toggling showEmptyView
            // alone leaves the flags at 0x2, so only this branch runs and the image and text keep
            // what they last showed.
            this.emptyLayout.setVisibility(modelShowEmptyViewVisibility);
        }
    }


    public static LayoutEmptyDataPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutEmptyDataPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates and binds in one step through DataBindingUtil, with or without attaching to the
        // parent.
        return DataBindingUtil.<LayoutEmptyDataPageBinding>inflate(inflater, R.layout.layout_empty_data_page, root, attachToRoot, bindingComponent);
    }
    public static LayoutEmptyDataPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutEmptyDataPageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_empty_data_page, null, false), bindingComponent);
    }
    public static LayoutEmptyDataPageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutEmptyDataPageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root view without this layout's tag is rejected with a RuntimeException.
        if (!"layout/layout_empty_data_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutEmptyDataPageBinding(bindingComponent, view);
    }

}
