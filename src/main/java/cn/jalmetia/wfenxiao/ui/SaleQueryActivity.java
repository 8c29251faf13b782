/*
 * Lets the user choose a date range for a shop's sales and opens SaleListActivity with it. Three
 * routes reach the private startActivity(String, String). The this-month and last-month buttons
 * take their ranges from TimeUtil, and query reads the text of the two DatePicker views. Both ends
 * are parsed as yyyy-MM-dd and compared. SaleListActivity is then launched with fromDate, endDate
 * and the shopId taken from the launching Intent.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.utils.tools.TimeUtil;
import cn.jalmetia.wfenxiao.views.DatePicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SaleQueryActivity extends BaseActivity {
    @InjectView(R.id.toolbar)
    Toolbar titleBar;
    @InjectView(R.id.startDate)
    DatePicker startDate;
    @InjectView(R.id.endDate)
    DatePicker endDate;

    private int shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_query);
        ButterKnife.inject(this);
        titleBar.setTitle(getString(R.string.saleQuery));
        setSupportActionBar(titleBar);
        titleBar.setNavigationIcon(R.mipmap.ic_menu_back);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        shopId = getIntent().getIntExtra("shopId", 0);
        // Only the start picker is preset, to the first day of the current month; the fields are
        // passed as Calendar returns them, with MONTH counted from zero.
        Calendar c = TimeUtil.getFirstDayAtMonthWithCalendar();
        startDate.setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }


    @OnClick(R.id.thisMonth)
    public void thisMonth() {
        // The range runs from the first day of this month to today, as strings that parse must
        // accept in yyyy-MM-dd form.
        String fromDate = TimeUtil.getFirstDayAtMonth();
        String endDate = TimeUtil.getCurrentDayAtMonth();
        startActivity(fromDate, endDate);
    }

    @OnClick(R.id.lastMonth)
    public void lastMonth() {
        String fromDate = TimeUtil.getFirstDayAtLastMonth();
        String endDate = TimeUtil.getEndDayAtLastMonth();
        startActivity(fromDate, endDate);
    }

    @OnClick(R.id.query)
    public void query() {
        startActivity(getStartDate(), getendDate());
    }

    /**
     * This overloads startActivity(Intent). A range is accepted only if the end is not before
     * the start, so a start and end on the same day are accepted.
     */
    private void startActivity(String fromDate, String endDate) {
        // Both strings are parsed before the comparison, so text in another format throws from
        // parse instead of reaching the toast branch.
        if (!parse(endDate).before(parse(fromDate))) {
            Intent intent = new Intent(this, SaleListActivity.class);
            intent.putExtra("fromDate", fromDate);
            intent.putExtra("endDate", endDate);
            intent.putExtra("shopId", shopId);
            startActivity(intent);

        } else {
            showToast("请选择正确时间");
        }
    }


    private Date parse(String date) {
        // A new SimpleDateFormat is built per call; it is lenient by default, so a day beyond the
        // month's end rolls into the next month instead of failing.
        DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return fmt.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // The ParseException is logged and then rethrown unchecked, so callers never receive
            // null and none of them catches it.
            throw new RuntimeException("日期格式错误");
        }
    }

    public String getStartDate() {
        // Returns whatever text the picker shows; query relies on it being in yyyy-MM-dd form.
        return startDate.getText().toString();
    }

    public String getendDate() {
        return endDate.getText().toString();
    }

}
