package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.support.v7.widget.Toolbar;

import java.util.List;

/**
 * Drop-down list of names shown under a toolbar, with the current choice checked. Picking a name
 * reports its position and closes the list.
 */
public class CustomSprinner extends StoreListViewPw {
    private List<String> names;

    public CustomSprinner(Context context) {
        super(context);
    }

    @Override
    public StoreListViewPw setNames(List<String> names) {
        this.names = names;
        return super.setNames(names);
    }

    public void setSprinnerItemClickListenner(final SprinnerItemClickListenner listenner) {
        setSingleCallBackListener(new SingleCallBackListenner() {
            @Override
            public void singleClick(int position) {
                listenner.onItemClick(position);
            }
        });
    }

    /**
     * position indexes the names given to setNames.
     */
    public void show(int position, Toolbar toolbar) {
        show(names.get(position), toolbar);
    }

    public interface SprinnerItemClickListenner {
        void onItemClick(int position);
    }
}
