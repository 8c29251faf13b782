/*
 * Loads the sales summary for one shop and reports the outcome through a Listenner supplied by the
 * screen. getDates shows the dialog, and on success it passes the summary to the listener before
 * hiding the dialog; on failure it only hides the dialog. The result is not stored in the bindable
 * saleSummary property; setSaleSummary must be called for bound views to change.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.models.SaleSummary;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;

import retrofit.client.Response;

public class ActivitySaleManagerVM extends BaseObservable {

    private Listenner listenner;
    private ApiClient apiClient;
    private SaleSummary saleSummary;
    private int shopId;

    public ActivitySaleManagerVM(Listenner listenner, int shopId, String token) {
        this.listenner = listenner;
        apiClient = new ApiClient(token);
        this.shopId = shopId;
    }

    @Bindable
    public SaleSummary getSaleSummary() {
        return saleSummary;
    }

    public void setSaleSummary(SaleSummary saleSummary) {
        this.saleSummary = saleSummary;
        notifyPropertyChanged(BR.saleSummary);
    }

    /**
     * Callbacks the screen implements; showDialog and hideDialog bracket every request made by
     * getDates.
     */
    public interface Listenner{
        void showDialog();
        void hideDialog();
        void success(SaleSummary saleSummary);
    }

    public void getDates(){
        listenner.showDialog();
        apiClient.shopApi().saleSummary(shopId, new ApiCallback<SaleSummary>() {
            @Override
            public void failure(ApiError apiError) {
                listenner.hideDialog();
            }

            @Override
            public void success(SaleSummary saleSummary, Response response) {
                listenner.success(saleSummary);
                listenner.hideDialog();
            }
        });
    }
}
