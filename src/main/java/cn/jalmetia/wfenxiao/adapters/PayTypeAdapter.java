/*
 * Feeds a two-level list. Each PayType is a group row showing its name, and its PayTypeItems are
 * child rows drawn through an ItemPayTypeBinding. Every count and lookup reads the list currently
 * stored, so rows follow whatever list setPayTypes last set. A tap on a child row passes the
 * PayTypeItem that row shows to the listener; with no listener set, the tap does nothing.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ItemPayTypeBinding;
import cn.jalmetia.wfenxiao.models.PayType;
import cn.jalmetia.wfenxiao.models.PayTypeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Pay types of the checkout: each PayType is a group, its PayTypeItems are the children. A tap on
 * a child reports that item to the listener.
 */
public class PayTypeAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private List<PayType> payTypes = new ArrayList<PayType>();
    private PayTypeItemClickListenner payTypeItemClickListenner;

    public interface PayTypeItemClickListenner {
        void clickItem(PayTypeItem item);
    }

    public PayTypeAdapter(Context context) {
        this.context = context;
    }

    public List<PayType> getPayTypes() {
        // Returns the adapter's own list, not a copy.
        return payTypes;
    }

    public void setPayTypes(List<PayType> payTypes) {
        // Only swaps the reference. It does not notify the view, so rows drawn from the old list
        // stay until the list is redrawn.
        this.payTypes = payTypes;
    }

    public void setPayTypeItemClickListenner(PayTypeItemClickListenner payTypeItemClickListenner) {
        this.payTypeItemClickListenner = payTypeItemClickListenner;
    }

    @Override
    public int getGroupCount() {
        return payTypes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes each PayType returns a non-null item list. The same holds for getChild.
        return payTypes.get(groupPosition).getPayTypeItems().size();
    }

    @Override
    public PayType getGroup(int groupPosition) {
        return payTypes.get(groupPosition);
    }

    @Override
    public PayTypeItem getChild(int groupPosition, int childPosition) {
        return payTypes.get(groupPosition).getPayTypeItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are child positions, so they are unique only within their own group.
        // hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Group rows have no binding. The name TextView is looked up on every call rather than
            // cached in a tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_paytype, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(getGroup(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            ItemPayTypeBinding binding = ItemPayTypeBinding.inflate(LayoutInflater.from(context));
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }
        ItemPayTypeBinding binding = (ItemPayTypeBinding) convertView.getTag();
        // Final so the click listener below captures the item of this particular bind.
        final PayTypeItem item = getChild(groupPosition, childPosition);
        binding.setPayTypeItem(item);
        // Replaced on every bind, so a recycled row reports the item it shows now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so a listener set after the rows were
                // drawn still receives taps.
                if (payTypeItemClickListenner != null) {
                    payTypeItemClickListenner.clickItem(item);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
