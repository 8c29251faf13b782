/*
 * Shows a bottom dialog listing strings and reports the position of the tapped row. The
 * constructor builds the DialogPlus, binds the ListView and installs a CommonAdapter that binds
 * each string into an ItemListBottomBinding. setNames loads the strings and sizes the content view
 * to fit them. Tapping a row calls the listener if one is set and then closes the dialog, while
 * cancel only closes it.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.ItemListBottomBinding;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.CommonAdapter;
import cn.jalmetia.wfenxiao.utils.tools.DeviceUtil;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.List;

public class SelectBottomListDialog {
    private DialogPlus dialogPlus;
    private View view;
    @InjectView(R.id.list)
    ListView ls;
    CommonAdapter adapter;
    private Context context;
    private List<String> names;
    public SelectItemListenner listener;
    private int height;
    public  interface SelectItemListenner{
        void itemClick(int position);
    }
    public SelectBottomListDialog(Context context){
        this.context = context;
        dialogPlus = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(R.layout.layout_bottom_list))
                .setCancelable(true)
                .create();
        view = dialogPlus.getHolderView();
        ButterKnife.inject(this, view);
        adapter = new CommonAdapter<String, ItemListBottomBinding>(context) {
            @Override
            public ItemListBottomBinding createBinding(LayoutInflater inflate) {
                return ItemListBottomBinding.inflate(inflate);
            }

            @Override
            public void bindDate(ItemListBottomBinding itemListBottomBinding, String s) {
                itemListBottomBinding.setString(s);
            }
        };
        ls.setAdapter(adapter);
        ls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is optional here; the dialog still closes when none is set.
                if (listener != null){
                    listener.itemClick(position);
                }
                dismiss();
            }
        });
        // The screen height is cached for setNames, which caps the content at half of it.
        height = DeviceUtil.getScreenHeight(context);
    }
    public SelectBottomListDialog setNames(List<String> names){
        this.names = names;
        adapter.addAll(names);
        // The cast assumes the holder view's layout params are FrameLayout params.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        // The height is 42 dp per row plus 52 dp, then capped. For example, 5 names give 262 dp,
        // which is used unless it exceeds half the screen height in pixels.
        int viewHeight = DeviceUtil.dp2px(context,names.size()*42+52);
        lp.height = Math.min(viewHeight,height/2);
        view.setLayoutParams(lp);
        return this;
    }
    public SelectBottomListDialog setListener(SelectItemListenner listener){
        this.listener = listener;
        return this;
    }
    public void dismiss(){
        dialogPlus.dismiss();
    }
    public void show(){
        dialogPlus.show();
    }
    @OnClick(R.id.btn_cancel)
    public void cancelDialog(){
        dismiss();
    }
}
