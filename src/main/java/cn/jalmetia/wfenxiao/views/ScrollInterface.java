/*
 * Callback interface with one method taking four int arguments.
 */
package cn.jalmetia.wfenxiao.views;

/**
 * 运动滚动接口
 */
public interface ScrollInterface {
    void onSChanged(int l, int t, int oldl, int oldt);
}
