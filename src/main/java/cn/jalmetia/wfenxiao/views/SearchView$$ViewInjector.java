/*
 * Binds SearchView's two image buttons and its edit field by id, and wires the buttons' clicks to
 * search() and clear(). reset sets all three fields back to null.
 */
package cn.jalmetia.wfenxiao.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalmetia.wfenxiao.R;

public class SearchView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.doSearch, "field 'searchView' and method 'search'");
    target.searchView = (ImageView) view;
    // DebouncingOnClickListener ignores extra clicks that arrive right after one is handled, so a
    // quick double tap does not search twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.search();
        }
      });
    view = finder.findRequiredView(source, R.id.clear, "field 'clearView' and method 'clear'");
    target.clearView = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clear();
        }
      });
    // The edit field gets no click handler; it is only bound.
    view = finder.findRequiredView(source, R.id.searchEdit, "field 'editView'");
    target.editView = (EditText) view;
  }

  public static void reset(SearchView target) {
    target.searchView = null;
    target.clearView = null;
    target.editView = null;
  }
}
