/*
 * Keeps items in its own list and shows each one through a data binding that a subclass creates
 * and fills. addAll and clear change the list and notify the attached view at once. Each row view
 * makes its binding once and keeps it in its tag, so a recycled row reuses that binding and only
 * bindDate runs again for the new position.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are data bindings: a subclass makes the row binding and fills it with
 * one item.
 */
public abstract class CommonAdapter<T, B extends ViewDataBinding> extends BaseAdapter {

    private final List<T> list = new ArrayList<T>();
    private final Context context;

    public CommonAdapter(Context context) {
        this.context = context;
    }

    public abstract B createBinding(LayoutInflater inflater);

    public abstract void bindDate(B binding, T item);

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
        // Ids are plain positions, so the id of an item shifts when items are added before it or
        // the list is cleared.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            B binding = createBinding(LayoutInflater.from(context));
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }
        // A recycled row's tag is the binding stored when the row was made. A convertView that did
        // not come from this adapter would fail this cast.
        B binding = (B) convertView.getTag();
        bindDate(binding, getItem(position));
        return convertView;
    }
}
