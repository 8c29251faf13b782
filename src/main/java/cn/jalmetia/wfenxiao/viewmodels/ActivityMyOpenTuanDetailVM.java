/*
 * Backs the detail screen of a group buy: it fetches the group by order id, pads its member list
 * to the group size for the avatar grid, and pushes price, progress and button state to the
 * listener. It also builds share text and a resized thumbnail link and sends them to WeChat, QQ,
 * Qzone or a Weibo share activity. The constructor reads the token and context from the listener,
 * so the listener must already provide both.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.app.Activity;
import android.content.Intent;
import android.databinding.Bindable;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.adapters.OpenTuanHeadListAdapter;
import cn.jalmetia.wfenxiao.models.OpenTuan;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.WeiboShareActivity;
import cn.jalmetia.wfenxiao.ui.iview.BaseView;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.tools.DeviceUtil;
import cn.jalmetia.wfenxiao.utils.tools.QQUtil;
import cn.jalmetia.wfenxiao.utils.tools.StringUtil;
import cn.jalmetia.wfenxiao.utils.tools.TimeUtil;
import cn.jalmetia.wfenxiao.utils.tools.WeChatUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import retrofit.client.Response;

public class ActivityMyOpenTuanDetailVM extends BaseViewModel {

    /**
     * 标记是否是新开得团
     */
    private boolean isNewOpenTuan = false;

    /**
     * Public, but also read through the bindable getters; it starts as an empty OpenTuan until a
     * detail is set.
     */
    public OpenTuan openTuan;
    public OpenTuanHeadListAdapter adapter;

    private ApiClient apiClient;

    private VMListener listener;

    /**
     * Created once with the listener's context and reused for every share; qqUtil also receives
     * activity results.
     */
    private WeChatUtil weChatUtil;
    private QQUtil qqUtil;

    public ActivityMyOpenTuanDetailVM(VMListener listener) {
        this.listener = listener;
        this.openTuan = new OpenTuan();
        this.apiClient = new ApiClient(listener.getToken());

        this.adapter = new OpenTuanHeadListAdapter(listener.getContext());
        weChatUtil = new WeChatUtil(listener.getContext());
        qqUtil = new QQUtil(listener.getContext());

    }

    public interface VMListener extends BaseView {
        //用于设置团已拼的人数文字变为红色
        void setTuanNumTextRed(int count, String productName);

        //设置团的单价;
        void setTuanPrice(BigDecimal price);

        //设置商品的市场价价
        void setProductPrice(BigDecimal price);

        //设置按钮;
        void setBtn(int state, OpenTuan openTuan);

        //设置进度条
        void setProcess(int headcount, int headcountLimit, int state);
    }

    @Bindable
    public OpenTuan getOpenTuan() {
        return openTuan;
    }

    /**
     * Adds one empty User for each missing member so the grid shows a blank slot per open place;
     * for example, headcount 2 with a limit of 5 appends three placeholders for indexes 2 to 4.
     */
    public void setOpenTuan(OpenTuan openTuan, boolean isNewOpenTuan) {
        List<User> users = openTuan.getUserList();
        if (openTuan.getHeadcount() < openTuan.getTuan().getHeadcountLimit()) {
            for (int i = openTuan.getHeadcount(); i <= openTuan.getTuan().getHeadcountLimit() - 1; i++) {
                User user = new User();
                users.add(user);
            }
        }
        openTuan.setUserList(users);

        // Bindings are notified before the listener calls, so data-bound views and listener-driven
        // views update from the same padded object.
        this.openTuan = openTuan;
        notifyChange();

        setIsNewOpenTuan(isNewOpenTuan);


        listener.setTuanNumTextRed(openTuan.getTuan().getHeadcountLimit(), openTuan.getTuan().getProduct().getName());
        listener.setTuanPrice(openTuan.getTuan().getPrice());
        listener.setProductPrice(openTuan.getTuan().getProduct().getPrice());
        listener.setBtn(openTuan.getState(), openTuan);
        listener.setProcess(openTuan.getHeadcount(), openTuan.getTuan().getHeadcountLimit(), openTuan.getState());


        // Refills the existing adapter with the padded list and reassigns it to fire the adapter
        // binding notification.
        adapter.clear();
        adapter.addAll(openTuan.getUserList());
        setAdapter(adapter);

    }

    @Bindable
    public OpenTuanHeadListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(OpenTuanHeadListAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(BR.adapter);
    }

    @Bindable
    public boolean isNewOpenTuan() {
        return isNewOpenTuan;
    }

    public void setIsNewOpenTuan(boolean isNewOpenTuan) {
        this.isNewOpenTuan = isNewOpenTuan;
        notifyChange();
    }

    /**
     * Replaces the client built in the constructor with one for the given token; a loaded result
     * is always marked as newly opened.
     */
    public void fetchGroupDetail(String token, int id) {
        showLoading();
        apiClient = new ApiClient(token);
        apiClient.tuanApi().getMyOpenTuanInfoByOrder(id, new ApiCallback<OpenTuan>() {
            @Override
            public void failure(ApiError apiError) {
                hideLoading();
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                listener.showToast(e.getErrorMessage());
            }

            @Override
            public void success(OpenTuan openTuan, Response response) {
                hideLoading();
                setOpenTuan(openTuan, true);
            }
        });
    }

    /**
     * 获取开团的剩余时间
     */
    public String getDurationTime() {
        // Falls back to an empty string when the creation time is missing; otherwise TimeUtil is
        // given the creation time, the current time and the tuan duration.
        String durationTime = openTuan.getCreatedAt() != null ?
                TimeUtil.getTimeLast(openTuan.getCreatedAt(), new Date(), openTuan.getTuan().getDuration()) : "";
        return durationTime;
    }

    /**
     * 分享到不同平台
     */
    public void share(Const.SHARETYPE type) {
        // The missing member count is the limit minus the headcount, so 5 and 3 give 2; the title
        // also carries the group size, product name and price.
        String title = "【还差" + ((int) (openTuan.getTuan().getHeadcountLimit() - openTuan.getHeadcount())) + "人】我参加了" +
                "【" + openTuan.getTuan().getHeadcountLimit() + "人团】 " + openTuan.getTuan().getProduct().getName() + " " + openTuan.getTuan().getPrice() + "元";
        String content = "此团就差" + ((int) (openTuan.getTuan().getHeadcountLimit() - openTuan.getHeadcount())) + "人了," + getDurationTime() + "后就结束了，赶快行动吧!";
        // The thumbnail is requested as a square 100 dp wide, converted to pixels for this device.
        int wSize = DeviceUtil.dp2px(listener.getContext(), 100);
        String image = StringUtil.getReSizeImageUrl(openTuan.getTuan().getProduct().getThumbnail(), wSize, wSize);

        switch (type) {
            case FRIENDS:
                weChatUtil.shareWXFriend(title, content, image, openTuan.getOpenUrl());
                break;
            case CIRCLEFRIENDS:
                weChatUtil.shareWXTimeLine(title, content, image, openTuan.getOpenUrl());
                break;
            case QQ:
                qqUtil.shareQQ(title, content, image, openTuan.getOpenUrl());
                break;
            case ZONE:
                qqUtil.shareQzone(title, content, image, openTuan.getOpenUrl());
                break;
            case SINA:

                // Weibo is handled by a separate activity that receives the prepared fields as
                // extras; this cast requires the listener to be an Activity.
                Intent mIntent = new Intent((Activity) listener, WeiboShareActivity.class);
                mIntent.putExtra("title", title);
                mIntent.putExtra("content", content);
                mIntent.putExtra("imageUrl", image);
                mIntent.putExtra("targetUrl", openTuan.getOpenUrl());
                ((Activity) listener).startActivity(mIntent);

                break;
        }
    }

    /**
     * 接收分享到QQ的返回值
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The hosting activity must forward its results here so QQ share callbacks are delivered.
        qqUtil.onActivityResult(requestCode, resultCode, data);
    }
}
