/*
 * Wires the share dialog's six buttons to the target. Five share buttons (friends, circle of
 * friends, QQ, Zone and Sina) each go to their own select method, and cancel goes to cancelDialog.
 * No view is stored in a field, so reset is empty.
 */
package cn.jalmetia.wfenxiao.views;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;

public class SelectShareDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.views.SelectShareDialog target, Object source) {
    View view;
    // findRequiredView throws if the source lacks the id, so the dialog layout must contain all
    // six ids. The description string only labels that error.
    view = finder.findRequiredView(source, R.id.btn_share_friends, "method 'selectShareFriends'");
    // Each listener is a DebouncingOnClickListener, which ignores a repeat click that arrives in
    // quick succession and otherwise calls doClick with the clicked view.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.selectShareFriends();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_share_circlefriends, "method 'selectShareCircleFriends'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.selectShareCircleFriends();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_share_qq, "method 'selectShareQQ'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.selectShareQQ();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_share_Zone, "method 'selectShareZone'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.selectShareZone();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_share_sina, "method 'selectShareSina'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.selectShareSina();
        }
      });
    // Cancel has no share type. It maps to cancelDialog, which only closes the dialog.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'cancelDialog'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.cancelDialog();
        }
      });
  }

  public static void reset(cn.jalmetia.wfenxiao.views.SelectShareDialog target) {
  }
}
