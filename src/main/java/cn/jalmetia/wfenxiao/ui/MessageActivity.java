/*
 * Shows the message list screen: sets up a toolbar whose back arrow calls onBackPressed, then puts
 * a new MessageFragment into the fl_container frame. The fragment is created and committed in
 * every onCreate, whether or not there is a saved state.
 */
package cn.jalmetia.wfenxiao.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityMessageBinding;
import cn.jalmetia.wfenxiao.fragment.MessageFragment;

public class MessageActivity extends BaseActivity {
    private ActivityMessageBinding binding;
    MessageFragment current;
    FragmentManager fm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message);
        binding.titleBar.toolbar.setTitle(getResources().getText(R.string.message));
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageActivity.this.onBackPressed();
            }
        });
        fm = getSupportFragmentManager();
        current = MessageFragment.newInstance();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes whatever fragment already sits in fl_container, so the container holds
        // only this MessageFragment.
        ft.replace(R.id.fl_container,current);
        ft.commit();
    }

    /**
     * Only passes on to the default back handling, so the toolbar arrow and the system back key
     * behave the same.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
