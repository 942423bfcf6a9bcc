/*
 * Offers five service entries: top-up, the transfer list, credit medical care, reporting the card
 * lost and lifting the loss. Each click first calls UserSession.requireLogin with this activity
 * and opens its screen only when that call returns true. Every entry is therefore guarded by login
 * in the same way. What happens when requireLogin returns false is up to UserSession.
 */
package com.torlerio.convenie.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.home.RechargeActivity;
import com.torlerio.convenie.home.activity.CreditTreatmentActivity;
import com.torlerio.convenie.home.activity.TransferListActivity;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;

/**
 * 服务: the account services (top-up, transfers, credit medical care, reporting the card lost and lifting it).
 */
public class ServiceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so its views exist when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_service);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("服务", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();
        findViewById(R.id.tv_service_recharge).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // requireLogin receives the activity so it can act on this screen when nobody is
                // logged in; on false, nothing is opened from here.
                if (UserSession.getInstance().requireLogin(ServiceActivity.this)) ActivityNavigator.startActivity(ServiceActivity.this, RechargeActivity.class);
            }
        });
        findViewById(R.id.tv_service_transfer).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (UserSession.getInstance().requireLogin(ServiceActivity.this)) ActivityNavigator.startActivity(ServiceActivity.this, TransferListActivity.class);
            }
        });
        findViewById(R.id.tv_service_credit).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (UserSession.getInstance().requireLogin(ServiceActivity.this)) ActivityNavigator.startActivity(ServiceActivity.this, CreditTreatmentActivity.class);
            }
        });
        // LossSetActivity and LossLiftActivity live in this same package, which is why they have
        // no import.
        findViewById(R.id.tv_service_loss_set).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (UserSession.getInstance().requireLogin(ServiceActivity.this)) ActivityNavigator.startActivity(ServiceActivity.this, LossSetActivity.class);
            }
        });
        findViewById(R.id.tv_service_loss_lift).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (UserSession.getInstance().requireLogin(ServiceActivity.this)) ActivityNavigator.startActivity(ServiceActivity.this, LossLiftActivity.class);
            }
        });
    }

    /**
     * These BaseActivity hooks are left empty because the screen holds only static entries.
     */
    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
