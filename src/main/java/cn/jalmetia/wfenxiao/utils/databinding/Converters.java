/*
 * Converts observable wrapper types to plain values and links layout attributes to view behavior,
 * so data binding layouts can drive edit texts, images, animated numbers and paged list views. The
 * binding framework picks each static method by its attribute names and the type of the target
 * view, which is why the list attributes appear twice, once for each list view type. Edit text
 * binding is two-way: the view writes into the bindable string, and the bindable string writes
 * back into the view. The list methods work in pairs: a load-more or refresh callback starts work,
 * and a later bound value signals that it is done.
 */
package cn.jalmetia.wfenxiao.utils.databinding;

import android.databinding.BindingAdapter;
import android.databinding.BindingConversion;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.utils.GlideCircleTransform;
import cn.jalmetia.wfenxiao.utils.tools.DeviceUtil;
import cn.jalmetia.wfenxiao.utils.tools.LogUtil;
import cn.jalmetia.wfenxiao.utils.tools.StringUtil;
import cn.jalmetia.wfenxiao.views.LoadMoreListView;
import cn.jalmetia.wfenxiao.views.PullToRefreshLayout;
import cn.jalmetia.wfenxiao.views.RiseNumberTextView;
import cn.jalmetia.wfenxiao.views.swipemenulistview.SwipeMenuListView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Binding Converters 关联合适的控件
 */
public class Converters {
    /**
     * Lets a bindable string be used wherever a layout expression expects a String, by reading its
     * current value.
     */
    @BindingConversion
    public static String convertBindableToString(BindableString bindableString) {
        return bindableString.get();
    }

    /**
     * Unwraps a bindable boolean the same way, giving the primitive value.
     */
    @BindingConversion
    public static boolean convertBindableToBoolean(BindableBoolean bindableBoolean) {
        return bindableBoolean.get();
    }

    /**
     * Runs on every change of the bound value, so it must not stack listeners or rewrite identical
     * text.
     */
    @BindingAdapter("binding")
    public static void bindEditText(final EditText view, final BindableString bindableString) {
        // The tag under this id marks a view that already has its listener; without it, every
        // rebind would add another watcher.
        Object observableTag = view.getTag(R.id.dataBinding);
        if (observableTag == null) {
            view.setTag(R.id.dataBinding, true);
            view.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Pushes each keystroke back into the bindable string, which is the
                    // view-to-model half of the two-way link.
                    bindableString.set(s.toString());
                }
            });
        }
        String newValue = bindableString.get();
        // Only text that differs is written back; setting equal text would fire onTextChanged
        // again and reset the cursor while the user types.
        if (!view.getText().toString().equals(newValue)) {
            view.setText(newValue);
        }
    }

    @BindingAdapter("onClick")
    public static void bindOnClick(View view, final Runnable runnable) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runnable.run();
            }
        });
    }

    /**
     * All five attributes must be present together for this adapter to apply.
     */
    @BindingAdapter({"imageUrl", "error", "holder", "imageWidth", "imageHeight"})
    public static void loadImage(ImageView view, String url, Drawable error, Drawable holder, int imageWidth, int imageHeight) {
        // Resizing needs both sizes; if either is zero, the url is loaded as given. Sizes arrive
        // in dp and are converted to device pixels before they go into the url.
        if (imageWidth != 0 && imageHeight != 0) {
            url = StringUtil.getReSizeImageUrl(url, DeviceUtil.dp2px(view.getContext(), imageWidth), DeviceUtil.dp2px(view.getContext(), imageHeight));
        }
        // Glide is bound to the application context here, so the load is not tied to the hosting
        // screen's lifecycle.
        Glide.with(view.getContext().getApplicationContext()).load(url).error(error).placeholder(holder).into(view);
    }

    @BindingAdapter("imageRes")
    public static void imageRes(ImageView view, int resId) {
        // A zero id leaves the current image in place.
        if (resId != 0) view.setImageResource(resId);
    }

    @BindingAdapter({"circleImageUrl", "error", "holder", "radius"})
    public static void loadCircleImage(ImageView view, String url, Drawable error, Drawable holder, int radius) {
        // The radius serves as both width and height of the requested image, so a radius of 40
        // asks for a square of the pixel size of 40 dp on each side.
        if (radius != 0) {
            int r = DeviceUtil.dp2px(view.getContext(), radius);
            url = StringUtil.getReSizeImageUrl(url, r, r);
        }
        // The circle transform crops the loaded bitmap; the error and placeholder drawables are
        // the fallbacks.
        Glide.with(view.getContext()).load(url).transform(new BitmapTransformation[]{new GlideCircleTransform(view.getContext())}).error(error).placeholder(holder).into(view);
    }

    @BindingAdapter("withNum")
    public static void withNum(RiseNumberTextView view, float val) {
        // Each new bound value restarts the rising-number animation toward that value.
        view.withNumber(val).start();
    }

    /**
     * 给loadmorelistview 設置適配器
     */
    @BindingAdapter("adapter")
    public static void bindAdapter(LoadMoreListView layout, ListAdapter adapter) {
        layout.setAdapter(adapter);
    }

    /**
     * 上拉加载完成
     */
    @BindingAdapter("listViewComplate")
    public static void listViewComplate(LoadMoreListView layout, Boolean complate) {
        // The flag's value is not read; any change of the bound value ends the pending load-more.
        layout.onLoadMoreComplete();
        LogUtil.e("aaa", "app:listViewComplate");
    }

    /**
     * 下拉刷新完成
     */
    @BindingAdapter("swipeRefreshComplate")
    public static void setSwipeRefreshComplate(PullToRefreshLayout layout, Boolean complate) {
        layout.refreshComplete();
    }

    @BindingAdapter("listViewCanLoadmore")
    public static void setListViewCanLoadmore(LoadMoreListView layout, boolean canLoadMore) {
        layout.setCanLoadMore(canLoadMore);
    }

    @BindingAdapter("loadmore")
    public static void loadMore(LoadMoreListView layout, final Runnable runnable) {
        layout.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                runnable.run();
            }
        });
    }

    /**
     * 刷新
     */
    @BindingAdapter("onrefresh")
    public static void refresh(PullToRefreshLayout layout, final Runnable runnable) {
        layout.setRefresh(runnable);
    }

    @BindingAdapter("autorefresh")
    public static void autoRefresh(PullToRefreshLayout layout, int which) {
        // Zero means no automatic refresh; any other value triggers one each time it is bound.
        if (which != 0) {
            layout.autoRefresh();
        }
    }

    /**
     * 给SwipeMenuListView 設置適配器
     */
    @BindingAdapter("adapter")
    public static void bindAdapter(SwipeMenuListView layout, ListAdapter adapter) {
        layout.setAdapter(adapter);
    }


    /**
     * listview加载更多完成
     */
    @BindingAdapter("listViewComplate")
    public static void listViewComplate(SwipeMenuListView layout, Boolean complate) {
        // As with the other list type, the flag's value is ignored, and any rebinding signals
        // completion.
        layout.onLoadMoreComplete();
        LogUtil.e("aaa", "app:listViewComplate");
    }


    @BindingAdapter("listViewCanLoadmore")
    public static void setListViewCanLoadmore(SwipeMenuListView layout, boolean canLoadMore) {
        layout.setCanLoadMore(canLoadMore);
    }

    /**
     * listview加载更多
     */
    @BindingAdapter("loadmore")
    public static void loadMore(SwipeMenuListView layout, final Runnable runnable) {
        // The runnable from the layout expression runs each time the list asks for more items.
        layout.setOnLoadMoreListener(new SwipeMenuListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                runnable.run();
            }
        });
    }
}
