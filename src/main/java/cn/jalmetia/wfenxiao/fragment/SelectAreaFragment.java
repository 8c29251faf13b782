/*
 * Shows the areas under one city and passes the tapped one to the host as an Area. The city code
 * and the title come in through the arguments. onCreateView sets up the title and the list, and
 * onActivityCreated then fills the list from a cities request keyed on that code. Rows reuse
 * SelectCityFragment.CityAdapter, so each area is held as a City until the moment it is tapped.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.App;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Area;
import cn.jalmetia.wfenxiao.models.City;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;

import java.util.List;

import retrofit.client.Response;

/**
 * Area step of the region picker: under the "province >city" title it lists the city's areas and
 * hands the tapped one to the host. The API has no areas path; areas are the regions under the
 * city's code, asked for through /commission/cities with that code.
 */
public class SelectAreaFragment extends BaseFragment {
    /**
     * Arguments key for the code whose child regions are requested.
     */
    private static final String CITY_CODE = "cityCode";
    /**
     * Arguments key for the heading text, shown as given.
     */
    private static final String TITLE = "title";

    private SelectArea mCallback;
    /**
     * Created in onCreateView. The click listener and the request callbacks below both use it, so
     * it must exist before onActivityCreated sends the request, which the fragment lifecycle
     * ensures.
     */
    private SelectCityFragment.CityAdapter adapter;

    public static Fragment newInstance(String cityCode, String title) {
        SelectAreaFragment fragment = new SelectAreaFragment();
        Bundle args = new Bundle();
        args.putString(CITY_CODE, cityCode);
        args.putString(TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement SelectArea, otherwise this cast throws ClassCastException.
        mCallback = (SelectArea) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_address, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(getArguments().getString(TITLE));
        ListView listView = (ListView) view.findViewById(R.id.listView);
        adapter = new SelectCityFragment.CityAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds City items but the host expects an Area, so the name and code
                // are copied field by field into a new Area.
                Area area = new Area();
                area.setName(adapter.getItem(position).getName());
                area.setCode(adapter.getItem(position).getCode());
                mCallback.selectArea(area);
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The progress indicator is hidden again in both callbacks, on success and on failure.
        showProgressBar();
        new ApiClient(getToken()).commissionApi().cities(getArguments().getString(CITY_CODE),
                new ApiCallback<List<City>>() {
                    @Override
                    public void failure(ApiError apiError) {
                        hideProgressBar();
                        // On failure the list keeps its current content, usually empty, and the
                        // error message from the response is shown as a toast.
                        ToastUtil.showToast(App.getContext(), apiError.getErrorMessage());
                    }

                    @Override
                    public void success(List<City> areas, Response response) {
                        hideProgressBar();
                        // Cleared first so that the list holds only the items from this response.
                        adapter.clear();
                        adapter.addAll(areas);
                    }
                });
    }

    /**
     * Implemented by the host activity, which receives the chosen area.
     */
    public interface SelectArea {
        void selectArea(Area area);
    }
}
