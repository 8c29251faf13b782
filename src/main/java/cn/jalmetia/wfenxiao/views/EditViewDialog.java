/*
 * Shows a centered DialogPlus dialog with a title, a numeric text field and OK and cancel buttons,
 * and reports the entered number or a cancel to listeners the caller sets. The constructor builds
 * the dialog and binds the views, so the chained setters can be used right after construction and
 * before show(). Taps reach ok() and cancle(), which first call their listener and then dismiss().
 * That dismissal fires dismissListenner, so a caller always sees okClick or cancleClick before
 * dismiss.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

public class EditViewDialog {
    @InjectView(R.id.button_ok)
    TextView okBtn;
    @InjectView(R.id.button_cancel)
    TextView cancleBtn;
    @InjectView(R.id.title)
    TextView titleTextView;
    @InjectView(R.id.edit)
    EditText editText;
    /**
     * Set through setOkBtnClikListenner. This field and cancelClickListener may stay null, and
     * then the matching button only closes the dialog.
     */
    OkBtnClickListenner okBtnClickListenner;
    CancleBtnClickListenner cancelClickListener;
    Context context;
    /**
     * Read only when a dismissal happens, so a listener set after construction is still used.
     */
    DismissListenner dismissListenner;
    private DialogPlus dialogPlus;
    private View view;

    public EditViewDialog(Context context) {
        dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_editview))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setMargin(context.getResources().getDimensionPixelSize(R.dimen.dialog_margin), 0,context.getResources().getDimensionPixelSize(R.dimen.dialog_margin), 0)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        if(dismissListenner != null){
                            dismissListenner.dismiss();
                        }
                    }
                })
                .create();
        view = dialogPlus.getHolderView();
        // Injection has to follow create(), because the holder view that contains these ids only
        // exists once the dialog is built; until it runs, the setters below would hit null fields.
        ButterKnife.inject(this,view);
    }

    public EditViewDialog setTitleText(String titleText){
        titleTextView.setText(titleText);
        return this;
    }
    /**
     * The int is shown as its decimal text, so 5 becomes "5", which ok() can later parse back.
     */
    public EditViewDialog setEditText(int num){
        editText.setText(num+"");
        return this;
    }
    public EditViewDialog setBtnOkText(String okText){
        okBtn.setText(okText);
        return this;
    }
    public EditViewDialog setBtnCancelText(String cancelText){
        cancleBtn.setText(cancelText);
        return this;
    }

    public EditViewDialog setBtnCancelTextColor (int color){
        cancleBtn.setTextColor(color);
        return this;
    }

    public EditViewDialog setOkBtnClikListenner(OkBtnClickListenner okClickListener){
        this.okBtnClickListenner = okClickListener;
        return this;
    }

    public EditViewDialog setCancelClickListener(CancleBtnClickListenner cancelClickListener){
        this.cancelClickListener = cancelClickListener;
        return this;
    }

    public void dismiss(){
        dialogPlus.dismiss();
    }

    public void show(){
        dialogPlus.show();
    }

    public EditText getEditText() {
        return editText;
    }

    @OnClick(R.id.button_ok)
    public void ok(){
        // The text is parsed only when a listener is set. An empty field yields 0, "12" yields 12,
        // and text that is not an int leaves the dialog open without calling the listener.
        if(okBtnClickListenner != null){
            String numString = editText.getText().toString();
            int num = 0;
            if(numString != null && !"".equals(numString)){
                try {
                    // A value outside the int range, such as "3000000000", also throws here and
                    // leaves the dialog open.
                    num = new Integer(numString);
                } catch (NumberFormatException e) {
                    return;
                }
            }

            okBtnClickListenner.okClick(num);
        }
        // Reached only when parsing succeeded or no listener is set; the resulting dismissal fires
        // dismissListenner after okClick has returned.
        dismiss();
    }
    @OnClick(R.id.button_cancel)
    public void cancle(){
        if(cancelClickListener != null){
            cancelClickListener.cancleClick();
        }
        dismiss();
    }

    public EditViewDialog setDismissListenner(DismissListenner dismissListenner){
        this.dismissListenner = dismissListenner;
        return this;
    }

    public interface DismissListenner{
        void dismiss();
    }

    public interface CancleBtnClickListenner{
        void cancleClick();
    }

    public interface OkBtnClickListenner{
        void okClick(int num);
    }
}
