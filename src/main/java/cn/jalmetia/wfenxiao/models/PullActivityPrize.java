package cn.jalmetia.wfenxiao.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A prize of a sales contest (PullActivity), won by reaching subshopsCount new sub-shops.
 */
public class PullActivityPrize implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("subshops_count")
    private int subshopsCount;
    @SerializedName("prize_images")
    private List<String> prizeImages;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSubshopsCount() {
        return subshopsCount;
    }

    public List<String> getPrizeImages() {
        return prizeImages;
    }
}
