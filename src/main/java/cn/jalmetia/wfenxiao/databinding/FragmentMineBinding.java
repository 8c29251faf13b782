/*
 * Binds the fragment_mine layout to a FragmentMineVM so that the user avatar and the user count
 * text follow the view model's User. The constructor resolves every view once into public final
 * fields and then marks all state dirty. setMineVM and change notifications from the observed view
 * model set bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those
 * bits under the instance lock and pushes the current User values into icUser and userPhone. The
 * static inflate and bind methods create instances, and bind only accepts a view whose tag marks
 * it as this layout's root.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;
import cn.jalmetia.wfenxiao.viewmodels.FragmentMineVM;

public class FragmentMineBinding extends ViewDataBinding {
    /**
     * No included sub-layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills; slots 0 to 2 are absent
     * because those views are located through their binding tags rather than their ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView allOrders;
    private FragmentMineVM mMineVM;
    /**
     * Dirty bits are 1 for a new view model or field id 0, 2 for field id 64, and 4 for
     * invalidateAll. Starting at -1 sets every bit, though the constructor's invalidateAll
     * replaces it with 4.
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout addressLayout;
    public final ImageView arrowRight;
    public final ImageView arrowVersion;
    public final RelativeLayout bunddyGroup;
    public final RelativeLayout coupon;
    public final TextView couponTV;
    public final RelativeLayout gift;
    public final ImageView icArrow;
    public final ImageView icUser;
    public final ImageView idArrow;
    public final RelativeLayout layoutAbout;
    public final RelativeLayout layoutCheckUpdate;
    public final RelativeLayout layoutHelp;
    public final LinearLayout layoutOrder;
    public final RelativeLayout llRegistLayout;
    public final TextView orderDelivery;
    public final TextView orderDone;
    public final TextView orderNoDelivery;
    public final TextView orderNopay;
    public final TextView orderRefund;
    public final RelativeLayout receiverAddress;
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final TextView tvAbout;
    public final TextView tvCheckUpdate;
    public final TextView tvHelp;
    public final RelativeLayout tvOrder;
    public final TextView userPhone;
    public final TextView version;

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.ll_regist_layout, 4);
        sViewsWithIds.put(R.id.ic_arrow, 5);
        sViewsWithIds.put(R.id.tv_order, 6);
        sViewsWithIds.put(R.id.idArrow, 7);
        sViewsWithIds.put(R.id.allOrders, 8);
        sViewsWithIds.put(R.id.layout_order, 9);
        sViewsWithIds.put(R.id.order_nopay, 10);
        sViewsWithIds.put(R.id.order_no_delivery, 11);
        sViewsWithIds.put(R.id.order_delivery, 12);
        sViewsWithIds.put(R.id.order_done, 13);
        sViewsWithIds.put(R.id.order_refund, 14);
        sViewsWithIds.put(R.id.address_layout, 15);
        sViewsWithIds.put(R.id.receiver_address, 16);
        sViewsWithIds.put(R.id.bunddy_group, 17);
        sViewsWithIds.put(R.id.coupon, 18);
        sViewsWithIds.put(R.id.couponTV, 19);
        sViewsWithIds.put(R.id.gift, 20);
        sViewsWithIds.put(R.id.layoutHelp, 21);
        sViewsWithIds.put(R.id.tv_help, 22);
        sViewsWithIds.put(R.id.layoutCheckUpdate, 23);
        sViewsWithIds.put(R.id.tv_check_update, 24);
        sViewsWithIds.put(R.id.version, 25);
        sViewsWithIds.put(R.id.arrow_version, 26);
        sViewsWithIds.put(R.id.layoutAbout, 27);
        sViewsWithIds.put(R.id.tv_about, 28);
        sViewsWithIds.put(R.id.arrowRight, 29);
    }

    public FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed-object slot, which setMineVM fills as slot 0 and
        // onFieldChange reads back as localFieldId 0.
        super(bindingComponent, root, 1);
        // 30 is the size of the bindings array, slots 0 to 29, matching the highest index in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.addressLayout = (LinearLayout) bindings[15];
        this.allOrders = (TextView) bindings[8];
        this.arrowRight = (ImageView) bindings[29];
        this.arrowVersion = (ImageView) bindings[26];
        this.bunddyGroup = (RelativeLayout) bindings[17];
        this.coupon = (RelativeLayout) bindings[18];
        this.couponTV = (TextView) bindings[19];
        this.gift = (RelativeLayout) bindings[20];
        this.icArrow = (ImageView) bindings[5];
        this.icUser = (ImageView) bindings[1];
        // Clearing the tag removes the binding marker that mapBindings used to find this view, so
        // it does not stay on the view afterwards.
        this.icUser.setTag(null);
        this.idArrow = (ImageView) bindings[7];
        this.layoutAbout = (RelativeLayout) bindings[27];
        this.layoutCheckUpdate = (RelativeLayout) bindings[23];
        this.layoutHelp = (RelativeLayout) bindings[21];
        this.layoutOrder = (LinearLayout) bindings[9];
        this.llRegistLayout = (RelativeLayout) bindings[4];
        this.orderDelivery = (TextView) bindings[12];
        this.orderDone = (TextView) bindings[13];
        this.orderNoDelivery = (TextView) bindings[11];
        this.orderNopay = (TextView) bindings[10];
        this.orderRefund = (TextView) bindings[14];
        this.receiverAddress = (RelativeLayout) bindings[16];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.tvAbout = (TextView) bindings[28];
        this.tvCheckUpdate = (TextView) bindings[24];
        this.tvHelp = (TextView) bindings[22];
        this.tvOrder = (RelativeLayout) bindings[6];
        this.userPhone = (TextView) bindings[2];
        this.userPhone.setTag(null);
        this.version = (TextView) bindings[25];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first executeBindings pass that writes the avatar and text even before any view
        // model is set; in that case both receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 falls inside the mask 7 that executeBindings tests, so a full
            // invalidation always refreshes both bound views.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 29 belongs to this layout, and false tells the caller the variable was
        // not used. The object is cast without a check, so a value of the wrong type for id 29
        // throws ClassCastException.
        switch (variableId) {
            case 29:
                setMineVM((FragmentMineVM) variable);
                return true;
            default:
                return false;
        }
    }

    public void setMineVM(FragmentMineVM mineVM) {
        // Moves observation slot 0 to the new view model, so notifications from the previous one
        // stop reaching onFieldChange.
        updateRegistration(0, mineVM);
        this.mMineVM = mineVM;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners on this binding that variable 29 changed, then schedules
        // executeBindings instead of binding immediately.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    public FragmentMineVM getMineVM() {
        return this.mMineVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so any other localFieldId is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeMineVM((FragmentMineVM) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMineVM(FragmentMineVM mineVM, int fieldId) {
        // Field id 0 sets bit 1 and field id 64 sets bit 2. Returning true asks the base class to
        // rebind, while any other field id leaves the views untouched.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 64:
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
        long dirtyFlags;
        User readUser;
        synchronized (this) {
            // Copying and zeroing the flags inside the lock means a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FragmentMineVM mineVM = this.mMineVM;
        String avatar = null;
        String userCount2 = null;
        // Mask 7 covers all three dirty bits, so every trigger re-reads the User. A null view
        // model or a null User leaves both avatar and userCount2 null.
        if ((dirtyFlags & 7) != 0) {
            if (mineVM != null) {
                readUser = mineVM.getUser();
            } else {
                readUser = null;
            }
            if (readUser != null) {
                userCount2 = readUser.getUserCount();
                avatar = readUser.getAvatar();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // When avatar is null, loadCircleImage still receives the icon_user_logo drawable in
            // both drawable arguments.
            Converters.loadCircleImage(this.icUser, avatar, getDrawableFromResource(getRoot(), R.drawable.icon_user_logo), getDrawableFromResource(getRoot(), R.drawable.icon_user_logo), 48);
            // A null userCount2 is passed as is, so the text mirrors an absent User.
            TextViewBindingAdapter.setText(this.userPhone, userCount2);
        }
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the binding for this layout and attaches the view to
        // root only when attachToRoot is true.
        return (FragmentMineBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }

    public static FragmentMineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMineBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying the fragment_mine root tag is accepted. Any other view, including
        // one with a null tag, throws with that tag in the message.
        if ("layout/fragment_mine_0".equals(view.getTag())) {
            return new FragmentMineBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
