/*
 * Binds MyFamilyActivity's three annotated view fields and routes clicks on the sign button and
 * the title-bar right control to its onClick. unbind reverses all of this and may run only once.
 */
package com.lorvivan.homesignuser.activity.profile.family;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

public class MyFamilyActivity_ViewBinding implements Unbinder {
  private MyFamilyActivity target;

  private View viewBtnSignAgent;

  private View viewCtvRight;

  public MyFamilyActivity_ViewBinding(MyFamilyActivity target) {
    // The one-argument form searches the window's decor view, so the ids must appear in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public MyFamilyActivity_ViewBinding(final MyFamilyActivity target, View source) {
    this.target = target;

    View view;
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.super_recycler_view, "field 'mRvSuper'", SuperRecyclerView.class);
    // One lookup serves both the field and the listener; castView throws if the view found is not
    // a Button.
    view = Utils.findRequiredView(source, R.id.btn_sign_agent, "field 'mBtnSignAgent' and method 'onClick'");
    target.mBtnSignAgent = Utils.castView(view, R.id.btn_sign_agent, "field 'mBtnSignAgent'", Button.class);
    viewBtnSignAgent = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the first
    // has been handled, so onClick runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_right, "field 'mCtvRight' and method 'onClick'");
    target.mCtvRight = Utils.castView(view, R.id.ctv_titlebar_right, "field 'mCtvRight'", AppCompatCheckedTextView.class);
    viewCtvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyFamilyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, these fields are null in the activity, so any later onClick or use of them
    // would see null.
    target.mRvSuper = null;
    target.mBtnSignAgent = null;
    target.mCtvRight = null;

    viewBtnSignAgent.setOnClickListener(null);
    viewBtnSignAgent = null;
    viewCtvRight.setOnClickListener(null);
    viewCtvRight = null;
  }
}
