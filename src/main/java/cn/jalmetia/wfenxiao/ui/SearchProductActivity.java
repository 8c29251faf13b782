/*
 * Searches products within one shop and opens the product detail screen for a tapped result. The
 * shop arrives as a Serializable extra. Its id builds ActivitySearchProductVM, which is bound to
 * the layout and runs search when the keyboard's editor action fires. The view model drives the
 * list through the BaseListViewListenner callbacks, turning load-more on or off and ending a load.
 * clickItem asks the view model for the product id at the tapped position.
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
import cn.jalmetia.wfenxiao.databinding.ActivitySearchProductBinding;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.ui.iview.BaseListViewListenner;
import cn.jalmetia.wfenxiao.utils.tools.CommonUtil;
import cn.jalmetia.wfenxiao.viewmodels.ActivitySearchProductVM;

public class SearchProductActivity extends BaseActivity implements BaseListViewListenner {
    ActivitySearchProductBinding mbinding;
    ActivitySearchProductVM model;
    private int shopId;
    private Shop shop;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mbinding = DataBindingUtil.setContentView(this, R.layout.activity_search_product);
        // The launcher must supply a Shop under "shop", because its id is read straight away.
        shop = (Shop) getIntent().getSerializableExtra("shop");
        shopId = shop.getShopId();
        model = new ActivitySearchProductVM(this, shopId);
        mbinding.setModel(model);
        setSupportActionBar(mbinding.toolbar);
        mbinding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden before the search starts; returning true marks every
                // editor action as handled, whatever its actionId.
                CommonUtil.hideIME(SearchProductActivity.this, getCurrentFocus());
                model.search();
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
        // The cancel item leaves through onBackPressed; any other item goes to the base handling.
        if (item.getItemId() == R.id.action_cancle) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void clickItem(int position) {
        Intent in = new Intent();
        in.setClass(this, ProductDetailActivity.class);
        in.putExtra("shopId", shop.getShopId());
        // The view model maps the list position to a product id; the shop id comes from the same
        // Shop extra read in onCreate.
        in.putExtra("productId", model.getProductIdByPosition(position));

        startActivity(in);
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
        mbinding.list.setCanLoadMore(b);
    }

    @Override
    public void listViewComplate() {
        mbinding.list.onLoadMoreComplete();
    }

    @Override
    public boolean listViewCanLoadmore() {
        // Lets the view model read the list's current load-more flag, as last set through
        // setListViewCanLoadmore.
        return mbinding.list.ismCanLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
