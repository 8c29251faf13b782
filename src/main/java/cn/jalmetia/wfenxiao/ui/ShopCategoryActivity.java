/*
 * Shows a shop's category page in a web view with a search box above it, and hands the user's
 * choice back in one of two ways depending on the "from" extra. A typed keyword is put into the
 * saved extras bundle together with an empty Category. Coming from the shop index, that bundle
 * opens ShopProductListActivity; coming from shop management, it is returned as the result with
 * code 100. Links tapped in the web view go to category(). From the index they are re-sent as an
 * intent with a custom action; from management their ids are parsed into a Category and returned
 * with code 200.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Category;
import cn.jalmetia.wfenxiao.utils.UrlTools;
import cn.jalmetia.wfenxiao.utils.tools.CommonUtil;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;
import cn.jalmetia.wfenxiao.views.PtrWebViewWithProgressBar;
import cn.jalmetia.wfenxiao.views.SearchView;

public class ShopCategoryActivity extends BaseActivity {
    @InjectView(R.id.searchView)
    SearchView searchView;
    @InjectView(R.id.ptrWebView)
    PtrWebViewWithProgressBar ptrWebView;
    private int from;
    private String q;
    boolean showIME;
    private int shopId;

    /**
     * bundle is the intent's own extras, updated and reused for the result or the next screen, so
     * keys the caller passed, such as shopId and from, travel along with it.
     */
    private Bundle bundle;
    public static final int FROM_SHOP_INDEX = 0;
    public static final int FROM_SHOP_MANAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_category);
        ButterKnife.inject(this);
        // Pull to refresh is turned off. URIs the web view dispatches are routed to category().
        ptrWebView.setCanPullToRefresh(false);
        ptrWebView.setOnDispatchListener(new PtrWebViewWithProgressBar.OnDispatchListener() {
            @Override
            public void onDispatch(Uri uri) {
                category(uri);
            }
        });
        bundle = getIntent().getExtras();
        from = bundle.getInt("from", 0);
        q = bundle.getString("q", "");
        showIME = bundle.getBoolean("showIME", false);
        shopId = bundle.getInt("shopId", 0);

        searchView.setListenner(new SearchView.SearchListenner() {
            @Override
            public void doSearch() {
                search();
                CommonUtil.hideIME(ShopCategoryActivity.this, getCurrentFocus());
            }
        });
        searchView.showIME(showIME);
        // The previous keyword q is shown only when the keyboard is requested, with the cursor
        // placed after its last character.
        if (showIME) {
            // 如果是弹出键盘
            CommonUtil.showIME(this);
            searchView.setText(q);
            searchView.setSelection(q.length());
        }
        ptrWebView.loadUrl(UrlTools.getInstance().getCategoryUrl(shopId, getToken()));
    }

    private void search() {
        String keyword = searchView.getText();
        // An empty or null keyword stops here with a toast and nothing else happens.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showToast(this, "请输入搜索关键字");
        } else {
            bundle.putString("q", keyword);
            // A blank Category is stored so that a search replaces any category left from an
            // earlier pick.
            bundle.putSerializable("category", new Category());
            switch (from) {
                case FROM_SHOP_INDEX:
                    Intent intent1 = new Intent(this, ShopProductListActivity.class);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                    break;
                case FROM_SHOP_MANAGE:
                    Intent intent = getIntent();
                    intent.putExtras(bundle);
                    // The original intent, with the keyword added, goes back to the caller with
                    // result code 100.
                    onBackDate(100, intent);
                    break;
                default:
                    break;
            }
        }
    }

    protected void category(Uri uri) {
        switch (from) {
            case FROM_SHOP_INDEX:
                Intent intent = new Intent();
                intent.setAction("CN.JALMETIA.WFENXIAO.ACTION");
                intent.setData(uri);
                getContext().startActivity(intent);
                CommonUtil.hideIME(this, getCurrentFocus());
                break;
            case FROM_SHOP_MANAGE:
                // The URI must carry shop_id, cid and sid as integers; Integer.parseInt throws
                // NumberFormatException if any of them is missing or not numeric. For example,
                // "?shop_id=5&cid=12&sid=34" gives a Category with id 34 and parent id 12.
                int shop_id = Integer.parseInt(uri.getQueryParameter("shop_id"));
                int cid = Integer.parseInt(uri.getQueryParameter("cid"));
                int sid = Integer.parseInt(uri.getQueryParameter("sid"));
                Category category = new Category();
                category.setId(sid);
                category.setParentId(cid);
                bundle.putSerializable("category", category);
                // q is reset to empty so that a category pick does not carry an earlier keyword.
                bundle.putString("q", "");
                Intent intentManage = new Intent(this, ProductManagerActivity.class);
                intentManage.putExtras(bundle);
                onBackDate(200, intentManage);
                break;

            default:

                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_shop, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ok = false;
        if (item.getItemId() == R.id.action_cancle) {
            CommonUtil.hideIME(this, getCurrentFocus());
            onBackPressed();
            ok = true;
        } else {
            ok = super.onOptionsItemSelected(item);
        }
        return ok;
    }

    /**
     * Both result paths end here: the result is set, the keyboard is hidden and the activity
     * closes.
     */
    public void onBackDate(int resultCode, Intent intent) {
        setResult(resultCode, intent);
        CommonUtil.hideIME(this, getCurrentFocus());
        finish();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the default back handling closes the activity.
        CommonUtil.hideIME(this, getCurrentFocus());
        super.onBackPressed();
    }
}
