package cn.jalmetia.wfenxiao.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Logistics answer: the tracking of a parcel (company, number, steps) or a freight quote.
 */
public class Logistics implements Serializable {
    @SerializedName("company")
    private String company;
    @SerializedName("code")
    private String code;
    @SerializedName("freight")
    private BigDecimal freight;
    @SerializedName("processes")
    private List<LogisticsProcess> logisticsProcesses;

    public String getCompany() {
        return company;
    }

    public String getCode() {
        return code;
    }

    /**
     * Null when the answer carries no freight; callers check for it.
     */
    public BigDecimal getFreight() {
        return freight;
    }

    public List<LogisticsProcess> getLogisticsProcesses() {
        return logisticsProcesses;
    }
}
