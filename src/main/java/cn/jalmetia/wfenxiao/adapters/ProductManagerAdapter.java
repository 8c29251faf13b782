/*
 * Fills the product list of a shop's product-management screen, reusing row views by keeping each
 * row's ProductManagerBinding in its tag. Each getView builds a fresh ItemProductVM for the
 * product and passes it the allowProductOnSale flag. It then wires two taps: the list button lists
 * or delists the product under shopId, and the left area calls toogle and redraws the whole list.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.jalmetia.wfenxiao.ProductManagerBinding;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.viewmodels.ItemProductVM;

public class ProductManagerAdapter extends ArrayAdapter<Product> {

    private int shopId;
    private boolean allowProductOnSale;

    public ProductManagerAdapter(Context context, int shopId, boolean allowProductOnSale) {
        // Rows are built in getView, so the resource id passed here is not used for them.
        super(context, -1);

        this.shopId = shopId;
        this.allowProductOnSale = allowProductOnSale;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (null == view) {
            ProductManagerBinding binding = ProductManagerBinding.inflate(LayoutInflater.from(getContext()));
            view = binding.getRoot();
            view.setTag(binding);
        }

        final ItemProductVM model = new ItemProductVM(getContext(), getItem(position));
        model.setAllowProductOnSale(allowProductOnSale);

        ProductManagerBinding binding = (ProductManagerBinding) view.getTag();
        binding.setModel(model);
        binding.listBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The product is read again at tap time, so the choice follows its current
                // isListing state rather than its state when the row was bound.
                Product product = getItem(position);
                if (product.isListing()) {
                    model.deListing(shopId, product.getId(), position);
                } else {
                    model.listing(shopId, product.getId(), position);
                }
            }
        });
        binding.leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.toogle(position);
                // Redraws all rows so the change made by toogle shows; this rebuilds the view
                // model of every visible row.
                ProductManagerAdapter.this.notifyDataSetChanged();
            }
        });

        return view;
    }
}
