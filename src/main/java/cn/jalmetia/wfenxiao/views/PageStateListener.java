package cn.jalmetia.wfenxiao.views;

/**
 * 结果监听
 */
public interface PageStateListener {
    /**
     * 没有网络
     */
    void onNoNetWork();

    /**
     * 什么也没有
     */
    void onNothing();

    /**
     * 发生错误
     */
    void onError();


    /**
     * 为空
     */
    void onEmpty();

    /**
     * 成功
     */
    void onSucceed();


}
