/*
 * Shows one signing record: team, doctor and patient in the header, and the record's services in a
 * scrolling list. The record comes in as an intent extra from getIntent and drives every part of
 * the page: the title and subtitle, a one-row horizontal doctor list in the sub-head, the signer
 * name, and the service list in the custom view. Taps on the right icon, the protocol row, a
 * service or the cancel area open the team members, the protocol, a service dialog or a confirm
 * dialog. Confirming sends a cancel request, and the presenter's reply arrives in cancelCallback.
 * onOffsetChanged moves the sub-head as the title bar reports scroll progress.
 */
package com.valterio.plugin.familyDoctor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nineoldandroids.view.ViewHelper;
import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.ui.adapter.MultiItemTypeAdapter;
import com.lorvivan.ehui.ui.common.ActivityStack;
import com.lorvivan.ehui.ui.common.FlexibleTitleBar;
import com.lorvivan.ehui.ui.dialog.ConfirmDialog;
import com.lorvivan.ehui.ui.factory.ViewFactory;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.AppUtils;
import com.valterio.plugin.familyDoctor.R;
import com.valterio.plugin.familyDoctor.adapter.ServicePkAdapter2;
import com.valterio.plugin.familyDoctor.adapter.SignDetailDocotrAdapter;
import com.valterio.plugin.familyDoctor.dialog.ServiceIntroductionDialog;
import com.valterio.plugin.familyDoctor.entity.DoctorInfoEntity;
import com.valterio.plugin.familyDoctor.entity.SignInfoEntity;
import com.valterio.plugin.familyDoctor.mvp_p.SignDetailPresenter;
import com.valterio.plugin.familyDoctor.mvp_v.SignDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 签约详情页 SignDetailActivity.java
 *
 * 1.该页面夹杂着两种 Adapter展示
 * 1.1展示首层 头部区域的时候,展示的是家庭医生团队信息
 * 1.2展示滚动区域 RecyclerView的时候 展示的是服务列表信息
 */
public class SignDetailActivity extends BaseActivity<SignDetailPresenter> implements View.OnClickListener, FlexibleTitleBar.ProgressListener,SignDetailView {

    private SignDetailDocotrAdapter mSignDetailDocotrAdapter;
    private FlexibleTitleBar mCommonFlexibleSpaceTitleManager;
    private static final String KEY_SIGNHISTORY_PARAM = "signHistoryParam";
    /**
     * Signing record from the intent; it feeds the header, the doctor row, the service list and
     * the parameters of the cancel and protocol requests.
     */
    private SignInfoEntity.ResParam mSignHistoryResParam;
    private ServicePkAdapter2 mServiceAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.family_doctor_activity_sign_detail;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        mSignHistoryResParam = (SignInfoEntity.ResParam) getIntent().getSerializableExtra(KEY_SIGNHISTORY_PARAM);
        // inflateData reads both this title bar and the record, so it runs only after this block.
        if (mSignHistoryResParam != null) {
            mCommonFlexibleSpaceTitleManager = new FlexibleTitleBar.Builder(getRootView())
                    .setScrollListener(this)
                    .setTitle(mSignHistoryResParam.getTeamName())
                    .setRightIconBackground(R.drawable.family_doctory_team_icon)
                    .setSubTitle("当前签约医生：" + mSignHistoryResParam.getDrName())
                    .setSubHeadView(ViewFactory.inflateLayout(R.layout.family_doctor_item_doctor_summary_head))
                    .setCustomView(ViewFactory.inflateLayout(R.layout.family_doctor_item_sign_detail))
                    .setRightIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The right icon opens the team member page for this record's teamId.
                            ActivityStack.getInstance().startActivity(SignDetailActivity.this,TeamMemberActivity.getIntent(mSignHistoryResParam.getTeamId()));
                        }
                    })
                    .setHelperClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            doBack();
                        }
                    })
                    .build();
        }
        // The cancel area is looked up in the activity layout itself, not in the title bar's
        // custom view, and shares onClick with the protocol row.
        findViewById(R.id.rl_sign_detail_cancel).setOnClickListener(this);
        inflateData();
    }

    private void inflateData() {
        // The doctor adapter takes a list, so the single record is wrapped in a one-element list
        // shown in a horizontal row.
        List<SignInfoEntity.ResParam> doctorParams = new ArrayList<>();
        doctorParams.add(mSignHistoryResParam);
        mSignDetailDocotrAdapter = new SignDetailDocotrAdapter(this,R.layout.family_doctor_item_sign_detail_doctor_infos,doctorParams);
        // This RecyclerView sits in the sub-head view given to the builder, so it is found through
        // findSubHeadViewById rather than findCustomViewById.
        RecyclerView doctorRv = (RecyclerView) mCommonFlexibleSpaceTitleManager.findSubHeadViewById(R.id.rv_doctor_summary_infos);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        doctorRv.setLayoutManager(manager);
        doctorRv.setAdapter(mSignDetailDocotrAdapter);

        TextView signer = (TextView) mCommonFlexibleSpaceTitleManager.findCustomViewById(R.id.tv_signer_name);
        signer.setText(mSignHistoryResParam.getPatientName());

        TextView protocol = (TextView) mCommonFlexibleSpaceTitleManager.findCustomViewById(R.id.tv_protocol);
        SpannableStringBuilder ssb = new SpannableStringBuilder(protocol.getText());
        // Colours the protocol text from index 2 to its end with the theme colour, leaving the
        // first two characters in the default colour; for a 10-character text, characters 2 to 9
        // change. SPAN_EXCLUSIVE_INCLUSIVE would also colour text later inserted at the end.
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme)),2,protocol.getText().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        protocol.setText(ssb);
        mCommonFlexibleSpaceTitleManager.findCustomViewById(R.id.rl_sign_protocol).setOnClickListener(this);

        //加载滚动区域内的服务信息
        if(mSignHistoryResParam!=null){

            // The services of the record fill the scrolling list.
            mServiceAdapter = new ServicePkAdapter2(this,R.layout.family_doctor_item_sign_detail_item_service,
                    mSignHistoryResParam.getServeList());
            mServiceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.ItemClickListener<DoctorInfoEntity.ServiceParam>(){

                @Override
                public void onItemClick(View view, DoctorInfoEntity.ServiceParam doctorInfoEntity, int position) {
                    // The dialog receives the entry at the clicked position of getServeList, the
                    // same list the adapter was built from.
                    ServiceIntroductionDialog.getInstance(mSignHistoryResParam.getServeList().get(position)).show(SignDetailActivity.this);
                }
            });

            RecyclerView detailServiceRv = (RecyclerView) mCommonFlexibleSpaceTitleManager.findCustomViewById(R.id.rv_item_sign_detail_service);
            detailServiceRv.setLayoutManager(new LinearLayoutManager(this));
            detailServiceRv.setAdapter(mServiceAdapter);
        }
    }

    public static Intent getIntent(SignInfoEntity.ResParam param){
        Intent i = new Intent(AppUtils.getApp(), SignDetailActivity.class);
        i.putExtra(KEY_SIGNHISTORY_PARAM,param);
        return i;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_sign_detail_cancel) {
            showConfirmDialog();
        } else if (id == R.id.rl_sign_protocol) {
            // The protocol page opens for this record with showConfirmBtn false, so its confirm
            // button stays hidden.
            ActivityStack.getInstance().startActivity(this, SignProtocolActivity.getIntent(mSignHistoryResParam,false));
        }
    }

    private void showConfirmDialog(){
        // Only the 是 button is given a listener here; the request is sent from that listener
        // alone.
        ConfirmDialog.Creater creater = new ConfirmDialog.Creater()
                .setMessage("是否取消申请？")
                .setTitle("温馨提示")
                .setNegativeButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Choosing 是 asks the server to cancel this signing; its reply arrives in
                        // cancelCallback.
                        Map<String, String> params = new HashMap<>();
                        params.put("patientId", mSignHistoryResParam.getPatientId());
                        params.put("teamId", mSignHistoryResParam.getTeamId());
                        getPresenter().requestCancelSign(params);
                    }
                });
        creater.create().show(this);
    }

    @Override
    public void onOffsetChanged(float offset, float maxOffset) {
        // Shifts the sub-head down by its height times maxOffset; with a 200 px sub-head and
        // maxOffset 0.5 it moves by 100 px, and at 0 it sits in place.
        ViewHelper.setTranslationY(mCommonFlexibleSpaceTitleManager.getSubHeadLayout(), mCommonFlexibleSpaceTitleManager.getSubHeadLayout().getHeight() * maxOffset);
    }

    @Override
    public void cancelCallback(BaseEntity entity) {
        // Returns to the summary screen (a single task: the screens above it close).
        ActivityStack.getInstance().startActivity((Context) this,SignSummaryActivity.class);
    }
}
