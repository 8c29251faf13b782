/*
 * Drop-down popup listing shop names in a ListView that spans the anchor's width. setNames
 * installs the adapter and click handling and must run before show, which checks the first name
 * equal to the given shop and opens below the anchor. Taps report the row position through
 * SingleCallBackListenner and then close the popup after a short delay.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.jalmetia.wfenxiao.R;

import java.util.List;

public class StoreListViewPw extends PopupWindow {

    private List<String> names;
    private SingleCallBackListenner singleListenner;
    private ListView ls;
    private Context context;

    @SuppressWarnings("deprecation")
    public StoreListViewPw(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        // The inflated layout's root must itself be a ListView, since it is cast directly.
        ls = (ListView) View.inflate(context, R.layout.view_storelist_pw, null);
        setContentView(ls);
        update();
        // Outside touches plus focus let a tap elsewhere or the back key close the popup.
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
    }

    public StoreListViewPw setNames(List<String> names) {
        this.names = names;
        ls.setAdapter(new SingleAdapter());
        ls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                if (singleListenner != null) {
                    singleListenner.singleClick(position);
                }
                // Closing is posted after 100 ms rather than done at once, so the tapped row can
                // update before the popup disappears.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 100);
            }
        });
        return this;
    }

    public void show(String shop, View aligView) {
        for (int i = 0; i < names.size(); i++) {
            // Only the first exact match is checked; a null shop throws, and no match leaves
            // nothing checked.
            if (shop.equals(names.get(i))) {
                ls.setItemChecked(i, true);
                break;
            }
        }
        showAsDropDown(aligView);
    }

    public interface SingleCallBackListenner {
        void singleClick(int position);
    }

    public void setSingleCallBackListener(SingleCallBackListenner callBackListener) {
        this.singleListenner = callBackListener;
    }

    private class SingleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public String getItem(int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            SingleView singleView;
            // Rows are SingleView instances; a recycled convertView is reused and re-titled.
            if (convertView == null) {
                singleView = new SingleView(context);
            } else {
                singleView = (SingleView) convertView;
            }
            singleView.setTitle(names.get(position));
            // Each bind replaces the row's listener, so a reused view reports its current
            // position.
            singleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (singleListenner != null) {
                        singleListenner.singleClick(position);
                    }
                    // The Handler is created on the thread running getView, so dismiss runs there
                    // 200 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, 200);
                    ls.setItemChecked(position, true);
                }
            });
            return singleView;
        }

    }
}
