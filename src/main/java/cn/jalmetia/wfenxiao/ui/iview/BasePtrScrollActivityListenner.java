package cn.jalmetia.wfenxiao.ui.iview;

/**
 * The states of a pull-to-refresh page that loads one T.
 */
public interface BasePtrScrollActivityListenner<T> {

    void success(T t);

    void error();

    void noNetWork();

    void empty();

    void setSwipeRefreshComplate();
}
