/*
 * Wraps a centered DialogPlus dialog built from the uploading layout, sized to its content with 30
 * padding on each side and set not cancelable. show(), dismiss() and isShowing() pass straight to
 * that dialog, and each dismissal is forwarded to the DismissListener if one is set.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

public class ProgressDialog {
    private DismissListener listener;
    private DialogPlus dialogPlus;
    private View view;

    public void setDismissListener(DismissListener listener){
        this.listener = listener;
    }
    public ProgressDialog(Context context) {
        dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.uploading))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setPadding(30,30,30,30)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        // listener is read at the moment of dismissal, so setDismissListener works
                        // whether it is called before or after show().
                        if(listener != null){
                            listener.disMiss();
                        }
                    }
                })
                .create();

        view = dialogPlus.getHolderView();

        ButterKnife.inject(this,view);
    }

    public void dismiss(){
        dialogPlus.dismiss();
    }

    public void show(){
        dialogPlus.show();
    }

    public boolean isShowing(){
        return  dialogPlus.isShowing();
    }

    public interface DismissListener{
        public void disMiss();
    }
}
