/*
 * Pops up a full-width panel below an anchor view, holding two DatePicker fields for a date range.
 * The fields are prefilled with the values TimeUtil gives for the month's first day and for the
 * current day. Callers read the chosen range back as text through getStartDate and getendDate.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.utils.tools.TimeUtil;

public class SelectDateLayout extends PopupWindow {
    private Context context;
    private LinearLayout root;
    private DatePicker startDate;
    private DatePicker endDate;
    private int gravity;
    public SelectDateLayout(Context context){
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        root = (LinearLayout) View.inflate(context,R.layout.view_select_date,null);
        startDate = (DatePicker)root.findViewById(R.id.startDatepicker);
        endDate = (DatePicker)root.findViewById(R.id.endDatepicker);
        startDate.setText(TimeUtil.getFirstDayAtMonth());
        endDate.setText(TimeUtil.getCurrentDayAtMonth());
        setContentView(root);
        update();
        // The window does not take focus and does not close on outside touches, so it stays open
        // until dismissed in code. The 0xb0000000 background is partly transparent black.
        setOutsideTouchable(false);
        setFocusable(false);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
    }
    /**
     * 显示popupWindow
     *
     */
    public void show(View aligView) {
        showAsDropDown(aligView);
    }
    public String getStartDate(){
        return startDate.getText().toString();
    }
    public String getendDate(){
        return endDate.getText().toString();
    }
}
