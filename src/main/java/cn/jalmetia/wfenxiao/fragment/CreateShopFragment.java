package cn.jalmetia.wfenxiao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.ui.CreateShopActivity;

/**
 * First step of shop creation: the name. "Next" hands the trimmed name to the host
 * CreateShopActivity, which checks it and sends the create request.
 */
public class CreateShopFragment extends BaseFragment {

    private EditText name;

    public static CreateShopFragment newInstance() {
        return new CreateShopFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_createshop, container, false);
        name = (EditText) view.findViewById(R.id.text_name);
        view.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CreateShopActivity) getActivity()).nextStep(name.getText().toString().trim());
            }
        });
        return view;
    }
}
