/*
 * Chainable contract: the number and duration setters return RiseNumberTextView, start runs it,
 * and setOnEnd registers a callback.
 */
package cn.jalmetia.wfenxiao.views;

public interface RiseNumberBase {
    RiseNumberTextView withNumber(float number);
    RiseNumberTextView withNumber(int number);
    RiseNumberTextView setDuration(long duration);

    void start();
    void setOnEnd(RiseNumberTextView.EndListener callback);


}
