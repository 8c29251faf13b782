/*
 * PopupWindow with share and save buttons from layout_qr_code_dialog. A tap on either button
 * reports SHARE or SAVE to the OnBtnClickListener, if one is set, and then dismisses the window.
 * show places it at the bottom of parentView's window.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.utils.Const;

public class QrCodeDialog extends PopupWindow {

    private Context context;

    private LayoutInflater inflater;
    private View popView;
    private View parentView;
    private Uri imageUri;

    /**
     * Read at click time, so it may be set after the window is shown.
     */
    OnBtnClickListener onBtnClickListener;

    /**
     * This form fills the screen in both width and height.
     */
    public QrCodeDialog(Context context, View parentView) {
        super(context);
        this.context = context;
        this.parentView = parentView;
        inflater = LayoutInflater.from(this.context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        initPopuWindows();
        // Must come after initPopuWindows, which is where popView is inflated.
        this.setContentView(popView);
    }

    public QrCodeDialog(Context context, Fragment fragment, View parentView, Uri imageUri) {
        super(context);
        this.context = context;
        this.parentView = parentView;
        this.imageUri = imageUri;
        inflater = LayoutInflater.from(this.context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // This form sizes its height to the content.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        initPopuWindows();
        this.setContentView(popView);
    }

    public void show(){
        // With BOTTOM gravity, the y offset of 50 pixels lifts the window up from the bottom edge.
        this.showAtLocation(parentView, Gravity.BOTTOM, 0, 50);
    }

    private void initPopuWindows() {//初始化图片浮动框的方法
        // A transparent background together with outside-touchable lets a tap outside the window
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        popView = inflater.inflate(R.layout.layout_qr_code_dialog, null);
        // Focusable so the window receives key events such as back.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        popView.setFocusableInTouchMode(true);
        TextView btn_pic = (TextView) popView.findViewById(R.id.btn_share);
        TextView btn_camare = (TextView) popView.findViewById(R.id.btn_save);
        btn_pic.setOnClickListener(new OnTextViewClickListener());
        btn_camare.setOnClickListener(new OnTextViewClickListener());
    }

    class OnTextViewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.btn_share:
                    if(onBtnClickListener!=null){
                        onBtnClickListener.onClick(Const.QRCODETYPE.SHARE);
                    }
                    break;
                case R.id.btn_save:
                    if(onBtnClickListener!=null){
                        onBtnClickListener.onClick(Const.QRCODETYPE.SAVE);
                    }
                    break;
            }
            // Dismissal follows the callback and happens even when no listener is set.
            QrCodeDialog.this.dismiss();
        }
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public interface OnBtnClickListener{
        void onClick(Const.QRCODETYPE type);
    }
}
