/*
 * Builds the flattened row list for a category picker that a CategoryAdapter renders: parent
 * entries, then their subcategories, then expand or collapse entries. State is read from and
 * written back to a Bundle, so a list that was already built (categories) or fetched
 * (srcCategories) is reused instead of being requested again. Tapping an expand or collapse entry
 * toggles that parent's index in opens and rebuilds the rows from srcCategories. Tapping any other
 * row stores it as "category" and then either opens the product list or hands the result back,
 * depending on "from".
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.content.Intent;
import android.databinding.Bindable;
import android.os.Bundle;
import android.view.View;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.adapters.CategoryAdapter;
import cn.jalmetia.wfenxiao.models.Category;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.ProductManagerActivity;
import cn.jalmetia.wfenxiao.ui.ShopCategoryActivity;
import cn.jalmetia.wfenxiao.ui.ShopProductListActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit.client.Response;

/**
 * Category View Model
 */
@Deprecated
public class CategoryVM extends BaseViewModel implements CategoryAdapter.ViewHolder.ClickListener {
    List<Category> srcCategories;
    List<Integer> opens = new ArrayList<>();
    /**
     * The number of subcategories a collapsed parent shows before its more entry; opens holds the
     * source-list indexes of parents that are shown in full.
     */
    int moreTag = 2;
    private List<Category> categories;
    private CategoryAdapter adapter;
    private int from;
    private Category category;

    private Bundle bundle;

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        if (bundle != null) {
            this.bundle = bundle;
            category = (Category) bundle.getSerializable("category");
            adapter.setSelectPosition(getSelectedPosition(category, categories));
        }
    }

    String token;

    public CategoryVM(String token, Bundle bundle) {
        super();
        this.bundle = bundle;
        this.token = token;
        categories = (List<Category>) bundle.get("categories");
        srcCategories = (List<Category>) bundle.get("srcCategories");
        // The cast unboxes, so the bundle must hold an int under "from". categories may be absent,
        // in which case fetchCategories requests them.
        from = (int) bundle.get("from");
        category = (Category) bundle.getSerializable("category");
        adapter = new CategoryAdapter(this, getSelectedPosition(category, categories));
        setAdapter(adapter);
    }

    @Bindable
    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        // Row 0 is always a synthetic "all categories" parent with id 0.
        this.categories = new ArrayList<>();
        Category category = new Category();
        category.setId(0);
        category.setHasChildren(false);
        category.setIsParent(true);
        category.setName("全部分类");
        this.categories.add(category);
        for (int j = 0; j < categories.size(); j++) {
            Category c = categories.get(j);
            c.setIsParent(true);
            if (j == categories.size() - 1) {
                c.setLastRow(true);
            }

            int len = 0;
            if (c.getSubCategories() != null) {
                len = c.getSubCategories().size();
                // With moreTag 2 and five subcategories, a collapsed parent gives len 3 (two
                // subcategories plus a more entry) and an expanded one gives len 6 (all five plus
                // a more entry). With two or fewer there is no more entry, and len is simply the
                // count.
                if (len > moreTag && opens.contains(j)) {
                    len++;
                } else if (len > moreTag) {
                    len = moreTag + 1;
                }
            }
            if (len > 0) {
                c.setHasChildren(true);
                this.categories.add(c);
                int totalRow;
                // Rows in a two-column grid, not counting the more entry: len 6 gives 3 rows, len
                // 3 gives 1, and len 1 or 2 gives 1.
                if (len > moreTag) {
                    totalRow = len / 2;
                } else {
                    totalRow = (len + 1) / 2;
                }
                for (int i = 0; i < len; i++) {
                    if (len > moreTag && i == len - 1) {
                        Category moreCategory = new Category();
                        moreCategory.setParentId(j);
                        moreCategory.setHasChildren(false);
                        moreCategory.setIsParent(true);
                        // The id tells onItemClicked what a tap should do: -1 collapses an
                        // expanded parent and -2 expands a collapsed one. parentId holds the
                        // source index j, not the parent's id.
                        if (opens.contains(j)) {
                            moreCategory.setId(-1);
                            moreCategory.setName("更多分类");
                        } else {
                            moreCategory.setId(-2);
                            moreCategory.setName("更多分类");
                        }
                        this.categories.add(moreCategory);
                    } else {
                        Category subCategory = (Category) c.getSubCategories().get(i);
                        // Subcategory i sits in row (i + 2) / 2, so with five shown, i = 4 is
                        // alone in row 3, the last row. An odd i (the right column) or a lone
                        // subcategory is marked as last in its row.
                        int rowInParent = (i + 2) / 2;
                        subCategory.setLastRowInParent(rowInParent == totalRow);
                        int colInParent = i % 2;
                        subCategory.setLastColInParent(len == 1 || colInParent == 1);
                        subCategory.setIsParent(false);
                        subCategory.setParentId(c.getId());
                        this.categories.add(subCategory);
                    }
                }
            } else {
                this.categories.add(c);
            }
        }
        // The flattened list is saved in the bundle, so a view model later built from it skips the
        // fetch.
        bundle.putSerializable("categories", (Serializable) this.categories);
        adapter.setCategories(this.categories);
        adapter.notifyDataSetChanged();
    }

    @Bindable
    public CategoryAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CategoryAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(BR.adapter);
    }

    private int getSelectedPosition(Category category, List<Category> categories) {
        // Falls back to position 0 when either argument is null or no row equals the category.
        if (categories == null || category == null) return 0;
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).equals(category)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * fetch categories
     */
    public void fetchCategories(int shopId) {
        if (categories != null) {
            adapter.setCategories(categories);
            adapter.notifyDataSetChanged();
        } else {
            showLoading();
            ApiClient client = new ApiClient(token);
            client.shopApi().getCategories(shopId, new ApiCallback<List<Category>>() {
                @Override
                public void success(List<Category> categories, Response response) {
                    hideLoading();
                    srcCategories = categories;
                    bundle.putSerializable("srcCategories", (Serializable) categories);
                    setCategories(categories);
                }

                @Override
                public void failure(ApiError apiError) {
                    ErrorEnums.getError(apiError.getError());
                    hideLoading();

                }
            });
        }
    }

    @Override
    public void onItemClicked(View view, int position) {
        Category c = categories.get(position);
        if (c.getId() == -1) {
            // The cast to Integer makes List.remove remove that value rather than the element at
            // that index.
            opens.remove((Integer) c.getParentId());
            setCategories(srcCategories);
            adapter.setCategories(categories);
            adapter.notifyDataSetChanged();
        } else if (c.getId() == -2) {
            opens.add(c.getParentId());
            setCategories(srcCategories);
            adapter.setCategories(categories);
            adapter.notifyDataSetChanged();
        } else {

            bundle.putSerializable("category", c);
            bundle.putString("q", "");
            // The context must be a ShopCategoryActivity. from 0 starts the product list for
            // result with code 200 and type 1, from 1 passes the intent back through onBackDate,
            // and any other value only updates the bundle.
            switch (from) {
                case 0:
                    Intent intent = new Intent(view.getContext(), ShopProductListActivity.class);
                    bundle.putInt("type", 1);
                    intent.putExtras(bundle);
                    ((ShopCategoryActivity) view.getContext()).startActivityForResult(intent, 200);
                    break;
                case 1:
                    Intent intent1 = new Intent(view.getContext(), ProductManagerActivity.class);
                    intent1.putExtras(bundle);
                    ((ShopCategoryActivity) view.getContext()).onBackDate(200, intent1);
                    break;
            }
        }
    }

}
