/*
 * Shows a product's specs as one selector row per spec and keeps the selected value of each spec.
 * From those selections it finds the matching SKU, which sets the price, the quantity bounds and
 * whether the confirm button is enabled. initSpecs builds the rows and preselects the first value
 * of every spec. getProperties then turns the selections into a "specId:valueId;..." key that
 * product.getSkuByProperties looks up. A click on a row calls updateSpec, which replaces that
 * spec's entry and looks up the SKU again. Confirming hands the SKU, the quantity and the
 * caller-set action to the host activity.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.models.Sku;
import cn.jalmetia.wfenxiao.models.Spec;
import cn.jalmetia.wfenxiao.models.SpecValue;
import cn.jalmetia.wfenxiao.utils.tools.DeviceUtil;
import cn.jalmetia.wfenxiao.utils.tools.StringUtil;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;
import cn.jalmetia.wfenxiao.views.NumChangeView;
import cn.jalmetia.wfenxiao.views.SpecSelectView;

import com.bumptech.glide.Glide;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SpecFragment extends BaseFragment {

    private Product product;
    @InjectView(R.id.tv_product_price)
    TextView productPrice;
    @InjectView(R.id.tv_product_name)
    TextView productName;
    @InjectView(R.id.iv_icon)
    ImageView productIcon;
    @InjectView(R.id.specLayout)
    LinearLayout specLayout;
    @InjectView(R.id.ll_spec_num)
    LinearLayout ll_spec_num;
    @InjectView(R.id.numchange)
    NumChangeView numChangeView;
    @InjectView(R.id.specLine)
    View specLine;
    @InjectView(R.id.bt_ok)
    Button bt_ok;

    private List<Spec> specs;

    /**
     * Maps spec id to the selected SpecValue id. LinkedHashMap keeps the specs in the order they
     * were first put, so getProperties always builds its key in spec order.
     */
    private Map<Integer, Integer> skuMap;

    private Sku sku;

    private ProductSpecsListener listener;

    public static final int OPENTUAN = 1;
    public static final int ADDCART = 2;
    public static final int BUYNOW = 3;
    /**
     * Set by the caller through setAction and never read here, only passed unchanged to
     * onSpecSelected.
     */
    private int action;

    /**
     * Static, so every instance shares it, and each newInstance call overwrites it. onCreateView
     * reads it only as a fallback when the argument is absent.
     */
    static boolean isCanNumberChang;

    public static SpecFragment newInstance(Product product,boolean setIsCanNumberChang) {
        SpecFragment fragment = new SpecFragment();
        Bundle args = new Bundle();
        args.putSerializable("product", product);
        args.putBoolean("isCanNumberChang", setIsCanNumberChang);
        fragment.setArguments(args);

        isCanNumberChang=setIsCanNumberChang;

        return fragment;
    }


    public SpecFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // initSpecs dereferences product without a check, so the "product" argument must be
            // present.
            product = (Product) getArguments().getSerializable("product");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_spec, container, false);
        ButterKnife.inject(this, view);

        // The bundled argument wins; the static field is used only when there are no arguments or
        // the key is missing.
        numChangeView.setIsCanNumberChang(getArguments() != null
                ? getArguments().getBoolean("isCanNumberChang", isCanNumberChang) : isCanNumberChang);

        initSpecs();

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement ProductSpecsListener, or attaching fails with a
            // ClassCastException.
            listener = (ProductSpecsListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    private void initSpecs() {
        specs = product.getSpecs();
        // specs must be non-null. With no specs, skuMap and sku stay null, the divider is hidden,
        // and the price falls back to the product's own price.
        if (!specs.isEmpty()) {
            skuMap = new LinkedHashMap<>();

            for (int i = 0; i < specs.size(); i++) {
                final SpecSelectView specSelectView = new SpecSelectView(getActivity());
                specSelectView.setValues(specs.get(i));
                // Copies the loop index so each row's listener reports its own spec row to
                // updateSpec.
                final int finalI = i;
                specSelectView.setListenner(new SpecSelectView.OnItemClickListenner() {
                    @Override
                    public void onItemClick(int position) {
                        updateSpec(finalI, position);
                    }
                });
                specLayout.addView(specSelectView);

                // Preselects the first value of every spec, so each spec must have at least one
                // value or get(0) throws.
                skuMap.put(specs.get(i).getId(), ((SpecValue) specs.get(i).getSpecValues().get(0)).getId());
            }
            // Example: specs 3 and 7, with first values 10 and 21, give the key "3:10;7:21".
            sku = product.getSkuByProperties(getProperties());
        } else {
            specLine.setVisibility(View.GONE);
        }


        String price;
        if (sku != null) {
            price = sku.getPrice().toString();
        } else {
            price = product.getPrice().toString();
        }

        productPrice.setText(String.format(getResources().getString(R.string.price), price));

        int wSize = DeviceUtil.dp2px(getContext(), 100);
        Glide.with(getActivity()).load(StringUtil.getReSizeImageUrl(product.getThumbnail(), wSize, wSize)).placeholder(R.drawable.ic_loading_152_152).into(productIcon);

        productName.setText(product.getName());

        // getInventory returns {min, max}, which bound the quantity view.
        int[] inventory = getInventory(sku);
        numChangeView.setInventory(inventory);

        // If the quantity view reports 0, for example when the stock is {0,0}, the confirm button
        // is disabled.
        if (numChangeView.getNum() == 0) {
            bt_ok.setEnabled(false);
        } else {
            bt_ok.setEnabled(true);
        }
    }

    /**
     * Returns {min, max}. A flash sale with a non-zero id replaces stock: a min of 0 becomes 1 and
     * a max of 0 becomes Integer.MAX_VALUE. Otherwise min is min(stock, 1), so stock 5 gives {1,5}
     * and stock 0 gives {0,0}.
     */
    private int[] getInventory(Sku sku) {
        int[] inventory = new int[2];
        if (product.getFlashSale() != null && product.getFlashSale().getId() != 0) {
            inventory[0] = product.getFlashSale().getQuantityMin() == 0 ? 1 : product.getFlashSale().getQuantityMin();
            inventory[1] = product.getFlashSale().getQuantityMax() == 0 ? Integer.MAX_VALUE : product.getFlashSale().getQuantityMax();
        } else {
            if (sku != null) {
                inventory[0] = Math.min(sku.getQuantity(),1);
                inventory[1] = sku.getQuantity();
            } else {
                inventory[0] = Math.min(product.getInventory(),1);
                inventory[1] = product.getInventory();
            }
        }
        return inventory;
    }

    /**
     * i is the spec row and position is the chosen value's index within that spec.
     */
    private void updateSpec(int i, int position) {
        List<Spec> specs = product.getSpecs();
        skuMap.put(specs.get(i).getId(), ((SpecValue) specs.get(i).getSpecValues().get(position)).getId());
        sku = product.getSkuByProperties(getProperties());
        // No SKU matches this combination: the button is disabled and a toast names the spec,
        // while the last price and bounds stay on screen.
        if (sku == null) {
            bt_ok.setEnabled(false);
            ToastUtil.showToast(getActivity(), "选择" + specs.get(i).getName() + "出错");
        } else {
            bt_ok.setEnabled(true);
            // Writes the SKU price into the shared product, so the product holds the price of the
            // last valid selection.
            product.setPrice(sku.getPrice());
            productPrice.setText(String.format(getActivity().getString(R.string.price), product.getPrice()));
            int[] inventory = getInventory(sku);
            numChangeView.setInventory(inventory);
        }

        // Checks again after setInventory, because new bounds can leave the quantity at 0.
        if (sku == null || numChangeView.getNum()==0) {
            bt_ok.setEnabled(false);
        } else {
            bt_ok.setEnabled(true);
        }
    }

    @OnClick(R.id.bt_ok)
    public void comfirmSpec() {
        int count = numChangeView.getNum();
        // sku is null when the product has no specs. count comes from the quantity view.
        listener.onSpecSelected(sku, count,action);
    }

    /**
     * Requires skuMap to be non-null and non-empty: deleting the last character of an empty
     * builder throws StringIndexOutOfBoundsException. The deletion strips the trailing ';'.
     */
    public String getProperties() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Integer, Integer> entry : skuMap.entrySet()) {
            sb.append(entry.getKey()).append(":").append(entry.getValue()).append(";");
        }
        return sb.deleteCharAt(sb.length() - 1).toString();
    }


    /**
     * Receives the chosen SKU, the quantity and the action code on confirm.
     */
    public interface ProductSpecsListener {
        void onSpecSelected(Sku sku, int quantity, int action);
    }


}
