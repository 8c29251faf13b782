package cn.jalmetia.wfenxiao.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.utils.UrlTools;
import cn.jalmetia.wfenxiao.views.PtrWebViewWithProgressBar;

/**
 * A shop's lucky-draw roulette as a web page. Needs the "shopId" and "rouletteId" extras.
 */
public class RouletteDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_roulette);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        int shopId = getIntent().getIntExtra("shopId", 0);
        int rouletteId = getIntent().getIntExtra("rouletteId", 0);
        PtrWebViewWithProgressBar ptrWebView = (PtrWebViewWithProgressBar) findViewById(R.id.ptrWebView);
        ptrWebView.loadUrl(UrlTools.getInstance().getRouletteUrl(shopId, rouletteId, getToken()));
    }
}
