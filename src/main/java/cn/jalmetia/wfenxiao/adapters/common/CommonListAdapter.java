package cn.jalmetia.wfenxiao.adapters.common;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are data bindings. A row's binding is made once by createBinding and kept
 * in the row view's tag; bindDate fills it for each position.
 */
public abstract class CommonListAdapter<T, B extends ViewDataBinding> extends BaseAdapter {
    private LayoutInflater inflater;
    private List<T> list = new ArrayList<>();

    public CommonListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public abstract B createBinding(LayoutInflater inflater);

    public abstract void bindDate(B binding, T item, int position);

    /**
     * The adapter's own list, not a copy.
     */
    public List<T> getList() {
        return list;
    }

    public void addAll(List<T> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        B binding;
        if (convertView == null) {
            binding = createBinding(inflater);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (B) convertView.getTag();
        }
        bindDate(binding, getItem(position), position);
        return convertView;
    }
}
