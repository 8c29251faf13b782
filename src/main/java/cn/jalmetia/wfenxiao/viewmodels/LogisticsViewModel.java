/*
 * Loads shipment tracking for one order and exposes it to data binding. getLogisticsByOrder shows
 * a progress bar, fetches tracking through the logistics API with the listener's token, and on
 * success passes the result to setLogistics. setLogistics fills the adapter with tracking steps
 * and sets three empty-state signals. emptyContent stays true until any result arrives. The
 * listener's view switcher gets index 1 when there is no tracking code and 0 otherwise.
 * emptyLogisticContent is true when the step list is null or empty.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.adapters.LogisticAdapter;
import cn.jalmetia.wfenxiao.models.Logistics;
import cn.jalmetia.wfenxiao.models.LogisticsProcess;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.iview.BaseView;
import cn.jalmetia.wfenxiao.utils.tools.StringUtil;

import java.util.List;

import retrofit.client.Response;

public class LogisticsViewModel extends BaseViewModel{
    private ApiClient apiClient ;
    private LogisticAdapter adapter ;
    private Logistics logistics ;
    public ObservableBoolean emptyLogisticContent = new ObservableBoolean() ;
    public ObservableBoolean emptyContent = new ObservableBoolean() ;
    LogisticsListenner listenner;
    private int orderId ;
    public LogisticsViewModel(LogisticsListenner listenner , final int orderId){
        this.listenner = listenner ;
        this.orderId = orderId ;
        apiClient = new ApiClient(listenner.getToken());
        adapter = new LogisticAdapter( listenner.getContext() );
        // The view starts in its empty state until the first successful fetch.
        emptyContent.set(true);
    }

    public void setLogistics(Logistics logistics) {
        emptyContent.set(false);
        this.logistics = logistics;
        // An empty tracking code selects switcher index 1; any non-empty code selects index 0.
        listenner.setViewSwitcher( StringUtil.isEmpty(logistics.getCode())? 1 : 0 );
        emptyLogisticContent.set( logistics.getLogisticsProcesses() == null || logistics.getLogisticsProcesses().isEmpty());
        setLogisticsProcess( logistics.getLogisticsProcesses() ) ;
        notifyPropertyChanged(BR.logistics);
    }
@Bindable
    public Logistics getLogistics() {
        return logistics;
    }

    public void setLogisticsProcess(List<LogisticsProcess> logisticsProcess) {
        // Clearing first makes a reload replace the old steps instead of appending to them. A null
        // list leaves the adapter empty.
        adapter.clear();
        if( logisticsProcess != null ){
            adapter.addAll(logisticsProcess);
        }

        // The same adapter instance is passed back so BR.adapter fires and the show state is
        // recomputed.
        setAdapter(adapter) ;
        int count = adapter.getCount() ;
    }
    @Bindable
    public LogisticAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(LogisticAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(BR.adapter);
        // With 0 rows the show state is 1, and with 3 rows it is 2.
        setShowState(adapter.getCount()<=0 ? 1 : 2 );
    }

    public void getLogisticsByOrder(){
        listenner.showProgressBar();
        apiClient.logisticsApi().trackingOrder(orderId, new ApiCallback<Logistics>() {
            @Override
            public void failure(ApiError apiError) {
                // A failure leaves the previously shown logistics and flags untouched; it only
                // shows a toast and hides the progress bar.
                int code = apiError.getError() ;
                ErrorEnums error = ErrorEnums.getError(code) ;
                listenner.showToast( error.getErrorMessage() );
                listenner.hideProgressBar();
            }

            @Override
            public void success(Logistics logistics, Response response) {
                setLogistics(logistics);
                listenner.hideProgressBar();
            }
        });
    }

    /**
     * Callbacks the view supplies: a Context for building the adapter, and a switcher index chosen
     * from whether a tracking code exists.
     */
    public interface LogisticsListenner extends BaseView{
        public Context getContext() ;

        public void setViewSwitcher(int index);
    }
}
