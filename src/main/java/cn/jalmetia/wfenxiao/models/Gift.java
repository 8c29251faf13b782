package cn.jalmetia.wfenxiao.models;

import cn.jalmetia.wfenxiao.utils.tools.TimeUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * A gift product a company gives the user. State 0 is not yet received, 1 received.
 */
public class Gift implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("comp_id")
    private int compId;
    @SerializedName("comp_name")
    private String compName;
    @SerializedName("comp_logo")
    private String compLogo;
    @SerializedName("order_code")
    private String orderCode;
    @SerializedName("state")
    private int state;
    @SerializedName("created_at")
    private Date createdAt;
    @SerializedName("end_at")
    private Date endAt;
    @SerializedName("product")
    private Product product;

    public int getId() {
        return id;
    }

    public int getCompId() {
        return compId;
    }

    public String getCompName() {
        return compName;
    }

    public String getCompLogo() {
        return compLogo;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public int getState() {
        return state;
    }

    public Product getProduct() {
        return product;
    }

    /**
     * True once the receiving deadline endAt has passed; no deadline never expires.
     */
    public boolean isOverTime() {
        return endAt != null && endAt.before(new Date());
    }

    /**
     * A gift can be received while it is not received yet and not expired.
     */
    public boolean isCanReceive() {
        return state == 0 && !isOverTime();
    }

    public String showTime() {
        return TimeUtil.formatTime(createdAt, "yyyy-MM-dd HH:mm");
    }
}
