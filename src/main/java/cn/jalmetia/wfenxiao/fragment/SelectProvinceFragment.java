/*
 * Shows the provinces returned by the server and passes the tapped Province to the host. It takes
 * no arguments. onCreateView hides the heading and attaches an empty ProvinceAdapter, and
 * onActivityCreated then fills it from the provinces request. The request and its callbacks follow
 * the same pattern as the city and area steps.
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

import cn.jalmetia.wfenxiao.App;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ItemTextBinding;
import cn.jalmetia.wfenxiao.models.Province;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;

import java.util.List;

import retrofit.client.Response;

/**
 * Province step of the region picker: lists the provinces from the server and hands the tapped
 * one to the host.
 */
public class SelectProvinceFragment extends BaseFragment {

    /**
     * Set in onAttach from the host activity and used only by the row click listener.
     */
    private SelectProvince mCallback;
    /**
     * Created in onCreateView and filled by the success callback.
     */
    private ProvinceAdapter adapter;

    public static Fragment newInstance() {
        return new SelectProvinceFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement SelectProvince, otherwise this cast throws ClassCastException.
        mCallback = (SelectProvince) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_address, container, false);
        // Unlike the city and area steps, nothing is passed in here to show as a heading, so the
        // heading view is hidden.
        view.findViewById(R.id.title).setVisibility(View.GONE);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        adapter = new ProvinceAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The host receives the adapter's own Province object, with its code and name as
                // the server sent them.
                mCallback.selectProvince(adapter.getItem(position));
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showProgressBar();
        // The provinces request takes no code, unlike the cities request used by the later steps.
        new ApiClient(getToken()).commissionApi().provinces(new ApiCallback<List<Province>>() {
            @Override
            public void failure(ApiError apiError) {
                hideProgressBar();
                ToastUtil.showToast(App.getContext(), apiError.getErrorMessage());
            }

            @Override
            public void success(List<Province> provinces, Response response) {
                hideProgressBar();
                // Cleared before adding so that the list holds only the items from this response.
                adapter.clear();
                adapter.addAll(provinces);
            }
        });
    }

    /**
     * Implemented by the host activity, which receives the chosen province.
     */
    public interface SelectProvince {
        void selectProvince(Province province);
    }

    /**
     * One item_select_address row per province, showing its name.
     */
    public static class ProvinceAdapter extends ArrayAdapter<Province> {

        public ProvinceAdapter(Context context) {
            // The resource id of -1 is never used, because getView builds its rows through
            // ItemTextBinding.
            super(context, -1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Same row pattern as CityAdapter: the binding is kept as the view's tag so that a
                // recycled row is rebound without new lookups.
                ItemTextBinding binding = ItemTextBinding.inflate(LayoutInflater.from(getContext()));
                convertView = binding.getRoot();
                convertView.setTag(binding);
            }
            ItemTextBinding binding = (ItemTextBinding) convertView.getTag();
            binding.setText(getItem(position).getName());
            return convertView;
        }
    }
}
