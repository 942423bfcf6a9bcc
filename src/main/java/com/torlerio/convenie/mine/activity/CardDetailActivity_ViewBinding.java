/*
 * Looks up each view field of CardDetailActivity in a given root view and assigns it, then clears
 * those fields again on unbind. The one-argument constructor uses the window's decor view as the
 * root, so the activity's content view must be set before binding. unbind may run only once.
 */
package com.torlerio.convenie.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;

public class CardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private CardDetailActivity target;

  public CardDetailActivity_ViewBinding(CardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardDetailActivity_ViewBinding(CardDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.mCardLayout = Utils.findRequiredViewAsType(source, R.id.card_detail_cardlayout, "field 'mCardLayout'", FrameLayout.class);
    target.mCardIcon = Utils.findRequiredViewAsType(source, R.id.card_detail_icon, "field 'mCardIcon'", ImageView.class);
    target.mCardNo = Utils.findRequiredViewAsType(source, R.id.card_detail_cardno, "field 'mCardNo'", TextView.class);
    target.mCardTitle = Utils.findRequiredViewAsType(source, R.id.card_detail_title, "field 'mCardTitle'", TextView.class);
    target.mCardName = Utils.findRequiredViewAsType(source, R.id.card_detail_name, "field 'mCardName'", TextView.class);
    target.mCardCall = Utils.findRequiredViewAsType(source, R.id.card_detail_call, "field 'mCardCall'", LinearLayout.class);
    target.mCardNavigation = Utils.findRequiredViewAsType(source, R.id.card_detail_navigation, "field 'mCardNavigation'", LinearLayout.class);
    target.mCardQuota = Utils.findRequiredViewAsType(source, R.id.card_detail_quota, "field 'mCardQuota'", TextView.class);
  }

  @Override
  public void unbind() {
    CardDetailActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardLayout = null;
    target.mCardIcon = null;
    target.mCardNo = null;
    target.mCardTitle = null;
    target.mCardName = null;
    target.mCardCall = null;
    target.mCardNavigation = null;
    target.mCardQuota = null;
  }
}
