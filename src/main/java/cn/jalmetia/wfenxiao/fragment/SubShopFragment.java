/*
 * Shows a pull-to-refresh list whose data FragmentSubShopVM loads for a shop id and a type filter
 * (ALL, SUB, THIRD). onCreate reads the arguments that newInstance packed. onCreateView builds the
 * view model and starts loading at once. When the model reports a total count, the fragment
 * forwards it with its type to the host activity, which must implement
 * OnFragmentInteractionListener. SubShopAdapter binds each Shop row and opens SubShopListActivity
 * for that shop.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.SubShopListBinding;
import cn.jalmetia.wfenxiao.databinding.FragmentSubShopBinding;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.ui.SubShopListActivity;
import cn.jalmetia.wfenxiao.viewmodels.FragmentSubShopVM;
import cn.jalmetia.wfenxiao.viewmodels.ItemSubShopVM;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link SubShopFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SubShopFragment extends BaseFragment {

    /**
     * Type codes passed to newInstance and echoed back in setTotalNum, so a host holding several
     * instances can tell their counts apart.
     */
    public static final int ALL = 0;
    public static final int SUB = 1;
    public static final int THIRD = 2;

    private int shopId;
    private int type;

    private FragmentSubShopBinding binding;
    private FragmentSubShopVM model;
    private OnFragmentInteractionListener mListener;

    public SubShopFragment() {
        // Required empty public constructor
    }

    public static SubShopFragment newInstance(int shopId, int type) {
        SubShopFragment fragment = new SubShopFragment();
        Bundle args = new Bundle();
        args.putInt("shopId", shopId);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shopId = getArguments().getInt("shopId");
            type = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater
                                     inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sub_shop, container, false);
        // Gives the pull-to-refresh layout the list view it wraps, so pull gestures are judged
        // against that list.
        binding.ptrLayout.setInnerView(binding.listView);
        // shopId and type must already have been read in onCreate, which runs before onCreateView.
        model = new FragmentSubShopVM(getContext(), getToken(), shopId, type);
        model.setListenner(new FragmentSubShopVM.Listenner() {
            @Override
            public void setTotalNum(int totalNum) {
                // Adds this fragment's type so the host knows which filter the count belongs to.
                mListener.setTotalNum(type, totalNum);
            }
        });

        binding.setModel(model);
        // Starts a load every time the view is created, including when the view is recreated.
        model.getDate();

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checks the host contract at attach time, so a missing implementation fails early rather
        // than on the first count.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void setTotalNum(int type, int totalNum);
    }


    public static class SubShopAdapter extends ArrayAdapter<Shop> {
        /**
         * Defaults to 0 until setCurrentShopId is called. It is passed to every row model.
         */
        private int currentShopId;

        public SubShopAdapter(Context context) {
            // -1 means no layout resource: getView inflates a data-binding layout itself.
            super(context, -1);
        }

        public void setCurrentShopId(int currentShopId) {
            this.currentShopId = currentShopId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Keeps the binding in the view's tag, so recycled rows reuse it without inflating
            // again.
            if (convertView == null) {
                SubShopListBinding binding = SubShopListBinding.inflate(LayoutInflater.from(getContext()));
                convertView = binding.getRoot();
                convertView.setTag(binding);
            }
            SubShopListBinding binding = (SubShopListBinding) convertView.getTag();
            final Shop shop = getItem(position);

            // A fresh row model is made on each bind, holding the current shop id and the row's
            // shop.
            ItemSubShopVM model = new ItemSubShopVM(currentShopId);
            model.setShop(shop);

            binding.setModel(model);

            binding.lookDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), SubShopListActivity.class);
                    intent.putExtra("shopId", shop.getShopId());
                    intent.putExtra("shopName", shop.getName());
                    // The shop's parent must be non-null, or this click throws a
                    // NullPointerException.
                    intent.putExtra("parentShopId", shop.getParentShop().getShopId());
                    getContext().startActivity(intent);
                }
            });

            return convertView;
        }


    }
}
