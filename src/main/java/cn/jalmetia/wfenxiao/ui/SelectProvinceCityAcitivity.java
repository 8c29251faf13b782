/*
 * Serves as a picker for either a province or a city, depending on whether the launching Intent
 * carries a provinceCode. Without a code it lists provinces from the commission API and returns
 * the tapped item under "province" with result code 1. With a code it lists that province's cities
 * and returns the tapped item under "city" with result code 2. The same StringUtil.isEmpty check
 * decides the title and adapter, the click handling and the request. So only one of the two
 * adapters is ever created and used.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jalmetia.wfenxiao.App;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.fragment.SelectCityFragment;
import cn.jalmetia.wfenxiao.fragment.SelectProvinceFragment;
import cn.jalmetia.wfenxiao.models.City;
import cn.jalmetia.wfenxiao.models.Province;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.utils.tools.StringUtil;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;

import java.io.Serializable;
import java.util.List;

import retrofit.client.Response;

public class SelectProvinceCityAcitivity extends BaseActivity {
    @InjectView(R.id.toolbar)
    Toolbar titleBar;
    @InjectView(R.id.listView)
    ListView listView;
    private SelectProvinceFragment.ProvinceAdapter provinceAdapter;
    private SelectCityFragment.CityAdapter cityAdapter;
    private String provinceCode;

    private ApiClient apiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_province_city);
        ButterKnife.inject(this);
        provinceCode = getIntent().getStringExtra("provinceCode");
        // Only the adapter for the chosen mode is created, and the other field stays null; any
        // code that uses one of them must repeat this check.
        if (StringUtil.isEmpty(provinceCode)) {
            titleBar.setTitle("选择省份");
            provinceAdapter = new SelectProvinceFragment.ProvinceAdapter(this);
            listView.setAdapter(provinceAdapter);
        } else {
            titleBar.setTitle("选择城市");
            cityAdapter = new SelectCityFragment.CityAdapter(this);
            listView.setAdapter(cityAdapter);
        }
        setSupportActionBar(titleBar);
        titleBar.setNavigationIcon(R.mipmap.ic_menu_back);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Back finishes without calling setResult, so the caller receives no province or
               // city.
               finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (StringUtil.isEmpty(provinceCode)) {
                    Intent intent = new Intent();
                    // The item is cast to Serializable so it can go into the Intent; result codes
                    // 1 and 2 let the caller tell a province from a city.
                    intent.putExtra("province", (Serializable) provinceAdapter.getItem(position));
                    setResult(1 , intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("city", (Serializable) cityAdapter.getItem(position));
                    setResult(2 , intent);
                    finish();
                }
            }
        });
        // The client uses the session token, and both requests below go through its commissionApi.
        apiClient = new ApiClient(getToken());
        if (StringUtil.isEmpty(provinceCode)) {
            showProgressBar();
            apiClient.commissionApi().provinces(new ApiCallback<List<Province>>() {
                @Override
                public void failure(ApiError apiError) {
                    hideProgressBar();
                    ToastUtil.showToast(App.getContext(), apiError.getErrorMessage());
                }

                @Override
                public void success(List<Province> provinces, Response response) {
                    hideProgressBar();
                    // Clearing before adding leaves exactly the server's provinces; on failure the
                    // adapter keeps its earlier contents, which at this point is nothing.
                    provinceAdapter.clear();
                    provinceAdapter.addAll(provinces);
                }
            });
        } else {
            showProgressBar();
            // The province code from the Intent filters the request, so the cities listed belong
            // to the province the caller passed in.
            apiClient.commissionApi().cities(provinceCode, new ApiCallback<List<City>>() {
                @Override
                public void failure(ApiError apiError) {
                    hideProgressBar();
                    ToastUtil.showToast(App.getContext(), apiError.getErrorMessage());
                }

                @Override
                public void success(List<City> cityList, Response response) {
                    hideProgressBar();
                    cityAdapter.clear();
                    cityAdapter.addAll(cityList);
                }
            });
        }
    }
}
