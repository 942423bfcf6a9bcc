/*
 * Connects MineFragment to its layout. It assigns the red-dot view to the fragment and attaches a
 * click listener to each of twelve menu views, and each listener calls the matching fragment
 * method. Each view is kept in a field so that unbind can detach its listener and drop the
 * reference. unbind may run only once per binding; a second call throws.
 */
package com.torlerio.convenie.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; null marks the bindings as already released.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the other view fields below serve the
   * same purpose.
   */
  private View serviceView;

  private View healthSelfTestView;

  private View helpCenterView;

  private View settingView;

  private View billView;

  private View cardView;

  private View familyView;

  private View registerView;

  private View recordView;

  private View aboutView;

  private View followView;

  private View versionView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the given description, when the id is missing from the
    // layout, so every id used here must exist in the fragment's layout.
    target.mRedDot = Utils.findRequiredView(source, R.id.red_dot, "field 'mRedDot'");
    view = Utils.findRequiredView(source, R.id.mine_service, "method 'toService'");
    serviceView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap opens one screen
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toService();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_health_self_test, "method 'toHealthSelfTest'");
    healthSelfTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHealthSelfTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_help_center, "method 'toHelpCenter'");
    helpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHelpCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "method 'toSetting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_bill, "method 'toBill'");
    billView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBill();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_card, "method 'toCard'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_family, "method 'toFamily'");
    familyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFamily();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_register, "method 'toRegister'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister();
      }
    });
    // The record view calls toRequest and the follow view further down calls toCoupon, so method
    // names do not match the view ids one to one.
    view = Utils.findRequiredView(source, R.id.mine_record, "method 'toRequest'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about, "method 'toAbout'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_follow, "method 'toCoupon'");
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_version, "method 'toVersion'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVersion();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // target is set to null just below, so a second call fails here with IllegalStateException
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment field and the stored views keeps this binding from holding the view
    // tree after it is released.
    target.mRedDot = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the fragment.
    serviceView.setOnClickListener(null);
    serviceView = null;
    healthSelfTestView.setOnClickListener(null);
    healthSelfTestView = null;
    helpCenterView.setOnClickListener(null);
    helpCenterView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    billView.setOnClickListener(null);
    billView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    familyView.setOnClickListener(null);
    familyView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    followView.setOnClickListener(null);
    followView = null;
    versionView.setOnClickListener(null);
    versionView = null;
  }
}
