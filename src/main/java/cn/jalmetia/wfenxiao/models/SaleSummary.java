/*
 * Holds the monthly and all-time sales amounts read from JSON through Gson's SerializedName keys.
 * Both getters turn a missing amount into zero and round it up to two decimals, and the float
 * accessors build on those getters, so every read sees the same rounded value.
 */
package cn.jalmetia.wfenxiao.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 交易额
 */
public class SaleSummary implements Serializable{

    @SerializedName("sales_amount_month")
	private BigDecimal salesAmountMonth;//本月
    @SerializedName("sales_amount_total")
	private BigDecimal salesAmountTotal;//总

	public BigDecimal getSalesAmountMonth() {
		BigDecimal b = salesAmountMonth == null?new BigDecimal(0):salesAmountMonth;
		// ROUND_UP rounds away from zero whenever any digit is dropped, so 12.341 becomes 12.35,
		// and a null amount becomes 0.00.
		b = b.setScale(2, BigDecimal.ROUND_UP);
        return b;
    }

    public void setSalesAmountMonth(BigDecimal salesAmountMonth) {
        this.salesAmountMonth = salesAmountMonth;
    }

    public BigDecimal getSalesAmountTotal() {
    	BigDecimal b = salesAmountTotal == null?new BigDecimal(0):salesAmountTotal;
    	b = b.setScale(2, BigDecimal.ROUND_UP);
        return b;
        
    }

    public void setSalesAmountTotal(BigDecimal salesAmountTotal) {
        this.salesAmountTotal = salesAmountTotal;
    }
    
    public float getSalesAmountMonthFloatValue() {
        return getSalesAmountMonth().floatValue();
    }
    
    public float getSalesAmountTotalFloatValue() {
        return getSalesAmountTotal().floatValue();
    }
}
