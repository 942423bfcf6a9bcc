/*
 * Connects CompleteDataActivity to its layout in two passes. First every field is looked up by id
 * and checked against its declared class. Then seventeen views get a debounced listener that
 * forwards to the activity's single onClick, which has to tell them apart by view id. The
 * clickable views are kept in clickViews so unbind can detach their listeners after clearing the
 * fields. unbind may run once; a second call throws.
 */
package com.lorvivan.homesignuser.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbetor.library.widget.titlebar.Titlebar;
import com.lorvivan.homesignuser.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds CompleteDataActivity's fields (written there as the pinned literal ids, see
 * res/values/public.xml) and routes the clicks of its rows and buttons to onClick.
 */
public class CompleteDataActivity_ViewBinding implements Unbinder {
  private CompleteDataActivity target;

  /**
   * Holds the clickable views in the same order as clickIds; only unbind reads it back.
   */
  private View[] clickViews;

  public CompleteDataActivity_ViewBinding(CompleteDataActivity target) {
    // Searches the window's decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteDataActivity_ViewBinding(final CompleteDataActivity target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted text only names the field in that message, so a layout change fails at binding
    // time rather than surfacing later as a null.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'headIv'", ImageView.class);
    target.nameIv = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'nameIv'", ImageView.class);
    target.sexIv = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'sexIv'", ImageView.class);
    target.provinceIv = Utils.findRequiredViewAsType(source, R.id.iv_province, "field 'provinceIv'", ImageView.class);
    target.addDetailEt = Utils.findRequiredViewAsType(source, R.id.et_add_detail, "field 'addDetailEt'", EditText.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'sexTv'", TextView.class);
    target.provinceTv = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'provinceTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'cityTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'areaTv'", TextView.class);
    target.streetTv = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'streetTv'", TextView.class);
    target.hospNameTv = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'hospNameTv'", TextView.class);
    target.wEt = Utils.findRequiredViewAsType(source, R.id.et_w, "field 'wEt'", EditText.class);
    target.hEt = Utils.findRequiredViewAsType(source, R.id.et_h, "field 'hEt'", EditText.class);
    target.mBtnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'mBtnDone'", Button.class);
    target.mBtnLoginOut = Utils.findRequiredViewAsType(source, R.id.btn_login_out, "field 'mBtnLoginOut'", Button.class);
    target.mBtnHealthFile = Utils.findRequiredViewAsType(source, R.id.btn_health_file, "field 'mBtnHealthFile'", Button.class);
    target.mTvTipHealthFile = Utils.findRequiredViewAsType(source, R.id.tv_tip_health_file, "field 'mTvTipHealthFile'", TextView.class);
    target.birthTv = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'birthTv'", TextView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    // titleTv and titleRightTv are found by id in source like any other view. ctv_titlebar_right
    // is also in the click list, so that one view is both a field and a click source.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.ctv_titlebar_title, "field 'titleTv'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.ctv_titlebar_right, "field 'titleRightTv'", TextView.class);
    target.cardEt = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'cardEt'", EditText.class);
    target.cardTv = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'cardTv'", TextView.class);
    target.mViewLineCard = Utils.findRequiredViewAsType(source, R.id.view_line_card, "field 'mViewLineCard'", View.class);
    target.mViewLinePwd = Utils.findRequiredViewAsType(source, R.id.view_line_pwd, "field 'mViewLinePwd'", View.class);
    target.mViewLineTel = Utils.findRequiredViewAsType(source, R.id.view_line_tel, "field 'mViewLineTel'", View.class);
    target.mViewLineW = Utils.findRequiredViewAsType(source, R.id.view_line_w, "field 'mViewLineW'", View.class);
    target.mViewLineH = Utils.findRequiredViewAsType(source, R.id.view_line_h, "field 'mViewLineH'", View.class);
    target.mRlPwd = Utils.findRequiredViewAsType(source, R.id.rlyt_pwd, "field 'mRlPwd'", RelativeLayout.class);
    target.mRlTel = Utils.findRequiredViewAsType(source, R.id.rlyt_tel, "field 'mRlTel'", RelativeLayout.class);
    target.cardRlyt = Utils.findRequiredViewAsType(source, R.id.rlyt_card, "field 'cardRlyt'", RelativeLayout.class);
    target.nameRlyt = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'nameRlyt'", RelativeLayout.class);
    target.hRlyt = Utils.findRequiredViewAsType(source, R.id.rlyt_h, "field 'hRlyt'", RelativeLayout.class);
    target.wRlyt = Utils.findRequiredViewAsType(source, R.id.rlyt_w, "field 'wRlyt'", RelativeLayout.class);
    target.sexRlyt = Utils.findRequiredViewAsType(source, R.id.rlyt_sex, "field 'sexRlyt'", RelativeLayout.class);
    target.provinceRlyt = Utils.findRequiredViewAsType(source, R.id.rlyt_province, "field 'provinceRlyt'", RelativeLayout.class);
    target.telTv = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'telTv'", TextView.class);
    target.idnoEt = Utils.findRequiredViewAsType(source, R.id.et_idno, "field 'idnoEt'", EditText.class);
    target.idnoTv = Utils.findRequiredViewAsType(source, R.id.tv_idno, "field 'idnoTv'", TextView.class);
    // rlyt_ehcc is bound to a field but is not in clickIds, so a tap on that row does not reach
    // onClick through this binding.
    target.rlEhcc = Utils.findRequiredViewAsType(source, R.id.rlyt_ehcc, "field 'rlEhcc'", RelativeLayout.class);
    target.tvEhcc = Utils.findRequiredViewAsType(source, R.id.tv_ehcc, "field 'tvEhcc'", TextView.class);
    // The order here only sets the order of clickViews; every view shares one handler. Ids such as
    // rlyt_pwd, rlyt_sex, btn_done and rl_name are also bound as fields above, and
    // findRequiredView returns the same view object, so a field and its clickViews entry are one
    // view. rlyt_head, rlyt_city, rlyt_area, rlyt_street, rlyt_hospName and ctv_titlebar_left are
    // bound for clicks only.
    int[] clickIds = {R.id.rlyt_head, R.id.rlyt_province, R.id.rlyt_city, R.id.rlyt_area, R.id.rlyt_street, R.id.rlyt_hospName, R.id.ctv_titlebar_right, R.id.rlyt_tel, R.id.rlyt_pwd, R.id.ctv_titlebar_left, R.id.btn_login_out, R.id.rlyt_sex, R.id.btn_done, R.id.rl_name, R.id.rlyt_card, R.id.btn_health_file, R.id.tv_tip_health_file};
    clickViews = new View[clickIds.length];
    for (int i = 0; i < clickIds.length; i++) {
      // Throws when any listed id is absent, naming onClick as the member that needed it, so no
      // null is ever stored in clickViews.
      View view = Utils.findRequiredView(source, clickIds[i], "method 'onClick'");
      clickViews[i] = view;
      // Each view gets its own anonymous listener. It captures the final target parameter, so it
      // keeps calling that activity even after unbind nulls this.target; removing the listeners in
      // unbind is what stops them.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The clicked view is passed through unchanged, so onClick must switch on its id.
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    CompleteDataActivity target = this.target;
    // Copying this.target to a local and nulling the field first makes a repeated unbind fail fast
    // with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity holds no view references afterwards; activity code
    // that touches them after unbinding gets a NullPointerException.
    target.headIv = null;
    target.nameIv = null;
    target.sexIv = null;
    target.provinceIv = null;
    target.addDetailEt = null;
    target.nameTv = null;
    target.sexTv = null;
    target.provinceTv = null;
    target.cityTv = null;
    target.areaTv = null;
    target.streetTv = null;
    target.hospNameTv = null;
    target.wEt = null;
    target.hEt = null;
    target.mBtnDone = null;
    target.mBtnLoginOut = null;
    target.mBtnHealthFile = null;
    target.mTvTipHealthFile = null;
    target.birthTv = null;
    target.mTitlebar = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.cardEt = null;
    target.cardTv = null;
    target.mViewLineCard = null;
    target.mViewLinePwd = null;
    target.mViewLineTel = null;
    target.mViewLineW = null;
    target.mViewLineH = null;
    target.mRlPwd = null;
    target.mRlTel = null;
    target.cardRlyt = null;
    target.nameRlyt = null;
    target.hRlyt = null;
    target.wRlyt = null;
    target.sexRlyt = null;
    target.provinceRlyt = null;
    target.telTv = null;
    target.idnoEt = null;
    target.idnoTv = null;
    target.rlEhcc = null;
    target.tvEhcc = null;

    // Detaching each listener drops the anonymous object that holds the activity, so the views no
    // longer reference it.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Nulled last, after its views are detached; a repeated unbind never reaches this loop because
    // the target check above throws first.
    clickViews = null;
  }
}
