/*
 * Shows the cities of one province and passes the tapped City straight to the host. The province
 * code and name arrive through the arguments. onCreateView uses the name as the heading and
 * attaches an empty CityAdapter, and onActivityCreated then fills that adapter from a cities
 * request keyed on the code. CityAdapter is public and static so that SelectAreaFragment can reuse
 * it for its own rows.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.App;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ItemTextBinding;
import cn.jalmetia.wfenxiao.models.City;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;

import java.util.List;

import retrofit.client.Response;

/**
 * City step of the region picker: under the province's name it lists that province's cities from
 * the server and hands the tapped one to the host.
 */
public class SelectCityFragment extends BaseFragment {
    /**
     * Arguments key for the province code sent with the cities request.
     */
    private static final String PROVINCE_CODE = "provinceCode";
    /**
     * Arguments key for the province name shown as the heading.
     */
    private static final String PROVINCE_NAME = "provinceName";

    private SelectCity mCallback;
    /**
     * Created in onCreateView and filled later by the success callback, so the click listener
     * reads whatever the last response put into it.
     */
    private CityAdapter adapter;

    public static Fragment newInstance(String provinceCode, String provinceName) {
        SelectCityFragment fragment = new SelectCityFragment();
        Bundle args = new Bundle();
        args.putString(PROVINCE_CODE, provinceCode);
        args.putString(PROVINCE_NAME, provinceName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement SelectCity, otherwise this cast throws ClassCastException.
        mCallback = (SelectCity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_address, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(getArguments().getString(PROVINCE_NAME));
        ListView listView = (ListView) view.findViewById(R.id.listView);
        adapter = new CityAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The host receives the adapter's own City object, with the code and name as the
                // server sent them.
                mCallback.selectCity(adapter.getItem(position));
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showProgressBar();
        // The same cities call that SelectAreaFragment uses, here given the province code.
        new ApiClient(getToken()).commissionApi().cities(getArguments().getString(PROVINCE_CODE),
                new ApiCallback<List<City>>() {
                    @Override
                    public void failure(ApiError apiError) {
                        hideProgressBar();
                        ToastUtil.showToast(App.getContext(), apiError.getErrorMessage());
                    }

                    @Override
                    public void success(List<City> cities, Response response) {
                        hideProgressBar();
                        // Cleared before adding so that the list holds only the items from this
                        // response.
                        adapter.clear();
                        adapter.addAll(cities);
                    }
                });
    }

    /**
     * Implemented by the host activity, which receives the chosen city.
     */
    public interface SelectCity {
        void selectCity(City city);
    }

    /**
     * One item_select_address row per city, showing its name.
     */
    public static class CityAdapter extends ArrayAdapter<City> {

        public CityAdapter(Context context) {
            // The resource id of -1 is never used, because getView builds its rows through
            // ItemTextBinding.
            super(context, -1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The binding is stored as the row's tag so that a recycled row can be rebound
                // without looking up its views again. The cast of getTag below holds because every
                // row made here carries such a tag.
                ItemTextBinding binding = ItemTextBinding.inflate(LayoutInflater.from(getContext()));
                convertView = binding.getRoot();
                convertView.setTag(binding);
            }
            ItemTextBinding binding = (ItemTextBinding) convertView.getTag();
            // Only the name is shown; the code stays on the item for whoever handles the click.
            binding.setText(getItem(position).getName());
            return convertView;
        }
    }
}
