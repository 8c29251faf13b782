/*
 * Binds the detail layout for an OpenTuan to an ActivityMyOpenTuanDetailVM. Each model swap or
 * observed property change sets bits in mDirtyFlags. executeBindings later consumes those bits and
 * refreshes only the views whose inputs changed. From the model it takes an OpenTuan record (shop,
 * tuan, product, state, button text, end date, headcount), a grid adapter, a new-open flag and a
 * duration string, and turns them into texts, images, a colour and an icon. The included title bar
 * is a nested binding that gets the same model and is invalidated and flushed together with this
 * one. The static inflate and bind factories create instances, and bind rejects views that do not
 * carry this layout's root tag.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.OpenTuanHeadListAdapter;
import cn.jalmetia.wfenxiao.models.OpenTuan;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.models.Tuan;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;
import cn.jalmetia.wfenxiao.viewmodels.ActivityMyOpenTuanDetailVM;
import cn.jalmetia.wfenxiao.views.AutoButton;
import cn.jalmetia.wfenxiao.views.NoScrollGridView;
import cn.jalmetia.wfenxiao.views.ProgressTextView;

public class ActivityMyOpentuanDetailBinding extends ViewDataBinding {
    /**
     * Describes the title_bar layout included under the root (binding index 0), whose binding is
     * stored at index 12.
     */
    private static final IncludedLayouts includes;
    /**
     * Maps ids of views that have no binding expressions to their slots 13 to 15, so mapBindings
     * can still hand them out as public fields.
     */
    private static final SparseIntArray viewsWithIds;
    public final AutoButton gotoGroup;
    public final TextView groupNameAndNum;
    public final TextView groupPrice;
    public final ImageView image;
    public final ImageView imageShop;
    /**
     * Views fed by binding expressions but exposed through no public name; each is cleared of its
     * tag in the constructor.
     */
    private final NoScrollGridView mboundView11;
    private final RelativeLayout mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView6;
    private final ImageView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    private ActivityMyOpenTuanDetailVM mModel;
    /**
     * Bits 1 to 32 record external changes: 1 is a new model or the model's field 0, 2 is a title
     * bar change, 4, 8 and 16 are model fields 36, 34 and 2, and 32 is a full invalidation. Higher
     * bits are only set locally inside executeBindings.
     */
    private long mDirtyFlags;
    public final TextView price;
    public final TextView productColor;
    public final ProgressTextView progressBar;
    public final TitleBarBinding titleBar;

    public ActivityMyOpentuanDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 for the model and slot 1 for the title
        // bar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Starts with every bit set; invalidateAll below immediately narrows this to 32.
        this.mDirtyFlags = -1;
        // Walks the inflated tree into a 16-slot array whose indices the casts below rely on;
        // index 12 receives the included title bar binding.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds);
        this.gotoGroup = (AutoButton) bindings[1];
        // Tags cleared on bound views have served their purpose of locating those views during
        // mapBindings.
        this.gotoGroup.setTag(null);
        this.groupNameAndNum = (TextView) bindings[13];
        this.groupPrice = (TextView) bindings[14];
        this.image = (ImageView) bindings[4];
        this.image.setTag(null);
        this.imageShop = (ImageView) bindings[2];
        this.imageShop.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[0];
        this.mboundView2.setTag(null);
        this.mboundView11 = (NoScrollGridView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.price = (TextView) bindings[15];
        this.productColor = (TextView) bindings[5];
        this.productColor.setTag(null);
        this.progressBar = (ProgressTextView) bindings[10];
        this.progressBar.setTag(null);
        // The nested binding keeps its own dirty state, so invalidateAll and hasPendingBindings
        // forward to it.
        this.titleBar = (TitleBarBinding) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Bit 32 is part of every model mask tested in
            // executeBindings (61, 49, 45, 37, 33), so one pass redraws everything.
            this.mDirtyFlags = 32;
        }
        // Without this, the included title bar would keep its stale values after a full
        // invalidation.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested title bar also counts, because executeBindings flushes it.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 30 is the generated id of the model variable; any other id is reported as not
            // handled.
            case 30:
                setModel((ActivityMyOpenTuanDetailVM) variable);
                return true;
            default:
                return false;
        }
    }

    public void setModel(ActivityMyOpenTuanDetailVM Model) {
        // Registers the model in slot 0, so later property notifications reach onFieldChange with
        // localFieldId 0; passing null drops the old registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Lets observers of this binding learn that the model variable itself was replaced.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public ActivityMyOpenTuanDetailVM getModel() {
        return this.mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by registration slot: 0 for the model, 1 for the title bar. Returning
        // true asks the framework to rebind.
        switch (localFieldId) {
            case 0:
                return onChangeModel((ActivityMyOpenTuanDetailVM) object, fieldId);
            case 1:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(ActivityMyOpenTuanDetailVM Model, int fieldId) {
        // Translates the model's property id into a dirty bit. Field 2 (bit 16) only reaches the
        // grid adapter through mask 49. Field 34 (bit 8) only reaches the new-open texts through
        // mask 45. Field 36 (bit 4) reaches both the OpenTuan views (mask 37) and the texts (mask
        // 45). Field 0 sets bit 1, which every mask includes.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 2:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case 34:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 36:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change of the title bar (field 0) marks bit 2; no view update below
        // reads bit 2.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The locals start at neutral values, so views whose masks are clear are simply not
        // touched, and values left null or zero never reach a setter.
        boolean isStateZero = false;
        String stateTitle = null;
        long dirtyFlags = 0;
        Drawable stateIcon = null;
        String stateDetail = null;
        // Take the pending dirty bits and reset them atomically.
        synchronized (this) {
            // Copying and zeroing under the lock means changes that arrive during this pass set
            // fresh bits and trigger another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean state2;
        boolean isNewOpenTuan = false;
        Drawable tuan_icon = null;
        int state = 0;
        ActivityMyOpenTuanDetailVM model = this.mModel;
        int headcountLimit = 0;
        Shop shop = null;
        String shopName = null;
        OpenTuan open = null;
        int headcount = 0;
        String shareTip = null;
        Tuan tuan = null;
        Tuan productTuan = null;
        Product product = null;
        Drawable tuan_icon2 = null;
        String durationTime = null;
        OpenTuanHeadListAdapter adapter = null;
        String skuValuesText = null;
        int colorFromResource_red = 0;
        String headcountInTuan = null;
        String shopLogo = null;
        String thumbnail = null;
        String stateDecDetail = null;
        boolean isStateOne = false;
        String stateDec = null;
        String buttonText = null;
        boolean stateValueDynamic = false;
        String endDate = null;
        // Mask 61 covers the new model (1), fields 36, 34 and 2 (4, 8, 16) and invalidation (32);
        // bit 2 alone skips all model reads.
        if ((dirtyFlags & 61) != 0) {
            if ((dirtyFlags & 49) != 0 && model != null) {
                adapter = model.getAdapter();
            }
            // Mask 37 gathers every value read from the OpenTuan. A null model or null record
            // leaves strings null and counts at zero.
            if ((dirtyFlags & 37) != 0) {
                if (model != null) {
                    open = model.getOpenTuan();
                }
                if (open != null) {
                    shop = open.getShop();
                    tuan = open.getTuan();
                    state = open.getState();
                    productTuan = open.getTuan();
                    buttonText = open.getBtnText();
                    endDate = open.getEndDate();
                    headcount = open.getHeadcount();
                }
                if (shop != null) {
                    shopName = shop.getName();
                    shopLogo = shop.getLogo();
                }
                if (tuan != null) {
                    headcountLimit = tuan.getHeadcountLimit();
                }
                // The state value selects later branches: 0 gives the in-progress icon and the red
                // colour, 1 also gives red, 2 the nothing icon, and any other non-zero value the
                // over icon.
                if (state == 0) {
                    isStateZero = true;
                } else {
                    isStateZero = false;
                }
                if ((dirtyFlags & 4096) != 0) {
                    if (isStateZero) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                if ((dirtyFlags & 37) != 0) {
                    if (isStateZero) {
                        dirtyFlags |= 524288;
                    } else {
                        dirtyFlags |= 262144;
                    }
                }
                if (productTuan != null) {
                    product = productTuan.getProduct();
                }
                // Formats the headcount and the tuan's limit into the headcountInTuan resource,
                // for example with arguments (3, 5); a missing tuan makes the limit 0.
                headcountInTuan = getRoot().getResources().getString(R.string.headcountInTuan, new Object[]{headcount, headcountLimit});
                if (product != null) {
                    skuValuesText = product.getSkuValuesText();
                    thumbnail = product.getThumbnail();
                }
            }
            // Mask 45 adds field 34 to the OpenTuan bits, because the state title, detail and icon
            // depend on both.
            if ((dirtyFlags & 45) != 0) {
                if (model != null) {
                    isNewOpenTuan = model.isNewOpenTuan();
                }
                if ((dirtyFlags & 45) != 0) {
                    if (isNewOpenTuan) {
                        // Bits 8192, 32768 and 131072 mark the new-open branch. Bits 4096, 16384
                        // and 65536 mark the normal branch. The second block uses them to fetch
                        // only the strings that branch needs.
                        dirtyFlags = ((dirtyFlags | 8192) | 32768) | 131072;
                    } else {
                        dirtyFlags = ((dirtyFlags | 4096) | 16384) | 65536;
                    }
                }
            }
        }
        // Mask 118784 is 4096|16384|32768|65536, so this block runs only when one of the branch
        // bits set above is present.
        if ((118784 & dirtyFlags) != 0) {
            if ((86016 & dirtyFlags) != 0) {
                if (model != null) {
                    open = model.getOpenTuan();
                }
                // The state detail text is fetched only for the normal branch (bit 16384).
                if ((dirtyFlags & 16384) != 0 && open != null) {
                    stateDecDetail = open.getStateDecDetail();
                }
                if ((dirtyFlags & 4096) != 0) {
                    if (open != null) {
                        state = open.getState();
                    }
                    if (state == 0) {
                        isStateZero = true;
                    } else {
                        isStateZero = false;
                    }
                    if ((dirtyFlags & 4096) != 0) {
                        if (isStateZero) {
                            dirtyFlags |= 512;
                        } else {
                            dirtyFlags |= 256;
                        }
                    }
                    if ((dirtyFlags & 37) != 0) {
                        if (isStateZero) {
                            dirtyFlags |= 524288;
                        } else {
                            dirtyFlags |= 262144;
                        }
                    }
                }
                if ((dirtyFlags & 65536) != 0 && open != null) {
                    stateDec = open.getStateDec();
                }
            }
            if ((dirtyFlags & 32768) != 0) {
                if (model != null) {
                    durationTime = model.getDurationTime();
                }
                // Only in the new-open branch is the duration formatted into the congratulation
                // tip; a null model passes a null duration into the format arguments.
                shareTip = getRoot().getResources().getString(R.string.openTuan_congratulations_tip, new Object[]{durationTime});
            }
        }
        // Worked choice: if isNewOpenTuan is true, the title is the fixed congratulation string
        // and the detail is the tip. If it is false, the title and detail are the OpenTuan's
        // stateDec and stateDecDetail.
        if ((dirtyFlags & 45) != 0) {
            if (isNewOpenTuan) {
                stateDetail = shareTip;
            } else {
                stateDetail = stateDecDetail;
            }
            if (isNewOpenTuan) {
                stateTitle = getRoot().getResources().getString(R.string.openTuan_congratulations);
            } else {
                stateTitle = stateDec;
            }
        }
        // Bit 256 is set only on the normal branch when the state is non-zero, so the nothing/over
        // icon is loaded only when it can be shown.
        if ((dirtyFlags & 256) != 0) {
            if (state == 2) {
                state2 = true;
            } else {
                state2 = false;
            }
            if ((dirtyFlags & 256) != 0) {
                if (state2) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if (state2) {
                tuan_icon2 = getDrawableFromResource(getRoot(), R.drawable.ic_tuan_nothing);
            } else {
                tuan_icon2 = getDrawableFromResource(getRoot(), R.drawable.ic_tuan_over);
            }
        }
        // State 1 counts only when the non-zero branch bit 262144 was set, which requires mask 37
        // and a non-zero state.
        if ((262144 & dirtyFlags) != 0 && state == 1) {
            isStateOne = true;
        }
        if ((dirtyFlags & 4096) != 0) {
            if (isStateZero) {
                tuan_icon = getDrawableFromResource(getRoot(), R.drawable.ic_tuan_ing);
            } else {
                tuan_icon = tuan_icon2;
            }
        }
        // Worked colour: state 0 or 1 yields R.color.red for the status title, and any other
        // state, such as 2, yields R.color.line4.
        if ((dirtyFlags & 37) != 0) {
            if (isStateZero) {
                stateValueDynamic = true;
            } else {
                stateValueDynamic = isStateOne;
            }
            if ((dirtyFlags & 37) != 0) {
                if (stateValueDynamic) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if (stateValueDynamic) {
                colorFromResource_red = DynamicUtil.getColorFromResource(getRoot(), R.color.red);
            } else {
                colorFromResource_red = DynamicUtil.getColorFromResource(getRoot(), R.color.line4);
            }
        }
        // The new-open branch hides the status icon by setting a null drawable; otherwise the
        // state-specific icon is shown.
        if ((dirtyFlags & 45) != 0) {
            if (isNewOpenTuan) {
                stateIcon = null;
            } else {
                stateIcon = tuan_icon;
            }
        }
        if ((dirtyFlags & 37) != 0) {
            // Every OpenTuan-derived view is written together under mask 37, so a change to field
            // 36 refreshes them all even if only one value differs.
            TextViewBindingAdapter.setText(this.gotoGroup, buttonText);
            // Both image loads pass the same loading drawable in both drawable positions. The
            // product thumbnail gets the extra arguments 120, 120, and the shop logo goes through
            // the circular loader with 25.
            Converters.loadImage(this.image, thumbnail, getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), 120, 120);
            Converters.loadCircleImage(this.imageShop, shopLogo, getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), 25);
            TextViewBindingAdapter.setText(this.mboundView3, shopName);
            TextViewBindingAdapter.setText(this.mboundView6, endDate);
            // The title colour is set here, under mask 37, while its text is set under mask 45
            // below; the two are updated independently.
            this.mboundView8.setTextColor(colorFromResource_red);
            TextViewBindingAdapter.setText(this.productColor, skuValuesText);
            TextViewBindingAdapter.setText(this.progressBar, headcountInTuan);
        }
        if ((dirtyFlags & 49) != 0) {
            // The adapter is refreshed under mask 49 (new model, field 2 or invalidation), not
            // when OpenTuan data alone changes.
            this.mboundView11.setAdapter(adapter);
        }
        if ((dirtyFlags & 45) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, stateIcon);
            TextViewBindingAdapter.setText(this.mboundView8, stateTitle);
            TextViewBindingAdapter.setText(this.mboundView9, stateDetail);
        }
        if ((dirtyFlags & 33) != 0) {
            // The title bar receives the whole model only when the model object itself changes or
            // everything is invalidated.
            this.titleBar.setObj(model);
        }
        // Runs on every pass, so any pending change in the nested title bar binding is applied in
        // the same frame as this one.
        this.titleBar.executePendingBindings();
    }

    public static ActivityMyOpentuanDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyOpentuanDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyOpentuanDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_opentuan_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyOpentuanDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyOpentuanDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the result goes through the same root tag
        // check as bind(View).
        return bind(inflater.inflate(R.layout.activity_my_opentuan_detail, null, false), bindingComponent);
    }

    public static ActivityMyOpentuanDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyOpentuanDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is the layout marker on the root view; any other layout, or an untagged view,
        // fails with a RuntimeException that names the tag found.
        if ("layout/activity_my_opentuan_detail_0".equals(view.getTag())) {
            return new ActivityMyOpentuanDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(16);
        includes = includedLayouts;
        // Index 0 is the root whose child include is bound at slot 12 with the title_bar layout.
        includedLayouts.setIncludes(0, new String[]{"title_bar"}, new int[]{12}, new int[]{R.layout.title_bar});
        viewsWithIds = new SparseIntArray();
        // Slots 13 to 15 hold views referenced only by id, which is why the constructor neither
        // clears their tags nor updates them.
        viewsWithIds.put(R.id.groupNameAndNum, 13);
        viewsWithIds.put(R.id.groupPrice, 14);
        viewsWithIds.put(R.id.price, 15);
    }
}
