/*
 * Shows sub-shops from an ArrayAdapter of Shop, reusing rows through the SubShopDetailBinding in
 * each view's tag and binding a fresh ItemSubShopVM for each row.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.jalmetia.wfenxiao.SubShopDetailBinding;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.viewmodels.ItemSubShopVM;

public class SubShopListAdapter extends ArrayAdapter<Shop> {

    public SubShopListAdapter(Context context) {
        super(context, -1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            SubShopDetailBinding binding = SubShopDetailBinding.inflate(LayoutInflater.from(getContext()));
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }

        SubShopDetailBinding binding = (SubShopDetailBinding) convertView.getTag();

        // A new view model on every bind, so nothing from a recycled row's previous shop carries
        // over in the model.
        ItemSubShopVM model = new ItemSubShopVM(0);
        model.setShop(getItem(position));
        binding.setModel(model);

        return convertView;
    }
}
