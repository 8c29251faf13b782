/*
 * Bindable holder for a selectable amount: its text and whether it is selected. Each setter calls
 * notifyChange, which refreshes every binding on the object, not just one property.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class ApplyMoney extends BaseObservable{

    boolean isSelect;

    @Bindable
    public boolean isSelect(){
        return isSelect;
    }

    public void setIsSelect(boolean isSelect){
        this.isSelect = isSelect;
        notifyChange();
    }

    String selectMoney;

    @Bindable
    public String getSelectMoney(){
        return selectMoney;
    }

    public void setSelectMoney(String selectMoney){
        this.selectMoney = selectMoney;
        notifyChange();
    }
}
