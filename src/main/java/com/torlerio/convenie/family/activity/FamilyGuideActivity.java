/*
 * Each step after the first is driven by EventBus: fragments post MessageCodes, and onMessageEvent
 * swaps in the next step on the main thread. The activity stays registered from onCreate until
 * onDestroy.
 */
package com.torlerio.convenie.family.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.family.bean.FamilyRelation;
import com.torlerio.convenie.family.fragment.AddMemberMainFragment;
import com.torlerio.convenie.family.fragment.CreateFamilyAccountFragment;
import com.torlerio.convenie.family.fragment.FamilyAddInputPhoneFragment;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.torlerio.convenie.weight.listview.MultiClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加家庭成员: hosts the steps. The relation (code 117) → find the member's account by phone or ID
 * (118 = the member has none: create one) → added (119).
 */
public class FamilyGuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so BaseActivity can bind views and call doInitView with the
        // layout present.
        setContentView(R.layout.activity_family_guide);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("添加家庭成员", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();
        // The first step is not put on the back stack, so back from it leaves the screen.
        show(AddMemberMainFragment.getInstance(), false);
    }

    private void show(Fragment fragment, boolean back) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_family_container, fragment);
        // Later steps go on the back stack, so system back returns to the previous step.
        if (back) transaction.addToBackStack(null);
        // A plain commit after the state is saved throws IllegalStateException. This variant
        // commits anyway, at the risk of the change being lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageCodes event) {
        switch (event.code) {
            case 117:
                // The payload is cast without a check; any other type throws ClassCastException.
                show(FamilyAddInputPhoneFragment.getInstance((FamilyRelation) event.payload), true);
                break;
            case 118:
                show(CreateFamilyAccountFragment.getInstance((FamilyRelation) event.payload), true);
                break;
            case 119:
                // Ends the flow at once, whatever steps are on the back stack.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches the screen during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
