/*
 * Hosts a CommonH5Fragment that shows the physical-sign web page for the selected family member,
 * or for the logged-in user when no family is set. The title-bar back button and the back key both
 * step back through the page's history before closing the screen. The right title-bar button opens
 * a BloodPressureSugarAddPopup, and the choice comes back through choose, which starts the
 * matching add screen for a result. onActivityResult reloads the page when that screen returns its
 * success code.
 */
package com.lorvivan.homesignuser.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.common.WebUrls;
import com.lorvivan.homesignuser.entity.Family;
import com.lorvivan.homesignuser.fragment.base.CommonH5Fragment;
import com.lorvivan.homesignuser.listener.IOptionCb;
import com.lorvivan.homesignuser.widget.BloodPressureSugarAddPopup;
import com.fenbetor.library.widget.titlebar.Titlebar;

/**
 * 健康监测
 */
public class HealthMonitorActivity extends BaseActivity implements IOptionCb {
    /**
     * Compared with the option text from the popup; any other option is taken as adding blood
     * pressure.
     */
    private static final String ITEM_BLOOD_SUGAR_ADD = "新增血糖";

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;

    private AppCompatCheckedTextView mRightCtv;
    private CommonH5Fragment mH5Fragment;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_health_monitor;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // The fragment is added first. The title then comes from the intent, and without one the
        // layout's title stays.
        addH5Fragment();
        mRightCtv = mTitlebar.getRightCtv();
        String title = getIntent().getStringExtra("intent_title_h5");
        if (!TextUtils.isEmpty(title)) {
            mTitlebar.setTitle(title);
        }
    }

    private void addH5Fragment() {
        mH5Fragment = new CommonH5Fragment();
        Bundle args = new Bundle();
        Family family = HomeSignFacade.getInstance().getFamily();
        // With no family selected, the page is built for the login user's own id; the second URL
        // argument is empty in both cases.
        if (family == null) {
            args.putString("intent_url_h5", WebUrls.physicalSignUrl(HomeSignFacade.getInstance().getLoginUser().getId(), ""));
        } else {
            String familyId = family.getMfFmPatientId();
            args.putString("intent_url_h5", WebUrls.physicalSignUrl(familyId, ""));
        }
        mH5Fragment.setArguments(args);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, mH5Fragment)
                .commit();
    }


    @OnClick({R.id.ctv_titlebar_left, R.id.ctv_titlebar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ctv_titlebar_left:
                // Goes back in the web history if possible, otherwise closes the screen; onKeyDown
                // does the same for the back key.
                if (mH5Fragment.canGoBack()) {
                    mH5Fragment.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.ctv_titlebar_right:
                // A new popup is built on each click and anchored under the right title-bar view.
                BloodPressureSugarAddPopup popup = new BloodPressureSugarAddPopup(this);
                popup.setListener(this);
                popup.showAsDropDown(mRightCtv);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed after going back in the web view or finishing. Other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mH5Fragment.canGoBack()) {
                mH5Fragment.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void choose(String op, int type) {
        // Only type 261 is handled; calls with other types do nothing.
        if (type == 261) {
            if (ITEM_BLOOD_SUGAR_ADD.equals(op)) {
                Intent intent = new Intent(this, BloodSugarAddActivity.class);
                startActivityForResult(intent, 259);
            } else {
                Intent intent = new Intent(this, BloodPressureAddActivity.class);
                startActivityForResult(intent, 260);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the request code, the result code and a non-null intent all match one
        // of two pairs: 260 with 276 for blood pressure, and 259 with 275 for blood sugar. A
        // canceled add screen leaves the page as it is.
        if (260 == requestCode &&
                276 == resultCode &&
                data != null) {//添加血压结果回调
            mH5Fragment.reload();
        } else if (259 == requestCode &&
                275 == resultCode &&
                data != null) {//添加血糖结果回调
            mH5Fragment.reload();
        }
    }
}
