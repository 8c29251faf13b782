/*
 * Searches shops and opens ShopDetailActivity for a tapped result. SearchShopViewModel is created
 * with this activity as its BaseListViewListenner and bound to the layout. It runs search when the
 * keyboard's editor action fires. The view model controls paging through the load-more callbacks.
 * clickItem reads the tapped Shop straight from the view model's adapter.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivitySearchShopBinding;
import cn.jalmetia.wfenxiao.ui.iview.BaseListViewListenner;
import cn.jalmetia.wfenxiao.utils.tools.CommonUtil;
import cn.jalmetia.wfenxiao.viewmodels.SearchShopViewModel;

public class SearchShopActivity extends BaseActivity implements BaseListViewListenner {
    ActivitySearchShopBinding mbinding;
    SearchShopViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mbinding = DataBindingUtil.setContentView(this, R.layout.activity_search_shop);
        model = new SearchShopViewModel(this);
        mbinding.setModel(model);
        setSupportActionBar(mbinding.toolbar);
        mbinding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search starts before the keyboard is hidden; both run on the same editor
                // action, and returning true consumes it whatever the actionId.
                model.search();
                CommonUtil.hideIME(SearchShopActivity.this, getCurrentFocus());
                return true;
            }
        });
        CommonUtil.showIME(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_shop, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Uses the same menu resource as the product search; its cancel item leaves through
        // onBackPressed.
        if (item.getItemId() == R.id.action_cancle) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void clickItem(int position) {
        Intent intent = new Intent(this, ShopDetailActivity.class);
        // The Shop object itself is put in the Intent, along with needCheck set to true for the
        // detail screen.
        intent.putExtra("shop", model.getAdapter().getItem(position));
        intent.putExtra("needCheck", true);
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setSwipeRefreshComplate() {

    }

    @Override
    public void setListViewCanLoadmore(boolean b) {
        // Passes the view model's paging decision on to the list view, which then allows or stops
        // further load-more requests.
        mbinding.list.setCanLoadMore(b);
    }

    @Override
    public void listViewComplate() {
        mbinding.list.onLoadMoreComplete();
    }

    @Override
    public boolean listViewCanLoadmore() {
        return mbinding.list.ismCanLoadMore();
    }
}
