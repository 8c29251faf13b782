/*
 * Inflates a refresh label and a progress bar into this layout and switches between them:
 * showProgressBar() hides the label and shows the bar, and hideProgressBar() does the reverse.
 * Taps on the whole view go to clickRefresh(), which notifies the listener set with
 * setRefreshListenner.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;

/**
 * 带刷新按钮和进度条的菜单视图
 */
public class MenuDialog extends RelativeLayout {
    @InjectView(R.id.refresh)
    TextView refreshView;
    @InjectView(R.id.progress_bar)
    ProgressBar progressBar;

    private RefreshListenner refreshListenner;

    public MenuDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With this as root, inflate attaches the layout and returns this view, so injection
        // searches this view.
        View view = inflater.inflate(R.layout.view_menu_dialog, this);
        ButterKnife.inject(this,view);
    }

    public void setRefreshListenner(RefreshListenner refreshListenner) {
        this.refreshListenner = refreshListenner;
    }

    public void showProgressBar(){
        refreshView.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
    }

    public void hideProgressBar(){
        progressBar.setVisibility(GONE);
        refreshView.setVisibility(VISIBLE);
    }

    @OnClick
    public void clickRefresh(){
        if(refreshListenner != null){
            refreshListenner.refresh();
        }
    }

    public interface RefreshListenner{
        public void refresh();
    }
}
