/*
 * Holds one step in a refund's progress history: a title, a detail text, the time, and the type of
 * role that acted, mapped from JSON. getCreateAtTime formats the time as full date-and-time text
 * through TimeUtil.
 */
package cn.jalmetia.wfenxiao.models;

import cn.jalmetia.wfenxiao.utils.tools.TimeUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class RefundProcess implements Serializable {

    @SerializedName("id")
    private int id;  //标识
    /**
     * Title, detail and time start with set values when the object is constructed, and JSON values
     * replace them when present.
     */
    @SerializedName("title")
    private String title ="买家申请退款";  //进度名称
    @SerializedName("detail")
    private String detail ="质量不好也就算了，服务太差也就算了，联系不上也就算了，你到是把东西送到啊";  //退款原因
    @SerializedName("created_at")
    private Date createAt =new Date(); //"退款申请创建时间"

    @SerializedName("role_type")
    private int roleType; //角色类型

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    /**
     * Formats the creation time as "yyyy-MM-dd HH:mm:ss".
     */
    public String getCreateAtTime(){
        return TimeUtil.formatTime(getCreateAt(),"yyyy-MM-dd HH:mm:ss");
    }
}
