/*
 * Shows a bottom dialog with a grid of ApplyMoney entries and reports the amount the user
 * confirms. The constructor builds the DialogPlus, binds views through ButterKnife and uses the
 * Context itself as the SelectListener. setNumbers fills the grid; each tap records that entry's
 * amount in sureMoney and marks only that entry selected. The sure button then passes sureMoney to
 * the listener and closes the dialog, while cancel only closes it.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ItemSelectApplymoneyBinding;
import cn.jalmetia.wfenxiao.utils.tools.DeviceUtil;
import cn.jalmetia.wfenxiao.viewmodels.ApplyMoney;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;

public class SelectApplyMoneyDialog {
    private DialogPlus dialogPlus;
    private View view;
    GridViewAdapter adapter;
    public SelectListener listener;
    private Context context;
    @InjectView(R.id.gridView)
    GridView selectGridView;
    String sureMoney;
    String selectTag;
    public SelectApplyMoneyDialog(Context context){
        this.context = context;
        int height = DeviceUtil.getScreenHeight(context);
        dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_select_applymoney))
                .setCancelable(true)
                .create();
        view = dialogPlus.getHolderView();
        // Injection must run before selectGridView is used below, since this call is what sets the
        // field.
        ButterKnife.inject(this,view);
        // The Context must implement SelectListener, or this cast throws ClassCastException.
        listener = (SelectListener) context;
        adapter = new GridViewAdapter(context);
        // The cast assumes the grid's parent in the layout is a LinearLayout. The grid is fixed at
        // half the screen height, e.g. a 1920 px screen gives 960 px.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) selectGridView.getLayoutParams();
        lp.height = height/2;
        selectGridView.setLayoutParams(lp);
    }
    public void setNumbers(final ArrayList<ApplyMoney> numbers){
        // Clearing first makes each call replace the previous list rather than append to it.
        adapter.clear();
        adapter.addAll(numbers);
        selectGridView.setAdapter(adapter);
        selectGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // sureMoney stays null until an item is tapped, so confirming without a tap passes
                // null to onSelected.
                sureMoney = numbers.get(position).getSelectMoney();
                // Every other entry is reset, so only one stays selected; e.g. tapping position 2
                // of 4 leaves only index 2 true.
                for (int i = 0 ; i < numbers.size() ; i++){
                    if (position == i){
                        numbers.get(position).setIsSelect(true);
                    }else{
                        numbers.get(i).setIsSelect(false);
                    }
                }
            }
        });
    }
    public void dismiss(){
        dialogPlus.dismiss();
    }
    public void show(){
        dialogPlus.show();
    }
    public interface  SelectListener{
        void onSelected(String money);
    }
    @OnClick(R.id.btn_cancel)
    public void selectBtnCancel(){
        dismiss();
    }
    @OnClick(R.id.btn_sure)
    public void selectBtnSure(){
        listener.onSelected(sureMoney);
        dismiss();
    }
    public class GridViewAdapter extends ArrayAdapter<ApplyMoney>{
        ItemSelectApplymoneyBinding binding;
        Context context;
        public GridViewAdapter(Context context) {
            super(context, -1);
            this.context =context;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row inflates a binding and keeps it as the view tag. A recycled row reuses
            // that tag, so only its ApplyMoney item is rebound.
            if (convertView == null){
                binding = ItemSelectApplymoneyBinding.inflate(LayoutInflater.from(getContext()));
                convertView = binding.getRoot();
                convertView.setTag(binding);
            }
            ((ItemSelectApplymoneyBinding) convertView.getTag()).setApplyMoney(getItem(position));
            return convertView;
        }
    }
}
