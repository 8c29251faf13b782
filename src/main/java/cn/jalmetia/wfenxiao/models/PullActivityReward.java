/*
 * Plain holder, read from JSON, for a contest result: new and valid sub-shop counts and the prize
 * won.
 */
package cn.jalmetia.wfenxiao.models;

import com.google.gson.annotations.SerializedName;

public class PullActivityReward {
    @SerializedName("new_subshops_count")
    private int newSubshopsCount;  //新增下线数量
    @SerializedName("valid_subshops_count")
    private int validSubshopsCount;   //有效下线数量
    @SerializedName("prize")
    private PullActivityPrize prize;  //奖品

    public int getNewSubshopsCount() {
        return newSubshopsCount;
    }

    public void setNewSubshopsCount(int newSubshopsCount) {
        this.newSubshopsCount = newSubshopsCount;
    }

    public int getValidSubshopsCount() {
        return validSubshopsCount;
    }

    public void setValidSubshopsCount(int validSubshopsCount) {
        this.validSubshopsCount = validSubshopsCount;
    }

    public PullActivityPrize getPrize() {
        return prize;
    }

    public void setPrize(PullActivityPrize prize) {
        this.prize = prize;
    }
}
