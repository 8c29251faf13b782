/*
 * Backs a shop's coupon list screen. It fetches the coupons, fills the adapter, claims coupons and
 * shares them to WeChat, QQ, Qzone or Weibo. getCoupons must succeed before shareCoupon or
 * receive, since both index into the list it stores. A successful claim puts the returned coupon
 * into the list, rebuilds the adapter and bumps a stored coupon count.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.app.Activity;
import android.content.Intent;
import android.databinding.Bindable;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.models.Coupon;
import cn.jalmetia.wfenxiao.models.UserCoupon;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.CouponListActivity.CouponListAdapter;
import cn.jalmetia.wfenxiao.ui.WeiboShareActivity;
import cn.jalmetia.wfenxiao.ui.iview.BaseView;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.PrefHelper;
import cn.jalmetia.wfenxiao.utils.tools.LogUtil;
import cn.jalmetia.wfenxiao.utils.tools.NetworkUtil;
import cn.jalmetia.wfenxiao.utils.tools.QQUtil;
import cn.jalmetia.wfenxiao.utils.tools.WeChatUtil;

import java.util.List;

import retrofit.client.Response;

public class ActivityCouponListVM extends BaseViewModel {
    /**
     * The listener supplies the context and token for the adapter, API client, share helpers and
     * preference store. Weibo sharing also casts it to Activity, so it must be one.
     */
    public ActivityCouponListVM(VMListener listenner) {
        this.listenner = listenner;
        adapter= new CouponListAdapter(listenner.getContext());
        apiClient = new ApiClient(listenner.getToken());
        weChatUtil = new WeChatUtil(listenner.getContext());
        qqUtil =new QQUtil(listenner.getContext());
        helper = new PrefHelper(listenner.getContext(), null, listenner.getToken());
    }

    /**
     * Last list loaded; null until getCoupons succeeds.
     */
    List<Coupon> coupons;

    private VMListener listenner;
    private CouponListAdapter adapter;
    private ApiClient apiClient;
    private WeChatUtil weChatUtil;
    private QQUtil qqUtil;
    PrefHelper helper;
    public interface VMListener  extends BaseView {

    }
    @Bindable
    public CouponListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CouponListAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(BR.adapter);
        // Show state 2 when the adapter has rows and 1 when it is empty; the empty view is toggled
        // to match.
        setShowState(adapter.getCount() > 0 ? 2 : 1);
        if (adapter.getCount() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    /**
     * Replaces the adapter contents with the given list, then reruns setAdapter so the binding and
     * the empty state refresh.
     */
    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
        adapter.clear();
        adapter.addAll(coupons);
        setAdapter(adapter);
    }

    public void getCoupons(int shopId) {
        // Without a connection, no request is made and only the no-internet view is shown.
        if (NetworkUtil.isNetworkConnected(listenner.getContext())) {
            showLoading();
            apiClient.couponApi().getShopCoupons(shopId, new ApiCallback<List<Coupon>>() {
                @Override
                public void failure(ApiError apiError) {
                    hideLoading();
                    // The API error code is mapped to a user-facing message through ErrorEnums.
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

    public void shareCoupon(Const.SHARETYPE type, int position) {
        // position must be valid in the list from getCoupons.
        Coupon coupon = coupons.get(position);
        // A null share title or content is sent as an empty string.
        String title = "";
        if (coupon.getShareTitle() != null) {
            title = coupon.getShareTitle();
        }
        String content = "";
        if (coupon.getShareContent() != null) {
            content = coupon.getShareContent();
        }
        switch (type) {
            case FRIENDS:
                // Every channel uses the coupon's QR code as the image and its WAP URL as the
                // link.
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
                // Weibo sharing goes through a separate screen, which is passed the same four
                // values as extras.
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
     * Must be called from the screen's onActivityResult so QQ and Qzone outcomes reach the share
     * listener.
     */
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        qqUtil.onActivityResult(requestCode, resultCode, data);
    }

    public void receive(final int position,int shopId){
        LogUtil.i("tag", "shopId=====>" + shopId);
        showModalProgress(listenner.getContext());
        apiClient.couponApi().receiveCoupon(coupons.get(position).getId(), shopId, new ApiCallback<UserCoupon>() {
            @Override
            public void failure(ApiError apiError) {
                dismissModalProgress();
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
            }

            @Override
            public void success(UserCoupon userCoupon, Response response) {
                dismissModalProgress();
                listenner.showToast("领取成功");
                // The coupon the server returns replaces the entry at the claimed position, and
                // setCoupons then rebuilds the adapter from that same list.
                coupons.set(position, userCoupon.getCoupon());
                setCoupons(coupons);
                // Adds one to the stored "coupon_count", for example 4 becomes 5.
                helper.setInt("coupon_count",helper.getInt("coupon_count")+1);
            }
        });
    }
}
