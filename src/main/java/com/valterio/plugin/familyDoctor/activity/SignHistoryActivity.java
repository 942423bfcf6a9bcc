/*
 * Lists the user's past signings and opens the detail page for the one tapped. onInitialization
 * builds the title bar and asks the presenter for the history; the reply comes back in
 * loadSignHistory, which puts the list on the title bar and wires each row to SignDetailActivity
 * with that row's record.
 */
package com.valterio.plugin.familyDoctor.activity;

import android.os.Bundle;
import android.view.View;

import com.lorvivan.ehui.ui.adapter.MultiItemTypeAdapter;
import com.lorvivan.ehui.ui.common.ActivityStack;
import com.lorvivan.ehui.ui.common.FlexibleTitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.valterio.plugin.familyDoctor.R;
import com.valterio.plugin.familyDoctor.adapter.SignHistoryAdapter;
import com.valterio.plugin.familyDoctor.entity.SignInfoEntity;
import com.valterio.plugin.familyDoctor.mvp_p.SignHistoryPresenter;
import com.valterio.plugin.familyDoctor.mvp_v.SignHistoryView;

import java.util.HashMap;

/**
 * Description : 签约历史 SignHistoryActivity.java
 */
public class SignHistoryActivity extends BaseActivity<SignHistoryPresenter> implements SignHistoryView{

    private FlexibleTitleBar mCommonFlexibleSpaceTitleManager;

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        mCommonFlexibleSpaceTitleManager = new FlexibleTitleBar.Builder(getRootView())
                .hideRightIcon()
                .setTitle("签约历史")
                .setHelperClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doBack();
                    }
                })
                .build();

        // No parameters are added from this screen; the map is sent empty.
        HashMap<String,String> params = new HashMap<>();
        getPresenter().requestSignHistory(params);
    }

    @Override
    public void loadSignHistory(SignInfoEntity signInfoEntity) {
        if(signInfoEntity!=null) {

            // With a null reply, param or result list no adapter is set, and the screen keeps only
            // its title bar.
            if(signInfoEntity.getParam()!=null && signInfoEntity.getParam().getRes()!=null){

                SignHistoryAdapter adapter = new SignHistoryAdapter(this,R.layout.family_doctor_item_sign_doctor_infos,
                        signInfoEntity.getParam().getRes());
                mCommonFlexibleSpaceTitleManager.setAdapter(adapter);

                adapter.setOnItemClickListener(new MultiItemTypeAdapter.ItemClickListener<SignInfoEntity.ResParam>() {
                    @Override
                    public void onItemClick(View view, SignInfoEntity.ResParam resParam, int position) {
                        // The tapped record is passed whole to the detail page, which reads every
                        // field it shows from it.
                        ActivityStack.getInstance().startActivity(SignHistoryActivity.this,SignDetailActivity.getIntent(resParam));
                    }
                });
            }
        }
    }
}
