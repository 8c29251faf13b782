/*
 * Bottom-sheet dialog where the user picks a product's spec values and a quantity, then adds the
 * product to the cart, buys it now or opens a group deal. The constructor builds the DialogPlus,
 * binds views and fills price, image, specs and stock through initSpecs. Picking specs in
 * SpecLayout calls updateSpec, which finds the matching Sku and refreshes price and stock. A
 * button click records an *ACTION code and dismisses. The dismiss listener then reports the sku,
 * the quantity and the matching action to the hosting Context's ProductSpecsListener.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.models.Sku;
import cn.jalmetia.wfenxiao.models.SpecValue;
import cn.jalmetia.wfenxiao.utils.tools.DeviceUtil;
import cn.jalmetia.wfenxiao.utils.tools.StringUtil;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;

import com.bumptech.glide.Glide;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.LinkedHashMap;
import java.util.Map;

public class SelectSpecDialog {

    @InjectView(R.id.iv_icon)
    ImageView productIcon;
    @InjectView(R.id.tv_product_spec_info)
    TextView productSpecInfo;
    @InjectView(R.id.tv_product_inventory)
    TextView productInventory;
    @InjectView(R.id.tv_product_price)
    TextView productPrice;
    @InjectView(R.id.specLayout)
    SpecLayout specLayout;
    @InjectView(R.id.numchange)
    NumChangeView numChangeView;
    @InjectView(R.id.btnSwitcher)
    CustomViewSwitcher btnSwitcher;
    @InjectView(R.id.specLine)
    View specLine;
    @InjectView(R.id.invalid_desc)
    Button invalidButton;
    /**
     * The plain codes (NONE, ADDCART, BUYNOW, OPENTUAN) are set through setAction and pick the
     * button panel in show. The *ACTION codes are set by the click methods and read in onDismiss
     * to pick the callback.
     */
    public static final int NONE = 0x01;
    public static final int ADDCART = 0x02;
    public static final int ADDCARTACTION = 0x03;
    public static final int BUYNOW = 0x04;
    public static final int BUYNOWACTION = 0x05;
    public static final int OPENTUANNONE = 0x06;
    public static final int OPENTUAN = 0x07;
    public static final int OPENTUANACTION = 0x08;
    private int action;
    /**
     * Two entries: index 0 is the starting and lowest quantity, index 1 the most that may be
     * chosen, which is also the stock shown.
     */
    public int[] inventory;
    private View view;
    private DialogPlus dialogPlus;
    private Product product;
    DialogPlusBuilder builder;
    private Sku sku;
    private Context context;
    /**
     * Reassigned from SpecLayout on each spec pick; getProperties reads it in insertion order.
     */
    private Map<Integer, SpecValue> skuMap = new LinkedHashMap<>();
    private ProductSpecsListener listener;

    public SelectSpecDialog(Context context, final Product product,boolean setIsCanNumberChang) {
        builder = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_select_spec))
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        // The expression reduces to "has specs and some spec is still unselected".
                        // In that case the dialog closes without telling the listener anything.
                        if (product.hasSpecs() && !(product.hasSpecs() && specLayout.getUnSelectedSpecList().isEmpty())){
                            return;
                        }
                        sku = specLayout.getSku();
                        // Callback order is updateProductNum, then onSpecSelected, then at most
                        // one action callback.
                        listener.updateProductNum(numChangeView.getNum());
                        listener.onSpecSelected(sku, numChangeView.getNum());
                        if (action == ADDCARTACTION) {
                            listener.addCartInDialog();
                        } else if (action == BUYNOWACTION) {
                            listener.buyNowInDialog();
                        } else if (action == OPENTUANACTION) {
                            listener.openTuanInDialog();
                        }
                    }
                });
        // Integer math: a 1920 px screen gives 1920 * 2 / 3 = 1280 px of content height.
        if (product.hasSpecs()) {
            builder.setContentHeight(DeviceUtil.getScreenHeight(context) * 2/ 3);
        } else {
            builder.setContentHeight(DeviceUtil.dp2px(context, 236));
        }
        dialogPlus = builder.create();
        view = dialogPlus.getHolderView();
        // Must precede every use of numChangeView, specLayout and the other bound views below,
        // including initSpecs.
        ButterKnife.inject(this, view);

        this.product = product;
        this.context = context;
        // The Context itself must implement ProductSpecsListener; otherwise construction fails
        // with a RuntimeException.
        if (context instanceof ProductSpecsListener) {
            listener = (ProductSpecsListener) context;
        } else {
            throw new RuntimeException("必须实现ProductSpecsListener接口");
        }

        numChangeView.setIsCanNumberChang(setIsCanNumberChang);
        numChangeView.setClickEvent();
        initSpecs();
    }

    public int[] getInventory() {
        return inventory;
    }

    public void setInventory(int[] inventory) {
        this.inventory = inventory;
    }

    public void dismiss() {
        dialogPlus.dismiss();
    }

    /**
     * Panel 3 of btnSwitcher is the disabled state with a notice text. Panel 0 is used for ADDCART
     * and BUYNOW, 1 for NONE and 2 for OPENTUAN. An action matching no case, such as the default
     * 0, leaves the switcher unchanged.
     */
    public void show() {
        if (!product.isListing()) {
            btnSwitcher.setDisplayedChild(3);
            invalidButton.setText("该商品已下架");
        } else if (!product.hasInvertroy()) {
            btnSwitcher.setDisplayedChild(3);
            invalidButton.setText("暂且无货");
        } else {
            switch (getAction()) {
                case NONE:
                    btnSwitcher.setDisplayedChild(1);
                    break;
                case ADDCART:
                case BUYNOW:
                    btnSwitcher.setDisplayedChild(0);
                    break;
                case OPENTUAN:
                    btnSwitcher.setDisplayedChild(2);
                    break;
            }
        }
        dialogPlus.show();
    }

    /**
     * Runs once from the constructor. The spec row and divider appear only when the product has
     * skus. SpecLayout reports each pick through updateSpec and refreshes the summary text through
     * updateSpecInfo.
     */
    private void initSpecs() {
        if (product.getSkus().isEmpty()) {
            productSpecInfo.setVisibility(View.INVISIBLE);
            specLine.setVisibility(View.GONE);
            dialogPlus.getHolderView();
        } else {
            productSpecInfo.setVisibility(View.VISIBLE);
            specLine.setVisibility(View.VISIBLE);
            specLayout.setSpecDate(product.getSkus(), product.getSpecs(), new SpecLayout.Listenner() {
                @Override
                public void specSelected(int i, int position) {
                    updateSpec(i, position);
                }

                @Override
                public void updateSpecInfo() {
                    productSpecInfo.setText(specLayout.getSpecInfo());
                }
            });
            productSpecInfo.setText(specLayout.getSpecInfo());
        }
        // Flash-sale products show the flash-sale price; others show the product price. Both are
        // formatted with the R.string.price pattern.
        if (product.isFlashSale()) {
            productPrice.setText(String.format(context.getResources().getString(R.string.price), product.getFlashSale().getPrice().toString()));
        } else {
            productPrice.setText(String.format(context.getResources().getString(R.string.price), product.getPrice().toString()));
        }

        int wSize = DeviceUtil.dp2px(context, 100);
        String img = StringUtil.getReSizeImageUrl(product.getThumbnail(), wSize, wSize);
        Glide.with(context).load(img).placeholder(R.drawable.ic_loading_152_152).into(productIcon);

        // sku is still null here, so the range comes from the flash sale or from the product's
        // total inventory.
        inventory = getInventory(sku);
        numChangeView.setInventory(inventory);
        numChangeView.setNum(inventory[0]);
        productInventory.setText("库存" + inventory[1] + "件");

    }

    /**
     * Flash sale: a quantityMin of 0 becomes 1, and a quantityMax of 0 falls back to product
     * inventory, so min 0 and max 5 give [1, 5]. Otherwise, min(quantity, 1) gives 0 when nothing
     * is in stock: a quantity of 8 gives [1, 8] and a quantity of 0 gives [0, 0].
     */
    public int[] getInventory(Sku sku) {
        int[] inventory = new int[2];
        if (product.isFlashSale()) {
            inventory[0] = product.getFlashSale().getQuantityMin() == 0? 1 :product.getFlashSale().getQuantityMin();
            inventory[1] = product.getFlashSale().getQuantityMax() == 0?product.getInventory():product.getFlashSale().getQuantityMax();
        } else {
            if (sku != null) {
                inventory[0] = Math.min(sku.getQuantity(), 1);
                inventory[1] = sku.getQuantity();
            } else {
                inventory[0] = Math.min(product.getInventory(), 1);
                inventory[1] = product.getInventory();
            }
        }
        return inventory;
    }

    /**
     * 更新规格
     */
    private void updateSpec(int i, int position) {
        product.getSpecs();
        // Builds the property string from the current picks and looks up the matching sku. Nothing
        // changes when the picks match no sku.
        skuMap = specLayout.getSelectedSpecMap();
        sku = product.getSkuByProperties(getProperties());
        if (sku != null) {
            // Writes the sku price back into the shared Product, so later reads of
            // product.getPrice() see the sku price.
            product.setPrice(sku.getPrice());
            productPrice.setText(String.format(this.context.getString(R.string.price), product.getPrice()));
            int[] inventory = getInventory(this.sku);
            // Only the allowed range is updated; the chosen number and the inventory field are
            // left as they were.
            numChangeView.setInventory(inventory);
            productInventory.setText("库存" + inventory[1] + "件");
        }
    }

    /**
     * @return 返回规格ids的字符串
     */
    public String getProperties() {
        // Precondition: skuMap holds at least one entry, since the final deleteCharAt drops the
        // trailing ';'. Example: {3 → value id 12, 5 → value id 40} gives "3:12;5:40;", then
        // "3:12;5:40".
        StringBuilder properties = new StringBuilder();
        for (Map.Entry<Integer, SpecValue> entry : skuMap.entrySet()) {
            properties.append(entry.getKey()).append(":").append(entry.getValue().getId()).append(";");
        }
        return properties.deleteCharAt(properties.length() - 1).toString();
    }

    @OnClick(R.id.bt_ok)
    public void clickDone() {
        // bt_ok sits on panel 0, shown for ADDCART and BUYNOW; each forwards to its own click
        // method. NONE and other codes do nothing.
        switch (action) {
            case NONE:
                break;
            case ADDCART:
                clickAddCart();
                break;
            case BUYNOW:
                clickBuyNow();
                break;
        }
    }

    @OnClick(R.id.addShopCart)
    public void clickAddCart() {
        // If a spec is still unselected, the SpecLayout summary is shown as a toast and the dialog
        // stays open. Otherwise the action is recorded, and dismissing fires addCartInDialog
        // through the dismiss listener.
        if (product.hasSpecs() && !(product.hasSpecs() && specLayout.getUnSelectedSpecList().isEmpty())) {
            ToastUtil.showToast(this.context, specLayout.getSpecInfo());
        }else {
            action = ADDCARTACTION;
            dismiss();
        }
    }

    @OnClick(R.id.checkOut)
    public void clickBuyNow() {
        // Same check as clickAddCart; on success the dismiss listener calls buyNowInDialog.
        if (product.hasSpecs() && !(product.hasSpecs() && specLayout.getUnSelectedSpecList().isEmpty())) {
            ToastUtil.showToast(this.context, specLayout.getSpecInfo());
        }else {
            action = BUYNOWACTION;
            dismiss();
        }
    }

    @OnClick(R.id.bt_open_tuan)
    public void clickOpenTuan() {
        // Same check as clickAddCart; on success the dismiss listener calls openTuanInDialog.
        if (product.hasSpecs() && !(product.hasSpecs() && specLayout.getUnSelectedSpecList().isEmpty())) {
            ToastUtil.showToast(this.context, specLayout.getSpecInfo());
        }else {
            action = OPENTUANACTION;
            dismiss();
        }
    }

    /**
     * Call before show, since show reads this value to choose the button panel.
     */
    public void setAction(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    /**
     * Implemented by the Context passed to the constructor; all calls come from the dismiss
     * listener.
     */
    public interface ProductSpecsListener {
        void onSpecSelected(Sku sku, int productNum);

        void addCartInDialog();

        void buyNowInDialog();

        void openTuanInDialog();

        void updateProductNum(int num);
    }
}
