/*
 * Shows a list of properties, passed in through the arguments, in a ListView and watches its
 * scroll position. newInstance stores the list in the arguments bundle, and onCreate reads it back
 * before onCreateView builds the adapter from it. The scroll listener recomputes whether the list
 * is at its top and, on each change, stores the new state in scrollViewSlip and pushes it to the
 * host. Only the four detail activities checked in setHostScrollViewSlip receive the state; under
 * any other host it is still kept and readable through isScrollViewSlip.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Property;
import cn.jalmetia.wfenxiao.ui.GiftDetailActivity;
import cn.jalmetia.wfenxiao.ui.ProductDetailActivity;
import cn.jalmetia.wfenxiao.ui.ProductManagerDetailActivity;
import cn.jalmetia.wfenxiao.ui.TuanDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The "商品属性" page of a detail screen: one name/value row per property. Like WebViewFragment it
 * tells the hosting detail activity whether its list is at the top, so the page above may slide
 * back.
 */
public class ProductPropsFragment extends BaseFragment {
    /**
     * Bundle key written by newInstance and read back by onCreate.
     */
    private static final String PROPERTIES = "properties";

    private List<Property> properties;
    // Starts true: an unscrolled list is at its top.
    private boolean scrollViewSlip = true;

    public static ProductPropsFragment newInstance(List<Property> properties) {
        ProductPropsFragment fragment = new ProductPropsFragment();
        Bundle args = new Bundle();
        // Copied into an ArrayList because putSerializable needs a Serializable, and an arbitrary
        // List need not be one.
        args.putSerializable(PROPERTIES, new ArrayList<Property>(properties));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here rather than in onCreateView so that properties is set before the adapter is
        // built; the adapter is backed by this list.
        properties = (List<Property>) getArguments().getSerializable(PROPERTIES);
    }

    /**
     * The at-top state as last computed by the scroll listener, or true if the list has not
     * scrolled yet.
     */
    public boolean isScrollViewSlip() {
        return scrollViewSlip;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_props, container, false);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(new PropertyAdapter(getActivity(), properties));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // At the top only when item 0 is the first visible item and its top edge sits at
                // or below the top padding: with padding 0, a top of 0 gives true and a top of -5
                // gives false. An empty list, with no children, counts as at the top.
                boolean top = firstVisibleItem == 0
                        && (view.getChildCount() == 0 || view.getChildAt(0).getTop() >= view.getPaddingTop());
                // Only a change is reported, so laying out the unscrolled list tells the host
                // nothing.
                if (top != scrollViewSlip) {
                    scrollViewSlip = top;
                    setHostScrollViewSlip(top);
                }
            }
        });
        return view;
    }

    /**
     * Each host type is tested with instanceof and cast in turn, because they share no common type
     * in this code; a null activity matches none of them and nothing is sent.
     */
    private void setHostScrollViewSlip(boolean slip) {
        Activity activity = getActivity();
        if (activity instanceof ProductDetailActivity) {
            ((ProductDetailActivity) activity).setScrollViewSlip(slip);
        } else if (activity instanceof ProductManagerDetailActivity) {
            ((ProductManagerDetailActivity) activity).setScrollViewSlip(slip);
        } else if (activity instanceof TuanDetailActivity) {
            ((TuanDetailActivity) activity).setScrollViewSlip(slip);
        } else if (activity instanceof GiftDetailActivity) {
            ((GiftDetailActivity) activity).setScrollViewSlip(slip);
        }
    }

    static class PropertyAdapter extends ArrayAdapter<Property> {

        PropertyAdapter(Context context, List<Property> properties) {
            // The resource id of -1 is never used, because getView below always inflates its own
            // row layout.
            super(context, -1, properties);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row keeps its layout; only the two texts are set again for the new
            // position.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_product_property, parent, false);
            }
            Property property = getItem(position);
            ((TextView) convertView.findViewById(R.id.name)).setText(property.getName());
            ((TextView) convertView.findViewById(R.id.value)).setText(property.getValue());
            return convertView;
        }
    }
}
