/*
 * Binds the gift-detail screen layout to an ActivityGiftDetailVM. It shows the name, price, market
 * price, freight and sales count of the gift's product, and it hosts two included layouts for
 * product images and detail properties. setModel and change callbacks from the model or either
 * include only set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, derives strings and visibilities from model, gift and product, and
 * writes only the views whose bits were set. The inflate and bind factories create the binding,
 * and bind refuses a view not tagged as this layout.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Gift;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.viewmodels.ActivityGiftDetailVM;
import cn.jalmetia.wfenxiao.views.AutoButton;
import cn.jalmetia.wfenxiao.views.CustomViewSwitcher;
import cn.jalmetia.wfenxiao.views.ObservableScrollView;
import cn.jalmetia.wfenxiao.views.ScrollViewContainer;
import cn.jalmetia.wfenxiao.views.StrikethroughView;

import java.math.BigDecimal;

public class ActivityGiftDetailBinding extends ViewDataBinding {
    /**
     * Shared layout data: layout_product_images is included inside view 1 at slot 9 and
     * layout_product_detail_properties inside view 8 at slot 10. The listed ids, which have no
     * binding expressions, are located into slots 11 to 23, for 24 slots in all.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private ActivityGiftDetailVM mModel;
    /**
     * Bits of pending work: 1 the images include changed, 2 the model was replaced or all its
     * properties changed, 4 the properties include changed, 8 and 16 single model properties, 32 a
     * full invalidation.
     */
    private long mDirtyFlags = -1L;
    public final ImageView arrowRight;
    public final LinearLayout bottomLayout;
    public final ImageView btnGotoTop;
    public final CustomViewSwitcher buttonswitcher;
    public final AutoButton checkOut;
    public final DrawerLayout drawerLayout;
    public final Button invalidDesc;
    public final StrikethroughView marketPrice;
    private final LinearLayout mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final LinearLayout mboundView8;
    public final FrameLayout menuFrame;
    public final LayoutProductDetailPropertiesBinding productDetailPropertiesLayout;
    public final LayoutProductImagesBinding productImgLayout;
    public final ScrollViewContainer scrollViewContainer;
    public final TextView share;
    public final RelativeLayout specLayout;
    public final TextView specandquantity;
    public final Toolbar titleBar;
    public final ObservableScrollView topView;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, new String[]{"layout_product_images"}, new int[]{9}, new int[]{R.layout.layout_product_images});
        sIncludes.setIncludes(8, new String[]{"layout_product_detail_properties"}, new int[]{10}, new int[]{R.layout.layout_product_detail_properties});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomLayout, 11);
        sViewsWithIds.put(R.id.buttonswitcher, 12);
        sViewsWithIds.put(R.id.checkOut, 13);
        sViewsWithIds.put(R.id.invalid_desc, 14);
        sViewsWithIds.put(R.id.scrollViewContainer, 15);
        sViewsWithIds.put(R.id.topView, 16);
        sViewsWithIds.put(R.id.share, 17);
        sViewsWithIds.put(R.id.specLayout, 18);
        sViewsWithIds.put(R.id.specandquantity, 19);
        sViewsWithIds.put(R.id.arrowRight, 20);
        sViewsWithIds.put(R.id.titleBar, 21);
        sViewsWithIds.put(R.id.btn_goto_top, 22);
        sViewsWithIds.put(R.id.menu_frame, 23);
    }

    public ActivityGiftDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Three observer slots are reserved, 0 for the images include, 1 for the model and 2 for
        // the properties include, matching the dispatch in onFieldChange.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.arrowRight = (ImageView) bindings[20];
        this.bottomLayout = (LinearLayout) bindings[11];
        this.btnGotoTop = (ImageView) bindings[22];
        this.buttonswitcher = (CustomViewSwitcher) bindings[12];
        this.checkOut = (AutoButton) bindings[13];
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag((Object) null);
        this.invalidDesc = (Button) bindings[14];
        this.marketPrice = (StrikethroughView) bindings[5];
        this.marketPrice.setTag((Object) null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag((Object) null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag((Object) null);
        this.menuFrame = (FrameLayout) bindings[23];
        this.productDetailPropertiesLayout = (LayoutProductDetailPropertiesBinding) bindings[10];
        this.productImgLayout = (LayoutProductImagesBinding) bindings[9];
        this.scrollViewContainer = (ScrollViewContainer) bindings[15];
        this.share = (TextView) bindings[17];
        this.specLayout = (RelativeLayout) bindings[18];
        this.specandquantity = (TextView) bindings[19];
        this.titleBar = (Toolbar) bindings[21];
        this.topView = (ObservableScrollView) bindings[16];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every mask executeBindings tests (58, 50, 42 and 32), so this pass
            // recomputes all texts and visibilities; it is also the only bit that leads to
            // setObj(1) on the includes.
            this.mDirtyFlags = 32L;
        }

        // Both includes are invalidated too, so their bindings rerun when this binding's pass
        // calls executePendingBindings on them.
        this.productImgLayout.invalidateAll();
        this.productDetailPropertiesLayout.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return pending;
            }
        }

        // Work is pending if this binding has any bit set, or if either include still has work of
        // its own.
        if (!this.productImgLayout.hasPendingBindings() && !this.productDetailPropertiesLayout.hasPendingBindings()) {
            pending = false;
        }

        return pending;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch (variableId) {
            // Only variable id 30 is accepted; any other id returns false.
            case 30:
                this.setModel((ActivityGiftDetailVM) variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void setModel(ActivityGiftDetailVM model) {
        // Slot 1 moves the observer from the old model to the new one; bit 2 then matches masks
        // 58, 50 and 42, so the sales-count visibility and all gift-derived text are redone.
        this.updateRegistration(1, model);
        this.mModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    public ActivityGiftDetailVM getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeProductImgLa((LayoutProductImagesBinding) object, fieldId);
            case 1:
                return this.onChangeModel((ActivityGiftDetailVM) object, fieldId);
            case 2:
                return this.onChangeProductDetai((LayoutProductDetailPropertiesBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeProductImgLa(LayoutProductImagesBinding productImgLayout, int fieldId) {
        boolean changed = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeModel(ActivityGiftDetailVM model, int fieldId) {
        // Property 0 maps to bit 2 (everything model-derived). Property 22 maps to bit 8, which
        // only masks 58 and 42 (gift and product text) contain. Property 57 maps to bit 16, which
        // only masks 58 and 50 (sales-count visibility) contain. Other ids return false and
        // request no rebind.
        boolean changed = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                break;
            case 22:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                break;
            case 57:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeProductDetai(LayoutProductDetailPropertiesBinding productDetailPropertiesLayout, int fieldId) {
        boolean changed = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                break;
            default:
                changed = false;
        }

        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset share one locked block, so a change reported during the pass
            // sets a bit in the fresh field and causes another pass instead of being dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean showSalesCount = false;
        boolean hasProduct = false;
        int productVisibility = 0;
        ActivityGiftDetailVM model = this.mModel;
        BigDecimal price = null;
        BigDecimal freight = null;
        BigDecimal marketPriceValue = null;
        String marketPriceString = null;
        String priceString = null;
        String freightText = null;
        String salesCountText = null;
        String marketPriceText = null;
        String productName = null;
        Product product = null;
        Gift gift = null;
        int salesCountVisibility = 0;
        int salesCount = 0;
        String marketPriceBound = null;
        String nameBound = null;
        String priceBound = null;

        if ((58L & dirtyFlags) != 0L) {
            if ((50L & dirtyFlags) != 0L) {
                // With a null model showSalesCount stays false, so the sales-count view is set to
                // GONE (8).
                if (model != null) {
                    showSalesCount = model.isShowSalesCount();
                }

                if ((50L & dirtyFlags) != 0L) {
                    if (showSalesCount) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                if (showSalesCount) {
                    salesCountVisibility = 0;
                } else {
                    salesCountVisibility = 8;
                }
            }

            if ((42L & dirtyFlags) != 0L) {
                // The chain model, gift, product stops at the first null; product then stays null
                // and hasProduct is false.
                if (model != null) {
                    gift = model.getGift();
                }

                if (gift != null) {
                    product = gift.getProduct();
                }

                hasProduct = product != null;
                // The bits added here exist only for this pass. With a product, 128, 8192 and
                // 32768 enable the market-price, name and price lookups below. Without one those
                // blocks are skipped, and the three bound strings stay null.
                if ((42L & dirtyFlags) != 0L) {
                    if (hasProduct) {
                        dirtyFlags |= 128L;
                        dirtyFlags |= 512L;
                        dirtyFlags |= 8192L;
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 64L;
                        dirtyFlags |= 256L;
                        dirtyFlags |= 4096L;
                        dirtyFlags |= 16384L;
                    }
                }

                // freight and salesCount come only from a product; without one they stay null and
                // 0, and the two strings below are still built from them.
                if (product != null) {
                    freight = product.getFreight();
                    salesCount = product.getSalesCount();
                }

                // Without a product, views 3 and 6 are set to GONE (8), while view 7's text is
                // still written.
                if (hasProduct) {
                    productVisibility = 0;
                } else {
                    productVisibility = 8;
                }

                // Resources.getString with arguments formats the resource pattern; for example, a
                // salesCount of 120 is passed boxed as the only argument of R.string.yishou.
                freightText = this.getRoot().getResources().getString(R.string.kuaidi, new Object[]{freight});
                salesCountText = this.getRoot().getResources().getString(R.string.yishou, new Object[]{salesCount});
            }
        }

        if ((32768L & dirtyFlags) != 0L) {
            // Bit 32768 is added only when hasProduct, so product is set here; BigDecimal.toString
            // turns a price of 9.90 into "9.90", and a null price leaves priceString null.
            if (product != null) {
                price = product.getPrice();
            }

            if (price != null) {
                priceString = price.toString();
            }
        }

        if ((8192L & dirtyFlags) != 0L) {
            if (product != null) {
                productName = product.getName();
            }
        }

        if ((128L & dirtyFlags) != 0L) {
            if (product != null) {
                marketPriceValue = product.getMarketPrice();
            }

            if (marketPriceValue != null) {
                marketPriceString = marketPriceValue.toString();
            }

            // The market price goes through R.string.price even when its value is null, in which
            // case null is the format argument.
            marketPriceText = this.getRoot().getResources().getString(R.string.price, new Object[]{marketPriceString});
        }

        if ((42L & dirtyFlags) != 0L) {
            // Without a product, the market-price, name and price views receive null text rather
            // than values from a product.
            if (hasProduct) {
                marketPriceBound = marketPriceText;
            }

            if (hasProduct) {
                nameBound = productName;
            }

            if (hasProduct) {
                priceBound = priceString;
            }
        }

        // Worked case: the model reports property 22, so only bit 8 is set. Masks 58 and 42 match
        // but 50 does not, so the product texts and the freight and view 3 visibilities are
        // rewritten, while mboundView7 keeps its current visibility.
        if ((42L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.marketPrice, marketPriceBound);
            TextViewBindingAdapter.setText(this.mboundView2, nameBound);
            this.mboundView3.setVisibility(productVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, priceBound);
            TextViewBindingAdapter.setText(this.mboundView6, freightText);
            this.mboundView6.setVisibility(productVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, salesCountText);
        }

        if ((50L & dirtyFlags) != 0L) {
            this.mboundView7.setVisibility(salesCountVisibility);
        }

        // setObj(1) reaches both includes only on a full invalidation (bit 32), that is, after
        // construction or an explicit invalidateAll; model changes never trigger it.
        if ((32L & dirtyFlags) != 0L) {
            this.productDetailPropertiesLayout.setObj(1);
            this.productImgLayout.setObj(1);
        }

        // The includes run their pending bindings in the same pass, images first, then properties.
        this.productImgLayout.executePendingBindings();
        this.productDetailPropertiesLayout.executePendingBindings();
    }

    public static ActivityGiftDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGiftDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityGiftDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_gift_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityGiftDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGiftDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This variant inflates with no parent and goes through bind(), so the layout tag check
        // applies to it.
        return bind(inflater.inflate(R.layout.activity_gift_detail, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityGiftDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGiftDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_gift_detail carries this tag; any other view throws,
        // with its tag in the message.
        if (!"layout/activity_gift_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityGiftDetailBinding(bindingComponent, view);
        }
    }
}
