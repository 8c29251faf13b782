/*
 * Search box that inflates view_search, binds its views, and forwards a search-button tap or any
 * keyboard editor action to the SearchListenner's doSearch. The clear button empties the field,
 * and setText, setSelection and getText pass straight through to the EditText.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;

/**
 * <p/>
 * 搜索框控件
 */
public class SearchView extends RelativeLayout{

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_search, this);
        ButterKnife.inject(this,view);
        editView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Runs for every editor action, whatever the action id, and returning true
                // consumes it.
                search();
                return true;
            }
        });
    }

    public void showIME(boolean show){
        if(show){
            editView.setFocusableInTouchMode(true);
            editView.setFocusable(true);
        }else{
            // Focus flags are set at once when show is true, and otherwise after a 500 ms delay.
            editView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    editView.setFocusableInTouchMode(true);
                    editView.setFocusable(true);
                }
            },500);
        }
    }

    @InjectView(R.id.doSearch)
    ImageView searchView;
    @InjectView(R.id.clear)
    ImageView clearView;
    @InjectView(R.id.searchEdit)
    EditText editView;
    SearchListenner listenner;

    @OnClick(R.id.doSearch)
    public void search(){
        // Requires a listener to be set through setListenner before the first search.
        listenner.doSearch();
    }

    @OnClick(R.id.clear)
    public void clear(){
        editView.setText("");
    }

    public void setListenner(SearchListenner listenner) {
        this.listenner = listenner;
    }

    public void setText(String key){
        editView.setText(key);
    }

    public void setSelection(int index){
        // index must lie within the current text length.
        editView.setSelection(index);
    }

    public String getText(){
        return editView.getText().toString();
    }


    public interface SearchListenner{
        void doSearch();
    }
}
