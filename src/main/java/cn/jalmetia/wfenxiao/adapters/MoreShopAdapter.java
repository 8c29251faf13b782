/*
 * Shows each Shop through a MoreShopBinding held in the row view's tag. A recycled row keeps its
 * binding and only receives setShop with the item at its new position.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.jalmetia.wfenxiao.MoreShopBinding;
import cn.jalmetia.wfenxiao.models.Shop;

/**
 * Shop rows of the shop list and the shop search, one item_moreshop binding each.
 */
public class MoreShopAdapter extends ArrayAdapter<Shop> {

    public MoreShopAdapter(Context context) {
        // The -1 resource is never used, because getView builds every row from MoreShopBinding.
        super(context, -1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            MoreShopBinding binding = MoreShopBinding.inflate(LayoutInflater.from(getContext()));
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }
        MoreShopBinding binding = (MoreShopBinding) convertView.getTag();
        binding.setShop(getItem(position));
        return convertView;
    }
}
