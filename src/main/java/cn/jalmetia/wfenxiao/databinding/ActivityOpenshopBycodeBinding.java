/*
 * Binds the open-shop-by-code screen's views to an ActivityOpenShopVM. The constructor finds each
 * view by slot from the static id and include tables. executeBindings copies the model's shopName
 * and codeText BindableStrings into the two EditTexts through Converters.bindEditText and passes
 * the model to the included title bar binding. Changes arrive through setModel or through
 * listeners registered on the model and its two strings. Each change sets one bit in mDirtyFlags
 * and requests a rebind, and executeBindings refreshes only the views whose mask overlaps the bits
 * it reads and clears under the object lock.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.utils.databinding.BindableString;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;
import cn.jalmetia.wfenxiao.viewmodels.ActivityOpenShopVM;
import cn.jalmetia.wfenxiao.views.AutoButton;

public class ActivityOpenshopBycodeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final ImageView btnClose;
    public final AutoButton btnNext;
    public final RelativeLayout center;
    public final ImageView circle1;
    public final ImageView circle2;
    public final TextView comShopName;
    public final ImageView comshopLogo;
    public final AutoButton createShop;
    public final RelativeLayout createShopDialog;
    public final LinearLayout layoutForgetPassword;
    public final ImageView middle;
    public final ImageView shopLogo;
    public final TextView shopName;
    public final EditText textCode;
    public final EditText textName;
    public final TextView tip;
    private final FrameLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final View topLine;

    private ActivityOpenShopVM mModel;

    /**
     * Bit map: 0x1 model, 0x2 model.shopName, 0x4 title bar, 0x8 model.codeText, 0x10 full
     * invalidation; the initial -1 sets every bit until the constructor's invalidateAll narrows it
     * to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityOpenshopBycodeBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots this binding can listen on: 0 model, 1 shopName,
        // 2 title bar, 3 codeText, matching the cases in onFieldChange.
        super(bindingComponent, root, 4);
        // 19 view slots; each cast below must agree with the slot given to that view in
        // sViewsWithIds or the includes table, or it fails at runtime.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnClose = (ImageView) bindings[8];
        this.btnNext = (AutoButton) bindings[6];
        this.center = (RelativeLayout) bindings[9];
        this.circle1 = (ImageView) bindings[11];
        this.circle2 = (ImageView) bindings[14];
        this.comShopName = (TextView) bindings[12];
        this.comshopLogo = (ImageView) bindings[13];
        this.createShop = (AutoButton) bindings[18];
        this.createShopDialog = (RelativeLayout) bindings[7];
        this.layoutForgetPassword = (LinearLayout) bindings[1];
        // Views that carry bound expressions have their lookup tag cleared once they are found.
        this.layoutForgetPassword.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.middle = (ImageView) bindings[10];
        this.shopLogo = (ImageView) bindings[16];
        this.shopName = (TextView) bindings[15];
        this.textCode = (EditText) bindings[2];
        this.textCode.setTag(null);
        this.textName = (EditText) bindings[3];
        this.textName.setTag(null);
        this.tip = (TextView) bindings[17];
        this.titleBar = (TitleBarBinding) bindings[4];
        this.topLine = (View) bindings[5];
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        // The included title bar keeps its own dirty state, so it is invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts too, so a clean parent still reports true
        // while the child is dirty.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 30 (the model) is accepted; any other id returns false so the caller
        // knows it was ignored.
        switch (variableId) {
            case 30:
                setModel((ActivityOpenShopVM) variable);
                return true;
        }
        return false;
    }

    public void setModel(ActivityOpenShopVM Model) {
        // Moves the slot-0 listener from the previous model to the new one, or drops it for null,
        // so later notifications from the model reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public ActivityOpenShopVM getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and it selects which dirty bit the
        // change sets.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ActivityOpenShopVM) object, fieldId);
            case 1 :
                return onChangeShopNameMode((BindableString) object, fieldId);
            case 2 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            case 3 :
                return onChangeCodeTextMode((BindableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ActivityOpenShopVM Model, int fieldId) {
        // Only field id 0 sets the bit; any other field id returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for slot 1: a change to the shop-name string sets 0x2, which executeBindings
     * tests through mask 0x13.
     */
    private boolean onChangeShopNameMode(BindableString ShopNameMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCodeTextMode(BindableString CodeTextMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during binding sets fresh
        // bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityOpenShopVM model = mModel;
        BindableString model1ShopName = null;
        BindableString model1CodeText = null;

        // 0x1b is the union of the two masks below: 0x13 is full|model|shopName and 0x19 is
        // full|model|codeText. Example: only shopName changed, flags 0x2. 0x2&0x13 is nonzero, so
        // textName is rebound. 0x2&0x19 and 0x2&0x11 are zero, so textCode and the title bar are
        // left alone.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {

                    if (model != null) {
                        model1ShopName = model.shopName;
                    }
                // Moves the slot-1 listener to the current shopName object; with a null model it
                // is called with null, so no string stays watched.
                updateRegistration(1, model1ShopName);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        model1CodeText = model.codeText;
                    }
                // Slot 3 follows the codeText object the same way slot 1 follows shopName.
                updateRegistration(3, model1CodeText);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // With a null model the converter receives null for the string.
            Converters.bindEditText(this.textCode, model1CodeText);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            Converters.bindEditText(this.textName, model1ShopName);
        }
        // Mask 0x11: the title bar needs the model again only when the model was replaced or
        // everything was invalidated.
        if ((dirtyFlags & 0x11L) != 0) {
            this.titleBar.setObj(model);
        }
        // Runs on every pass so the title bar's own pending changes are flushed together with this
        // binding.
        titleBar.executePendingBindings();
    }

    public static ActivityOpenshopBycodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOpenshopBycodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityOpenshopBycodeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_openshop_bycode, root, attachToRoot, bindingComponent);
    }
    public static ActivityOpenshopBycodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOpenshopBycodeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_openshop_bycode, null, false), bindingComponent);
    }
    public static ActivityOpenshopBycodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOpenshopBycodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag written for this layout; any other view throws.
        if (!"layout/activity_openshop_bycode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOpenshopBycodeBinding(bindingComponent, view);
    }
    static {
        sIncludes = new IncludedLayouts(19);
        // The view in slot 1 hosts the title_bar include, whose binding goes into slot 4.
        sIncludes.setIncludes(1,
                new String[] {"title_bar"},
                new int[] {4},
                new int[] {R.layout.title_bar});
        // Maps each R.id to its slot in the bindings array so mapBindings can place views found by
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLine, 5);
        sViewsWithIds.put(R.id.btn_next, 6);
        sViewsWithIds.put(R.id.createShopDialog, 7);
        sViewsWithIds.put(R.id.btnClose, 8);
        sViewsWithIds.put(R.id.center, 9);
        sViewsWithIds.put(R.id.middle, 10);
        sViewsWithIds.put(R.id.circle1, 11);
        sViewsWithIds.put(R.id.comShopName, 12);
        sViewsWithIds.put(R.id.comshopLogo, 13);
        sViewsWithIds.put(R.id.circle2, 14);
        sViewsWithIds.put(R.id.shopName, 15);
        sViewsWithIds.put(R.id.shopLogo, 16);
        sViewsWithIds.put(R.id.tip, 17);
        sViewsWithIds.put(R.id.createShop, 18);
    }
}
