/*
 * Shows a full-screen, swipeable gallery of image URLs, starting at a given index, with a
 * "current/total" label and a toolbar that slides away. onCreate reads the list and position from
 * the intent and sets up the pager. MyPagerAdapter inflates one page per image and loads it with
 * Glide; once the image loads, the page becomes zoomable and a tap calls toggleToolBar. The first
 * global layout hides the toolbar once its height is known, and later taps switch between showing
 * and hiding it.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.views.ViewPagerFixed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {

    @InjectView(R.id.big_pager_layout)
    RelativeLayout bigviewpagerLayout;
    @InjectView(R.id.big_view_pager)
    ViewPagerFixed bigviewpager;
    @InjectView(R.id.big_view_pager_index)
    TextView bigindexText;
    @InjectView(R.id.toolbar)
    Toolbar titleBar;

    LayoutInflater mInflater;

    /**
     * Image count used by the index label; static, so it is shared by every instance and
     * overwritten on each onCreate.
     */
    private static int TOTAL_COUNT;
    boolean showMenu;
    List<String> images;

    /**
     * Set after the first global layout so the toolbar is hidden only once, even though the
     * listener stays registered.
     */
    boolean isFirst;//onGloble开启
    /**
     * True while the toolbar is slid up out of view; it starts false, so the first toggle hides
     * it.
     */
    boolean isShow;
    int currentPosition;//当前item

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ButterKnife.inject(this);
        titleBar.setTitle("");
        setSupportActionBar(titleBar);
        titleBar.setNavigationIcon(R.mipmap.ic_menu_back_white);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Intent intent = getIntent();
        //imglist,position
        images = (List<String>) intent.getSerializableExtra("images");
        // Defaults to -1 when the extra is missing: the label then reads "0/N" and the pager
        // clamps the item to the first page.
        currentPosition = intent.getIntExtra("position", -1);
        TOTAL_COUNT = images.size();
        // The label is 1-based, e.g. position 2 of 10 images shows "3/10".
        bigindexText.setText((currentPosition + 1) + "/" + TOTAL_COUNT);

        bigviewpager.setAdapter(new MyPagerAdapter(images));
        MyOnPageChangeListener myOnPageChangeListener = new MyOnPageChangeListener();
        // Keeps the label in step with the page shown after each swipe.
        bigviewpager.setOnPageChangeListener(myOnPageChangeListener);
        bigviewpager.setCurrentItem(currentPosition);

        // Waiting for global layout means the toolbar has a measured height to slide by; before
        // layout getHeight would be 0.
        ViewTreeObserver observer = titleBar.getViewTreeObserver();
        if (observer != null) {
            observer.addOnGlobalLayoutListener(this);
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // Same 1-based formula as in onCreate.
            bigindexText.setText((position + 1) + "/" + TOTAL_COUNT);
        }
    }


    class MyPagerAdapter extends PagerAdapter {
        private List<String> images;

        public MyPagerAdapter(List<String> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key object returned by instantiateItem, so an identity
            // comparison matches page to view.
            return view == object;

        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page is inflated fresh without a parent and added to the container below;
            // destroyItem removes it again.
            final View convertView = mInflater.inflate(R.layout.dialog_image, null);
            final ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.progress_bar);
            final ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            convertView.setLayoutParams(lp);

            progressBar.setVisibility(View.VISIBLE);
            // The loading graphic serves as both placeholder and error image; the progress bar is
            // hidden on either outcome.
            Glide.with(PhotoActivity.this).load(images.get(position))
                    .error(R.drawable.ic_loading_466_466)
                    .placeholder(R.drawable.ic_loading_466_466)
                    .listener(new RequestListener<String, GlideDrawable>() {

                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            showToast("图片加载失败");
                            progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide still apply the error drawable to the
                            // ImageView.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);

                            // Zoom and tap handling are attached only after a successful load, so
                            // a failed image gets no tap-to-toggle.
                            PhotoViewAttacher mAttacher = new PhotoViewAttacher(imageView);
                            mAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                                @Override
                                public void onViewTap(View view, float x, float y) {
                                    toggleToolBar();
                                }
                            });
                            // Returning false lets Glide set the loaded drawable into the
                            // ImageView as usual.
                            return false;
                        }
                    }).
                    into(imageView);

            container.addView(convertView);
            return convertView;
        }

        /**
         * Removes the page view that instantiateItem added, casting the container to ViewPager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            ((ViewPager) container).removeView((View) object);
        }

    }


    /**
     * Animates the toolbar between translation 0 and minus its height, decelerating when it shows
     * and accelerating when it hides, then flips isShow. For example, a 56-pixel bar moves to -56
     * to hide.
     */
    private void toggleToolBar() {
        if (isShow) {
            titleBar.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
        } else {
            titleBar.animate().translationY(-titleBar.getHeight()).setInterpolator(new AccelerateInterpolator(2));
        }
        isShow = !isShow;
    }

    @Override
    public void onGlobalLayout() {
        // Only the first layout pass triggers the hide; later passes are ignored.
        if (!isFirst) {
            toggleToolBar();
            isFirst = !isFirst;
        }
    }
}
