package cn.jalmetia.wfenxiao.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.views.PtrWebViewWithProgressBar;

/**
 * The about page of the shop's site (wap/about), opened from the Mine tab.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_about);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        PtrWebViewWithProgressBar ptrWebView = (PtrWebViewWithProgressBar) findViewById(R.id.ptrWebView);
        // Same site root as UrlTools: the production or the test server by Const.RELEASE.
        ptrWebView.loadUrl((Const.RELEASE ? Const.DOMAIN_PRO : Const.DOMAIN_DEV) + "wap/about?client=android");
    }
}
