/*
 * Last screen of shop creation. It reads the shop from the host CreateShopActivity, picks a
 * pending or success image and message from the shop's state, fills in the shop name and closes
 * the activity on the finish button. Views are bound in onCreateView, and the setup that needs the
 * activity waits until onActivityCreated.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.ui.CreateShopActivity;
import cn.jalmetia.wfenxiao.utils.tools.ResourceUtil;

/**
 * Extends plain Fragment rather than BaseFragment, so the BaseView helpers such as showToast are
 * not available here.
 */
public class CompleteShopFragment extends Fragment {


    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.button_finish)
    TextView finish;

    @InjectView(R.id.img_tip)
    ImageView img_tip;

    CreateShopActivity mActivity;

    public static CompleteShopFragment newInstance() {
        CompleteShopFragment fragment = new CompleteShopFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_completeshop, container, false);
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a CreateShopActivity, otherwise this cast throws ClassCastException.
        mActivity = (CreateShopActivity) getActivity();
        String name = mActivity.getFormShop().getName();
        String string = null;
        // State 1 selects the createshop_delay image and the submitted text; any other state
        // selects the success image and text.
        if (mActivity.getFormShop().getState() == 1) {
            img_tip.setImageResource(R.mipmap.createshop_delay);
            string = ResourceUtil.getString(mActivity, R.string.complete_shop_submit_text);
        } else {
            img_tip.setImageResource(R.mipmap.createshop_success);
            string = ResourceUtil.getString(mActivity, R.string.complete_shop_text);
        }
        // The string resource is a format pattern and the shop name is its only argument. Example:
        // state 1 and name "Tea" fill "Tea" into complete_shop_submit_text.
        title.setText(String.format(string, name));

    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    @OnClick(R.id.button_finish)
    public void cancleClick() {
        mActivity.finish();
    }

}
