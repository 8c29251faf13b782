/*
 * Formats one sub-shop row relative to the shop whose id is passed to the constructor. It derives
 * a level label, creation time text, a recent-creation flag, the sub-shop count and the sales
 * amount from the Shop given to setShop. Every getter except getShop dereferences shop, so setShop
 * must run before the binding reads them.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.utils.tools.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ItemSubShopVM extends BaseObservable {
    private Shop shop ;
    private int currentShopId ;
    public ItemSubShopVM(int currentShopId){

        this.currentShopId = currentShopId ;
    }
    @Bindable
    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
        // Notifying BR.shop makes the binding re-read this property and the derived getters that
        // depend on it.
        notifyPropertyChanged(BR.shop);
    }

    public String getShopName(){
        // A parent id equal to currentShopId marks a direct child. For example, with currentShopId
        // 7 and parent id 7 the name gets "(二级)", and with parent id 9 it gets "(三级)".
        return shop.getParentShop().getShopId() == currentShopId ? shop.getName()+"(二级)" : shop.getName()+"(三级)" ;
    }
    public String getCreateAt(){
        return TimeUtil.formatTime(shop.getCreatedAt(), "yyyy-MM-dd HH:mm:ss");
    }
//    [二级/三级]
    public boolean hasSubShop(){
        return shop.getParentShop().getShopId() == currentShopId ;
    }
//    是否是最近一个月创建
    public boolean isNew(){
        // Subtracts one calendar month from now. Calendar clamps the day, so on the 31st the
        // cutoff falls on the last day of the previous month. Any shop created after that instant
        // counts as new.
        Calendar calun = Calendar.getInstance();
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        calun.add(Calendar.MONTH, -1);
        Date date = calun.getTime();        //结果

        return shop.getCreatedAt().after(date) ;
    }

    public String getSubShopsCount(){
        // Concatenating with an empty string turns the numeric count into text for the binding.
        return "" + shop.getSubshopsCount() ;
    }

    public String getSalesAmount(){
        // Appends the 元 unit to the amount's string form.
        return shop.getSalesAmount().toString() + "元" ;
    }


}
