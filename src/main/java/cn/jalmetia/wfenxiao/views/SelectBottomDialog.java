/*
 * Shows a bottom dialog with two or three option buttons plus cancel and tells a listener which
 * option was picked. The setters return this so they can be chained before show. setThreeBtns must
 * come before setButtonNames, because the isThree flag it sets decides whether a third label is
 * read. Each option button first dismisses the dialog, then calls the listener.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

public class SelectBottomDialog {
    private View view;
    private DialogPlus dialogPlus;
    @InjectView(R.id.btn_first)
    TextView first;
    @InjectView(R.id.btn_second)
    TextView second;
    @InjectView(R.id.btn_third)
    TextView third;
    public SelectBottomListenner listener;
    private boolean isThree;
    public SelectBottomDialog(Context context){
        dialogPlus = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(R.layout.dialog_select_bottom))
                .setCancelable(true)
                .create();
        view = dialogPlus.getHolderView();
        ButterKnife.inject(this,view);
        // The third button starts hidden, so the dialog has two buttons unless setThreeBtns(true)
        // is called.
        third.setVisibility(View.GONE);
    }
    /**
     *
     * @param isThree 是否设置两个按钮还是三个
     * @return
     */
    public SelectBottomDialog setThreeBtns(boolean isThree){
        this.isThree = isThree;
        third.setVisibility(isThree?View.VISIBLE:View.GONE);
        return this;
    }
    /**
     * args needs at least two entries, or three when isThree is true. Fewer throw
     * ArrayIndexOutOfBoundsException; extra entries are ignored.
     */
    public SelectBottomDialog setButtonNames(String ... args){
        first.setText(args[0]);
        second.setText(args[1]);
        if (isThree){
            third.setText(args[2]);
        }
        return this;
    }
    public SelectBottomDialog setListener(SelectBottomListenner listener){
        this.listener = listener;
        return this;
    }
    public void dismiss(){
        dialogPlus.dismiss();
    }
    public void show(){
        dialogPlus.show();
    }
    @OnClick(R.id.btn_first)
    public void selectFirst(){
        dismiss();
        // The listener must be set before any click, since this call does not check for null.
        listener.firstClick();
    }
    @OnClick(R.id.btn_second)
    public void selectSecond(){
        dismiss();
        listener.secondClick();
    }
    @OnClick(R.id.btn_third)
    public void selectThird(){
        dismiss();
        // The third option is reported only when the listener also implements
        // SelectThirdBottomListenner. Otherwise the click just closes the dialog.
        if (listener instanceof SelectThirdBottomListenner){
            SelectThirdBottomListenner mListenner = (SelectThirdBottomListenner) listener;
            mListenner.thirdClick();
        }
    }
    @OnClick(R.id.btn_cancel)
    public void cancelDialog(){
        dismiss();
    }
    public interface SelectBottomListenner{
        void firstClick();
        void secondClick();
    }
    public interface SelectThirdBottomListenner extends SelectBottomListenner{
        void thirdClick();
    }

}
