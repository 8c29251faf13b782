/*
 * Fills an item_my_tuan row from one OpenTuan. The row shows the shop logo and name, a product
 * line, the first user's name, the state text, the end date, a headcount label and a product
 * thumbnail. setOpenTuan stores the object, sets dirty bit 1 and requests a rebind.
 * executeBindings then reads every value through null-guarded getters and pushes them to the views
 * in one pass. The factories inflate or bind the layout and reject a root without the item_my_tuan
 * tag.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import cn.jalmetia.wfenxiao.models.OpenTuan;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.models.Tuan;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;
import cn.jalmetia.wfenxiao.views.GroupTextView;
import cn.jalmetia.wfenxiao.views.ProgressTextView;

import java.util.List;

public class ItemBuddyGroupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 marks a new OpenTuan and bit 2 a full invalidation. The initial -1 keeps
     * hasPendingBindings true until the first executeBindings pass zeroes the mask.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout itemLayout;

    private final ImageView shopLogo;

    private final TextView shopName;

    private final GroupTextView groupText;

    private final TextView userName;

    private final TextView stateText;

    private final TextView endDate;

    /**
     * percentView and productImg are public, so callers can reach them directly. The other bound
     * views are private and change only through executeBindings.
     */
    public final ProgressTextView percentView;

    public final ImageView productImg;

    private OpenTuan mOpenTuan;

    public ItemBuddyGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Nine views are mapped by binding index, with the root LinearLayout at index 0. The index
        // order differs from the field order: groupText is 4, productImg is 3 and percentView is
        // 5.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        this.itemLayout = (LinearLayout) bindings[0];

        // Each setTag(null) clears the binding marker left on a view once it is mapped.
        this.itemLayout.setTag(null);

        this.shopLogo = (ImageView) bindings[1];

        this.shopLogo.setTag(null);

        this.shopName = (TextView) bindings[2];

        this.shopName.setTag(null);

        this.groupText = (GroupTextView) bindings[4];

        this.groupText.setTag(null);

        this.userName = (TextView) bindings[6];

        this.userName.setTag(null);

        this.stateText = (TextView) bindings[7];

        this.stateText.setTag(null);

        this.endDate = (TextView) bindings[8];

        this.endDate.setTag(null);

        this.percentView = (ProgressTextView) bindings[5];

        this.percentView.setTag(null);

        this.productImg = (ImageView) bindings[3];

        this.productImg.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // 36 is the OpenTuan variable id. Other ids return false.
            case 36 :
                setOpenTuan((OpenTuan) variable);
                return true;

            default :
                variableSet = false;
        }

        return variableSet;
    }

    public void setOpenTuan(OpenTuan OpenTuan) {
        this.mOpenTuan = OpenTuan;

        synchronized (this) {
            // The bit is set under the lock that executeBindings uses to read and reset the mask,
            // so a change cannot fall between that read and the reset.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public OpenTuan getOpenTuan() {
        return mOpenTuan;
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
            // Copying and zeroing happen together. A change made after this point sets a new bit
            // and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int TuanHeadcountLimit = 0;
        java.lang.String userNameOpenUser = null;
        java.lang.String headcountStr = null;
        java.lang.String productInfoStr = null;
        int OpenTuanHeadcount = 0;
        java.lang.String OpenTuanStateText = null;
        Shop OpenTuanShop = null;
        java.lang.String imgURLProduct = null;
        java.lang.String imgURLShop = null;
        List<User> OpenTuanUserList = null;
        Tuan OpenTuanTuan = null;
        Product TuanProduct = null;
        User UserListOpenUser = null;
        // Snapshot of the bound object. A setOpenTuan call during this pass only affects the next
        // pass.
        OpenTuan openTuan = mOpenTuan;
        java.lang.String OpenTuanEndDate = null;
        java.lang.String nameShop = null;

        // Values are derived only when bit 1 or 2 is set. The view updates below use the same
        // test, so the default values never reach the views on their own.
        if ((dirtyFlags & 3) != 0) {

                // With a null OpenTuan, every read below falls back to null or 0. Texts are then
                // cleared and images get a null address instead of the code throwing.
                if (openTuan != null) {
                    // read openTuan.state.text
                    OpenTuanStateText = openTuan.getStateText();
                    // read openTuan.headcount
                    OpenTuanHeadcount = openTuan.getHeadcount();
                    // read openTuan.tuan
                    OpenTuanTuan = openTuan.getTuan();
                    // read openTuan.user.list
                    OpenTuanUserList = openTuan.getUserList();
                    // read openTuan.end.date
                    OpenTuanEndDate = openTuan.getEndDate();
                    // read openTuan.shop
                    OpenTuanShop = openTuan.getShop();
                }


                // read openTuan.shop.logo
                imgURLShop = OpenTuanShop != null ? OpenTuanShop.getLogo() : null;
                // read openTuan.shop.name
                nameShop = OpenTuanShop != null ? OpenTuanShop.getName() : null;


                // read openTuan.tuan.headcount.limit
                TuanHeadcountLimit = OpenTuanTuan != null ? OpenTuanTuan.getHeadcountLimit() : 0;

                // read @string/headcountInTuan
                headcountStr = getRoot().getResources().getString(R.string.headcountInTuan, OpenTuanHeadcount, TuanHeadcountLimit);

                // read openTuan.tuan.product
                TuanProduct = OpenTuanTuan != null ? OpenTuanTuan.getProduct() : null;

                // read (openTuan.user.list)[0]
                UserListOpenUser = OpenTuanUserList != null ? getFromList(OpenTuanUserList, 0) : null;


                // read @string/openTuanProductInfo
                productInfoStr = getRoot().getResources().getString(R.string.openTuanProductInfo, TuanHeadcountLimit, TuanProduct != null ? TuanProduct.getName() : null);


                // read (openTuan.user.list)[0].name
                userNameOpenUser = UserListOpenUser != null ? UserListOpenUser.getName() : null;
                // read openTuan.tuan.product.thumbnail
                imgURLProduct = TuanProduct != null ? TuanProduct.getThumbnail() : null;
        }
        if ((dirtyFlags & 3) != 0) {

            // Both drawable arguments are the same shop_logo_circle resource, and 25 is passed to
            // loadCircleImage as given.
            Converters.loadCircleImage(this.shopLogo, imgURLShop, getDrawableFromResource(getRoot(), R.drawable.shop_logo_circle), getDrawableFromResource(getRoot(), R.drawable.shop_logo_circle), 25);
            TextViewBindingAdapter.setText(this.shopName, nameShop);
            // groupText shows openTuanProductInfo formatted with the headcount limit and the
            // product name. The name is null when the tuan or its product is missing.
            TextViewBindingAdapter.setText(this.groupText, productInfoStr);
            // The name comes from the first list entry via getFromList, which yields null for a
            // null or empty list. An empty user list therefore leaves this text blank.
            TextViewBindingAdapter.setText(this.userName, userNameOpenUser);
            TextViewBindingAdapter.setText(this.stateText, OpenTuanStateText);
            TextViewBindingAdapter.setText(this.endDate, OpenTuanEndDate);
            // Shows headcountInTuan formatted with the headcount, then the limit. For example,
            // headcount 3 and limit 5 pass the arguments 3 and 5. A null tuan passes a limit of 0.
            TextViewBindingAdapter.setText(this.percentView, headcountStr);
            // Loads the product thumbnail with the 250 loading drawable for both drawable
            // arguments, passing 100 and 100 as given.
            Converters.loadImage(this.productImg, imgURLProduct, getDrawableFromResource(getRoot(), R.drawable.ic_loading_250_250), getDrawableFromResource(getRoot(), R.drawable.ic_loading_250_250), 100, 100);
        }
    }

    public static ItemBuddyGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBuddyGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemBuddyGroupBinding>inflate(inflater, R.layout.item_my_tuan, root, attachToRoot, bindingComponent);
    }
    public static ItemBuddyGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBuddyGroupBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_my_tuan, null, false), bindingComponent);
    }
    public static ItemBuddyGroupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBuddyGroupBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for item_my_tuan is accepted. Any other tag throws.
        if (!"layout/item_my_tuan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBuddyGroupBinding(bindingComponent, view);
    }
}
