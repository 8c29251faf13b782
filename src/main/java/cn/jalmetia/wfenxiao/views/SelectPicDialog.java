/*
 * Offers camera or gallery as a picture source and hands the processed picture back to the hosting
 * Activity. The constructor uses the Context both as the PicSelectListener and as the Activity
 * that drives ClipPicture. ClipPicture's onFinish forwards the bitmap, file and cache name to that
 * listener. Each choice dismisses the dialog before calling clipPicture, and the host passes its
 * activity results to handleResult.
 */
package cn.jalmetia.wfenxiao.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.utils.tools.ClipPicture;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.File;

public class SelectPicDialog {
    private DialogPlus dialogPlus;
    private View view;
    private ClipPicture clip;
    private Context context;
    public PicSelectListener listener;
    public SelectPicDialog(Context context){
        this.context = context;
        dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_select_photo))
                .setCancelable(true)
                .create();
        view = dialogPlus.getHolderView();
        ButterKnife.inject(this,view);
        // The Context must implement PicSelectListener and also be an Activity, or the casts here
        // and below throw ClassCastException.
        listener = (PicSelectListener) context;
        clip = new ClipPicture((Activity)context , null,1) {
            @Override
            public void onFinish(Bitmap bitmap, File picture, String cache_name) {
                listener.onSelected(bitmap, picture, cache_name);
            }
        };
    }
    public void dismiss(){
        dialogPlus.dismiss();
    }
    public void show(){
        dialogPlus.show();
    }

    public interface PicSelectListener{
        void onSelected(Bitmap bitmap, File picture, String cache_name);
}
    @OnClick(R.id.btn_camare)
    public void selectPicFromCameral(){
        dismiss();
        clip.clipPicture(1);
    }
    @OnClick(R.id.btn_pic)
    public void selectPicFromGallery(){
        dismiss();
        clip.clipPicture(0);
    }
    @OnClick(R.id.btn_cancel)
    public void cancelDialog(){
        dismiss();
    }
    /**
     * Passes the result arguments unchanged to the same ClipPicture instance that started the
     * request.
     */
    public void handleResult(int requestCode, int resultCode, Intent data){
        clip.dealPictureResult(requestCode, resultCode, data);
    }
}
