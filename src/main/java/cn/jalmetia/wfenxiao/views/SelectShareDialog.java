/*
 * Lets the user choose a share destination from a bottom dialog and reports it to the hosting
 * Context as a Const.SHARETYPE value. The constructor builds the DialogPlus, binds the button
 * clicks through ButterKnife and casts the Context to ShareSelectListener. Each share button
 * dismisses the dialog before calling onSelected with its type; cancel only dismisses.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.utils.Const;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

public class SelectShareDialog {
    private DialogPlus dialogPlus;
    private View view;
    private Context context;

    public ShareSelectListener listener;

    public SelectShareDialog(Context context) {
        this.context = context;
        dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_select_share))
                .setCancelable(true)
                .create();
        view = dialogPlus.getHolderView();
        ButterKnife.inject(this, view);
        // The Context must implement ShareSelectListener, or this cast throws ClassCastException
        // at construction.
        listener = (ShareSelectListener) context;
    }

    public void dismiss() {
        dialogPlus.dismiss();
    }

    public void show() {
        dialogPlus.show();
    }

    public interface ShareSelectListener {
        void onSelected(Const.SHARETYPE type);
    }

    @OnClick(R.id.btn_share_friends)
    public void selectShareFriends() {
        dismiss();
        // The type is reported after the dismiss is requested, so the listener runs while the
        // dialog is already closing.
        listener.onSelected(Const.SHARETYPE.FRIENDS);
    }

    @OnClick(R.id.btn_share_circlefriends)
    public void selectShareCircleFriends() {
        dismiss();
        listener.onSelected(Const.SHARETYPE.CIRCLEFRIENDS);
    }

    @OnClick(R.id.btn_share_qq)
    public void selectShareQQ() {
        dismiss();
        listener.onSelected(Const.SHARETYPE.QQ);
    }

    @OnClick(R.id.btn_share_Zone)
    public void selectShareZone() {
        dismiss();
        listener.onSelected(Const.SHARETYPE.ZONE);
    }

    @OnClick(R.id.btn_share_sina)
    public void selectShareSina() {
        dismiss();
        listener.onSelected(Const.SHARETYPE.SINA);
    }

    @OnClick(R.id.btn_cancel)
    public void cancelDialog() {
        dismiss();
    }
}
