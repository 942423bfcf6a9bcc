/*
 * Hosts a CommonH5Fragment web page under a title bar, taking the title, url and menu role from
 * the launching intent. For the questionnaire and home-bed titles, the url is not taken from the
 * intent. Instead, initViews shows the waiting dialog and asks HomeSignFacade for sign info, and
 * the fragment is added only when a successful get_sign_info DataEvent brings the url. Back
 * navigation goes through the fragment's web history first and finishes the screen only when there
 * is none. Health-order events dismiss the dialog, and a successful order query opens the payment
 * success screen.
 */
package com.lorvivan.homesignuser.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.R2;
import com.lorvivan.homesignuser.activity.home.AgreementCountActivity;
import com.lorvivan.homesignuser.activity.home.order.PaySuccessActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.OrderDetail;
import com.lorvivan.homesignuser.entity.QuestionUrl;
import com.lorvivan.homesignuser.fragment.base.CommonH5Fragment;
import com.lorvivan.homesignuser.util.HsuUtils;
import com.lorvivan.homesignuser.util.SpHelper;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.entity.MenuRole;
import com.fenbetor.library.util.ToastUtil;
import com.fenbetor.library.widget.titlebar.Titlebar;

public class CommonH5Activity extends BaseActivity {

    private String title;
    private String url;
    /**
     * Set from the title in initData; selects which url of the sign-info result to load.
     */
    private boolean isQuestionnaire = false;
    private boolean isHomeBed = false;
    /**
     * Null until addFragment runs; for questionnaire and home-bed pages, that happens only after
     * the sign info arrives.
     */
    private CommonH5Fragment h5Fragment;
    @BindView(R2.id.title_bar)
    Titlebar mTitleBar;
    private MenuRole menuRole;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_common_h5;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("intent_title_h5");
        url = intent.getStringExtra("intent_url_h5");
        menuRole = intent.getParcelableExtra("intent_menu_role");
        // Matched on the exact title text, so a launch with any other title loads the intent url
        // directly.
        if ("问卷调查".equals(title)) {
            isQuestionnaire = true;
        }
        if ("家庭病床".equals(title)) {
            isHomeBed = true;
        }
    }

    @Override
    public void initViews() {
        setupTitleBar();
        // 问卷调查和家庭病床的地址需要先从服务端获取
        if (isQuestionnaire || isHomeBed) {
            // The waiting dialog is dismissed in onDataEvent when the get_sign_info reply arrives,
            // whether or not it succeeded.
            showWaiting();
            HomeSignFacade.getInstance().fetchSignInfo("2");
        } else {
            addFragment();
        }
    }

    private void addFragment() {
        h5Fragment = new CommonH5Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_url_h5", url);
        bundle.putParcelable("intent_menu_role", menuRole);
        h5Fragment.setArguments(bundle);
        // The optional TAG extra reaches the fragment only when present.
        if(getIntent().getStringExtra("TAG") != null){
            h5Fragment.setWebTag(getIntent().getStringExtra("TAG"));
        }
        // Keeps the reference in h5Fragment so back navigation and activity results can reach the
        // web page.
        getSupportFragmentManager().beginTransaction().add(R.id.container,h5Fragment).commit();
    }

    private void setupTitleBar() {
        mTitleBar.setTitle(title);
        // The right button is shown with the service-statistics label only for the
        // INTENT_SIGN_MANAGER tag and only when both HsuUtils checks return false.
        if(getIntent().getStringExtra("TAG") != null && "INTENT_SIGN_MANAGER".equals(getIntent().getStringExtra("TAG"))){
            if(!HsuUtils.alwaysTrue() && !HsuUtils.isHomeSignApp()){
                mTitleBar.getRightCtv().setVisibility(View.VISIBLE);
                mTitleBar.getRightCtv().setText("服务统计");
            }
        }
    }

    @OnClick({R2.id.ctv_titlebar_left, R2.id.ctv_titlebar_left_second, R2.id.ctv_titlebar_right})
    public void onClick(View view) {
        int viewId = view.getId();
        // The first left button steps back through web history when possible; the second always
        // closes the screen; the right button opens AgreementCountActivity only for the
        // INTENT_SIGN_MANAGER tag.
        if (viewId == R.id.ctv_titlebar_left) {
            if (h5Fragment != null && h5Fragment.canGoBack()) {
                h5Fragment.goBack();
            } else {
                finish();
            }
        } else if (viewId == R.id.ctv_titlebar_left_second) {
            finish();
        } else if(viewId == R.id.ctv_titlebar_right){
            if(getIntent().getStringExtra("TAG") != null) {
                if("INTENT_SIGN_MANAGER".equals(getIntent().getStringExtra("TAG"))){
                    openActivity(AgreementCountActivity.class);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (h5Fragment != null && h5Fragment.canGoBack()) {
            h5Fragment.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDataEvent(DataEvent dataEvent) {
        super.onDataEvent(dataEvent);
        // Events that arrive while paused are dropped, not deferred, so they are not handled when
        // the screen resumes.
        if (isPaused) {
            return;
        }
        if ("HEALTH_ORDER_EVENT".equals(dataEvent.getEventCode())) {
            dismissLoadingDialog();
            if (!dataEvent.isSuccess()) {
                ToastUtil.showShort(dataEvent.getErrMessage());
            }
        } else if ("HEALTH_ORDER_QUERY_EVENT".equals(dataEvent.getEventCode())) {
            dismissLoadingDialog();
            if (dataEvent.isSuccess()) {
                // On success, the order detail goes to PaySuccessActivity and the stored
                // HEALTH_ORDER_PAY preference is removed.
                OrderDetail orderDetail = (OrderDetail) dataEvent.getResult();
                Intent intent = new Intent(CommonH5Activity.this, PaySuccessActivity.class);
                intent.putExtra("orderDetail",orderDetail);
                startActivity(intent);
                SpHelper.getInstance().remove("HEALTH_ORDER_PAY");
            } else {
                ToastUtil.showShort(dataEvent.getErrMessage());
            }
        } else if ("get_sign_info".equals(dataEvent.getEventCode())) {
            dismissLoadingDialog();
            if (dataEvent.isSuccess()) {
                QuestionUrl questionUrl = (QuestionUrl) dataEvent.getResult();
                // The flag from initData picks the questionnaire url, otherwise the home-bed url,
                // before the fragment is added.
                if (isQuestionnaire) {
                    url = questionUrl.getWjdcUrlNew();
                } else {
                    url = questionUrl.getJtbcUrlNew();
                }
                addFragment();
            } else {
                ToastUtil.showShort(dataEvent.getErrMessage());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the web fragment after the base handling.
        h5Fragment.onActivityResult(requestCode, resultCode, data);
    }
}
