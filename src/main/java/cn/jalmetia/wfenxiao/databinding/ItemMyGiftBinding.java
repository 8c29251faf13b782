/*
 * Fills a gift row from one Gift: the shop logo and name, a state text, the display time, the
 * product image and title, and an order-code text. When the gift is set, its fields and its
 * product's fields are read through null checks. The state text is chosen by whether the state
 * equals zero. One text view gets a constant count and is written only on a full invalidation, not
 * when the gift changes. setGift and invalidateAll mark dirty bits and request a rebind, and
 * executeBindings takes and clears them and updates the views.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Gift;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;

public class ItemMyGiftBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached by id alone, in slots 9 to 13. They show no bound values, so the constructor
     * keeps them in fields without clearing their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view2, 9);
        sViewsWithIds.put(R.id.view3, 10);
        sViewsWithIds.put(R.id.view4, 11);
        sViewsWithIds.put(R.id.receive, 12);
        sViewsWithIds.put(R.id.icOvertime, 13);
    }
    // views
    public final android.widget.ImageView icOvertime;
    public final android.widget.ImageView img;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView shopNameView;
    private final android.widget.TextView stateView;
    private final android.widget.TextView timeView;
    public final android.widget.TextView num;
    public final android.widget.ImageView productImg;
    public final android.widget.TextView productTitle;
    public final cn.jalmetia.wfenxiao.views.AutoButton receive;
    public final android.widget.TextView view1;
    public final android.view.View view2;
    public final android.widget.RelativeLayout view3;
    public final android.widget.RelativeLayout view4;
    // variables
    private cn.jalmetia.wfenxiao.models.Gift mGift;
    // runtime
    private long mDirtyFlags = -1L;

    public ItemMyGiftBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: 0 is the root, 1 to 8 the views with bound values whose tags are
        // cleared, and 9 to 13 the id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.icOvertime = (android.widget.ImageView) bindings[13];
        this.img = (android.widget.ImageView) bindings[2];
        this.img.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shopNameView = (android.widget.TextView) bindings[3];
        this.shopNameView.setTag(null);
        this.stateView = (android.widget.TextView) bindings[4];
        this.stateView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[8];
        this.timeView.setTag(null);
        this.num = (android.widget.TextView) bindings[6];
        this.num.setTag(null);
        this.productImg = (android.widget.ImageView) bindings[5];
        this.productImg.setTag(null);
        this.productTitle = (android.widget.TextView) bindings[7];
        this.productTitle.setTag(null);
        // The button is only held here and is never written in executeBindings.
        this.receive = (cn.jalmetia.wfenxiao.views.AutoButton) bindings[12];
        this.view1 = (android.widget.TextView) bindings[1];
        this.view1.setTag(null);
        this.view2 = (android.view.View) bindings[9];
        this.view3 = (android.widget.RelativeLayout) bindings[10];
        this.view4 = (android.widget.RelativeLayout) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 22 is accepted, as a Gift. Other ids return false. A non-Gift object under
            // id 22 throws ClassCastException.
            case 22:
                setGift((cn.jalmetia.wfenxiao.models.Gift) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setGift(cn.jalmetia.wfenxiao.models.Gift gift) {
        this.mGift = gift;
        // ORing keeps a pending 0x2 bit, so a setGift arriving before the first pass does not stop
        // the count text from being written.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public cn.jalmetia.wfenxiao.models.Gift getGift() {
        return mGift;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock. Changes made while views are
        // being updated therefore show up as new bits and trigger another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        cn.jalmetia.wfenxiao.models.Product giftProduct = null;
        java.lang.String giftCompName = null;
        java.lang.String giftCompLogo = null;
        java.lang.String productTitleString = null;
        java.lang.String giftShowTime = null;
        java.lang.String productImgString = null;
        java.lang.String orderCodeString = null;
        java.lang.String stateViewString = null;
        java.lang.String giftOrderCode = null;
        int giftState = 0;
        boolean giftStateZero = false;

        Gift gift = mGift;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null gift, every read here is skipped: product, logo, time, name and
                // order code stay null and the state stays 0. The row then shows the state-zero
                // text.
                if (gift != null) {
                    // read gift.product
                    giftProduct = gift.getProduct();
                    // read gift.compLogo
                    giftCompLogo = gift.getCompLogo();
                    // read gift.showTime()
                    giftShowTime = gift.showTime();
                    // read gift.compName
                    giftCompName = gift.getCompName();
                    // read gift.state
                    giftState = gift.getState();
                    // read gift.orderCode
                    giftOrderCode = gift.getOrderCode();
                }

                // A gift without a product leaves title and thumbnail null, so the title is
                // emptied and the image loader receives a null address.
                if (giftProduct != null) {
                    // read gift.product.name
                    productTitleString = giftProduct.getName();
                    // read gift.product.thumbnail
                    productImgString = giftProduct.getThumbnail();
                }
                // read (gift.state) == (0)
                giftStateZero = (giftState) == (0);
                // read @string/orderCode(gift.orderCode)
                orderCodeString = getRoot().getResources().getString(R.string.orderCode, giftOrderCode);

            if((dirtyFlags & 0x3L) != 0) {
                if(giftStateZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read ((gift.state) == (0)) ? (@string/villReceived) : (@string/receivedDone)
                stateViewString = ((giftStateZero) ? (getRoot().getResources().getString(R.string.villReceived)) : (getRoot().getResources().getString(R.string.receivedDone)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            Converters.loadCircleImage(this.img, giftCompLogo, getDrawableFromResource(getRoot(), R.drawable.shop_logo_circle), getDrawableFromResource(getRoot(), R.drawable.shop_logo_circle), 25);
            TextViewBindingAdapter.setText(this.shopNameView, giftCompName);
            TextViewBindingAdapter.setText(this.stateView, stateViewString);
            TextViewBindingAdapter.setText(this.timeView, giftShowTime);
            // The product image is loaded with the same loading drawable in both drawable
            // positions and the fixed sizes 80 and 80, unlike the round shop logo above.
            Converters.loadImage(this.productImg, productImgString, getDrawableFromResource(getRoot(), R.drawable.ic_loading_250_250), getDrawableFromResource(getRoot(), R.drawable.ic_loading_250_250), 80, 80);
            TextViewBindingAdapter.setText(this.productTitle, productTitleString);
            TextViewBindingAdapter.setText(this.view1, orderCodeString);
        }
        // Runs only for the 0x2 invalidation bit: once after construction and after any later
        // invalidateAll. A new gift alone never rewrites this text.
        if ((dirtyFlags & 0x2L) != 0) {
            // The count is always the constant 1, whatever gift is bound.
            TextViewBindingAdapter.setText(this.num, getRoot().getResources().getString(R.string.num, ((int) 1)));
        }
    }

    public static ItemMyGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemMyGiftBinding)DataBindingUtil.inflate(inflater, R.layout.item_my_gift, root, attachToRoot, bindingComponent);
    }
    public static ItemMyGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater,  DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyGiftBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent container, then goes through the same tag check in bind.
        return bind(inflater.inflate(R.layout.item_my_gift, null, false), bindingComponent);
    }
    public static ItemMyGiftBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyGiftBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view's tag must equal this layout's tag exactly. Otherwise a RuntimeException
        // reports the tag that was found.
        if (!"layout/item_my_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyGiftBinding(bindingComponent, view);
    }
}
