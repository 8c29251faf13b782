/*
 * Shows a category list made of parent rows, child rows, and two toggle rows marked by ids -1
 * (close) and -2 (more), with a separate layout for each kind of row. Under a
 * StaggeredGridLayoutManager, parent rows span every column, so children fill the grid beneath
 * their parent. Each bound row is tagged under R.id.m_divider_type and R.id.v_divider_type with
 * one of the DIVIDER_ constants, for the code that draws dividers to read. The row at
 * selectPosition shows its name as selected, and clicks reach the ClickListener with the holder's
 * position.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Category;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    /**
     * Divider kinds, stored as view tags on each row rather than used by this adapter to draw
     * anything.
     */
    public final static int DIVIDER_GREY = 0x1; // 分割为灰色色块
    public final static int DIVIDER_LINE = 0x2;// 分割为虚线
    public final static int DIVIDER_COMMON = 0x3; // 不作任何分割
    public final static int DIVIDER_NONE = 0x4; // 分割线为白色
    /**
     * View types returned by getItemViewType; each one selects a layout in onCreateViewHolder.
     */
    private static final int TYPE_PARENT_WITH_CHILDREN = 0; // 带有子分类的父分类
    private static final int TYPE_PARENT_WITHOUT_CHILDREN = 1;// 没有子元素的父分类
    private static final int TYPE_CHILD = 2; // 子分类
    private static final int TYPE_MORE_OPEN = 3; // 展开
    private static final int TYPE_MORE_CLOSE = 4; // 关闭
    private static final String TAG = CategoryAdapter.class.getSimpleName();
    /**
     * Held by reference; setCategories does not call notify, so the caller must refresh the list
     * after replacing it.
     */
    private List<Category> categories = new ArrayList<>(0);
    /**
     * Adapter position whose category name is shown selected; setSelectPosition redraws every row
     * so the previous highlight clears.
     */
    private int selectPosition = 0;
    private ViewHolder.ClickListener clickListener;

    public CategoryAdapter(ViewHolder.ClickListener clickListener, int selectPosition) {
        this.selectPosition = selectPosition;
        this.clickListener = clickListener;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = 0;
        switch (viewType) {
            case TYPE_PARENT_WITHOUT_CHILDREN:
                layout = R.layout.item_category_without_children;
                break;
            case TYPE_PARENT_WITH_CHILDREN:
                layout = R.layout.item_category;
                break;

            case TYPE_CHILD:
                layout = R.layout.item_category_sub;
                break;
            // The open and close toggle rows share one layout and differ only in their view type.
            case TYPE_MORE_OPEN:
                layout = R.layout.item_category_more;
                break;
            case TYPE_MORE_CLOSE:
                layout = R.layout.item_category_more;
                break;
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(v, clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions index straight into categories, with no header or footer offset.
        final Category category = categories.get(position);
        holder.categoryName.setText(category.getName());
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();

        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams sglp = (StaggeredGridLayoutManager.LayoutParams) lp;
            // A full span makes each parent start a new row, so its children begin in the first
            // column beneath it.
            sglp.setFullSpan(category.isParent());
            holder.itemView.setLayoutParams(sglp);
        }

        /**
         * 设置Tag
         */
        if (category.getId() == 0) { // 全部分类的分割线需要特殊处理
            holder.itemView.setTag(R.id.m_divider_type, DIVIDER_GREY);
        } else {
            if (category.isParent()) {
                // 父元素分割
                if (category.isHasChildren() || category.getId() == -1 || category.getId() == -2) {
                    holder.itemView.setTag(R.id.m_divider_type, DIVIDER_NONE);
                } else {
                    holder.itemView.setTag(R.id.m_divider_type, DIVIDER_LINE);
                }
            } else { // 子元素分割
                // Children start as DIVIDER_COMMON on both axes and are then switched to
                // DIVIDER_NONE at the edges. For example, a child in both the last row and the
                // last column ends with NONE on both tags.
                holder.itemView.setTag(R.id.m_divider_type, DIVIDER_COMMON);
                holder.itemView.setTag(R.id.v_divider_type, DIVIDER_COMMON);
                if (category.isLastRowInParent()) { // 如果为最后一行
                    holder.itemView.setTag(R.id.m_divider_type, DIVIDER_NONE);
                }
                if (category.isLastColInParent()) { // 如果在最后一列
                    holder.itemView.setTag(R.id.v_divider_type, DIVIDER_NONE);
                }
            }
        }


        /**
         * 设置被选中的元素
         */
        holder.categoryName.setSelected(position == selectPosition);
    }


    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    /**
     * 判断当前Item的Type以渲染不同的样式
     */
    @Override
    public int getItemViewType(int position) {
        // The ids -1 and -2 are checked before isParent, so the toggle rows get their own types
        // whatever their parent flag says. Every other category becomes one of the two parent
        // types or TYPE_CHILD.
        Category category = categories.get(position);
        int type = TYPE_CHILD;


        // 关闭更多的Item
        if (category.getId() == -1) {
            type = TYPE_MORE_CLOSE;
        }
        // 开启更多的Item
        else if (category.getId() == -2) {
            type = TYPE_MORE_OPEN;
        } else {
            if (category.isParent()) {
                // 如果有子分类
                if (category.isHasChildren()) {
                    type = TYPE_PARENT_WITH_CHILDREN;
                } else {
                    type = TYPE_PARENT_WITHOUT_CHILDREN;
                }
            } else {
                type = TYPE_CHILD;
            }
        }


        return type;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private static final String TAG = ViewHolder.class.getSimpleName();
        TextView categoryName;
        Boolean selected = false;
        private ClickListener listener;

        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            categoryName = (TextView) itemView.findViewById(R.id.category_name);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is read when the click happens, not when the row was bound, so it
                // reflects the holder's current place in the list.
                listener.onItemClicked(v, getPosition());
            }
        }

        public interface ClickListener {
            /**
             * Called when the view is clicked.
             *
             * @param v         view that is clicked
             * @param position  of the clicked item
             */
            void onItemClicked(View v, int position);
        }
    }
}
