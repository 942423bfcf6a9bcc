/*
 * Connects the newborn-visit screen's display fields to views in its layout, and later disconnects
 * them. A constructor looks up each view by resource id under a root view, checks its type and
 * stores it straight into a package-visible field of HealthNewBornActivity. unbind reverses this
 * by setting each of those fields back to null. The instance keeps the activity it filled until
 * unbind, so the constructor must run before the activity reads the fields, and unbind may be
 * called only once.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

/**
 * Implements ButterKnife's Unbinder, so a caller can keep it as that interface and release every
 * binding through one method.
 */
public class HealthNewBornActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled. It becomes null in unbind, which is how a second unbind
   * is detected.
   */
  private HealthNewBornActivity activity;

  /**
   * Searches from the window's decor view, so each id is looked up across the whole window
   * content. The layout must already be inflated into the window, or the required lookups fail.
   */
  public HealthNewBornActivity_ViewBinding(HealthNewBornActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Takes the search root explicitly, so a caller can bind against any view that contains all of
   * the listed ids.
   */
  public HealthNewBornActivity_ViewBinding(HealthNewBornActivity activityView, View view) {
    // Kept so that unbind can reach the same activity and clear the fields it set here.
    this.activity = activityView;

    // Each findRequiredViewAsType call finds the view with the given id under the root and casts
    // it to the stated class. A missing view, or a view of another type, makes it throw with the
    // quoted field text in the message. One absent id therefore stops the constructor, leaving the
    // fields assigned before it set and every later field unset.
    activityView.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_newborn_name, "field 'mTvName'", TextView.class);
    activityView.mTvSex = Utils.findRequiredViewAsType(view, R.id.tv_newborn_sex, "field 'mTvSex'", TextView.class);
    activityView.mTvBirth = Utils.findRequiredViewAsType(view, R.id.tv_newborn_birth, "field 'mTvBirth'", TextView.class);
    activityView.mTvCardno = Utils.findRequiredViewAsType(view, R.id.tv_newborn_cardno, "field 'mTvCardno'", TextView.class);
    activityView.mTvAddress = Utils.findRequiredViewAsType(view, R.id.tv_newborn_address, "field 'mTvAddress'", TextView.class);
    activityView.mTvFqxm = Utils.findRequiredViewAsType(view, R.id.tv_newborn_fqxm, "field 'mTvFqxm'", TextView.class);
    activityView.mTvFqzy = Utils.findRequiredViewAsType(view, R.id.tv_newborn_fqzy, "field 'mTvFqzy'", TextView.class);
    activityView.mTvFqcsrq = Utils.findRequiredViewAsType(view, R.id.tv_newborn_fqcsrq, "field 'mTvFqcsrq'", TextView.class);
    activityView.mTvMqxm = Utils.findRequiredViewAsType(view, R.id.tv_newborn_mqxm, "field 'mTvMqxm'", TextView.class);
    activityView.mTvMqzy = Utils.findRequiredViewAsType(view, R.id.tv_newborn_mqzy, "field 'mTvMqzy'", TextView.class);
    activityView.mTvMqcsrq = Utils.findRequiredViewAsType(view, R.id.tv_newborn_mqcsrq, "field 'mTvMqcsrq'", TextView.class);
    activityView.mTvCsyz = Utils.findRequiredViewAsType(view, R.id.tv_newborn_csyz, "field 'mTvCsyz'", TextView.class);
    activityView.mTvMqhbqk = Utils.findRequiredViewAsType(view, R.id.tv_newborn_mqhbqk, "field 'mTvMqhbqk'", TextView.class);
    activityView.mTvZcjg = Utils.findRequiredViewAsType(view, R.id.tv_newborn_zcjg, "field 'mTvZcjg'", TextView.class);
    activityView.mTvCsqk = Utils.findRequiredViewAsType(view, R.id.tv_newborn_csqk, "field 'mTvCsqk'", TextView.class);
    activityView.mTvXsezz = Utils.findRequiredViewAsType(view, R.id.tv_newborn_xsezz, "field 'mTvXsezz'", TextView.class);
    activityView.mTvSfyjx = Utils.findRequiredViewAsType(view, R.id.tv_newborn_sfyjx, "field 'mTvSfyjx'", TextView.class);
    activityView.mTvTlsc00 = Utils.findRequiredViewAsType(view, R.id.tv_newborn_tlsc00, "field 'mTvTlsc00'", TextView.class);
    activityView.mTvJbsc = Utils.findRequiredViewAsType(view, R.id.tv_newborn_jbsc, "field 'mTvJbsc'", TextView.class);
    activityView.mTvCstz = Utils.findRequiredViewAsType(view, R.id.tv_newborn_cstz, "field 'mTvCstz'", TextView.class);
    activityView.mTvCssc = Utils.findRequiredViewAsType(view, R.id.tv_newborn_cssc, "field 'mTvCssc'", TextView.class);
    activityView.mTvEttz = Utils.findRequiredViewAsType(view, R.id.tv_newborn_ettz, "field 'mTvEttz'", TextView.class);
    activityView.mTvWyfs = Utils.findRequiredViewAsType(view, R.id.tv_newborn_wyfs, "field 'mTvWyfs'", TextView.class);
    activityView.mTvCnl = Utils.findRequiredViewAsType(view, R.id.tv_newborn_cnl, "field 'mTvCnl'", TextView.class);
    activityView.mTvCncs = Utils.findRequiredViewAsType(view, R.id.tv_newborn_cncs, "field 'mTvCncs'", TextView.class);
    activityView.mTvOt = Utils.findRequiredViewAsType(view, R.id.tv_newborn_ot, "field 'mTvOt'", TextView.class);
    activityView.mTvDb = Utils.findRequiredViewAsType(view, R.id.tv_newborn_db, "field 'mTvDb'", TextView.class);
    activityView.mTvDbcs = Utils.findRequiredViewAsType(view, R.id.tv_newborn_dbcs, "field 'mTvDbcs'", TextView.class);
    activityView.mTvTw = Utils.findRequiredViewAsType(view, R.id.tv_newborn_tw, "field 'mTvTw'", TextView.class);
    activityView.mTvXl = Utils.findRequiredViewAsType(view, R.id.tv_newborn_xl, "field 'mTvXl'", TextView.class);
    activityView.mTvHxpl = Utils.findRequiredViewAsType(view, R.id.tv_newborn_hxpl, "field 'mTvHxpl'", TextView.class);
    activityView.mTvMs = Utils.findRequiredViewAsType(view, R.id.tv_newborn_ms, "field 'mTvMs'", TextView.class);
    activityView.mTvHhbw = Utils.findRequiredViewAsType(view, R.id.tv_newborn_hhbw, "field 'mTvHhbw'", TextView.class);
    activityView.mTvQc = Utils.findRequiredViewAsType(view, R.id.tv_newborn_qc, "field 'mTvQc'", TextView.class);
    activityView.mTvEye = Utils.findRequiredViewAsType(view, R.id.tv_newborn_eye, "field 'mTvEye'", TextView.class);
    activityView.mTvEar = Utils.findRequiredViewAsType(view, R.id.tv_newborn_ear, "field 'mTvEar'", TextView.class);
    activityView.mTvLimb = Utils.findRequiredViewAsType(view, R.id.tv_newborn_limb, "field 'mTvLimb'", TextView.class);
    activityView.mTvJbbk = Utils.findRequiredViewAsType(view, R.id.tv_newborn_jbbk, "field 'mTvJbbk'", TextView.class);
    activityView.mTvMouth = Utils.findRequiredViewAsType(view, R.id.tv_newborn_mouth, "field 'mTvMouth'", TextView.class);
    activityView.mTvNose = Utils.findRequiredViewAsType(view, R.id.tv_newborn_nose, "field 'mTvNose'", TextView.class);
    activityView.mTvSkin = Utils.findRequiredViewAsType(view, R.id.tv_newborn_skin, "field 'mTvSkin'", TextView.class);
    // The resource id carries a 00 suffix that the field name lacks. Only the id decides which
    // view is found; the quoted text is used just for error messages.
    activityView.mTvGmqk = Utils.findRequiredViewAsType(view, R.id.tv_newborn_gmqk00, "field 'mTvGmqk'", TextView.class);
    activityView.mTvAbdomen = Utils.findRequiredViewAsType(view, R.id.tv_newborn_abdomen, "field 'mTvAbdomen'", TextView.class);
    activityView.mTvXftz = Utils.findRequiredViewAsType(view, R.id.tv_newborn_xftz, "field 'mTvXftz'", TextView.class);
    activityView.mTvJzqk = Utils.findRequiredViewAsType(view, R.id.tv_newborn_jzqk, "field 'mTvJzqk'", TextView.class);
    activityView.mTvWszqqk = Utils.findRequiredViewAsType(view, R.id.tv_newborn_wszqqk, "field 'mTvWszqqk'", TextView.class);
    activityView.mTvUmbilical = Utils.findRequiredViewAsType(view, R.id.tv_newborn_umbilical, "field 'mTvUmbilical'", TextView.class);
    // The same suffix difference applies here and in the next line, as well as to the zdqk00 and
    // sfys00 ids further down.
    activityView.mTvZzqk = Utils.findRequiredViewAsType(view, R.id.tv_newborn_zzqk00, "field 'mTvZzqk'", TextView.class);
    activityView.mTvZzyy = Utils.findRequiredViewAsType(view, R.id.tv_newborn_zzyy00, "field 'mTvZzyy'", TextView.class);
    activityView.mTvZzjgks = Utils.findRequiredViewAsType(view, R.id.tv_newborn_zzjgks, "field 'mTvZzjgks'", TextView.class);
    // These bindings and mLlZdqk hold containers rather than text views. They are cast to
    // LinearLayout, so the layout must declare these ids on LinearLayout or a subclass of it.
    activityView.mLlZzyy = Utils.findRequiredViewAsType(view, R.id.ll_newborn_zzyy00, "field 'mLlZzyy'", LinearLayout.class);
    activityView.mLlZzjgks = Utils.findRequiredViewAsType(view, R.id.ll_newborn_zzjgks, "field 'mLlZzjgks'", LinearLayout.class);
    activityView.mTvZdqk = Utils.findRequiredViewAsType(view, R.id.tv_newborn_zdqk00, "field 'mTvZdqk'", TextView.class);
    activityView.mLlZdqk = Utils.findRequiredViewAsType(view, R.id.ll_newborn_zdqk00, "field 'mLlZdqk'", LinearLayout.class);
    // The rest are plain TextView bindings; a wrong class in the layout for any of them fails the
    // same way as a missing id.
    activityView.mTvSfrq = Utils.findRequiredViewAsType(view, R.id.tv_newborn_sfrq, "field 'mTvSfrq'", TextView.class);
    activityView.mTvXcsfdd = Utils.findRequiredViewAsType(view, R.id.tv_newborn_xcsfdd, "field 'mTvXcsfdd'", TextView.class);
    activityView.mTvXcsfrq = Utils.findRequiredViewAsType(view, R.id.tv_newborn_xcsfrq, "field 'mTvXcsfrq'", TextView.class);
    activityView.mTvSfys = Utils.findRequiredViewAsType(view, R.id.tv_newborn_sfys00, "field 'mTvSfys'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the reference and then clears the field before touching any view field. A repeated
    // call therefore finds null and throws instead of clearing a second time.
    HealthNewBornActivity activityView = this.activity;
    if (activityView == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulls each field that the constructor set, in the same order, so the activity no longer
    // holds the views once unbound. Any binding added to the constructor needs its matching null
    // assignment here.
    activityView.mTvName = null;
    activityView.mTvSex = null;
    activityView.mTvBirth = null;
    activityView.mTvCardno = null;
    activityView.mTvAddress = null;
    activityView.mTvFqxm = null;
    activityView.mTvFqzy = null;
    activityView.mTvFqcsrq = null;
    activityView.mTvMqxm = null;
    activityView.mTvMqzy = null;
    activityView.mTvMqcsrq = null;
    activityView.mTvCsyz = null;
    activityView.mTvMqhbqk = null;
    activityView.mTvZcjg = null;
    activityView.mTvCsqk = null;
    activityView.mTvXsezz = null;
    activityView.mTvSfyjx = null;
    activityView.mTvTlsc00 = null;
    activityView.mTvJbsc = null;
    activityView.mTvCstz = null;
    activityView.mTvCssc = null;
    activityView.mTvEttz = null;
    activityView.mTvWyfs = null;
    activityView.mTvCnl = null;
    activityView.mTvCncs = null;
    activityView.mTvOt = null;
    activityView.mTvDb = null;
    activityView.mTvDbcs = null;
    activityView.mTvTw = null;
    activityView.mTvXl = null;
    activityView.mTvHxpl = null;
    activityView.mTvMs = null;
    activityView.mTvHhbw = null;
    activityView.mTvQc = null;
    activityView.mTvEye = null;
    activityView.mTvEar = null;
    activityView.mTvLimb = null;
    activityView.mTvJbbk = null;
    activityView.mTvMouth = null;
    activityView.mTvNose = null;
    activityView.mTvSkin = null;
    activityView.mTvGmqk = null;
    activityView.mTvAbdomen = null;
    activityView.mTvXftz = null;
    activityView.mTvJzqk = null;
    activityView.mTvWszqqk = null;
    activityView.mTvUmbilical = null;
    activityView.mTvZzqk = null;
    activityView.mTvZzyy = null;
    activityView.mTvZzjgks = null;
    activityView.mLlZzyy = null;
    activityView.mLlZzjgks = null;
    activityView.mTvZdqk = null;
    activityView.mLlZdqk = null;
    activityView.mTvSfrq = null;
    activityView.mTvXcsfdd = null;
    activityView.mTvXcsfrq = null;
    activityView.mTvSfys = null;
  }
}
