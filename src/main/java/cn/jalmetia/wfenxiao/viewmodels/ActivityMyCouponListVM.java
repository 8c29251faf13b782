/*
 * Drives the paged list of the user's coupons: requestDate reloads from the first page, loadmore
 * appends the next one, and destroyUserCoupons deletes a coupon on the server and then from the
 * adapter. All three share the page cursor and the adapter that the coupon list activity renders.
 * The server returns a cursored list whose next cursor becomes page, and a value of zero or less
 * marks the end and turns load-more off. Errors are mapped through ErrorEnums and shown as a
 * toast.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.content.Context;
import android.databinding.Bindable;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.models.UserCoupon;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.MyCouponListActivity;
import cn.jalmetia.wfenxiao.utils.CursoredList;
import cn.jalmetia.wfenxiao.utils.tools.LogUtil;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;

import retrofit.client.Response;

public class ActivityMyCouponListVM extends BaseListViewVM {

    /**
     * Page size sent with every request, and the threshold that triggers a refill after a delete.
     */
    private static final int COUNT = 15;
    /**
     * Cursor of the next page to fetch; it is reset to 1 on reload and replaced by each response's
     * next cursor, so 0 or less means no more pages.
     */
    private long page = 1;
    private Context context;

    private MyCouponListActivity.MyCouponAdapter adapter;

    private ApiClient apiClient;

    public ActivityMyCouponListVM(Context context, String token) {
        super(context);

        this.context = context;

        adapter = new MyCouponListActivity.MyCouponAdapter(context);
        apiClient = new ApiClient(token);
    }

    @Override
    protected void requestDate() {
        page = 1;
        apiClient.couponApi().getMyCoupons(page, COUNT, new ApiCallback<CursoredList<UserCoupon>>() {
            @Override
            public void failure(ApiError apiError) {
                hideLoading();
                swipeRefreshComplate();
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                ToastUtil.showToast(context, e.getErrorMessage());
            }

            @Override
            public void success(CursoredList<UserCoupon> userCoupons, Response response) {
                hideLoading();
                swipeRefreshComplate();

                setUserCoupons(userCoupons);

                // Example: a first page returning next cursor 2 sets page to 2, so the next
                // loadmore asks for page 2; a cursor of 0 ends paging.
                page = userCoupons.getNextCursor();
                if(userCoupons.getNextCursor() > 0) {
                    setListViewCanLoadmore(true);
                }else {
                    setListViewCanLoadmore(false);
                }
            }
        });
    }

    @Override
    protected void loadmore() {
        LogUtil.e("aaa", "loadmore=========>" + page);
        // Skips the request once the last page has set page to 0 or below, which also covers the
        // refill call made after a delete.
        if (page > 0) {
            apiClient.couponApi().getMyCoupons(page, COUNT, new ApiCallback<CursoredList<UserCoupon>>() {
                @Override
                public void failure(ApiError apiError) {
                    ErrorEnums e = ErrorEnums.getError(apiError.getError());
                    ToastUtil.showToast(context, e.getErrorMessage());
                    listViewComplate();
                }

                @Override
                public void success(CursoredList<UserCoupon> userCoupons, Response response) {
                    addUserCoupons(userCoupons);
                    listViewComplate();

                    page = userCoupons.getNextCursor();
                    if(userCoupons.getNextCursor() > 0) {
                        setListViewCanLoadmore(true);
                    }else {
                        setListViewCanLoadmore(false);
                    }
                }
            });
        }
    }

    /**
     * Replaces the adapter contents; an empty first page shows the empty view instead of an empty
     * list.
     */
    private void setUserCoupons(CursoredList<UserCoupon> userCoupons) {
        adapter.clear();
        if (userCoupons.isEmpty()) {
            showEmptyView();
        } else {
            adapter.addAll(userCoupons);
            hideEmptyView();
        }
    }

    private void addUserCoupons(CursoredList<UserCoupon> userCoupons) {
        adapter.addAll(userCoupons);
    }


    @Override
    @Bindable
    public MyCouponListActivity.MyCouponAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MyCouponListActivity.MyCouponAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(BR.adapter);
    }

    /**
     * 删除MyCoupon
     */
    public void destroyUserCoupons(final int position) {
        showModalProgress(context);
        final UserCoupon coupon = adapter.getItem(position);
        apiClient.couponApi().destroyCoupon(coupon.getId(), new ApiCallback<UserCoupon>() {

            @Override
            public void failure(ApiError apiError) {
                dismissModalProgress();
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                ToastUtil.showToast(context, e.getErrorMessage());
            }

            @Override
            public void success(UserCoupon userCoupon, Response response) {
                dismissModalProgress();
                ToastUtil.showToast(context, "删除成功");
                // Matches by id instead of the original position, since the list may have changed
                // while the delete was pending.
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (adapter.getItem(i).getId() == coupon.getId()) {
                        adapter.remove(adapter.getItem(i));
                        break;
                    }
                }
                // Refills from the next page when fewer than COUNT items remain; for example,
                // deleting one of 15 leaves 14 and calls loadmore.
                if(adapter.getCount() < COUNT) {
                    loadmore();
                }
            }
        });
    }

}
