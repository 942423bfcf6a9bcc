/*
 * Shows the family doctor signing agreement fetched from the server. getIntent carries an optional
 * signing record and a flag for the confirm button; onInitialization reads both, builds the title
 * bar, shows and wires the confirm row only when the flag is set, and requests the agreement with
 * the record's patientId and teamId when a record is given. loadSignProtocol renders the returned
 * text as HTML or clears it when none comes back.
 */
package com.valterio.plugin.familyDoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lorvivan.ehui.ui.common.FlexibleTitleBar;
import com.lorvivan.ehui.ui.factory.ViewFactory;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.AppUtils;
import com.valterio.plugin.familyDoctor.R;
import com.valterio.plugin.familyDoctor.entity.SignInfoEntity;
import com.valterio.plugin.familyDoctor.entity.SignProtocolEntity;
import com.valterio.plugin.familyDoctor.mvp_p.SignProtocolPresenter;
import com.valterio.plugin.familyDoctor.mvp_v.SignProtocolView;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : 签约协议 SignProtocolActivity.java
 */
public class SignProtocolActivity extends BaseActivity<SignProtocolPresenter> implements View.OnClickListener,SignProtocolView {

    private FlexibleTitleBar mCommonFlexibleSpaceTitleManager;
    private static final String KEY_SHOW_CONFIRM = "showConfirmBtn";
    private static final String KEY_SIGN_PARAM = "signInfoResParam";
    /**
     * Set from the intent; decides whether the confirm row is made visible and given a click
     * listener.
     */
    private boolean showConfirmBtn;
    SignInfoEntity.ResParam mResParam;

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // A missing extra reads as false, so the confirm row stays as the layout declares it.
        showConfirmBtn = getIntent().getBooleanExtra(KEY_SHOW_CONFIRM,false);
        mResParam = (SignInfoEntity.ResParam) getIntent().getSerializableExtra(KEY_SIGN_PARAM);

        mCommonFlexibleSpaceTitleManager = new FlexibleTitleBar.Builder(getRootView())
                .hideRightIcon()
                .setTitle("家庭医生签约协议")
                .setCustomView(ViewFactory.inflateLayout(R.layout.family_doctor_item_sign_protocol))
                .setHelperClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doBack();
                    }
                })
                .build();

        if(showConfirmBtn){
            mCommonFlexibleSpaceTitleManager.findCustomViewById(R.id.rl_protocol_confirm).setVisibility(View.VISIBLE);
            mCommonFlexibleSpaceTitleManager.findCustomViewById(R.id.rl_protocol_confirm).setOnClickListener(this);
        }

        Map<String,String> params = new HashMap<>();
        // The record may be null, as when the summary page opens this screen; the request then
        // goes out with an empty map.
        if(mResParam!=null) {
            params.put("patientId",mResParam.getPatientId());
            params.put("teamId",mResParam.getTeamId());
        }
        getPresenter().requestSignProtocol(params);
    }

    /**
     * Builds the launch intent on the application context; the record may be null and the flag
     * chooses whether the confirm row appears.
     */
    public static Intent getIntent(SignInfoEntity.ResParam resParam,boolean showConfirmBtn){
        Intent i = new Intent(AppUtils.getApp(), SignProtocolActivity.class);
        i.putExtra(KEY_SIGN_PARAM,resParam);
        i.putExtra(KEY_SHOW_CONFIRM,showConfirmBtn);
        return i;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void loadSignProtocol(SignProtocolEntity signProtocolEntity) {
        TextView protocolTv = (TextView) mCommonFlexibleSpaceTitleManager.findCustomViewById(R.id.tv_sign_protocol);
        if(signProtocolEntity!=null){
            // The agreement string is parsed as HTML before display; a null reply, param or text
            // falls through and clears the view to an empty string instead of keeping the layout's
            // text.
            if(signProtocolEntity.getParam()!=null && signProtocolEntity.getParam().getFindAgreeMent()!=null){
                protocolTv.setText(Html.fromHtml(signProtocolEntity.getParam().getFindAgreeMent()));
                return;
            }
        }
        protocolTv.setText("");
    }
}
