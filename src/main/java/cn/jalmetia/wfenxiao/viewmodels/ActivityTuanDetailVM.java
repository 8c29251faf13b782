/*
 * Fetches one Tuan for the ids given at construction and passes it to the listener's loadComplate.
 * The loading indicator wraps the request and is hidden on either outcome, and failures become a
 * toast. The bindable tuan property is separate: the fetch does not set it, so it stays null until
 * setTuan is called.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.Bindable;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.models.Tuan;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.iview.BaseView;

import retrofit.client.Response;

public class ActivityTuanDetailVM extends BaseViewModel {


    private ApiClient client;
    private int tuanId, shopId;
    private TuanDetailListenner listenner;

    private Tuan tuan;


    public ActivityTuanDetailVM(int tuanId, int shopId, TuanDetailListenner listenner) {
        this.tuanId = tuanId;
        this.shopId = shopId;
        this.listenner = listenner;
        client = new ApiClient(listenner.getToken());
    }


    /**
     * Uses the ids fixed in the constructor, so fetching a different record needs a new instance.
     */
    public void getTuanById() {
        showLoading();
        client.tuanApi().getTuan(tuanId, shopId, new ApiCallback<Tuan>() {
            @Override
            public void failure(ApiError apiError) {

                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
                hideLoading();
            }

            @Override
            public void success(Tuan tuan, Response response) {
                hideLoading();
                listenner.loadComplate(tuan);
            }
        });
    }

    @Bindable
    public Tuan getTuan() {
        return tuan;
    }

    /**
     * Notifying BR.tuan makes layouts bound to getTuan redraw.
     */
    public void setTuan(Tuan tuan) {
        this.tuan = tuan;
        notifyPropertyChanged(BR.tuan);
    }


    public interface TuanDetailListenner extends BaseView {
        void loadComplate(Tuan tuan);
    }
}
