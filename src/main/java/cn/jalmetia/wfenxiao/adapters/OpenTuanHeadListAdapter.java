/*
 * Shows one User per place through an ItemGroupMemberBinding kept in the row view's tag. Recycled
 * rows reuse that binding and only receive setUser with the item at their position.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.jalmetia.wfenxiao.databinding.ItemGroupMemberBinding;
import cn.jalmetia.wfenxiao.models.User;

/**
 * Member heads of a group buy, one item_group_member binding per place; a blank User is an open
 * place.
 */
public class OpenTuanHeadListAdapter extends ArrayAdapter<User> {

    public OpenTuanHeadListAdapter(Context context) {
        // Passes resource -1, which is never inflated, because getView builds each row from
        // ItemGroupMemberBinding.
        super(context, -1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            ItemGroupMemberBinding binding = ItemGroupMemberBinding.inflate(LayoutInflater.from(getContext()));
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }
        ItemGroupMemberBinding binding = (ItemGroupMemberBinding) convertView.getTag();
        binding.setUser(getItem(position));
        return convertView;
    }
}
