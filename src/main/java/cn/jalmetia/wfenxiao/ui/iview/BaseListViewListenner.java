package cn.jalmetia.wfenxiao.ui.iview;

/**
 * A screen with a pull-to-refresh list that loads more pages.
 */
public interface BaseListViewListenner extends BaseView {

    void clickItem(int position);

    boolean listViewCanLoadmore();

    void listViewComplate();

    void setListViewCanLoadmore(boolean canLoadmore);

    void setSwipeRefreshComplate();
}
