/*
 * Connects the account page's view fields to views found by id in a source view, and later clears
 * them. The one-argument constructor uses the window's decor view as the source. Each lookup is
 * required and typed, so a missing id or a wrong view class fails while the binding is built, not
 * at first use. unbind nulls every field and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.torlerio.convenie.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;

public class AccountInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity is held until unbind. Null here means the bindings have already been cleared.
     */
    private AccountInfoActivity target;

    public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
        // Passing the decor view searches the whole window, so every bound id must be somewhere in
        // the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public AccountInfoActivity_ViewBinding(AccountInfoActivity target, View source) {
        this.target = target;

        // The quoted field name is the text used in the failure message when the id is missing or
        // the view has the wrong type.
        target.mLogout = Utils.findRequiredViewAsType(source, R.id.login_out, "field 'mLogout'", Button.class);
        target.tvLogoff = Utils.findRequiredViewAsType(source, R.id.tvLogoff, "field 'tvLogoff'", TextView.class);
        target.mAccountPhoto = Utils.findRequiredViewAsType(source, R.id.account_info_photo, "field 'mAccountPhoto'", ImageView.class);
        target.mAccountName = Utils.findRequiredViewAsType(source, R.id.account_info_name, "field 'mAccountName'", TextView.class);
        target.mAccountSex = Utils.findRequiredViewAsType(source, R.id.account_info_sex, "field 'mAccountSex'", TextView.class);
        target.mAccountBirthday = Utils.findRequiredViewAsType(source, R.id.account_info_birthday, "field 'mAccountBirthday'", TextView.class);
        target.mAccountPhone = Utils.findRequiredViewAsType(source, R.id.account_info_phone, "field 'mAccountPhone'", TextView.class);
        target.mAccountPhoneLayout = Utils.findRequiredViewAsType(source, R.id.account_info_phone_layout, "field 'mAccountPhoneLayout'", LinearLayout.class);
        target.mAccountSbCardLayout = Utils.findRequiredViewAsType(source, R.id.account_info_sbcard_layout, "field 'mAccountSbCardLayout'", LinearLayout.class);
        target.mIdNoLayout = Utils.findRequiredViewAsType(source, R.id.ll_id_no, "field 'mIdNoLayout'", LinearLayout.class);
        target.mAccountIdno = Utils.findRequiredViewAsType(source, R.id.account_info_idno, "field 'mAccountIdno'", TextView.class);
        target.mAccountSbcard = Utils.findRequiredViewAsType(source, R.id.account_info_sbcard, "field 'mAccountSbcard'", TextView.class);
        target.mAccountLevel = Utils.findRequiredViewAsType(source, R.id.account_info_level, "field 'mAccountLevel'", ImageView.class);
        target.mIdentifyLayout = Utils.findRequiredViewAsType(source, R.id.account_info_identify, "field 'mIdentifyLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AccountInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null releases the activity's references to its views once
        // unbinding is done.
        target.mLogout = null;
        target.tvLogoff = null;
        target.mAccountPhoto = null;
        target.mAccountName = null;
        target.mAccountSex = null;
        target.mAccountBirthday = null;
        target.mAccountPhone = null;
        target.mAccountPhoneLayout = null;
        target.mAccountSbCardLayout = null;
        target.mIdNoLayout = null;
        target.mAccountIdno = null;
        target.mAccountSbcard = null;
        target.mAccountLevel = null;
        target.mIdentifyLayout = null;
    }
}
