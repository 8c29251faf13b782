/*
 * Serves as the observable base for the app's data-binding view models. It holds three public
 * ObservableBoolean flags for a loading view, a no-network view and an empty view, plus a bindable
 * display state, the empty view's image and text, and a modal progress dialog. Each show method
 * sets its own flag and clears the other two, so callers that use only these methods keep one
 * overlay visible at a time. The bindable setters pass the generated BR id to
 * notifyPropertyChanged so bound layouts refresh.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.views.ProgressDialog;

public abstract class BaseViewModel extends BaseObservable {
    /**
     * 是否显示加载界面
     */
    public ObservableBoolean showLoading;
    /**
     * 是否显示无网络
     */
    public ObservableBoolean showNoInternetView;
    /**
     * 是否显示空数据
     */
    public ObservableBoolean showEmptyView;

    /**
     * Values for showState, which starts at SHOWNOTHING (0); subclasses choose SHOWEMPTY or
     * SHOWCONTENT depending on whether there is anything to list.
     */
    public final static int SHOWNOTHING=0;
    public final static int SHOWEMPTY=1;
    public final static int SHOWCONTENT=2;
    /**
     * 空界面的图标
     */
    private int emptyImg;
    /**
     * 空界面的文字
     */
    private String emptyText;

    private ProgressDialog modalProgress;

    /**
     * 显示状态
     */
    private int showState=0;

    public BaseViewModel(){
        showLoading = new ObservableBoolean(false);
        showNoInternetView  = new ObservableBoolean(false);
        showEmptyView  = new ObservableBoolean(false);
    }

    @Bindable
    public int getShowState() {
        return showState;
    }

    public void setShowState(int showState) {
        this.showState = showState;
        notifyPropertyChanged(BR.showState);
    }

    protected void showLoading(){
        showLoading.set(true);
        hideNoInternetView();
        hideEmptyView();
    }

    protected void showNoInternetView(){
        showNoInternetView.set(true);
        hideLoading();
        hideEmptyView();
    }


    protected void showEmptyView(){
        showEmptyView.set(true);
        hideNoInternetView();
        hideLoading();
    }

    protected void hideEmptyView(){
        showEmptyView.set(false);
    }

    protected void hideLoading(){
        showLoading.set(false);

    }

    protected void hideNoInternetView(){
        showNoInternetView.set(false);

    }

    @Bindable
    public int getEmptyImg() {
        return emptyImg;
    }

    public void setEmptyImg(int emptyImg) {
        this.emptyImg = emptyImg;
        notifyPropertyChanged(BR.emptyImg);
    }

    @Bindable
    public String getEmptyText() {
        return emptyText;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        notifyPropertyChanged(BR.emptyText);
    }

    /**
     * 显示模态进度框
     */
    protected void showModalProgress(Context context){
        // The dialog is created from the first context passed and then reused, so a later call
        // with another context still shows the original dialog.
        if (modalProgress == null) {
            modalProgress = new ProgressDialog(context);
        }
        modalProgress.show();
    }


    protected void dismissModalProgress() {
        // Calling this before any show does nothing, because the dialog does not exist yet.
        if (modalProgress != null) {
            modalProgress.dismiss();
        }
    }

    public ProgressDialog getModalProgress() {
        return modalProgress;
    }

}
