/*
 * Models a shop both as an ActiveAndroid row in the shops table and as a Gson-parsed server
 * object. Fields with a Column annotation are stored locally, while the sales figures, counts,
 * parent shop and company name and logo come only from JSON and are not written to the table. The
 * three validate methods each rebuild the errors map, and errorMessage then reports the first
 * message recorded, so a form calls a validate method before reading the message. updateAttributes
 * and findByShopId touch the database and are marked to run off the main thread.
 */
package cn.jalmetia.wfenxiao.models;

import android.support.annotation.WorkerThread;

import cn.jalmetia.wfenxiao.utils.tools.StringUtil;
import cn.jalmetia.wfenxiao.utils.tools.TimeUtil;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The table's primary key column is _id, which Model manages; shop_id below holds the server's own
 * id, and findByShopId queries by that.
 */
@Table(id = "_id", name = "shops")
public class Shop extends Model implements Serializable {

    @Column(name = "shop_id")
    @SerializedName("id")
    private int shopId;//分店ID

    /**
     * Stored by ActiveAndroid as a reference to the related User row, in an indexed column;
     * updateAttributes leaves it unchanged.
     */
    @Column(index = true, name = "User")
    private User user;

    @Column(name = "allow_product_on_sale")
    @SerializedName("allow_product_on_sale")
    private boolean allowProductOnSale;//是否允许上线商品

	@Column(name="allow_refund")
	@SerializedName("allow_refund")
	private boolean allowRefund;//是否允许退货

    @Column(name = "name")
    @SerializedName("name")
    private String name;  // 分店名

    @Column(name = "state")
    @SerializedName("state")
    private int state;  // 分店状态
    
    @Column(name="logo")
    @SerializedName("logo")
    private String logo;

    @Column(name = "cellphone")
    @SerializedName("cellphone")
    private String cellphone;  // 分店电话

    @Column(name = "desc")
    @SerializedName("desc")
    private String desc;  // desc

    @Column(name = "contact")
    @SerializedName("contact")
    private String contact;// 负责人

    @Column(name = "weixin")
    @SerializedName("weixin")
    private String weixin;// 微信

    @Column(name = "qq")
    @SerializedName("qq")
    private String qq;// QQ

    @Column(name = "compid")
    @SerializedName("compid")
    private int compid;// 企业ID

    @Column(name = "parent_id")
    @SerializedName("parent_id")
    private int parentId;//分店父id
    
    /**
     * Nested parent shop from JSON; it has no Column, so it is gone when a Shop is reloaded from
     * the table.
     */
    @SerializedName("parent_shop")
    private Shop parentShop;//分店


    @Column(name = "invite_code")
    @SerializedName("invite_code")
    private String inviteCode;  // 邀请码

    @Column(name = "url")
    @SerializedName("url")
    private String url;//首页链接地址

    @Column(name = "qr_code")
    @SerializedName("qr_code")
    private String qrCode;//二维码地址

    @Column(name = "created_at")
    @SerializedName("created_at")
    private Date createdAt;//创建时间

    /**
     * This and the statistics fields after it have no Column and exist only on objects parsed from
     * JSON.
     */
    @SerializedName("sales_amount")
    private BigDecimal salesAmount;//交易总额

    @SerializedName("sales_amount_month")
    private BigDecimal salesAmountMonth;//本月

    @SerializedName("sales_amount_total")
    private BigDecimal salesAmountTotal;//总

    @SerializedName("subshops_month")
    private int subshopsMonth;

    @SerializedName("subshops_count")
    private int subshopsCount;//分店

    @SerializedName("comp_shops_count")
    private int compShopsCount;//同企业分店

    @SerializedName("subshops_orders_count")
    private int subshopsOrderCount;//所有分店总订单

    @SerializedName("subshops_sales_amount")
    private BigDecimal subshopsSalesAmount;//下属所有门店额总额

    @SerializedName("complogo")
    private String complogo;//企业分店头像或logo
    @SerializedName("compname")
    private String compname;//企业名称


    public Shop getParentShop() {
		return parentShop;
	}

	public void setParentShop(Shop parentShop) {
		this.parentShop = parentShop;
	}

	public int getCompShopsCount() {
        return compShopsCount;
    }

    public void setCompShopsCount(int compShopsCount) {
        this.compShopsCount = compShopsCount;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getCompid() {
        return compid;
    }

    public void setCompid(int compid) {
        this.compid = compid;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean isAllowProductOnSale() {
        return allowProductOnSale;
    }

    public void setAllowProductOnSale(boolean allowProductOnSale) {
        this.allowProductOnSale = allowProductOnSale;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public BigDecimal getSalesAmount() {
    	BigDecimal b = salesAmount == null?new BigDecimal(0):salesAmount;
		// Unlike the month and total getters, this rounds half up, so 12.345 gives 12.35 but
		// 12.341 gives 12.34; null reads as 0.00.
		b = b.setScale(2, BigDecimal.ROUND_HALF_UP);
        return b;
    }

    public void setSalesAmount(BigDecimal salesAmount) {
        this.salesAmount = salesAmount;
    }

    public BigDecimal getSalesAmountMonth() {
    	BigDecimal b = salesAmountMonth == null?new BigDecimal(0):salesAmountMonth;
		// Rounds away from zero, so 12.341 reads as 12.35; null reads as 0.00.
		b = b.setScale(2, BigDecimal.ROUND_UP);
		return b;
    }

    public void setSalesAmountMonth(BigDecimal salesAmountMonth) {
        this.salesAmountMonth = salesAmountMonth;
    }

    public BigDecimal getSalesAmountTotal() {
    	BigDecimal b = salesAmountTotal == null?new BigDecimal(0):salesAmountTotal;
		// Same zero default and upward rounding as getSalesAmountMonth.
		b = b.setScale(2, BigDecimal.ROUND_UP);
		return b;
    }

    public void setSalesAmountTotal(BigDecimal salesAmountTotal) {
        this.salesAmountTotal = salesAmountTotal;
    }

    public int getSubshopsMonth() {
        return subshopsMonth;
    }

    public void setSubshopsMonth(int subshopsMonth) {
        this.subshopsMonth = subshopsMonth;
    }

    public int getSubshopsCount() {
        return subshopsCount;
    }

    public void setSubshopsCount(int subshopsCount) {
        this.subshopsCount = subshopsCount;
    }

    public int getSubshopsOrderCount() {
        return subshopsOrderCount;
    }

    public void setSubshopsOrderCount(int subshopsOrderCount) {
        this.subshopsOrderCount = subshopsOrderCount;
    }

    public BigDecimal getSubshopsSalesAmount() {
        BigDecimal b = subshopsSalesAmount==null?new BigDecimal(0):subshopsSalesAmount;
        // Half-up rounding to two places with null read as 0.00, matching getSalesAmount.
        b = b.setScale(2,BigDecimal.ROUND_HALF_UP);
        return b;
    }

    public void setSubshopsSalesAmount(BigDecimal subshopsSalesAmount) {
        this.subshopsSalesAmount = subshopsSalesAmount;
    }

    @Override
    public String toString() {
        return "Shop{" +
                ", name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                '}';
    }

    public String getComplogo() {
        return complogo;
    }

    public void setComplogo(String complogo) {
        this.complogo = complogo;
    }

    public String getCompname() {
        return compname;
    }

    public void setCompname(String compname) {
        this.compname = compname;
    }

    public String getCreateTime(){
        // Date-only pattern; getSimCreateTime uses the same field with hours and minutes added.
        return TimeUtil.formatTime(createdAt,"yyyy-MM-dd");
    }

    public String getSimCreateTime(){
        return TimeUtil.formatTime(createdAt,"yyyy-MM-dd HH:mm");
    }

  public boolean isAllowRefund(){
		return allowRefund;
	}

	public void setAllowRefund(boolean allowRefund){
		this.allowRefund = allowRefund;
	}

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getStateName(){
        // Any state other than 1, 2 or 4 keeps this initial string.
        String stateName = "8";
        switch (state){
            case 2:
            	stateName = "分销审核中";
            	break;
            // States 1 and 4 fall through to the same label.
            case 1:
        	case 4:
        		stateName = "已分销";
        		break;
        }
        return stateName;
    }
    
    /**
     * Filled only by the validate methods; LinkedHashMap keeps insertion order, which decides
     * which message errorMessage returns.
     */
    private Map<String, String> errors;

    public String errorMessage() {
        if (errors != null && !errors.isEmpty()) {
            // Returns the value of the first entry put, so the order of checks in each validate
            // method sets the message shown; null before any validate call or after one that
            // passed.
            return errors.entrySet().iterator().next().getValue();
        }
        return null;
    }


    /**
     * 创建分销验证
     * @return
     */
    public boolean validate() {
        // A fresh map on each call, so messages from an earlier validation never linger.
        errors = new LinkedHashMap<String, String>();
        // This validator does not stop early: a name that fails this check also fails the pattern
        // below, so two entries are recorded and errorMessage shows this first one.
        if (StringUtil.isEmpty(name)) {
            errors.put("login", "请输入分店名称");
        }

        // Whole-string match of 1 to 12 characters, each an ASCII letter, digit or CJK ideograph
        // from U+4E00 to U+9FA5; "小店A" passes, while a space or a 13th character fails.
        Pattern pattern = Pattern.compile("[a-zA-Z0-9\\u4E00-\\u9FA5]{1,12}");
        // A null name is matched as the empty string, which the {1,12} count rejects instead of
        // throwing.
        Matcher matcher = pattern.matcher(name == null ? "" : name);
        if ( !matcher.matches()){
            errors.put("name", "分店名为1-12位汉字、英文、数字的组合");
        }
        if (StringUtil.isEmpty(contact)) {
            errors.put("contact", "请输入店铺联系人");
        }
        // Contact and phone are checked only for emptiness, not format; every check runs, so the
        // map can end with up to four entries.
        if (StringUtil.isEmpty(cellphone)) {
            errors.put("password", "请输入联系电话");
        }
        return errors.isEmpty();
    }

    /**
     * 创建店铺验证
     * @return
     */
    public boolean validateCreatShop() {
        errors = new LinkedHashMap<String, String>();
        // A failed name check returns false at once, so the pattern below is reached only when
        // StringUtil.isEmpty(name) was false.
        if (StringUtil.isEmpty(name)) {
            errors.put("name", "请输入店铺名");
            return errors.isEmpty();
        }
        Pattern pattern = Pattern.compile("[a-zA-Z0-9\\u4E00-\\u9FA5]{1,12}");
        Matcher matcher = pattern.matcher(name);
        if ( !matcher.matches()){
            errors.put("name", "分店名为1-12位汉字、英文、数字的组合");
        }
        return errors.isEmpty();
    }

    /**
     * 根据邀请码创建分销验证
     * @return
     */
    public boolean validateCreatShopByCode() {
        // Checks run in the order invite code, name, name pattern; each emptiness failure returns
        // false at once, and every message goes under the key name.
        errors = new LinkedHashMap<String, String>();
        if (StringUtil.isEmpty(inviteCode)) {
            errors.put("name", "请输入邀请码");
            return errors.isEmpty();
        }

        if (StringUtil.isEmpty(name)) {
            errors.put("name", "请输入分店名");
            return errors.isEmpty();
        }

        // Reached only after both fields passed the emptiness checks; same 1 to 12 character rule
        // as the other validators.
        Pattern pattern = Pattern.compile("[a-zA-Z0-9\\u4E00-\\u9FA5]{1,12}");
        Matcher matcher = pattern.matcher(name);
        if ( !matcher.matches()){
            errors.put("name", "分店名为1-12位汉字、英文、数字的组合");
        }
        return errors.isEmpty();
    }


    /**
     * Copies a fixed set of stored columns from shopLocal onto this instance and saves it, so the
     * row written is this object's own; user, inviteCode and the JSON-only statistics are not
     * copied and keep their values.
     */
    @WorkerThread
    public Shop updateAttributes(Shop shopLocal) {
        //更新属性
        this.name = shopLocal.getName();
        this.cellphone = shopLocal.getCellphone();
        this.compid = shopLocal.getCompid();
        this.allowProductOnSale = shopLocal.isAllowProductOnSale();//是否允许上线商品
        this.allowRefund = shopLocal.isAllowRefund();
        this.contact = shopLocal.getContact();
        this.createdAt = shopLocal.getCreatedAt();
        this.desc = shopLocal.getDesc();
        this.logo = shopLocal.getLogo();
        this.parentId = shopLocal.getParentId();
        this.url = shopLocal.getUrl();
        this.qrCode = shopLocal.getQrCode();
        this.qq = shopLocal.getQq();
        this.state = shopLocal.getState();
        this.weixin = shopLocal.getWeixin();
        this.shopId = shopLocal.getShopId();

        // ActiveAndroid's save updates the existing row when this object already has an id and
        // inserts a new row otherwise.
        save();
        return this;
    }

    /**
     * Looks up the stored row by the server shop id rather than the _id key; executeSingle yields
     * the first match, or null when none exists.
     */
    @WorkerThread
    public static Shop findByShopId(int shopId) {
        return new Select().from(Shop.class)
                .where("shop_id = ?", shopId)
                .executeSingle();
    }
}
