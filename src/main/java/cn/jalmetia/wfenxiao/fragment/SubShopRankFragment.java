/*
 * Shows a pull-to-refresh ranking list that FragmentSubShopRankVM loads for a shop id, a type
 * filter and a date range. The date range comes from the host activity, which must implement
 * OnFragmentInteractionListener. The dates are read when the view is built and again in the public
 * getDate, which lets the host reload after the range changes. Tapping a row opens
 * SubshopOrderActivity with the current range and that row's shop id. RankAdapter binds each Shop
 * to an ItemSubShopRankVM, which labels the shop by its level relative to currentShopId.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.FragmentSubShopRankBinding;
import cn.jalmetia.wfenxiao.databinding.ItemRankBinding;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.ui.SubshopOrderActivity;
import cn.jalmetia.wfenxiao.viewmodels.FragmentSubShopRankVM;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link SubShopRankFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SubShopRankFragment extends BaseFragment {

    /**
     * Type codes passed to newInstance and on to the view model.
     */
    public static final int ALL = 0;
    public static final int SUB = 1;
    public static final int THIRD = 2;

    private int shopId;
    private int type;

    private FragmentSubShopRankBinding binding;
    private FragmentSubShopRankVM model;
    private OnFragmentInteractionListener mListener;

    public SubShopRankFragment() {
        // Required empty public constructor
    }

    public static SubShopRankFragment newInstance(int shopId, int type) {
        SubShopRankFragment fragment = new SubShopRankFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sub_shop_rank, container, false);
        binding.ptrLayout.setInnerView(binding.listView);
        model = new FragmentSubShopRankVM(getContext(), getToken(), shopId, type);
        // onAttach runs before onCreateView, so mListener is already set and the dates can be
        // read.
        model.setFromEndDate(mListener.getFromDate(), mListener.getEndDate());

        binding.setModel(model);
        model.getDate();

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), SubshopOrderActivity.class);
                // The dates are read at click time, so the order screen uses the host's current
                // range.
                intent.putExtra("fromDate", mListener.getFromDate());
                intent.putExtra("endDate", mListener.getEndDate());
                // Takes the shop from the model's adapter at the tapped position.
                intent.putExtra("shopId", model.getAdapter().getItem(position).getShopId());
                startActivity(intent);
            }
        });

        return binding.getRoot();
    }

    /**
     * Reloads with the host's latest dates. It requires onCreateView to have run, so model is set,
     * and the fragment to be attached, so mListener is set.
     */
    public void getDate() {
        model.setFromEndDate(mListener.getFromDate(), mListener.getEndDate());
        model.getDate();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checks the host contract at attach time, so missing date providers fail early.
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
        /**
         * Start of the date range, passed as is to the view model and to SubshopOrderActivity.
         */
        String getFromDate();

        String getEndDate();
    }


    public static class RankAdapter extends ArrayAdapter<Shop> {
        private int currentShopId;

        public RankAdapter(Context context) {
            super(context, -1);
        }

        public void setCurrentShopId(int currentShopId) {
            this.currentShopId = currentShopId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                ItemRankBinding binding = ItemRankBinding.inflate(LayoutInflater.from(getContext()));
                convertView = binding.getRoot();
                convertView.setTag(binding);
            }
            ItemRankBinding binding = (ItemRankBinding) convertView.getTag();

            // A fresh row model is made on each bind. currentShopId must be set on it before the
            // name is read, because it decides the level suffix.
            ItemSubShopRankVM model = new ItemSubShopRankVM();
            model.setShop(getItem(position));
            model.setCurrentShopId(currentShopId);
            binding.setModel(model);

            return convertView;
        }
    }

    /**
     * Row model for the rank list. It exposes the Shop as a bindable property and a name labelled
     * with the shop's level.
     */
    public static class ItemSubShopRankVM extends BaseObservable {
        private int currentShopId;
        private Shop shop;

        public void setCurrentShopId(int currentShopId) {
            this.currentShopId = currentShopId;
        }

        @Bindable
        public Shop getShop() {
            return shop;
        }

        public void setShop(Shop shop) {
            this.shop = shop;
            // Notifies BR.shop so bound views refresh when the shop changes.
            notifyPropertyChanged(BR.shop);
        }

        /**
         * If the parent's id equals currentShopId, "(二级)" (second level) is appended, otherwise
         * "(三级)" (third level). Example: with current 5, a parent of 5 gives "Name(二级)" and a
         * parent of 8 gives "Name(三级)". A null parent returns a fixed placeholder text.
         */
        public String getShopName() {
            return shop.getParentShop() != null ? shop.getParentShop().getShopId() == currentShopId ? shop.getName() + "(二级)" : shop.getName() + "(三级)" : "parent shop is null";
        }
    }
}
