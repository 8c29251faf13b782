/*
 * Loads a shop's coupons, keeps only those with state 2, and shares a chosen one to WeChat, QQ or
 * Weibo. getCoupons sends the request, and its success callback hands the list to setCoupons.
 * setCoupons filters the list, stores it in coupons and refills the adapter, and setAdapter then
 * updates the bound view and the empty state. shareCoupon reads coupons by position, so it relies
 * on a load having filled that list; positions match the adapter's rows because both are filled
 * from the same list. onActivityResult passes results on to the QQ helper.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.app.Activity;
import android.content.Intent;
import android.databinding.Bindable;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.models.Coupon;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.ShareCouponListActivity;
import cn.jalmetia.wfenxiao.ui.WeiboShareActivity;
import cn.jalmetia.wfenxiao.ui.iview.BaseView;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.tools.NetworkUtil;
import cn.jalmetia.wfenxiao.utils.tools.QQUtil;
import cn.jalmetia.wfenxiao.utils.tools.WeChatUtil;

import java.util.List;

import retrofit.client.Response;

public class ActivityShareCouponListVM extends BaseViewModel {

    private ShareCouponListActivity.ShareCouponListAdapter adapter;
    private VMListener listenner;
    private ApiClient apiClient;
    List<Coupon> coupons;
    private QQUtil qqUtil;
    private WeChatUtil weChatUtil;

    /**
     * The listener supplies the context for the adapter and both share helpers, and the token for
     * the API client; all of them are created once here.
     */
    public ActivityShareCouponListVM(VMListener listenner) {
        this.listenner = listenner;
        adapter = new ShareCouponListActivity.ShareCouponListAdapter(listenner.getContext());
        apiClient = new ApiClient(listenner.getToken());
        weChatUtil = new WeChatUtil(listenner.getContext());
        qqUtil = new QQUtil(listenner.getContext());
    }
    @Bindable
    public ShareCouponListActivity.ShareCouponListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ShareCouponListActivity.ShareCouponListAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(BR.adapter);
        // Show state is 1 when the adapter holds no rows and 2 otherwise, and the empty view is
        // shown or hidden to match.
        setShowState(adapter.getCount() <= 0 ? 1 : 2);
        if (adapter.getCount()==0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    public interface VMListener  extends  BaseView {
    }

    /**
     * Filters the given list in place, so the caller's list also loses the removed coupons.
     */
    public void setCoupons(List<Coupon> coupons) {
        if(coupons!=null){
            // keep only coupons whose state is 2
            for (int i = 0; i < coupons.size(); i++) {
                if(coupons.get(i).getState()!=2){
                    coupons.remove(i);
                    // Stepping i back after a removal stops the next element, which has shifted
                    // into index i, from being skipped; states [2,1,1,2] leave [2,2].
                    i--;
                }
            }}

        this.coupons = coupons;
        // Clearing before adding makes the adapter mirror the filtered list exactly, which keeps
        // adapter positions equal to indexes in coupons.
        this.adapter.clear();
        this.adapter.addAll(this.coupons);
        setAdapter(this.adapter);
    }

    public void getCoupons(int shopId) {
        showNoInternetView();
        // When offline, no request is sent and no loading indicator is shown.
        if (NetworkUtil.isNetworkConnected(listenner.getContext())) {
            showLoading();
            apiClient.couponApi().getShopCoupons(
                    shopId,
                    new ApiCallback<List<Coupon>>() {
                        @Override
                        public void failure(ApiError apiError) {
                            // The loading indicator is hidden on both outcomes before the result
                            // is handled.
                            hideLoading();
                            // The error code is mapped to a message and shown as a toast, and the
                            // current list is left unchanged.
                            ErrorEnums e = ErrorEnums.getError(apiError.getError());
                            listenner.showToast(e.getErrorMessage());

                        }

                        @Override
                        public void success(List<Coupon> coupons, Response response) {
                            hideLoading();
                            setCoupons(coupons);

                        }
                    });
        } else {
            showNoInternetView();

        }
    }

    /**
     * Empty strings replace a missing share title or content, so the helpers never receive null
     * for these. Every channel gets the same QR code image and wap link.
     */
    public void shareCoupon(Const.SHARETYPE type, int position) {
        Coupon coupon = coupons.get(position);
        String title ="";
        if (coupon.getShareTitle() != null) {
            title = coupon.getShareTitle();
        }
        String content = "";
        if (coupon.getShareContent() != null) {
            content = coupon.getShareContent();
        }
        switch (type) {
            case FRIENDS:
                weChatUtil.shareWXFriend(title, content, coupon.getQrCode(), coupon.getWapUrl());
                break;
            case CIRCLEFRIENDS:
                weChatUtil.shareWXTimeLine(title, content, coupon.getQrCode(), coupon.getWapUrl());
                break;
            case QQ:
                qqUtil.shareQQ(title, content, coupon.getQrCode(), coupon.getWapUrl());
                break;
            case ZONE:
                qqUtil.shareQzone(title, content, coupon.getQrCode(), coupon.getWapUrl());
                break;
            case SINA:
                // Weibo sharing runs in its own screen and receives the fields as extras; this
                // cast requires the listener to be an Activity.
                Intent mIntent = new Intent((Activity) listenner, WeiboShareActivity.class);
                mIntent.putExtra("title", title);
                mIntent.putExtra("content", content);
                mIntent.putExtra("imageUrl", coupon.getQrCode());
                mIntent.putExtra("targetUrl", coupon.getWapUrl());
                ((Activity) listenner).startActivity(mIntent);
                break;
        }
    }
    /**
     * QQ sharing reports back through activity results, so the hosting screen must pass them on
     * here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        qqUtil.onActivityResult(requestCode, resultCode, data);
    }


}
