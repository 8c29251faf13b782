/*
 * Holds a shipping address that Gson maps from JSON. The string getters return "" instead of null.
 * Validation stops at the first failing field and keeps that message for errorMessage.
 * renderString and ssq format the address for display. setDetailAddress rebuilds the province,
 * city and area objects from a colon-separated detail string.
 */
package cn.jalmetia.wfenxiao.models;

import cn.jalmetia.wfenxiao.utils.tools.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class Address implements Serializable {
	@SerializedName("id")
	private int id;
	@SerializedName("name")
	private String name;
	@SerializedName("cellphone")
	private String cellphone;
	@SerializedName("weixin")
	private String weixin;
	@SerializedName("province")
	private Province province;
	@SerializedName("city")
	private City city;
	@SerializedName("area")
	private Area area;
	@SerializedName("detail")
	private String detail;
	@SerializedName("is_default")
	private boolean isDefault;

	/**
	 * Filled only by validateAddress; the insertion order lets errorMessage return the first
	 * failure.
	 */
	LinkedHashMap<String, String> errors;

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		// The string getters return "" for null so callers can render without checks; validation
		// reads the raw fields instead.
		return name == null ? "" : name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCellphone() {
		return cellphone == null ? "" : cellphone;
	}

	public void setCellphone(String cellphone) {
		this.cellphone = cellphone;
	}

	public String getWeixin() {
		return weixin == null ? "" : weixin;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public Province getProvince() {
		return province;
	}

	public void setProvince(Province province) {
		this.province = province;
	}

	public City getCity() {
		return city;
	}

	public void setCity(City city) {
		this.city = city;
	}

	public Area getArea() {
		return area;
	}

	public void setArea(Area area) {
		this.area = area;
	}

	public String getDetail() {
		return detail == null ? "" : detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	/**
	 * Returns null when validation has not run yet or has passed.
	 */
	public String errorMessage() {
		if (errors != null && !errors.isEmpty()) {
			return errors.entrySet().iterator().next().getValue();
		}
		return null;
	}

	/**
	 * The else-if chain records at most one error: the first failure in the order name, cellphone
	 * presence, cellphone format, province/city, area, detail. The method returns true when no
	 * check fails.
	 */
	public boolean validateAddress() {
		errors = new LinkedHashMap<String, String>();
		if (StringUtil.isEmpty(name)) {
			errors.put("name", "请输入收货人姓名");
		} else if (StringUtil.isEmpty(cellphone)) {
			errors.put("cellphone", "请输入手机号码");
		} else if (!StringUtil.testPhone(cellphone)) {
			errors.put("cellphone", "请输入正确的手机号码");
		} else if (province == null || city == null) {
			errors.put("city", "请选择省/市地址");
		} else if (area == null) {
			errors.put("area", "请选择区/县地址");
		} else if (StringUtil.isEmpty(detail)) {
			errors.put("detail", "请输入详细地址");
		}
		return errors.isEmpty();
	}

	public String renderString() {
		StringBuilder sb = new StringBuilder();
		sb.append("收货地址：");
		// With no region objects set, detail is shown alone with its colons removed; for example,
		// "A:B:C:road" becomes "ABCroad".
		if (getProvince() == null && getCity() == null && getArea() == null) {
			sb.append(getDetail().replace(":", ""));
		} else {
			sb.append(getProvince() != null ? getProvince().getName() : "")
			  .append(" ").append(getCity() != null ? getCity().getName() : "")
			  .append(" ").append(getArea() != null ? getArea().getName() : "")
			  .append(" ").append(getDetail());
		}

		// Any ">" in the result becomes a space.
		return sb.toString().replace(">", " ");
	}

	/**
	 * Missing parts leave empty slots; for example, only province "X" gives "X  ".
	 */
	public String ssq() {
		StringBuilder sb = new StringBuilder();
		sb.append(province != null ? province.getName() : "").append(" ")
		  .append(city != null ? city.getName() : "").append(" ")
		  .append(area != null ? area.getName() : "");
		return sb.toString();
	}

	// detail holds "province:city:area:detail"
	public void setDetailAddress() {
		// detail must be non-null. Missing parts become empty names: "P:C" gives province P, city
		// C, an empty area and an empty detail. Parts after the fourth are dropped, so
		// "P:C:A:road:5" gives detail "road".
		String strings[] = detail.split(":");
		Province p = new Province();
		p.setName(strings.length > 0 ? strings[0] : "");
		setProvince(p);
		City city = new City();
		city.setName(strings.length > 1 ? strings[1] : "");
		setCity(city);
		Area area = new Area();
		area.setName(strings.length > 2 ? strings[2] : "");
		setArea(area);
		setDetail(strings.length > 3 ? strings[3] : "");
	}
}
