/*
 * Looks up the views of a detail screen by resource id and stores each one in the matching field
 * of a HealthNeonateDetailActivity, then clears those same fields on request. The one-argument
 * constructor hands off to the two-argument one, using the activity's window decor view as the
 * search root, so binding must happen after the layout is in that window. Each lookup is required:
 * a missing id or a view of the wrong class stops construction with an exception. The stored
 * target is the only state; unbind() uses it once and then empties it, so an instance cannot be
 * unbound twice.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.titlebar.Titlebar;

/**
 * Implements the ButterKnife Unbinder, so a caller can release the bound views through unbind()
 * without knowing this class.
 */
public class HealthNeonateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() treats null as proof that the
   * fields were already cleared.
   */
  private HealthNeonateDetailActivity target;

  /**
   * Entry point for an activity: the decor view is the root of its whole window, so every id in
   * the content layout, title bar included, lies under it.
   */
  public HealthNeonateDetailActivity_ViewBinding(HealthNeonateDetailActivity target) {
    // The content view must already be set; otherwise the ids are not found and the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so a caller can bind against a subtree instead of the full window;
   * every id below must exist inside that root.
   */
  public HealthNeonateDetailActivity_ViewBinding(HealthNeonateDetailActivity target,
      View source) {
    // Kept so that unbind() can later reach the same activity whose fields are assigned here.
    this.target = target;

    // Each call searches source for the id, casts the result to the given class and assigns it;
    // the quoted text names the field so a failure message points to it. Lookups run in this
    // order, so the first missing id throws and the fields after it stay unset.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Titlebar.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_examine_date, "field 'mTvDate'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_examine_weight, "field 'mTvWeight'", TextView.class);
    target.mTvheight = Utils.findRequiredViewAsType(source, R.id.tv_examine_height, "field 'mTvheight'", TextView.class);
    target.mTvTw = Utils.findRequiredViewAsType(source, R.id.tv_examine_tw, "field 'mTvTw'", TextView.class);
    target.mTvTgfypj = Utils.findRequiredViewAsType(source, R.id.tv_examine_tgfypj, "field 'mTvTgfypj'", TextView.class);
    target.mTvMs = Utils.findRequiredViewAsType(source, R.id.tv_examine_ms, "field 'mTvMs'", TextView.class);
    target.mTvQc = Utils.findRequiredViewAsType(source, R.id.tv_examine_qc, "field 'mTvQc'", TextView.class);
    target.mTvJbbk = Utils.findRequiredViewAsType(source, R.id.tv_examine_jbbk, "field 'mTvJbbk'", TextView.class);
    target.mTvEye = Utils.findRequiredViewAsType(source, R.id.tv_examine_eye, "field 'mTvEye'", TextView.class);
    target.mTvEar = Utils.findRequiredViewAsType(source, R.id.tv_examine_ear, "field 'mTvEar'", TextView.class);
    // mTvMouthTitle has its own id and field, separate from the value view mTvMouth; it is the
    // only title view bound here.
    target.mTvMouthTitle = Utils.findRequiredViewAsType(source, R.id.tv_examine_mouth_title, "field 'mTvMouthTitle'", TextView.class);
    target.mTvMouth = Utils.findRequiredViewAsType(source, R.id.tv_examine_mouth, "field 'mTvMouth'", TextView.class);
    target.mTvAbdomen = Utils.findRequiredViewAsType(source, R.id.tv_examine_abdomen, "field 'mTvAbdomen'", TextView.class);
    target.mTvUmbilical = Utils.findRequiredViewAsType(source, R.id.tv_examine_umbilical, "field 'mTvUmbilical'", TextView.class);
    target.mTvLimb = Utils.findRequiredViewAsType(source, R.id.tv_examine_limb, "field 'mTvLimb'", TextView.class);
    target.mTvGlbzz0 = Utils.findRequiredViewAsType(source, R.id.tv_examine_glbzz0, "field 'mTvGlbzz0'", TextView.class);
    target.mTvGlbtz0 = Utils.findRequiredViewAsType(source, R.id.tv_examine_glbtz0, "field 'mTvGlbtz0'", TextView.class);
    target.mTvGmqk00 = Utils.findRequiredViewAsType(source, R.id.tv_examine_gmqk00, "field 'mTvGmqk00'", TextView.class);
    target.mTvWszqqk = Utils.findRequiredViewAsType(source, R.id.tv_examine_wszqqk, "field 'mTvWszqqk'", TextView.class);
    target.mTvXhdb00 = Utils.findRequiredViewAsType(source, R.id.tv_examine_xhdb00, "field 'mTvXhdb00'", TextView.class);
    target.mTvHwhdqk = Utils.findRequiredViewAsType(source, R.id.tv_examine_hwhdqk, "field 'mTvHwhdqk'", TextView.class);
    target.mTvwss000 = Utils.findRequiredViewAsType(source, R.id.tv_examine_wss000, "field 'mTvwss000'", TextView.class);
    target.mTvFypgqk = Utils.findRequiredViewAsType(source, R.id.tv_examine_fypgqk, "field 'mTvFypgqk'", TextView.class);
    // Field and id names differ here: mTvZdqk reads the id tv_examine_zdqk00, as mLlZdqk reads
    // ll_examine_zdqk00 below; renaming either side must keep the id in step with the layout.
    target.mTvZdqk = Utils.findRequiredViewAsType(source, R.id.tv_examine_zdqk00, "field 'mTvZdqk'", TextView.class);
    target.mTvZzqk00 = Utils.findRequiredViewAsType(source, R.id.tv_examine_zzqk00, "field 'mTvZzqk00'", TextView.class);
    target.mTvZzyy00 = Utils.findRequiredViewAsType(source, R.id.tv_examine_zzyy00, "field 'mTvZzyy00'", TextView.class);
    target.mTvZzjgks = Utils.findRequiredViewAsType(source, R.id.tv_examine_zzjgks, "field 'mTvZzjgks'", TextView.class);
    target.mTvHbqk00 = Utils.findRequiredViewAsType(source, R.id.tv_examine_hbqk00, "field 'mTvHbqk00'", TextView.class);
    target.mTvHbqkfy = Utils.findRequiredViewAsType(source, R.id.tv_examine_hbqkfy, "field 'mTvHbqkfy'", TextView.class);
    target.mTvHbqkfx = Utils.findRequiredViewAsType(source, R.id.tv_examine_hbqkfx, "field 'mTvHbqkfx'", TextView.class);
    target.mTvHbqkws = Utils.findRequiredViewAsType(source, R.id.tv_examine_hbqkws, "field 'mTvHbqkws'", TextView.class);
    target.mTvHbqkqt = Utils.findRequiredViewAsType(source, R.id.tv_examine_hbqkqt, "field 'mTvHbqkqt'", TextView.class);
    target.mTvXcsfrq = Utils.findRequiredViewAsType(source, R.id.tv_examine_xcsfrq, "field 'mTvXcsfrq'", TextView.class);
    target.mTvSfys00 = Utils.findRequiredViewAsType(source, R.id.tv_examine_sfys00, "field 'mTvSfys00'", TextView.class);
    // From here the views are bound as LinearLayout, and each LinearLayout id shares its suffix
    // with a TextView id above; date, weight, height, mouth title, mTvXcsfrq and mTvSfys00 have no
    // such counterpart field.
    target.mLlTgfypj = Utils.findRequiredViewAsType(source, R.id.ll_examine_tgfypj, "field 'mLlTgfypj'", LinearLayout.class);
    target.mLlTw = Utils.findRequiredViewAsType(source, R.id.ll_examine_tw, "field 'mLlTw'", LinearLayout.class);
    target.mLlMs = Utils.findRequiredViewAsType(source, R.id.ll_examine_ms, "field 'mLlMs'", LinearLayout.class);
    target.mLlQc = Utils.findRequiredViewAsType(source, R.id.ll_examine_qc, "field 'mLlQc'", LinearLayout.class);
    target.mLlJbbk = Utils.findRequiredViewAsType(source, R.id.ll_examine_jbbk, "field 'mLlJbbk'", LinearLayout.class);
    target.mLlEye = Utils.findRequiredViewAsType(source, R.id.ll_examine_eye, "field 'mLlEye'", LinearLayout.class);
    target.mLlEar = Utils.findRequiredViewAsType(source, R.id.ll_examine_ear, "field 'mLlEar'", LinearLayout.class);
    target.mLlMouth = Utils.findRequiredViewAsType(source, R.id.ll_examine_mouth, "field 'mLlMouth'", LinearLayout.class);
    target.mLlAbdomen = Utils.findRequiredViewAsType(source, R.id.ll_examine_abdomen, "field 'mLlAbdomen'", LinearLayout.class);
    target.mLlUmbilical = Utils.findRequiredViewAsType(source, R.id.ll_examine_umbilical, "field 'mLlUmbilical'", LinearLayout.class);
    target.mLlLimb = Utils.findRequiredViewAsType(source, R.id.ll_examine_limb, "field 'mLlLimb'", LinearLayout.class);
    target.mLlGlbzz0 = Utils.findRequiredViewAsType(source, R.id.ll_examine_glbzz0, "field 'mLlGlbzz0'", LinearLayout.class);
    target.mLlGlbtz0 = Utils.findRequiredViewAsType(source, R.id.ll_examine_glbtz0, "field 'mLlGlbtz0'", LinearLayout.class);
    target.mLlGmqk00 = Utils.findRequiredViewAsType(source, R.id.ll_examine_gmqk00, "field 'mLlGmqk00'", LinearLayout.class);
    target.mLlWszqqk = Utils.findRequiredViewAsType(source, R.id.ll_examine_wszqqk, "field 'mLlWszqqk'", LinearLayout.class);
    target.mLlXhdb00 = Utils.findRequiredViewAsType(source, R.id.ll_examine_xhdb00, "field 'mLlXhdb00'", LinearLayout.class);
    target.mLlHwhdqk = Utils.findRequiredViewAsType(source, R.id.ll_examine_hwhdqk, "field 'mLlHwhdqk'", LinearLayout.class);
    target.mLlwss000 = Utils.findRequiredViewAsType(source, R.id.ll_examine_wss000, "field 'mLlwss000'", LinearLayout.class);
    target.mLlFypgqk = Utils.findRequiredViewAsType(source, R.id.ll_examine_fypgqk, "field 'mLlFypgqk'", LinearLayout.class);
    target.mLlZdqk = Utils.findRequiredViewAsType(source, R.id.ll_examine_zdqk00, "field 'mLlZdqk'", LinearLayout.class);
    target.mLlZzqk00 = Utils.findRequiredViewAsType(source, R.id.ll_examine_zzqk00, "field 'mLlZzqk00'", LinearLayout.class);
    target.mLlZzyy00 = Utils.findRequiredViewAsType(source, R.id.ll_examine_zzyy00, "field 'mLlZzyy00'", LinearLayout.class);
    target.mLlZzjgks = Utils.findRequiredViewAsType(source, R.id.ll_examine_zzjgks, "field 'mLlZzjgks'", LinearLayout.class);
    target.mLlHbqk00 = Utils.findRequiredViewAsType(source, R.id.ll_examine_hbqk00, "field 'mLlHbqk00'", LinearLayout.class);
    target.mLlHbqkfy = Utils.findRequiredViewAsType(source, R.id.ll_examine_hbqkfy, "field 'mLlHbqkfy'", LinearLayout.class);
    target.mLlHbqkfx = Utils.findRequiredViewAsType(source, R.id.ll_examine_hbqkfx, "field 'mLlHbqkfx'", LinearLayout.class);
    target.mLlHbqkws = Utils.findRequiredViewAsType(source, R.id.ll_examine_hbqkws, "field 'mLlHbqkws'", LinearLayout.class);
    // Last required lookup; once it returns, every field that unbind() resets holds a view.
    target.mLlHbqkqt = Utils.findRequiredViewAsType(source, R.id.ll_examine_hbqkqt, "field 'mLlHbqkqt'", LinearLayout.class);
  }

  /**
   * Runs at most once per instance; a second call throws instead of doing nothing.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the activity's fields stay
    // reachable through the local.
    HealthNeonateDetailActivity target = this.target;
    // This null check is what makes a repeated unbind() fail, since the first call left
    // this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so this binder stops referring to the activity even while
    // the local is still in use.
    this.target = null;

    // Resetting each field drops the activity's references to its views; after this, the activity
    // sees null in these fields, so code that runs after unbind() must not touch them.
    target.mTitleBar = null;
    target.mTvDate = null;
    target.mTvWeight = null;
    target.mTvheight = null;
    target.mTvTw = null;
    target.mTvTgfypj = null;
    target.mTvMs = null;
    target.mTvQc = null;
    target.mTvJbbk = null;
    target.mTvEye = null;
    target.mTvEar = null;
    target.mTvMouthTitle = null;
    target.mTvMouth = null;
    target.mTvAbdomen = null;
    target.mTvUmbilical = null;
    target.mTvLimb = null;
    target.mTvGlbzz0 = null;
    target.mTvGlbtz0 = null;
    target.mTvGmqk00 = null;
    target.mTvWszqqk = null;
    target.mTvXhdb00 = null;
    target.mTvHwhdqk = null;
    target.mTvwss000 = null;
    target.mTvFypgqk = null;
    target.mTvZdqk = null;
    target.mTvZzqk00 = null;
    target.mTvZzyy00 = null;
    target.mTvZzjgks = null;
    target.mTvHbqk00 = null;
    target.mTvHbqkfy = null;
    target.mTvHbqkfx = null;
    target.mTvHbqkws = null;
    target.mTvHbqkqt = null;
    target.mTvXcsfrq = null;
    target.mTvSfys00 = null;
    // The container fields are reset too; this list must match the constructor's assignments one
    // for one, or a view stays referenced after unbind().
    target.mLlTgfypj = null;
    target.mLlTw = null;
    target.mLlMs = null;
    target.mLlQc = null;
    target.mLlJbbk = null;
    target.mLlEye = null;
    target.mLlEar = null;
    target.mLlMouth = null;
    target.mLlAbdomen = null;
    target.mLlUmbilical = null;
    target.mLlLimb = null;
    target.mLlGlbzz0 = null;
    target.mLlGlbtz0 = null;
    target.mLlGmqk00 = null;
    target.mLlWszqqk = null;
    target.mLlXhdb00 = null;
    target.mLlHwhdqk = null;
    target.mLlwss000 = null;
    target.mLlFypgqk = null;
    target.mLlZdqk = null;
    target.mLlZzqk00 = null;
    target.mLlZzyy00 = null;
    target.mLlZzjgks = null;
    target.mLlHbqk00 = null;
    target.mLlHbqkfy = null;
    target.mLlHbqkfx = null;
    target.mLlHbqkws = null;
    // Last reset; the binder now holds nothing, and the activity holds none of the views bound
    // here.
    target.mLlHbqkqt = null;
  }
}
