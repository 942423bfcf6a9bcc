/*
 * Finds ChangeTelActivity's two text fields and two buttons in the given view tree and writes them
 * into the activity's fields. Both buttons' clicks go to the activity's one onClick, which tells
 * them apart by the view it receives. unbind undoes all of it and may run only once.
 */
package com.lorvivan.homesignuser.activity.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.edittext.ClearEditText;
import com.lorvivan.homesignuser.R;

/** The ButterKnife binding of {@link ChangeTelActivity} (its fields and the onClick of both buttons). */
public class ChangeTelActivity_ViewBinding implements Unbinder {
  private ChangeTelActivity target;

  private View viewValidate;

  private View viewChangeTel;

  public ChangeTelActivity_ViewBinding(ChangeTelActivity target) {
    // This form searches the activity's whole window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeTelActivity_ViewBinding(final ChangeTelActivity target, View source) {
    this.target = target;

    target.mEdtTel = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'mEdtTel'", ClearEditText.class);
    target.mEdtValidate = Utils.findRequiredViewAsType(source, R.id.edt_validate, "field 'mEdtValidate'", ClearEditText.class);
    View view;
    // findRequiredView throws when the id is absent; the quoted text only names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_validate, "field 'mBtnValidate' and method 'onClick'");
    target.mBtnValidate = Utils.castView(view, R.id.btn_validate, "field 'mBtnValidate'", Button.class);
    // The view is kept in its own field so unbind can still remove the listener after the target's
    // fields are nulled.
    viewValidate = view;
    // The debouncing listener ignores a repeat click that arrives before the first has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id btn_change_tel is stored in mBtnResetPwd; the id alone decides which view is bound.
    view = Utils.findRequiredView(source, R.id.btn_change_tel, "field 'mBtnResetPwd' and method 'onClick'");
    target.mBtnResetPwd = Utils.castView(view, R.id.btn_change_tel, "field 'mBtnResetPwd'", Button.class);
    viewChangeTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeTelActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtTel = null;
    target.mEdtValidate = null;
    target.mBtnValidate = null;
    target.mBtnResetPwd = null;

    viewValidate.setOnClickListener(null);
    viewValidate = null;
    viewChangeTel.setOnClickListener(null);
    viewChangeTel = null;
  }
}
