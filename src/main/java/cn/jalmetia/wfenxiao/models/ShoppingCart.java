/*
 * Groups a flat list of cart items into one cart per shop and keeps each cart's selection flag and
 * the total of its selected items. buildCarts refills the caller's list, putting items with state
 * 0 into per-shop carts in first-seen order and all other items into one trailing cart that has no
 * shop. calcuteTotalPrice and totalSelectCount later recompute from a cart's own items after
 * selections change.
 */
package cn.jalmetia.wfenxiao.models;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCart implements Serializable {

    /**
     * 是否选择
     */
    private boolean selected;

    /**
     * 总价
     */
    private BigDecimal totalPrice = new BigDecimal(0);

    /**
     * 购物项列表
     */
    private List<CartItem> cartItems;
    /**
     * 店铺
     */
    private Shop shop;


    /**
     * 获取购物车是否选择
     *
     * @return
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * 设置购物车是否选择
     *
     * @param selected
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 获取总价
     *
     * @return
     */
    public BigDecimal getTotalPrice() {
        // Rounds half up to two places on every read; buildCarts adds to this rounded value, so
        // the running total is rounded after each addition.
        return totalPrice.setScale(2,BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 设置总价
     *
     * @param totalPrice
     */
    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * 获取购物车所有商品
     *
     * @return
     */
    public List<CartItem> getCartItems() {
        return cartItems;
    }

    /**
     * 设置购物车商品
     *
     * @param cartItems
     */
    public void setCartItems(List<CartItem> cartItems) {
        this.cartItems = cartItems;
    }

    /**
     * 获取店铺
     * @return
     */
    public Shop getShop() {
        return shop;
    }

    /**
     * 设置店铺
     *
     * @param shop
     */
    public void setShop(Shop shop) {
        this.shop = shop;
    }

    /**
     * 调整购物车
     *
     * @param items
     * @return
     */
    public static List<ShoppingCart> buildCarts(List<CartItem> items,List<ShoppingCart> cartsList){
        // The caller's list is cleared and refilled in place, then returned; a null items list
        // leaves it empty, while an empty one yields just the shopless trailing cart.
        cartsList.clear();
        //将购物项调整为各购物车
        if(items!=null){
            // Collects every item whose state is not 0; its shop stays null, its selected flag
            // false and its total zero, and it is appended last.
            ShoppingCart disableCart = new ShoppingCart();
            List<CartItem> itemList = new ArrayList<>();

            disableCart.setCartItems(itemList);
            for (int i = 0; i < items.size(); i++) {
                CartItem item = items.get(i);

                //下架商品阔出
                if (item.getState() == 0) {

                    boolean hasShop = false;
                    // getShop never returns null in this search, because the list holds only shop
                    // carts until the trailing cart is appended after the loop.
                    for (int j = 0; j < cartsList.size(); j++) {
                        ShoppingCart shoppingCart = cartsList.get(j);

                        if (item.getShopId() == shoppingCart.getShop().getShopId()) {
                            hasShop = true;
                            // A cart starts selected only if its first item is, and any later
                            // unselected item clears the flag for good, so it ends true only when
                            // all its items are selected.
                            if (!item.isSelected()) {
                                shoppingCart.setSelected(false);
                            }
                            shoppingCart.getCartItems().add(item);
                            //更新购物车总价
                            if (item.isSelected()) {
                                // Line total is price times quantity, e.g. 9.90 × 3 = 29.70, added
                                // only for selected items.
                                BigDecimal uc = item.getPrice().multiply(new BigDecimal(item.getQuantity()));
                                shoppingCart.setTotalPrice(shoppingCart.getTotalPrice().add(uc));
                            }
                            break;
                        }
                    }
                    if (!hasShop) {
                        ShoppingCart sc = new ShoppingCart();
                        sc.setSelected(true);
                        if (!item.isSelected()) {
                            sc.setSelected(false);
                        }
                        Shop shop = new Shop();
                        shop.setShopId(item.getShopId());
                        shop.setLogo(item.getShopLogo());
                        shop.setName(item.getShopName());
                        List<CartItem> ll = new ArrayList<>();
                        ll.add(item);
                        sc.setShop(shop);
                        sc.setCartItems(ll);
                        //更新购物车总价
                        if (item.isSelected()) {
                            BigDecimal uc = item.getPrice().multiply(new BigDecimal(item.getQuantity()));
                            sc.setTotalPrice(sc.getTotalPrice().add(uc));
                        }
                        cartsList.add(sc);
                    }
                } else {
                    Shop shop = new Shop();
                    shop.setShopId(item.getShopId());
                    shop.setLogo(item.getShopLogo());
                    shop.setName(item.getShopName());
                    itemList.add(item);
                }
            }
            cartsList.add(disableCart);

        }

        return cartsList;
    }


    /**
     * 重新计算被选中的购物项的总价
     *
     */
    public void calcuteTotalPrice(){
        totalPrice = new BigDecimal(0);
        // Rebuilds the total from zero over the selected items, so it must be called again after
        // selection or quantity changes; cartItems must already be set.
        for (CartItem item : getCartItems()) {
            if (item.isSelected()) {
                BigDecimal uc = item.getPrice().multiply(new BigDecimal(item.getQuantity()));
                totalPrice = totalPrice.add(uc);
            }
        }

    }

    public int totalSelectCount() {
        int count = 0;
        List<CartItem> cartItems = getCartItems();
        for (CartItem item : cartItems) {
            if (item.isSelected()) {
                // Counts units, not lines: selected items with quantities 2 and 3 give 5.
                count += item.getQuantity();
            }
        }
        return count;
    }


}
