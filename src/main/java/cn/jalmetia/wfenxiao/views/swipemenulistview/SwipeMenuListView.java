/*
 * Wraps every adapter row in a horizontally scrollable SwipeRow whose menu sits just past the
 * right edge, and turns sideways drags into scrolls of that row. setAdapter installs the wrapper,
 * and its getView hands back SwipeRows. On ACTION_DOWN the touch code records the row under the
 * finger, claims the gesture once it moves sideways past the slop, and on release snaps the row
 * fully open or shut. The touch code, the menu click listeners and getView all share openRow, so
 * at most one row is tracked as open, and recycled rows are reset. setMenuCreator must be called
 * before rows are built, because each SwipeRow asks the creator once, in its constructor.
 */
package cn.jalmetia.wfenxiao.views.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import cn.jalmetia.wfenxiao.views.LoadMoreListView;

/**
 * Load-more list whose rows slide left under a finger to reveal a menu made by the SwipeMenuCreator.
 * A menu button reports (row position, menu, button index); unless the listener returns true the
 * row closes again. Touching another row, or a swipe back, closes an open row. A
 * BaseSwipListAdapter can turn swiping off per row.
 */
public class SwipeMenuListView extends LoadMoreListView {
    /**
     * Read only when a SwipeRow is constructed; rows built while this is null get an empty menu, a
     * menuWidth of 0, and can never start a swipe.
     */
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * Distance in pixels a finger must travel sideways before a drag counts as a swipe.
     */
    private int touchSlop;
    /**
     * Where the current gesture went down, in list coordinates; the dx of each move is measured
     * from here.
     */
    private float downX;
    private float downY;
    /**
     * Row under the finger at the last down. It is null when the down hit no row, hit a child that
     * is not a SwipeRow, or hit a row whose swiping is turned off.
     */
    private SwipeRow touchedRow;
    /**
     * The row left scrolled to its full menu width. The next down on any other row closes it, and
     * getView forgets it once that view is bound to another position.
     */
    private SwipeRow openRow;
    /**
     * Set from the move that claims the gesture until the up or cancel; while it is set, moves
     * scroll the row and are kept from the list.
     */
    private boolean swiping;
    /**
     * The row's scrollX when the swipe was claimed, so a row that is already open (scrollX equal
     * to menuWidth) can be dragged back shut.
     */
    private int startScroll;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    /**
     * A non-null adapter is wrapped, so getAdapter() returns the SwipeAdapter; null passes
     * straight through.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new SwipeAdapter(adapter));
    }

    /**
     * Runs before the children see the down, so the row under the finger is recorded even when a
     * child, such as a menu button, takes the event and onTouchEvent never sees it. A second
     * startTouch from onTouchEvent repeats the same work.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A swipe starts only on an enabled row that has a menu, once the sideways
                // distance exceeds both the slop and the vertical distance. For example, with a
                // slop of 8, dx of -20 and dy of 5 starts a swipe, while dx of -20 and dy of 30 is
                // left to list scrolling.
                if (!swiping && touchedRow != null && touchedRow.menuWidth > 0
                        && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    startScroll = touchedRow.getScrollX();
                    // The superclass gets a copy of the event as ACTION_CANCEL, so it drops its
                    // own press and scroll tracking for this gesture; obtain takes the copy from a
                    // pool, hence the recycle.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    // Dragging left makes dx negative and raises scrollX, which is clamped to
                    // 0..menuWidth. With menuWidth 200 and startScroll 0, dx of -150 gives 150 and
                    // dx of -300 gives 200; an open row (start 200) dragged right by 50 gives 150.
                    touchedRow.scrollTo(Math.max(0, Math.min(touchedRow.menuWidth, startScroll - (int) dx)), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // The row snaps at half the menu width. With a menuWidth of 200, a release at
                    // scrollX 101 opens fully and records openRow, while a release at 100 closes.
                    if (touchedRow.getScrollX() > touchedRow.menuWidth / 2) {
                        touchedRow.scrollTo(touchedRow.menuWidth, 0);
                        openRow = touchedRow;
                    } else {
                        touchedRow.scrollTo(0, 0);
                    }
                    // Returning true keeps the release away from the superclass, which was already
                    // cancelled when the swipe began, so no item click fires.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Resets swiping, finds the row under the down point, and closes any open row other than the
     * one touched. Touching the open row itself leaves it open, so it can be dragged shut or its
     * menu tapped.
     */
    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        int position = pointToPosition((int) downX, (int) downY);
        // getChildAt takes an index among the visible children, hence the offset by the first
        // visible position.
        View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        touchedRow = child instanceof SwipeRow && ((SwipeRow) child).swipeEnabled ? (SwipeRow) child : null;
        if (openRow != null && openRow != child) {
            openRow.scrollTo(0, 0);
            openRow = null;
        }
    }

    /**
     * position is the adapter position the row was last bound to in getView; when no listener is
     * set, the row always closes.
     */
    public interface OnMenuItemClickListener {
        /**
         * Returns true to keep the row open.
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnLoadMoreListener extends LoadMoreListView.OnLoadMoreListener {
    }

    /**
     * A row: the adapter's view at full width with the menu laid out to its right, shown by
     * scrolling the row left.
     */
    private class SwipeRow extends ViewGroup {
        private View content;
        private LinearLayout menuView;
        private SwipeMenu menu;
        /**
         * Sum of the menu item widths, fixed at construction; it stays 0 when the creator added
         * nothing.
         */
        private int menuWidth;
        /**
         * Set by getView on each bind. The click listeners read it at click time, so a recycled
         * row reports its current position.
         */
        private int position;
        /**
         * Set on each bind from the adapter; startTouch treats a row with this false as untouched.
         */
        private boolean swipeEnabled;

        /**
         * The menu is built once per row. Items are laid out left to right, each at the width
         * SwipeMenu gives it, and menuWidth adds up those widths.
         */
        SwipeRow(Context context, View content) {
            super(context);
            this.content = content;
            addView(content);
            menu = new SwipeMenu(context);
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            menuView = new LinearLayout(context);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                // Copied into a final local so each listener keeps its own item index.
                final int index = i;
                View item = menu.getMenuItems().get(i);
                menuWidth += menu.getWidth(i);
                menuView.addView(item, new LinearLayout.LayoutParams(menu.getWidth(i), LinearLayout.LayoutParams.MATCH_PARENT));
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMenuItemClickListener == null || !onMenuItemClickListener.onMenuItemClick(position, menu, index)) {
                            scrollTo(0, 0);
                            // Clearing openRow here means the next down does not try to close a
                            // row that is already shut.
                            if (openRow == SwipeRow.this) {
                                openRow = null;
                            }
                        }
                    }
                });
            }
            addView(menuView);
            setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        /**
         * Height follows the content. A positive height in its layout params is used exactly;
         * otherwise, including MATCH_PARENT, the height is unspecified so the content wraps. The
         * menu is then measured to exactly menuWidth at that height, and the row to the list's
         * width.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            content.measure(widthMeasureSpec, heightSpec);
            int height = content.getMeasuredHeight();
            menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }

        /**
         * Content fills the row, and the menu starts at x equal to the width, showing only through
         * scrollX. For example, with width 480, menu 200 and scrollX 200, content 200..480 and the
         * whole menu are on screen.
         */
        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            content.layout(0, 0, width, b - t);
            menuView.layout(width, 0, width + menuWidth, b - t);
        }
    }

    /**
     * Hands the list the wrapped adapter's rows inside SwipeRows; everything else is passed through.
     */
    private class SwipeAdapter implements WrapperListAdapter {
        private ListAdapter adapter;

        SwipeAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * A recycled SwipeRow is kept only when the wrapped adapter returns the same content view
         * it was offered; any other view gets a new SwipeRow, because a row's content is fixed
         * once added.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeRow row;
            if (convertView instanceof SwipeRow) {
                row = (SwipeRow) convertView;
                View content = adapter.getView(position, row.content, parent);
                if (content != row.content) {
                    row = new SwipeRow(getContext(), content);
                }
            } else {
                row = new SwipeRow(getContext(), adapter.getView(position, null, parent));
            }
            // A recycled open row that now shows a different position no longer counts as the open
            // row.
            if (row == openRow && row.position != position) {
                openRow = null;
            }
            row.position = position;
            // Swiping is on for every row unless the wrapped adapter is a BaseSwipListAdapter,
            // which decides per position.
            row.swipeEnabled = !(adapter instanceof BaseSwipListAdapter)
                    || ((BaseSwipListAdapter) adapter).getSwipEnableByPosition(position);
            // Rows not recorded as open are scrolled shut, so a recycled view shows no stale menu.
            if (row != openRow) {
                row.scrollTo(0, 0);
            }
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        /**
         * View types pass through unchanged, so the list recycles a SwipeRow only into positions
         * of the same wrapped type.
         */
        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
