/*
 * Main screen that hosts HomeFragmentJK in R.id.fl_content and runs startup work for the signed-in
 * user. It requests all manifest permissions, then loads the saved LoginUser. On a posted runnable
 * it sends a family update and fires a trigger at most once per calendar day. The day is tracked
 * in shared preferences under "sp_is_today", which onDataEvent writes only when a "trigger" event
 * reports success. About a second after listeners are set up, it may show a query dialog and also
 * starts a version check.
 */
package com.lorvivan.homesignuser.entrance;

import android.os.Handler;
import android.text.TextUtils;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.lorvivan.homesignuser.fragment.home.HomeFragmentJK;
import com.lorvivan.homesignuser.util.DetailDialogHelper;
import com.lorvivan.homesignuser.util.SpHelper;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.DateUtils;
import com.fenbetor.library.util.PermissionsManager;
import com.fenbetor.library.util.PermissionsResultAction;

public class HomeSignMainActivity extends BaseActivity {

    private HomeFragmentJK homeFragment;
    /**
     * Built with no looper argument, so it binds to the thread that constructs the activity, and
     * the posted runnables run there.
     */
    private Handler handler = new Handler();
    private LoginUser loginUser;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_home_sign_main;
    }

    @Override
    public void initData() {
        super.initData();
        requestAllPermissions();
        loginUser = HomeSignFacade.getInstance().getLoginUser();
        // Posting defers the daily check until the current message finishes; loginUser is already
        // loaded by then, so the runnable sees it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Sets the pattern shared by DateUtils, so getCurrentDate yields a date with no
                // time and the comparison below matches on the calendar day only.
                DateUtils.PATTERN = "yyyy-MM-dd";
                String currentDate = DateUtils.getCurrentDate();
                String spDateStr = SpHelper.getInstance().getString("sp_is_today", null);
                //判断登录状态
                if (loginUser != null && !TextUtils.isEmpty(loginUser.getUkey()) && !currentDate.equals(spDateStr)) {
                    HomeSignFacade.getInstance().sendFamilyUpdate(loginUser.getPatientIdno(), loginUser.getPatientCard());
                    HomeSignFacade.getInstance().triggerEvent();
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        homeFragment = new HomeFragmentJK();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, homeFragment).commit();
    }

    @Override
    public void initListeners() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dialog appears only when getOpenEHCState is exactly "1" and getPatientEHCNo
                // is empty; the 1000 ms delay lets the screen appear first.
                if (loginUser != null && "1".equals(loginUser.getOpenEHCState()) && TextUtils.isEmpty(loginUser.getPatientEHCNo())) {
                    DetailDialogHelper.showEhccQueryDialog(HomeSignMainActivity.this, true);
                }
            }
        }, 1000);
        HomeSignFacade.getInstance().checkVersion(2);
    }

    @Override
    public void onDataEvent(DataEvent event) {
        switch (event.getEventCode()) {
            // The date is stored only on success, so after a failed trigger the stored day stays
            // old and the update is sent again the next time initData runs.
            case "trigger":
                if (event.isSuccess()) {
                    DateUtils.PATTERN = "yyyy-MM-dd";
                    String currentDate = DateUtils.getCurrentDate();
                    SpHelper.getInstance().putString("sp_is_today",currentDate);
                }
                break;
        }
    }

    private void requestAllPermissions() {
        // Both callbacks are empty, so startup continues the same way whether permissions are
        // granted or denied.
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {
            }
            @Override
            public void onDenied(String permission) {
            }
        });
    }
}
