/*
 * Binds the insurance summary screen's views into the activity's fields and sends taps on four
 * rows to the activity's single onClick. unbind undoes both steps. The constructor looks up each
 * view by id inside the source view and casts it to the expected type; a missing or wrongly typed
 * view fails at bind time with the quoted field description. The four clickable rows are also kept
 * in this object's own fields, so unbind can still detach their listeners after it clears the
 * activity's references. A binding can be cleared only once.
 */
package com.lorvivan.homesignuser.medical.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

public class MyMedicalnsuranceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses it as the already-cleared flag.
   */
  private MyMedicalnsuranceActivity target;

  /**
   * Kept apart from target.hospitalPaymentRecords because unbind nulls the activity field before
   * it removes this view's listener; the same holds for the three fields below.
   */
  private View hospitalPaymentRecordsView;

  private View pharmacyPaymentRecordsView;

  private View outpatientPaymentRecordsView;

  private View typeView;

  /**
   * Binds against the activity's whole window, so every id below must exist somewhere in its decor
   * view.
   */
  public MyMedicalnsuranceActivity_ViewBinding(MyMedicalnsuranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMedicalnsuranceActivity_ViewBinding(final MyMedicalnsuranceActivity target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.civ_img, "field 'head'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'card'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'balance'", TextView.class);
    target.wordState = Utils.findRequiredViewAsType(source, R.id.tv_work_state, "field 'wordState'", TextView.class);
    target.payCost = Utils.findRequiredViewAsType(source, R.id.tv_pay_cost, "field 'payCost'", TextView.class);
    target.balanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_balance_title, "field 'balanceTitle'", TextView.class);

    View view;
    // The local view is reused for each clickable row: it is found first, then cast and stored, so
    // the listener is attached to exactly the view the activity holds.
    view = Utils.findRequiredView(source, R.id.rl_hospital_payment_records, "field 'hospitalPaymentRecords' and method 'onClick'");
    target.hospitalPaymentRecords = Utils.castView(view, R.id.rl_hospital_payment_records, "field 'hospitalPaymentRecords'", RelativeLayout.class);
    hospitalPaymentRecordsView = view;
    // Butterknife's debouncing listener drops a click that arrives while another is still being
    // handled. All four rows call the same target.onClick, which must tell them apart by the view
    // it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_pharmacy_payment_records, "field 'pharmacyPaymentRecords' and method 'onClick'");
    target.pharmacyPaymentRecords = Utils.castView(view, R.id.rl_pharmacy_payment_records, "field 'pharmacyPaymentRecords'", RelativeLayout.class);
    pharmacyPaymentRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_outpatient_payment_records, "field 'outpatientPaymentRecords' and method 'onClick'");
    target.outpatientPaymentRecords = Utils.castView(view, R.id.rl_outpatient_payment_records, "field 'outpatientPaymentRecords'", RelativeLayout.class);
    outpatientPaymentRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The type text view is bound without a listener; only its rl_type row reacts to taps.
    target.tv_medica_insureance_type = Utils.findRequiredViewAsType(source, R.id.tv_medica_insureance_type, "field 'tv_medica_insureance_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rl_type' and method 'onClick'");
    target.rl_type = Utils.castView(view, R.id.rl_type, "field 'rl_type'", RelativeLayout.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyMedicalnsuranceActivity target = this.target;
    // A second unbind throws here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field work means any later call hits the guard above.
    this.target = null;

    target.head = null;
    target.userName = null;
    target.card = null;
    target.balance = null;
    target.wordState = null;
    target.payCost = null;
    target.balanceTitle = null;
    target.hospitalPaymentRecords = null;
    target.pharmacyPaymentRecords = null;
    target.outpatientPaymentRecords = null;
    target.tv_medica_insureance_type = null;
    target.rl_type = null;

    // Removing the listeners drops the anonymous classes that capture target, so the rows no
    // longer reach the activity.
    hospitalPaymentRecordsView.setOnClickListener(null);
    hospitalPaymentRecordsView = null;
    pharmacyPaymentRecordsView.setOnClickListener(null);
    pharmacyPaymentRecordsView = null;
    outpatientPaymentRecordsView.setOnClickListener(null);
    outpatientPaymentRecordsView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
