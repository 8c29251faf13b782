/*
 * Connects the tuan detail layout to an ActivityTuanDetailVM. The constructor maps the inflated
 * view tree into fields. The model and the child bindings report changes through onFieldChange,
 * which sets bits in mDirtyFlags. executeBindings later reads and clears those bits and pushes the
 * tuan, its product and its state onto the views. Six included layouts have their own child
 * bindings; this class feeds them values and flushes them at the end of every pass. setModel is
 * the entry point for data, and invalidateAll forces a full rebind of this binding and all its
 * children.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.models.Tuan;
import cn.jalmetia.wfenxiao.viewmodels.ActivityTuanDetailVM;
import cn.jalmetia.wfenxiao.views.AutoButton;
import cn.jalmetia.wfenxiao.views.ObservableScrollView;
import cn.jalmetia.wfenxiao.views.ScrollViewContainer;

public class ActivityTuanDetailBinding extends ViewDataBinding {
    /**
     * Describes which included layouts sit inside which parent slot; for example, slot 3 holds
     * layout_product_images at slot 5 and layout_product_title at slot 6.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to slots 11 to 17, for views that are found by id rather than by a
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits of pending work: 0x1 images child, 0x2 model replaced or changed, 0x4 detail properties
     * child, 0x8 tuan child, 0x10 model field 63, 0x20 full invalidation. It starts as all ones,
     * but invalidateAll in the constructor overwrites it with 0x20.
     */
    private long mDirtyFlags = -1L;
    private ActivityTuanDetailVM mModel;
    public final ImageView arrowRight;
    public final ImageView btnGotoTop;
    public final AutoButton openTuan;
    public final LayoutProductDetailPropertiesBinding productDetailPropertiesLayout;
    public final LayoutProductImagesBinding productImgLayout;
    public final ScrollViewContainer scrollViewContainer;
    public final TextView spec;
    public final RelativeLayout specLayout;
    public final Toolbar titleBar;
    public final ObservableScrollView topView;
    public final LayoutTuanBinding tuanLayout;
    private final RelativeLayout mboundView0;
    private final LayoutLoadingBinding mboundView01;
    private final LinearLayout mboundView2;
    private final LayoutTuanIntroduceBinding mboundView21;
    private final LinearLayout mboundView3;
    private final LayoutProductTitleBinding mboundView31;
    private final LinearLayout mboundView4;

    static {
        // 18 slots in all: 0 to 4 are tagged views, 5 to 10 are included bindings and 11 to 17 are
        // views with ids.
        sIncludes = new IncludedLayouts(18);
        ActivityTuanDetailBinding.sIncludes.setIncludes(3, new String[]{"layout_product_images", "layout_product_title"}, new int[]{5, 6}, new int[]{R.layout.layout_product_images, R.layout.layout_product_title});
        ActivityTuanDetailBinding.sIncludes.setIncludes(0, new String[]{"layout_loading"}, new int[]{10}, new int[]{R.layout.layout_loading});
        ActivityTuanDetailBinding.sIncludes.setIncludes(4, new String[]{"layout_product_detail_properties"}, new int[]{9}, new int[]{R.layout.layout_product_detail_properties});
        ActivityTuanDetailBinding.sIncludes.setIncludes(2, new String[]{"layout_tuan", "layout_tuan_introduce"}, new int[]{7, 8}, new int[]{R.layout.layout_tuan, R.layout.layout_tuan_introduce});
        sViewsWithIds = new SparseIntArray();
        ActivityTuanDetailBinding.sViewsWithIds.put(R.id.scrollViewContainer, 11);
        ActivityTuanDetailBinding.sViewsWithIds.put(R.id.topView, 12);
        ActivityTuanDetailBinding.sViewsWithIds.put(R.id.specLayout, 13);
        ActivityTuanDetailBinding.sViewsWithIds.put(R.id.spec, 14);
        ActivityTuanDetailBinding.sViewsWithIds.put(R.id.arrowRight, 15);
        ActivityTuanDetailBinding.sViewsWithIds.put(R.id.titleBar, 16);
        ActivityTuanDetailBinding.sViewsWithIds.put(R.id.btn_goto_top, 17);
    }

    public ActivityTuanDetailBinding(final DataBindingComponent dataBindingComponent, final View viewRoot) {
        // 4 is the number of observable local field ids, 0 to 3, that onFieldChange dispatches on.
        super(dataBindingComponent, viewRoot, 4);
        // Walks the tree once and fills an 18-entry array indexed by the slot numbers from the
        // static block; each cast below must match the view type at that slot.
        final Object[] mapBindings = ActivityTuanDetailBinding.mapBindings(dataBindingComponent, viewRoot, 18, ActivityTuanDetailBinding.sIncludes, ActivityTuanDetailBinding.sViewsWithIds);
        this.arrowRight = (ImageView)mapBindings[15];
        this.btnGotoTop = (ImageView)mapBindings[17];
        (this.mboundView0 = (RelativeLayout)mapBindings[0]).setTag(null);
        this.mboundView01 = (LayoutLoadingBinding)mapBindings[10];
        (this.mboundView2 = (LinearLayout)mapBindings[2]).setTag(null);
        this.mboundView21 = (LayoutTuanIntroduceBinding)mapBindings[8];
        (this.mboundView3 = (LinearLayout)mapBindings[3]).setTag(null);
        this.mboundView31 = (LayoutProductTitleBinding)mapBindings[6];
        (this.mboundView4 = (LinearLayout)mapBindings[4]).setTag(null);
        (this.openTuan = (AutoButton)mapBindings[1]).setTag(null);
        this.productDetailPropertiesLayout = (LayoutProductDetailPropertiesBinding)mapBindings[9];
        this.productImgLayout = (LayoutProductImagesBinding)mapBindings[5];
        this.scrollViewContainer = (ScrollViewContainer)mapBindings[11];
        this.spec = (TextView)mapBindings[14];
        this.specLayout = (RelativeLayout)mapBindings[13];
        this.titleBar = (Toolbar)mapBindings[16];
        this.topView = (ObservableScrollView)mapBindings[12];
        this.tuanLayout = (LayoutTuanBinding)mapBindings[7];
        // Stores this binding on the root view so it can be found from that view again.
        this.setRootTag(viewRoot);
        // Schedules a first full pass, so every view gets values even before setModel is called.
        this.invalidateAll();
    }

    public static ActivityTuanDetailBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTuanDetailBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // Only a root whose tag matches this layout's first variant is accepted; any other view,
        // including one with a null tag, throws.
        if ("layout/activity_tuan_detail_0".equals(view.getTag())) {
            return new ActivityTuanDetailBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static ActivityTuanDetailBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTuanDetailBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent, so the root's layout params are not resolved against any
        // container.
        return bind(layoutInflater.inflate(R.layout.activity_tuan_detail, null, false), dataBindingComponent);
    }

    public static ActivityTuanDetailBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTuanDetailBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, and the cast relies on that
        // mapping.
        return (ActivityTuanDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.activity_tuan_detail, viewGroup, attachToRoot, dataBindingComponent);
    }

    /**
     * Field 0 marks the whole model dirty (0x2) and field 63 marks only 0x10. Any other field
     * returns false, so no rebind is requested for it.
     */
    private boolean onChangeModel(final ActivityTuanDetailVM model, final int fieldId) {
        final boolean changed = true;
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2;
                    return changed;
                }
            }
            case 63: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                    return changed;
                }
            }
        }
    }

    /**
     * A change in the detail properties child sets 0x4. No branch in executeBindings tests that
     * bit, so only the child flush at the end of the pass reacts to it.
     */
    private boolean onChangeProductDetail(final LayoutProductDetailPropertiesBinding layoutProductDetailPropertiesBinding, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4;
                    return true;
                }
            }
        }
    }

    /**
     * Sets 0x1 for the images child; as with 0x4 and 0x8, no view of this class is recomputed for
     * it.
     */
    private boolean onChangeProductImgLayout(final LayoutProductImagesBinding layoutProductImagesBinding, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1;
                    return true;
                }
            }
        }
    }

    /**
     * Sets 0x8 when the tuan child reports field 0; other fields return false.
     */
    private boolean onChangeTuanLayout(final LayoutTuanBinding layoutTuanBinding, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8;
                    return true;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock, so a change that arrives while views are
        // being set adds bits for a later pass instead of being lost.
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Product product = null;
        int state = 0;
        final ActivityTuanDetailVM mModel = this.mModel;
        Drawable background = null;
        String stateDesc = null;
        Tuan tuan = null;
        // 0x32 covers model replaced (0x2), field 63 (0x10) and full invalidation (0x20). Example:
        // after setModel the flags are 0x2, so this block reads the tuan, the 0x22 block sets the
        // loading child and the 0x20 block is skipped.
        if ((mDirtyFlags & 0x32L) != 0x0) {
            if (mModel != null) {
                tuan = mModel.getTuan();
            }
            // With no model or no tuan, state stays 0 and stateDesc stays null, so the button gets
            // the red background and null text.
            if (tuan != null) {
                product = tuan.getProduct();
                state = tuan.getState();
                stateDesc = tuan.getStateDesc();
            }
            // state 0 shows the red button, any other state the grey one
            final boolean stateIsZero = state == 0;
            // Adds 0x80 for state 0, or 0x40 otherwise, to the local copy of the flags.
            if ((mDirtyFlags & 0x32L) != 0x0) {
                long extraFlag;
                if (stateIsZero) {
                    extraFlag = 128L;
                }
                else {
                    extraFlag = 64L;
                }
                mDirtyFlags = (extraFlag | mDirtyFlags);
            }
            if (stateIsZero) {
                background = this.getDrawableFromResource(getRoot(), R.drawable.btn_red_bg_no_fillet);
            }
            else {
                background = this.getDrawableFromResource(getRoot(), R.drawable.btn_grey10_bg);
            }
        }
        // The loading child needs only the model, so it reacts to model replacement or full
        // invalidation but not to field 63.
        if ((mDirtyFlags & 0x22L) != 0x0) {
            this.mboundView01.setModel(mModel);
        }
        // All tuan-derived values are pushed together, under the same bits that computed them
        // above.
        if ((mDirtyFlags & 0x32L) != 0x0) {
            this.mboundView21.setTuan(tuan);
            this.mboundView31.setProduct(product);
            ViewBindingAdapter.setBackground(this.openTuan, background);
            TextViewBindingAdapter.setText(this.openTuan, stateDesc);
            this.tuanLayout.setTuan(tuan);
        }
        // Only a full invalidation sets obj on both children, always to the fixed value 1.
        if ((mDirtyFlags & 0x20L) != 0x0) {
            this.productDetailPropertiesLayout.setObj(1);
            this.productImgLayout.setObj(1);
        }
        // Children are flushed on every pass, whatever the flags, so changes they recorded
        // themselves are applied now.
        this.productImgLayout.executePendingBindings();
        this.mboundView31.executePendingBindings();
        this.tuanLayout.executePendingBindings();
        this.mboundView21.executePendingBindings();
        this.productDetailPropertiesLayout.executePendingBindings();
        this.mboundView01.executePendingBindings();
    }

    public ActivityTuanDetailVM getModel() {
        return this.mModel;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or any of its six children still
        // does.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.productImgLayout.hasPendingBindings() || this.mboundView31.hasPendingBindings() || this.tuanLayout.hasPendingBindings() || this.mboundView21.hasPendingBindings() || this.productDetailPropertiesLayout.hasPendingBindings() || this.mboundView01.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving exactly 0x20, which every branch mask in
            // executeBindings includes.
            this.mDirtyFlags = 32L;
        }
        // Each child is invalidated as well, so the whole tree is rebound on the next pass.
        this.productImgLayout.invalidateAll();
        this.mboundView31.invalidateAll();
        this.tuanLayout.invalidateAll();
        this.mboundView21.invalidateAll();
        this.productDetailPropertiesLayout.invalidateAll();
        this.mboundView01.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId matches the id given to updateRegistration: 1 is the model (see setModel),
        // and 0, 2 and 3 are children. Unknown ids return false.
        switch (localFieldId) {
            case 0: {
                return this.onChangeProductImgLayout((LayoutProductImagesBinding)object, fieldId);
            }
            case 1: {
                return this.onChangeModel((ActivityTuanDetailVM)object, fieldId);
            }
            case 2: {
                return this.onChangeProductDetail((LayoutProductDetailPropertiesBinding)object, fieldId);
            }
            case 3: {
                return this.onChangeTuanLayout((LayoutTuanBinding)object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // 30 is the variable id of the model; any other id is not handled and returns false.
        switch (variableId) {
            default: {
                return false;
            }
            case 30: {
                this.setModel((ActivityTuanDetailVM)variable);
                return true;
            }
        }
    }

    public void setModel(final ActivityTuanDetailVM mModel) {
        // Registers the new model under local id 1, so its notifications reach onChangeModel. A
        // null model is accepted, and executeBindings then treats the tuan as absent.
        this.updateRegistration(1, mModel);
        this.mModel = mModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }
        // Tells observers of this binding that the model property changed, then asks for a rebind,
        // which runs executeBindings with bit 0x2 set.
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }
}
