/*
 * Shows one shop's roulette activities in a list and shares a chosen one. The shop id and token
 * given to the constructor fix which list is fetched and who fetches it. requestDate loads the
 * whole list in a single call and setRoulettes refills the adapter, so load-more does nothing.
 * share builds a title, text, image and link from the row at the given position and hands them to
 * WeChat, QQ or a Weibo share screen.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.content.Context;
import android.content.Intent;
import android.databinding.Bindable;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.models.Roulette;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.RouletteListActivity;
import cn.jalmetia.wfenxiao.ui.WeiboShareActivity;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.tools.QQUtil;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;
import cn.jalmetia.wfenxiao.utils.tools.WeChatUtil;

import java.util.List;

import retrofit.client.Response;

/**
 * 活动列表
 */
public class ActivityRouletteListVM extends BaseListViewVM {
    private RouletteListActivity.RouletteListAdapter adapter;
    private int shopId;
    private ApiClient apiClient;
    private WeChatUtil weChatUtil;
    private QQUtil qqUtil;

    /**
     * The shop id goes to the adapter as well as the request, so rows can use it without asking
     * the view model.
     */
    public ActivityRouletteListVM(Context context, String token, int shopId){
        super(context);
        adapter = new RouletteListActivity.RouletteListAdapter(context);
        apiClient = new ApiClient(token);
        weChatUtil  = new WeChatUtil(context);
        qqUtil = new QQUtil(context);
        this.shopId = shopId;
        this.adapter.setShopId(shopId);
    }

    @Override
    protected void requestDate() {
        // On failure the error code becomes a user message through ErrorEnums and is shown as a
        // toast; the list keeps its old rows.
        apiClient.rouletteApi().getRouletteList(shopId, new ApiCallback<List<Roulette>>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                ToastUtil.showToast(context, e.getErrorMessage());
                hideLoading();
            }

            @Override
            public void success(List<Roulette> roulettes, Response response) {
                hideLoading();
                setRoulettes(roulettes);
            }
        });
    }

    /**
     * Left empty because requestDate already fetches every roulette for the shop in one call.
     */
    @Override
    protected void loadmore() {

    }

    @Override
    @Bindable
    public RouletteListActivity.RouletteListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RouletteListActivity.RouletteListAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(BR.adapter);
    }

    /**
     * The adapter is always cleared first, so an empty reply leaves no old rows behind the empty
     * view.
     */
    public void setRoulettes(List<Roulette> roulettes){
        adapter.clear();

        if(roulettes.isEmpty())
            showEmptyView();
        else {
            adapter.addAll(roulettes);
            hideEmptyView();
        }
    }



    /**
     * The position indexes the adapter, so it must refer to a row that is currently loaded.
     */
    public void share(Const.SHARETYPE type, int position){
        Roulette roulette = adapter.getItem(position);

        String title = "幸运大抽奖！快来试手气！";
        String content = roulette.getName() + "，多种奖品等你拿，抽奖到手软。";
        String img = roulette.getShareLogo();
        String wapUrl = roulette.getWapUrl();

        switch (type){
            case FRIENDS:
                weChatUtil.shareWXFriend(title, content, img, wapUrl);
                break;

            case CIRCLEFRIENDS:
                weChatUtil.shareWXTimeLine(content, content, img, wapUrl);
                break;

            case QQ:
                qqUtil.shareQQ(title, content, img, wapUrl);
                break;

            case ZONE:
                qqUtil.shareQzone(title, content, img, wapUrl);
                break;

            case SINA:
                // Weibo sharing runs in its own activity; the four values travel as intent extras
                // under these keys.
                Intent mIntent = new Intent(context, WeiboShareActivity.class);
                mIntent.putExtra("title", title);
                mIntent.putExtra("content", content);
                mIntent.putExtra("imageUrl", img);
                mIntent.putExtra("targetUrl", wapUrl);
                context.startActivity(mIntent);
                break;
            default:break;
        }
    }

    /**
     * The hosting activity must pass its results here so the QQ helper receives the outcome of a
     * QQ or Qzone share.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        qqUtil.onActivityResult(requestCode, resultCode, data);
    }
}
