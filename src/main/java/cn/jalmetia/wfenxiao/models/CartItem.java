/*
 * A cart line that Gson parses from JSON and ActiveAndroid stores in "cart_items", scoped to a
 * user through the User column. Each static helper filters on user.getId(). insertOrUpdate matches
 * rows by server id and user, saves the row, and then pushes the recounted total quantity to
 * App.setCartNum. Prices are read back rounded to two decimals. selected and user exist only
 * locally.
 */
package cn.jalmetia.wfenxiao.models;

import android.text.TextUtils;

import cn.jalmetia.wfenxiao.App;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Table(id = "_id", name = "cart_items")
public class CartItem extends Model implements Serializable {
	/**
	 * Server id; together with the User column it identifies a row for lookup and delete, while
	 * the table's own key is _id.
	 */
	@Column(name = "cart_item_id", index = true)
	@SerializedName("id")
	private int cartItemId;

	@Column(name = "quantity")
	@SerializedName("quantity")
	private int quantity;

	@Column(name = "product_name")
	@SerializedName("product_name")
	private String productName;

	@Column(name = "thumbnail")
	@SerializedName("thumbnail")
	private String thumbnail;

	@Column(name = "price")
	@SerializedName("price")
	private BigDecimal price;

	@Column(name = "market_price")
	@SerializedName("market_price")
	private BigDecimal marketPrice;

	@Column(name = "product_id")
	@SerializedName("product_id")
	private int productId;

	@Column(name = "shop_id")
	@SerializedName("shop_id")
	private int shopId;

	@Column(name = "shop_name")
	@SerializedName("shop_name")
	private String shopName;

	@Column(name = "shop_logo")
	@SerializedName("shop_logo")
	private String shopLogo;

	@Column(name = "sku_id")
	@SerializedName("sku_id")
	private int skuId;

	@Column(name = "sku_properties")
	@SerializedName("sku_properties")
	private String skuProperties;

	@Column(name = "sku_values")
	@SerializedName("sku_values")
	private String skuValues;
	/**
	 * Nonzero states mark the item unavailable: getInvalidDesc maps 1 to 4 to messages, and
	 * deleteCartItems removes every row with state above 0.
	 */
	@Column(name = "state")
	@SerializedName("state")
	private int state;

	/**
	 * Has no JSON name, so parsed items arrive unselected.
	 */
	@Column(name = "selected")
	private boolean selected;
	/**
	 * Owner, stored in the "User" column and compared with user.getId() in every query.
	 */
	@Column(name = "User")
	private User user;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public int getCartItemId() {
		return cartItemId;
	}

	public void setCartItemId(int cartItemId) {
		this.cartItemId = cartItemId;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public BigDecimal getPrice() {
		// A null price reads as 0.00; scale 2 with half-up rounding turns 12.345 into 12.35 and
		// 12.344 into 12.34.
		BigDecimal bigDecimal = price == null ? new BigDecimal(0) : price;
		return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getMarketPrice() {
		BigDecimal bigDecimal = marketPrice == null ? new BigDecimal(0) : marketPrice;
		return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
	}

	public void setMarketPrice(BigDecimal marketPrice) {
		this.marketPrice = marketPrice;
	}

	public int getShopId() {
		return shopId;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShopLogo() {
		return shopLogo;
	}

	public void setShopLogo(String shopLogo) {
		this.shopLogo = shopLogo;
	}

	public int getSkuId() {
		return skuId;
	}

	public void setSkuId(int skuId) {
		this.skuId = skuId;
	}

	public String getSkuProperties() {
		return skuProperties;
	}

	public void setSkuProperties(String skuProperties) {
		this.skuProperties = skuProperties;
	}

	public String getSkuValues() {
		return skuValues;
	}

	public void setSkuValues(String skuValues) {
		this.skuValues = skuValues;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	/**
	 * Returns "" for state 0, negative states and any state above 4.
	 */
	public String getInvalidDesc() {
		String desc = "";
		switch (state) {
			case 1:
				desc = "该商品已下架";
				break;

			case 2:
			case 3:
				desc = "暂且无货";
				break;

			case 4:
				desc = "库存数量不足";
			default:
				break;
		}
		return desc;
	}

	public static boolean deleteCartItem(int id, User user) {
		// Deletes only the row with this server id owned by the user; user must be non-null
		// because its id is read.
		List<CartItem> cartItems = new Delete().from(CartItem.class).where("cart_item_id = ? and User=?", id, user.getId()).execute();
		return cartItems != null && !cartItems.isEmpty();
	}

	public static boolean deleteCartItems(User user) {
		// Removes every unavailable item (state above 0) belonging to the user.
		List<CartItem> cartItems = new Delete().from(CartItem.class).where("state > 0 and User=?", user.getId()).execute();
		return cartItems != null && !cartItems.isEmpty();
	}

	/**
	 * Sums quantities: rows with quantity 2 and 3 give 5, while getNum counts rows and gives 2. A
	 * null user gives 0 from both.
	 */
	public static int getCartNum(User user) {
		int num = 0;
		if (user != null) {
			List<CartItem> cartItems = new Select().from(CartItem.class).where("User=?", user.getId()).execute();
			for (CartItem cartItem : cartItems) {
				num += cartItem.getQuantity();
			}
		}
		return num;
	}

	public static int getNum(User user) {
		int num = 0;
		if (user != null) {
			List<CartItem> cartItems = new Select().from(CartItem.class).where("User=?", user.getId()).execute();
			if (cartItems != null) {
				num = cartItems.size();
			}
		}
		return num;
	}

	public static CartItem findByUserAndCartItemId(User user, int cartItemId) {
		// executeSingle yields the first matching row, or null when none matches.
		return new Select().from(CartItem.class).where("cart_item_id = ? and User=?", cartItemId, user.getId()).executeSingle();
	}

	/**
	 * Updates the user's row with the same server id, or creates one bound to the user. State and
	 * selected are not copied, so an existing row keeps its flag and a new row starts unselected
	 * with state 0. Prices pass through the getters, so they are stored rounded to two decimals. A
	 * null cartItem returns null and nothing is saved.
	 */
	public static CartItem insertOrUpdate(User user, CartItem cartItem) {
		CartItem cartItem1 = null;
		if (cartItem != null) {
			cartItem1 = findByUserAndCartItemId(user, cartItem.getCartItemId());
			if (cartItem1 == null) {
				cartItem1 = new CartItem();
				cartItem1.setUser(user);
			}
			cartItem1.setCartItemId(cartItem.getCartItemId());
			cartItem1.setShopId(cartItem.getShopId());
			cartItem1.setShopLogo(cartItem.getShopLogo());
			cartItem1.setShopName(cartItem.getShopName());
			cartItem1.setProductId(cartItem.getProductId());
			cartItem1.setProductName(cartItem.getProductName());
			cartItem1.setPrice(cartItem.getPrice());
			cartItem1.setMarketPrice(cartItem.getMarketPrice());
			cartItem1.setSkuId(cartItem.getSkuId());
			cartItem1.setSkuProperties(cartItem.getSkuProperties());
			cartItem1.setSkuValues(cartItem.getSkuValues());
			cartItem1.setQuantity(cartItem.getQuantity());
			cartItem1.setThumbnail(cartItem.getThumbnail());
			cartItem1.save();
			// Recounted after save() so the app-wide count includes this row.
			App.setCartNum(CartItem.getCartNum(user));
		}
		return cartItem1;
	}

	// skuValues holds "property:value" pairs separated by ";"
	public String getSkuValuesText() {
		if (TextUtils.isEmpty(skuValues)) {
			return "";
		} else {
			StringBuilder text = new StringBuilder();
			// "color:red;size:L" yields "red  L  ", and entries without a colon add nothing.
			String[] skus = skuValues.split(";");
			for (String sku : skus) {
				if (!TextUtils.isEmpty(sku)) {
					String[] temp = sku.split(":");
					if (temp != null && temp.length > 1) {
						text.append(temp[1]).append("  ");
					}
				}

			}
			return text.toString();
		}

	}
}
