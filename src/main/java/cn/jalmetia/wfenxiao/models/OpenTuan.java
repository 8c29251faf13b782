/*
 * Describes one group-buy instance parsed from JSON, with its members, shop and the tuan it
 * belongs to. The numeric state drives every display helper: getStateText, getStateDec and
 * getStateDecDetail map the same codes to a short status, a headline and a detail line, and
 * getBtnText picks the action button label, consulting the tuan's own state for some codes.
 * getEndDate builds a deadline label from the creation time and the tuan's duration.
 */
package cn.jalmetia.wfenxiao.models;

import cn.jalmetia.wfenxiao.utils.tools.TimeUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * OpenTuan Model
 *
 */
public class OpenTuan implements Serializable{
    @SerializedName("id")
    private int id; //团单ID
    @SerializedName("code")
    private String code; // 团单号
    @SerializedName("created_at")
    private Date createdAt;
    @SerializedName("completed_at")
    private Date completedAt;
    @SerializedName("state")
    private int state; // 0-进行中  1-已完成  2、3-失败
    @SerializedName("headcount")
    private int headcount; // 满团团员数
    @SerializedName("wap_url")
    private String openUrl; // 分享链接地址
    @SerializedName("users")
    private List<User> userList; //已经参加的团员列表
    @SerializedName("shop")
    private Shop shop;

    @SerializedName("tuan")
    private Tuan tuan;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getCompletedAt() {
        return completedAt;
    }

    public void setCompletedAt(Date completedAt) {
        this.completedAt = completedAt;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getHeadcount() {
        return headcount;
    }

    public void setHeadcount(int headcount) {
        this.headcount = headcount;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public List<User> getUserList() {
        return userList;
    }

    public void setUserList(List<User> userList) {
        this.userList = userList;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public Tuan getTuan() {
        return tuan;
    }

    public void setTuan(Tuan tuan) {
        this.tuan = tuan;
    }

    /**
     * Hands createdAt, the tuan's duration and a full date-time pattern to TimeUtil and prefixes
     * the deadline label; returns an empty string when no tuan is attached.
     */
    public String getEndDate(){
        // 团截至时间
        return tuan != null ? "截至 " + TimeUtil.formatTime(this.createdAt, tuan.getDuration(), "yyyy-MM-dd HH:mm:ss") : "";
    }

    /**
     * Codes 2 and 3 both read as failed here and in getStateDec; any code outside 0 to 3 yields an
     * empty string.
     */
    public String getStateText(){
        String result = "";
        switch (state){
            case 0:
                result = "团购进行中";
                break;
            case 1:
                result = "该团已完成";
                break;
            case 2:
                result = "该团已失败";
                break;
            case 3:
                result = "该团已失败";
                break;
        }
        return result;
    }

    public String getStateDec(){
        String result = "";
        switch (state){
            case 0:
                result = "团购进行中";
                break;
            case 1:
                result = "恭喜您，团购成功";
                break;
            case 2:
                result = "很遗憾，团购失败";
                break;
            case 3:
                result = "很遗憾，团购失败";
                break;
        }
        return result;
    }

    /**
     * Unlike the two methods above, this one separates the failure codes: 2 gets the sold-out text
     * and 3 the group-not-filled text.
     */
    public String getStateDecDetail(){
        String result = "";
        switch (state){
            case 0:
                result = "尚未满团，赶快邀请好友加入吧";
                break;
            case 1:
                result = "我们会尽快为您发货，请耐心等待";
                break;
            case 2:
                result = "该商品已经卖完了，块去看看其他团购商品吧";
                break;
            case 3:
                result = "没有满团哦，别灰心，再次发起团购试试吧";
                break;
        }
        return result;
    }

    /**
     * State 0 invites friends and 2 offers another group from the shop; every other state,
     * including 1 and 3, checks tuan.getState(), where 0 offers to start the user's own group and
     * anything else offers another group from the shop. That path reads tuan, so it needs a tuan
     * to be set.
     */
    public String getBtnText(){
        String result = "";
        switch (state){
            case 0:
                result = "邀请好友参团";
                break;
            case 2:
                result = "发起本店其他团购";
                break;
            default:
                result = tuan.getState() == 0 ? "发起我的团购" :"发起本店其他团购";
                break;
        }
        return result;
    }
}
