/*
 * Lets the user pick one coupon from a list shown in a DialogPlus dialog and hands the choice to
 * the hosting Context. setUserCoupons loads the list into ListViewAdapter and installs a tap
 * handler that marks exactly one coupon selected. Confirming passes the last tapped coupon to
 * SelectListener.onSelected and dismisses; cancelling only dismisses.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ItemSelectUsercouponBinding;
import cn.jalmetia.wfenxiao.models.UserCoupon;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.List;

public class SelectUserCouponDialog {
    private DialogPlus dialogPlus;
    private View view;
    private Context context;
    public SelectListener listener;
    @InjectView(R.id.listView)
    ListView selecListView;
    ListViewAdapter adapter;
    /**
     * Stays null until a row is tapped, so confirming before any tap passes null to onSelected.
     */
    UserCoupon selectUserCoupon;

    public SelectUserCouponDialog(Context context) {
        this.context = context;
        dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_select_usercoupon))
                .setCancelable(true)
                .create();
        view = dialogPlus.getHolderView();
        ButterKnife.inject(this, view);
        // The Context must implement SelectListener; otherwise this cast throws
        // ClassCastException.
        listener =(SelectListener) context;
        adapter = new ListViewAdapter(context);
    }


    /**
     * The tap handler keeps this call's list and sets flags on its coupons. A later call replaces
     * both the rows and the handler.
     */
    public void setUserCoupons(final List<UserCoupon> userCoupons){
        adapter.clear();
        adapter.addAll(userCoupons);
        selecListView.setAdapter(adapter);
        selecListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectUserCoupon = userCoupons.get(position);
                // Sets isSelect true on the tapped coupon and false on all others, then redraws so
                // the rows reflect the new flags.
                for (int i = 0; i < userCoupons.size(); i++) {
                    if (position == i) {
                        userCoupons.get(position).setIsSelect(true);
                    } else {
                        userCoupons.get(i).setIsSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }



    public void dismiss() {
        dialogPlus.dismiss();
    }

    public void show() {
        dialogPlus.show();
    }


    @OnClick(R.id.btn_cancel)
    public void selectBtnCancel() {
        dismiss();
    }

    @OnClick(R.id.btn_sure)
    public void selectBtnSure() {
        listener.onSelected(selectUserCoupon);
        dismiss();
    }

    public class ListViewAdapter extends ArrayAdapter<UserCoupon>{
        ItemSelectUsercouponBinding binding;
        Context context;

        public ListViewAdapter(Context context) {
            // A resource id of -1 is passed because getView below builds every row itself through
            // data binding.
            super(context,-1);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only a new row inflates a binding. It is kept in the view's tag, so recycled rows
            // reuse their own binding rather than the last-inflated one held in the field.
            if (convertView == null){
                binding = ItemSelectUsercouponBinding.inflate(LayoutInflater.from(getContext()));
                convertView = binding.getRoot();
                convertView.setTag(binding);
            }
            ((ItemSelectUsercouponBinding)convertView.getTag()).setUserCoupon(getItem(position));
            return convertView;
        }
    }





    public interface SelectListener {

        void onSelected(UserCoupon userCoupon);

    }
}
