/*
 * Builds the DialogPlus once in the constructor and finds the title, OK and Cancel views in its
 * holder view, so the setters can change text before or after show. Each setter returns this for
 * chaining. Listeners are read at click time, so they can be set after construction. Both buttons
 * call their listener first and then dismiss, and closing the dialog reaches the DismissListenner
 * through DialogPlus's dismiss callback.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * Fluent confirm dialog around a DialogPlus built from dialog_custom: a title with Cancel and OK.
 * Each button calls its listener and closes the dialog. Like EditViewDialog it is not cancelable.
 */
public class CustomDialog {
    private TextView okBtn;
    private TextView cancleBtn;
    private TextView titleTextView;
    private OkBtnClickListenner okBtnClickListenner;
    private CancleBtnClickListenner cancelClickListener;
    private DismissListenner dismissListenner;
    private DialogPlus dialogPlus;

    public CustomDialog(Context context) {
        // With setCancelable(false), back presses and taps outside do not close it. Only the two
        // buttons or dismiss() do. The dialog_margin dimension is applied to the left and right
        // only.
        dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_custom))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setMargin(context.getResources().getDimensionPixelSize(R.dimen.dialog_margin), 0, context.getResources().getDimensionPixelSize(R.dimen.dialog_margin), 0)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        // Read when the dialog closes, so a listener set after show is still
                        // called; null means nothing is reported.
                        if (dismissListenner != null) {
                            dismissListenner.dismiss();
                        }
                    }
                })
                .create();
        View view = dialogPlus.getHolderView();
        titleTextView = (TextView) view.findViewById(R.id.title);
        okBtn = (TextView) view.findViewById(R.id.button_ok);
        cancleBtn = (TextView) view.findViewById(R.id.button_cancel);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okBtnClickListenner != null) {
                    okBtnClickListenner.okClick();
                }
                // The dialog closes only after okClick returns, so okClick runs while the dialog
                // is still showing, and the dismiss listener fires after okClick.
                dismiss();
            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null) {
                    cancelClickListener.cancleClick();
                }
                // Same order as the OK button: cancleClick, then dismiss, then the dismiss
                // listener.
                dismiss();
            }
        });
    }

    public CustomDialog setTitleText(String titleText) {
        titleTextView.setText(titleText);
        return this;
    }

    public CustomDialog setBtnOkText(String okText) {
        okBtn.setText(okText);
        return this;
    }

    public CustomDialog setBtnCancelText(String cancelText) {
        cancleBtn.setText(cancelText);
        return this;
    }

    public CustomDialog setOkBtnClikListenner(OkBtnClickListenner okClickListener) {
        this.okBtnClickListenner = okClickListener;
        return this;
    }

    public CustomDialog setCancelClickListener(CancleBtnClickListenner cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        return this;
    }

    public CustomDialog setDismissListenner(DismissListenner dismissListenner) {
        this.dismissListenner = dismissListenner;
        return this;
    }

    public void show() {
        dialogPlus.show();
    }

    /**
     * Lets the owner close the dialog without pressing either button; the dismiss listener still
     * fires.
     */
    public void dismiss() {
        dialogPlus.dismiss();
    }

    public interface DismissListenner {
        void dismiss();
    }

    public interface CancleBtnClickListenner {
        void cancleClick();
    }

    public interface OkBtnClickListenner {
        void okClick();
    }
}
