package cn.jalmetia.wfenxiao.views.stickylist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * 可以保持吸顶效果的ListView, ListView Adapter
 */
public interface StickyListHeadersAdapter extends ListAdapter {

    /**
     * 返回吸顶 view
     */
    public View getHeaderView(int position, View view, ViewGroup parent);

    /**
     *
     * 获取 Header 的 id
     */
    public long getHeaderId(int position);
}
