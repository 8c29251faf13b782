/*
 * Pages messages into a MessageListAdapter for a pull-to-refresh list. getmessages resets to page
 * 1 and replaces the rows, and loadMore requests the stored page and appends. Both take the next
 * page from the response's next cursor and tell the listener whether more can load. On failure
 * both show the mapped error message and end the matching refresh or load-more indicator.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import cn.jalmetia.wfenxiao.adapters.MessageListAdapter;
import cn.jalmetia.wfenxiao.models.Message;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.iview.BaseListViewListenner;
import cn.jalmetia.wfenxiao.utils.CursoredList;

import java.util.List;

import retrofit.client.Response;

public class MessageListViewModel extends  BaseViewModel  {
    private MessageListAdapter adapter ;
    private ApiClient apiClient ;
    /**
     * Page size sent with every request.
     */
    private static final int COUNT = 15 ;
    /**
     * The page that the next loadMore request will ask for.
     */
    private int page = 1 ;
    BaseListViewListenner listenner;
    public MessageListViewModel(BaseListViewListenner listenner){
        this.listenner = listenner ;
        adapter = new MessageListAdapter( listenner.getContext() );
        apiClient = new ApiClient( listenner.getToken());
    }

    public void setMessages(List<Message> messages) {
        adapter.clear();
        adapter.addAll(messages);
    }
    public void addMessage(List<Message> messages){
        adapter.addAll(messages);
    }
    public MessageListAdapter getAdapter() {
        return adapter;
    }

    public void getmessages(){
        // A refresh always restarts at page 1, discarding any load-more progress.
        page = 1 ;
        apiClient.messageApi().list( page , COUNT , new ApiCallback<CursoredList<Message>>() {
            @Override
            public void failure(ApiError apiError) {
                int code = apiError.getError() ;
                ErrorEnums error = ErrorEnums.getError(code) ;
                listenner.showToast(error.getErrorMessage());
                listenner.setSwipeRefreshComplate();
            }

            @Override
            public void success(CursoredList<Message> messages, Response response) {
                setMessages(messages);
                listenner.setSwipeRefreshComplate();
                // A positive cursor becomes the next page. For example, a cursor of 2 makes
                // loadMore ask for page 2. A cursor of 0 keeps the old page and disables load
                // more.
                if(messages.getNextCursor() > 0 ) {
                    page = (int)messages.getNextCursor() ;
                }
                listenner.setListViewCanLoadmore(messages.getNextCursor()>0 );
            }
        });
    }

    public void loadMore(){
        // The page is not incremented here; it comes only from the previous response's cursor.
        apiClient.messageApi().list( page , COUNT , new ApiCallback<CursoredList<Message>>() {
            @Override
            public void failure(ApiError apiError) {
                int code = apiError.getError() ;
                ErrorEnums error = ErrorEnums.getError(code) ;
                listenner.showToast(error.getErrorMessage());
                listenner.listViewComplate();
            }

            @Override
            public void success(CursoredList<Message> messages, Response response) {
                addMessage(messages);
                listenner.listViewComplate();
                if(messages.getNextCursor() > 0 ) {
                    page = (int)messages.getNextCursor() ;
                }
                listenner.setListViewCanLoadmore(messages.getNextCursor()>0 );
            }
        });
    }

    public void clearMessage(){
        // Removes rows without telling the listener, so the load-more state is left as it was.
        adapter.clear();
    }
}
