/*
 * Binds the views of the card-binding screen onto fields of a RealNameVerifyStepActivity and
 * clears them again. Each constructor looks up every id under a root view, casts it to the field's
 * type and writes it straight into the activity's field. unbind is the matching teardown: it
 * forgets the activity, then nulls every field the constructor filled, so it can run only once per
 * binding.
 */
package com.torlerio.convenie.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.edittext.ClearEditText;
import com.torlerio.convenie.weight.textview.IdentifyCode;

/**
 * 绑卡界面
 *
 */
public class RealNameVerifyStepActivity_ViewBinding implements Unbinder {

    /**
     * Kept so unbind can reach the same activity; null means the bindings were already cleared.
     */
    private RealNameVerifyStepActivity target;

    public RealNameVerifyStepActivity_ViewBinding(RealNameVerifyStepActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public RealNameVerifyStepActivity_ViewBinding(RealNameVerifyStepActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent under source or the view is not of
        // the given class; the string names the field in that error.
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
        target.mID = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mID'", TextView.class);
        target.mSSD = Utils.findRequiredViewAsType(source, R.id.tv_ssd, "", TextView.class);
        target.mBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'mBank'", ClearEditText.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mPhone'", ClearEditText.class);
        target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mVerifyCode'", ClearEditText.class);
        target.mProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mProtocol'", TextView.class);
        target.mLogo = Utils.findRequiredViewAsType(source, R.id.tv_bank_logo, "field 'mLogo'", ImageView.class);
        target.mBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mBankName'", TextView.class);
        target.mIdentify = Utils.findRequiredViewAsType(source, R.id.identify_btn, "field 'mIdentify'", IdentifyCode.class);
        target.mCardAddLayout = Utils.findRequiredViewAsType(source, R.id.realname_verify_bank_layout, "field 'mCardAddLayout'", LinearLayout.class);
        // Looked up as a plain View, so no cast is applied to this field.
        target.mCardAddLine = Utils.findRequiredView(source, R.id.realname_verify_bank_line, "field 'mCardAddLine'");

    }

    @Override
    public void unbind() {
        RealNameVerifyStepActivity target = this.target;
        // A second call to unbind throws here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references leaves the activity holding none of the bound views.
        target.mUserName = null;
        target.mID = null;
        target.mSSD = null;
        target.mBank = null;
        target.mPhone = null;
        target.mVerifyCode = null;
        target.mProtocol = null;
        target.mLogo = null;
        target.mBankName = null;
        target.mIdentify = null;
		target.mCardAddLayout=null;
		target.mCardAddLine=null;
    }
}
