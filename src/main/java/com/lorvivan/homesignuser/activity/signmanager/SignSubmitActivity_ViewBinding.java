/*
 * Wires SignSubmitActivity's community label, team list and search box into its fields by id, and
 * sends clicks on the edit icon to its onClick. unbind nulls those fields, detaches that one
 * listener, and throws if it is called a second time.
 */
package com.lorvivan.homesignuser.activity.signmanager;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

public class SignSubmitActivity_ViewBinding implements Unbinder {
  private SignSubmitActivity target;

  /**
   * Kept only so that unbind can remove the edit icon's click listener.
   */
  private View editView;

  public SignSubmitActivity_ViewBinding(SignSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignSubmitActivity_ViewBinding(final SignSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.mTvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'mTvCommunity'", TextView.class);
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRvSuper'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
    editView = view;
    // The debouncing listener ignores a repeat click that arrives while one is already being
    // handled, so a fast double tap starts SignSelectCommunity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCommunity = null;
    target.mRvSuper = null;
    target.mEtSearch = null;

    // Detaching the listener stops the icon from keeping a reference to the activity.
    editView.setOnClickListener(null);
    editView = null;
  }
}
