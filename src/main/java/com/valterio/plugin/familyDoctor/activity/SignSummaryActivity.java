/*
 * Entry page of the family doctor feature, showing either the user's current signings or a guide
 * to sign. onInitialization shows a wait dialog and requests the summary; loadSignSummary or
 * onError then dismisses the dialog and calls loadView. isSign, set from the reply, picks which
 * content layout loadView builds the title bar with, so it must be set before that call. Signed
 * users get a list whose rows open SignDetailActivity; others get a read-protocol button. Both
 * layouts wire the sign-now view to the city list, and the right icon opens the signing history.
 */
package com.valterio.plugin.familyDoctor.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ehui.ui.adapter.MultiItemTypeAdapter;
import com.lorvivan.ehui.ui.common.ActivityStack;
import com.lorvivan.ehui.ui.common.FlexibleTitleBar;
import com.lorvivan.ehui.ui.dialog.WaitDialog;
import com.lorvivan.ehui.ui.factory.ViewFactory;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.valterio.plugin.familyDoctor.R;
import com.valterio.plugin.familyDoctor.adapter.SignSummaryAdapter;
import com.valterio.plugin.familyDoctor.entity.SignInfoEntity;
import com.valterio.plugin.familyDoctor.mvp_p.SignSummaryPresenter;
import com.valterio.plugin.familyDoctor.mvp_v.SignSummaryView;

/**
 * Description : 签约概况页面 SignSummaryActivity.java
 */
public class SignSummaryActivity extends BaseActivity<SignSummaryPresenter> implements View.OnClickListener, SignSummaryView {

    private View signNowView;
    private FlexibleTitleBar mCommonFlexibleSpaceTitleManager;
    /**
     * True when the last reply held at least one signing; it stays false until such a reply
     * arrives.
     */
    private boolean isSign;
    private WaitDialog mWaitDialog;

    @Override
    protected int getLayoutResource() {
        return R.layout.family_doctor_activity_guide;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // No title bar exists yet; loadView builds it once the reply or an error arrives.
        mWaitDialog = new WaitDialog();
        mWaitDialog.show(this);
        // The summary request is sent without parameters.
        getPresenter().requestSignSummary(null);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_sign_summary_read_protocol) {
            ActivityStack.getInstance().startActivity(this,SignProtocolActivity.getIntent(null,false));
        } else if (id == R.id.rl_guide_sign_now) {
            //进入当前城市列表选择页面
            ActivityStack.getInstance().startActivity((Context) this,CitySummaryActivity.class);
        }
    }

    @Override
    public void loadSignSummary(SignInfoEntity signInfoEntity) {
        // Dismisses only when the dialog exists and is still showing, the same guard used in
        // onError.
        if(mWaitDialog!=null && mWaitDialog.getDialog()!=null) {
            if (mWaitDialog.getDialog().isShowing()) {
                mWaitDialog.dismiss();
            }
        }
        // A reply with 2 records gives true; a null or empty list gives false.
        isSign = signInfoEntity.getParam().getRes()!=null && signInfoEntity.getParam().getRes().size()>0;
        // loadView must run before the list is bound, since the RecyclerView exists only in the
        // signed layout it inflates.
        loadView();
        if(isSign) {
            //加载已签约的信息
            SignSummaryAdapter adapter = new SignSummaryAdapter(this,
                    R.layout.family_doctor_item_sign_doctor_infos, signInfoEntity.getParam().getRes());
            RecyclerView rv = (RecyclerView) mCommonFlexibleSpaceTitleManager.findCustomViewById(R.id.rv_sign_summary);
            rv.setLayoutManager(new LinearLayoutManager(this));
            // Nested scrolling is turned off for the signed list inside the title bar's custom
            // view.
            rv.setNestedScrollingEnabled(false);
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.ItemClickListener<SignInfoEntity.ResParam>() {
                @Override
                public void onItemClick(View view, SignInfoEntity.ResParam resParam, int position) {
                    ActivityStack.getInstance().startActivity(SignSummaryActivity.this,SignDetailActivity.getIntent(resParam));
                }
            });
        }
    }

    @Override
    public void onError(String msg) {
        if(mWaitDialog!=null && mWaitDialog.getDialog()!=null) {
            if (mWaitDialog.getDialog().isShowing()) {
                mWaitDialog.dismiss();
            }
        }
        // On error isSign keeps its previous value, false on first load, so the guide layout is
        // built.
        loadView();
        super.showToast(msg);
    }

    private void loadView(){
        // Each call builds a new title bar on the root view, with content chosen by isSign.
        mCommonFlexibleSpaceTitleManager = new FlexibleTitleBar.Builder(getRootView())
                .setTitle("家庭医生")
                .setRightIconBackground(R.drawable.family_doctor_history_record)
                .setCustomView(ViewFactory.inflateLayout(isSign?R.layout.family_doctor_activity_signed_content :R.layout.family_doctor_item_guide_content))
                .setRightIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityStack.getInstance().startActivity((Context) SignSummaryActivity.this,SignHistoryActivity.class);
                    }
                })
                .setHelperClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doBack();
                    }
                })
                .build();
        // The sign-now view is looked up in the whole activity and bound whichever layout was
        // chosen.
        signNowView = findViewById(R.id.rl_guide_sign_now);
        signNowView.setOnClickListener(this);
        // The read-protocol button is looked up only for the guide layout, where it is bound.
        if(!isSign) {
            mCommonFlexibleSpaceTitleManager.findCustomViewById(R.id.btn_sign_summary_read_protocol).setOnClickListener(this);
        }
    }
}
