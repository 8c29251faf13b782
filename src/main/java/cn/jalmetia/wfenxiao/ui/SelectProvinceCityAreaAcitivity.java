/*
 * Walks the user through a three-step address pick: a province list, then a city list for the
 * chosen province, then an area list for the chosen city, each shown in fl_container. Each
 * fragment calls back into this activity through its select interface. The callback stores the
 * choice in formAddress and moves to the next step, so steps 2 and 3 depend on the province and
 * city already being set. After the area is picked, the filled Address goes back to the caller as
 * the "address" extra and the activity closes.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.fragment.SelectAreaFragment;
import cn.jalmetia.wfenxiao.fragment.SelectCityFragment;
import cn.jalmetia.wfenxiao.fragment.SelectProvinceFragment;
import cn.jalmetia.wfenxiao.models.Address;
import cn.jalmetia.wfenxiao.models.Area;
import cn.jalmetia.wfenxiao.models.City;
import cn.jalmetia.wfenxiao.models.Province;

public class SelectProvinceCityAreaAcitivity extends BaseActivity implements SelectProvinceFragment.SelectProvince,SelectCityFragment.SelectCity,SelectAreaFragment.SelectArea{
    @InjectView(R.id.toolbar)
    Toolbar titleBar;
    FragmentManager fm;
    private Address formAddress;
    private String cityName,provincenName;
    private int provinceId,cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_province_city_area);
        // formAddress is created before the first step so that each select callback has an object
        // to fill.
        formAddress=new Address();
        ButterKnife.inject(this);
        titleBar.setTitle(getResources().getText(R.string.select_province));
        setSupportActionBar(titleBar);
        titleBar.setNavigationIcon(R.mipmap.ic_menu_back);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        fm=getSupportFragmentManager();
        goStep(1);
    }

    /**
     * 地区选择流程
     * @param setp
     */
    private void goStep(int setp){
        // Steps 2 and 3 read what the previous callbacks stored. The area list gets the city code
        // plus a label built as "ProvinceName >CityName".
        Fragment f=null;
        switch (setp){
            case 1:
                f= SelectProvinceFragment.newInstance();
            break;
            case 2:
                Province province= formAddress.getProvince();
                f= SelectCityFragment.newInstance(province.getCode(),province.getName());
                titleBar.setTitle(getResources().getText(R.string.select_city));
            break;
            case 3:
                Province province2 = formAddress.getProvince();
                City city=formAddress.getCity();
                f= SelectAreaFragment.newInstance(city.getCode(),formAddress.getProvince().getName()+" >"+formAddress.getCity().getName());
                titleBar.setTitle(getResources().getText(R.string.select_area));
            break;
            default:
            break;
        }
        // replace keeps only one step's fragment in the container at a time; the transaction is
        // not added to the back stack.
        FragmentTransaction ft=fm.beginTransaction();
        ft.replace(R.id.fl_container,f);
        ft.commit();
    }
    @Override
    public void selectProvince(Province province) {
        formAddress.setProvince(province);
        goStep(2);
    }
    @Override
    public void selectCity(City city) {
        formAddress.setCity(city);
        goStep(3);
    }
    @Override
    public void selectArea(Area area) {
        formAddress.setArea(area);
        Intent intent=new Intent();
        intent.putExtra("address", formAddress);
        // The picked address is passed back under the key "address" with result code 0.
        setResult(0, intent);
        finish();
    }
}
