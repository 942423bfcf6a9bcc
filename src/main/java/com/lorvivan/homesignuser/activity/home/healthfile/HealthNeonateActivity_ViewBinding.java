/*
 * Wires the twelve age tiles of HealthNeonateActivity to its onClick, with one debounced listener
 * per tile. Each tile view is kept in a field so that unbind can remove its listener. No activity
 * fields are set; only clicks are bound.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

public class HealthNeonateActivity_ViewBinding implements Unbinder {
  private HealthNeonateActivity target;

  /**
   * There is one field per tile, fl_month_1 to fl_month_9 and then fl_month_a to fl_month_c. Each
   * exists only so that unbind can reach that view again.
   */
  private View viewFlMonth1;

  private View viewFlMonth2;

  private View viewFlMonth3;

  private View viewFlMonth4;

  private View viewFlMonth5;

  private View viewFlMonth6;

  private View viewFlMonth7;

  private View viewFlMonth8;

  private View viewFlMonth9;

  private View viewFlMonthA;

  private View viewFlMonthB;

  private View viewFlMonthC;

  public HealthNeonateActivity_ViewBinding(HealthNeonateActivity target) {
    // Searching from the window's decor view means the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HealthNeonateActivity_ViewBinding(HealthNeonateActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup, so each tile's field captures the view before the next
    // lookup overwrites it.
    View view;
    // findRequiredView throws, naming the onClick method, if the layout lacks this id, so all
    // twelve tiles must exist.
    view = Utils.findRequiredView(source, R.id.fl_month_1, "method 'onClick'");
    viewFlMonth1 = view;
    // The listener passes the tapped view through, and onClick tells the tiles apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_month_2, "method 'onClick'");
    viewFlMonth2 = view;
    // Every tile gets its own listener instance, but all of them call the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_month_3, "method 'onClick'");
    viewFlMonth3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_month_4, "method 'onClick'");
    viewFlMonth4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_month_5, "method 'onClick'");
    viewFlMonth5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_month_6, "method 'onClick'");
    viewFlMonth6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_month_7, "method 'onClick'");
    viewFlMonth7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_month_8, "method 'onClick'");
    viewFlMonth8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_month_9, "method 'onClick'");
    viewFlMonth9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Tiles after fl_month_9 use letter suffixes, matching the "a", "b" and "c" codes that
    // HealthNeonateActivity looks up.
    view = Utils.findRequiredView(source, R.id.fl_month_a, "method 'onClick'");
    viewFlMonthA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_month_b, "method 'onClick'");
    viewFlMonthB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last tile; once it is bound, all twelve fields are set and unbind can run.
    view = Utils.findRequiredView(source, R.id.fl_month_c, "method 'onClick'");
    viewFlMonthC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HealthNeonateActivity target = this.target;
    // A second unbind fails here rather than dereferencing view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes the check above fire on any later call.
    this.target = null;

    // Each listener is removed before its field is nulled, so the tile no longer holds a callback
    // into the activity.
    viewFlMonth1.setOnClickListener(null);
    viewFlMonth1 = null;
    viewFlMonth2.setOnClickListener(null);
    viewFlMonth2 = null;
    viewFlMonth3.setOnClickListener(null);
    viewFlMonth3 = null;
    viewFlMonth4.setOnClickListener(null);
    viewFlMonth4 = null;
    viewFlMonth5.setOnClickListener(null);
    viewFlMonth5 = null;
    viewFlMonth6.setOnClickListener(null);
    viewFlMonth6 = null;
    viewFlMonth7.setOnClickListener(null);
    viewFlMonth7 = null;
    viewFlMonth8.setOnClickListener(null);
    viewFlMonth8 = null;
    viewFlMonth9.setOnClickListener(null);
    viewFlMonth9 = null;
    // The letter-suffixed tiles are released the same way as the numbered ones.
    viewFlMonthA.setOnClickListener(null);
    viewFlMonthA = null;
    viewFlMonthB.setOnClickListener(null);
    viewFlMonthB = null;
    viewFlMonthC.setOnClickListener(null);
    viewFlMonthC = null;
  }
}
