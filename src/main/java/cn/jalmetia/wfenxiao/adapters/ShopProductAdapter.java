/*
 * Draws a shop's products with the same ShopDetailProductBinding row as the product search. Each
 * binding lives in its row view's tag, and a recycled row is only handed the product at its new
 * position.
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
 * Products of a shop page; the fragment that owns the list opens a tapped product.
 */
public class ShopProductAdapter extends ArrayAdapter<Product> {

    public ShopProductAdapter(Context context) {
        // Resource -1 stays unused, because getView supplies every row from the binding.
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
