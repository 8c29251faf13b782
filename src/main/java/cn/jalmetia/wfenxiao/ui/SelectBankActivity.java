/*
 * Shows a list of banks and returns the tapped one to the calling activity. The launching Intent's
 * isCommission flag picks the source. When it is true, the list is fetched from the commission API
 * while a progress bar shows. When it is false, Bank rows are read from the local ActiveAndroid
 * table. Either way the rows go into BankAdapter. A tap puts the chosen Bank under "bank" and
 * finishes with result code 0.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jalmetia.wfenxiao.App;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ItemTextBinding;
import cn.jalmetia.wfenxiao.models.Bank;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;

import com.activeandroid.query.Select;

import java.util.List;

import retrofit.client.Response;

public class SelectBankActivity extends BaseActivity {
    @InjectView(R.id.toolbar)
    Toolbar titleBar;
    @InjectView(R.id.listView)
    ListView listView;
    BankAdapter adapter;
    private ApiClient apiClient;
    private boolean isCommission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank);
        ButterKnife.inject(this);
        titleBar.setTitle("请选择银行");
        setSupportActionBar(titleBar);
        titleBar.setNavigationIcon(R.mipmap.ic_menu_back);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The client is built with the session token from BaseActivity and is used only in the
        // commission branch.
        apiClient = new ApiClient(getToken());
        isCommission  = getIntent().getBooleanExtra("isCommission", false);

        adapter = new BankAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The Bank itself is placed in the result Intent; the caller receives it in
                // onActivityResult together with result code 0.
                intent.putExtra("bank" , adapter.getItem(position));
                setResult(0 , intent);
                finish();
            }
        });
        if (isCommission) {
            showProgressBar();
            apiClient.commissionApi().banks(new ApiCallback<List<Bank>>() {
                @Override
                public void failure(ApiError apiError) {
                    hideProgressBar();
                    // On failure the progress bar is hidden and the server's message is shown in a
                    // toast; the list stays as it was.
                    ToastUtil.showToast(App.getContext() , apiError.getErrorMessage());
                }

                @Override
                public void success(List<Bank> banks, Response response) {
                    hideProgressBar();
                    // Clearing first leaves the adapter holding exactly the server's banks, even
                    // if it already had rows.
                    adapter.clear();
                    adapter.addAll(banks);
                }
            });
        } else {
            List<Bank> banks = getBanks();
            adapter.addAll(banks);
        }
    }

    public List<Bank> getBanks() {
        // Rows come back sorted by the position column, highest first, as with ORDER BY position
        // DESC.
        return new Select()
                .from(Bank.class)
                .orderBy("position desc")
                .execute();
    }


    class BankAdapter extends ArrayAdapter<Bank> {
        private LayoutInflater mInflater;

        public BankAdapter(Context context) {
            // The resource id passed to the superclass is -1; getView builds every row itself from
            // ItemTextBinding instead.
            super(context, -1);
            mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when no recycled view is offered; the binding is kept in
            // the view's tag so a recycled row reuses it.
            if (convertView == null) {
                ItemTextBinding binding =
                        ItemTextBinding.inflate(LayoutInflater.from(getContext()));
                convertView = binding.getRoot();
                convertView.setTag(binding);
            }
            ItemTextBinding binding = (ItemTextBinding) convertView.getTag();
            // Each row shows only the bank's name.
            binding.setText(getItem(position).getBankname());
            return convertView;
        }
    }

}
