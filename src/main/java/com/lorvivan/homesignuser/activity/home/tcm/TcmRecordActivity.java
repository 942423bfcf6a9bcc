/*
 * Shows one saved TcmResult as two switchable tabs, a guidance fragment and an answer-record
 * fragment. initData reads the result from the launching intent. initViews labels the switch
 * button and adds the guide fragment, and onSwitch then shows or hides the two fragments in the
 * shared container. Both fragments get the same result through an argument bundle, so the result
 * is only non-null if initData has run before initViews.
 */
package com.lorvivan.homesignuser.activity.home.tcm;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.entity.TcmResult;
import com.lorvivan.homesignuser.fragment.home.tcm.TcmAnswerRecordFragment;
import com.lorvivan.homesignuser.fragment.home.tcm.TcmResultGuideFragment;
import com.fenbetor.library.widget.multibutton.SwitchMultiButton;

import java.util.Arrays;

public class TcmRecordActivity extends BaseActivity implements SwitchMultiButton.OnSwitchListener{
    @BindView(R.id.smb_button)
    SwitchMultiButton mSmbButton;
    /**
     * The order matters: index 0 maps to the guide tab and index 1 to the record tab in onSwitch.
     */
    private String[] tabTitles = {"结果及指导", "中医体质辨识表"};
    private TcmResult tcmResult;

    private TcmResultGuideFragment guideFragment;
    /**
     * Created only on the first switch to position 1, so it stays null until then.
     */
    private TcmAnswerRecordFragment recordFragment;
    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_tcm_record;
    }

    @Override
    public void initData() {
        tcmResult = (TcmResult) getIntent().getSerializableExtra("intent_tcm_record");
    }

    @Override
    public void initViews() {
        mSmbButton.setText(Arrays.asList(tabTitles));
        mSmbButton.setOnSwitchListener(this);

        guideFragment = new TcmResultGuideFragment();
        // Arguments are set before the add transaction so the fragment can read them once it is
        // attached.
        addFragmentWithResult(guideFragment, tcmResult);
        addFragment(guideFragment);
    }
    @Override
    public void onSwitch(int position, String text) {
        switch (position){
            case 0:
                showFragment(guideFragment);
                hideFragment(recordFragment);
                break;
            case 1:
                // The first visit adds the fragment, which is visible when added; later visits
                // only show the existing instance, so its state is kept.
                if(recordFragment == null){
                    recordFragment = new TcmAnswerRecordFragment();
                    addFragmentWithResult(recordFragment, tcmResult);
                    addFragment(recordFragment);
                }else{
                    showFragment(recordFragment);
                }
                hideFragment(guideFragment);
                break;
            default:
                break;
        }
    }

    /**
     * Each helper commits its own transaction, so one tab switch runs two separate commits.
     */
    private void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    private void hideFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().hide(fragment).commit();
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    /**
     * The key matches the intent extra that initData reads.
     */
    private void addFragmentWithResult(Fragment fragment, TcmResult result) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_tcm_record", result);
        fragment.setArguments(bundle);
    }
}
