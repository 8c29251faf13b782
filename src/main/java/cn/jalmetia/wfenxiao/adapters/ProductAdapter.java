/*
 * Shows product search results through ShopDetailProductBinding rows. Each binding is made once,
 * stored in the row view's tag and given setProduct with the item at the current position.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.jalmetia.wfenxiao.ShopDetailProductBinding;
import cn.jalmetia.wfenxiao.models.Product;

/**
 * Product search results of one shop, shown with the shop page's product row.
 */
public class ProductAdapter extends ArrayAdapter<Product> {

    public ProductAdapter(Context context) {
        // The -1 resource is never inflated, because the overridden getView builds rows from
        // ShopDetailProductBinding.
        super(context, -1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            ShopDetailProductBinding binding = ShopDetailProductBinding.inflate(LayoutInflater.from(getContext()));
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }
        ShopDetailProductBinding binding = (ShopDetailProductBinding) convertView.getTag();
        binding.setProduct(getItem(position));
        return convertView;
    }
}
