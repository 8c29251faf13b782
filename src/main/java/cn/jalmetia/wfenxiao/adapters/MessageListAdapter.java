/*
 * Shows each Message through a MessageListBinding kept in its row view's tag, so a recycled row
 * only gets setMessage with the item at its new position.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.jalmetia.wfenxiao.MessageListBinding;
import cn.jalmetia.wfenxiao.models.Message;

/**
 * Rows of the message list, one item_messagelist binding each.
 */
public class MessageListAdapter extends ArrayAdapter<Message> {

    public MessageListAdapter(Context context) {
        // Resource id -1 is never inflated, because getView is overridden and builds rows from the
        // binding.
        super(context, -1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            MessageListBinding binding = MessageListBinding.inflate(LayoutInflater.from(getContext()));
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }
        MessageListBinding binding = (MessageListBinding) convertView.getTag();
        binding.setMessage(getItem(position));
        return convertView;
    }
}
