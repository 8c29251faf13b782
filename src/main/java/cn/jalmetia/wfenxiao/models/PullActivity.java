/*
 * Holds a distribution contest read from JSON: its dates, its period length in days, its sales
 * amount, its state and its prizes. getPeriods splits the time from beginAt to endAt into
 * back-to-back periods of duration days. getCurrentPeriod takes the last of these periods.
 * getCurrentPeriodStart and getCurrentPeriodEnd format that period's bounds as "MM.dd" text
 * through TimeUtil. A contest that has not started yet yields null all along this chain.
 */
package cn.jalmetia.wfenxiao.models;

import cn.jalmetia.wfenxiao.utils.tools.TimeUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 分销竞赛活动
 */
public class PullActivity implements Serializable {
    @SerializedName("id")
    private int id;                                  //ID
    @SerializedName("name")
    private String name;                                  //名称
    @SerializedName("created_at")
    private Date createdAt;                                  //创建时间
    @SerializedName("begin_at")
    private Date beginAt;                                  //开始时间
    @SerializedName("end_at")
    private Date endAt;                                  // 结束时间
    @SerializedName("duration")
    private int duration;                               //周期
    @SerializedName("sales_amount")
    private BigDecimal salesAmount;                            //销售额
    @SerializedName("state")
    private int state;                               //状态
    @SerializedName("prizes")
    private List<PullActivityPrize> prizes;             //奖品列表

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getBeginAt() {
        return beginAt;
    }

    public void setBeginAt(Date beginAt) {
        this.beginAt = beginAt;
    }

    public Date getEndAt() {
        return endAt;
    }

    public void setEndAt(Date endAt) {
        this.endAt = endAt;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public BigDecimal getSalesAmount() {
        // A null amount reads as zero.
        return salesAmount == null || "".equals(salesAmount) ? new BigDecimal(0) : salesAmount;
    }

    public void setSalesAmount(BigDecimal salesAmount) {
        this.salesAmount = salesAmount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<PullActivityPrize> getPrizes() {
        return prizes;
    }

    public void setPrizes(List<PullActivityPrize> prizes) {
        this.prizes = prizes;
    }

    public List<Date[]> getPeriods() {
        // A missing end is set to the current time. The assignment stays in the field, so later
        // calls see that fixed moment.
        endAt = endAt == null ? new Date() : endAt;
        //过滤未开始的活动
        if(beginAt.after(new Date())){
            return null;
        }
        //计算每个时间段
        List<Date[]> periods = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        Date periodStart = beginAt;
        // Each period runs from periodStart to periodStart plus duration - 1 days, both days
        // included. With begin on day 1, duration 7 and end on day 10, this gives [1, 7] and then
        // [8, 14].
        while (periodStart.before(endAt)) {
            c.setTime(periodStart);
            c.add(Calendar.DAY_OF_YEAR, duration - 1);
            Date periodEnd = c.getTime();
            periods.add(new Date[]{periodStart, periodEnd});

            // The period that runs past endAt is still kept, so the last period can end after the
            // contest.
            if (periodEnd.after(endAt)) {
                break;
            }

            // The next period starts the day after the previous one ends, so periods neither
            // overlap nor leave gaps.
            c.setTime(periodEnd);
            c.add(Calendar.DAY_OF_YEAR, 1);
            periodStart = c.getTime();
        }

        return periods;

    }

    //获取当前时间段
    public Date[] getCurrentPeriod(){
        List<Date[]> periods = getPeriods();
        if(periods == null){
            return null;
        }
        int len = periods.size();
        // The last period is the current one, because the list stops at the one that reaches
        // endAt.
        return  periods.get(len-1);
    }

    //获取当前时间段起始时间
    public String getCurrentPeriodStart(){
        // Each call to getCurrentPeriod rebuilds the whole period list.
        if(getCurrentPeriod() == null){
            return  null;
        }
        return TimeUtil.formatTime(getCurrentPeriod()[0],"MM.dd");
    }

    //获取当前时间段终止时间
    public String getCurrentPeriodEnd(){
        if(getCurrentPeriod() == null){
            return  null;
        }
        return TimeUtil.formatTime(getCurrentPeriod()[1],"MM.dd");
    }

    public static void main(String[] args) {

    }

}
