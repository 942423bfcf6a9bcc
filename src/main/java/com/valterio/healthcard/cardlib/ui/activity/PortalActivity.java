/*
 * Entry screen of the portal flow: it takes a PortalEntity from the "portal" extra, has the
 * presenter validate it, obtains four permissions and then asks the presenter to initialize the
 * portal. showInitInfo routes the result: a successful init with a session id opens
 * EhcCardActivity, while the other handled statuses load a verification fragment into the content
 * frame. An event bus message whose what is 110 swaps in the bank-card verification fragment, and
 * onError shows the empty-data page and the back button.
 */
package com.valterio.healthcard.cardlib.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import com.lorvivan.ehui.ui.common.ActivityStack;
import com.lorvivan.ehui.ui.loadSir.callback.EmptyDataCallback;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.AppContext;
import com.lorvivan.ehui.utils.cryptoLib.core.CryptoVerifier;
import com.lorvivan.ehui.utils.StringUtils2;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.valterio.healthcard.cardlib.R;
import com.valterio.healthcard.cardlib.presenter.PortalPresenter;
import com.valterio.healthcard.cardlib.view.PortalInitView;
import com.valterio.healthcard.cardlib.util.StatusBarUtils;
import com.valterio.healthcard.cardlib.entity.PortalEntity;
import com.valterio.healthcard.cardlib.entity.PortalInitResponseEntity;
import com.valterio.healthcard.cardlib.ui.fragment.VerifyByAliPayFragment;
import com.valterio.healthcard.cardlib.ui.fragment.VerifyByBankCardFragment;
import com.valterio.healthcard.cardlib.ui.fragment.VerifyByNameAndIdFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class PortalActivity extends BaseActivity<PortalPresenter> implements PortalInitView, EasyPermissions.PermissionCallbacks {

    private ImageView backButton;
    private PortalEntity portalEntity;
    private FrameLayout contentFrame;

    @Override
    protected int initStatusBarColor() {
        return Color.parseColor("");
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_portal;
    }

    public static Intent newIntent(PortalEntity portal) {
        Intent intent = new Intent(AppContext.getContext(), PortalActivity.class);
        intent.putExtra("portal", portal);
        return intent;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBarMode(this);
        // When the check fails the method stops here: no views are wired, and no permission
        // request or init call follows.
        if (!CryptoVerifier.isValid()) return;
        backButton = findViewById(R.id.iv_portal_back);
        // The back button stays hidden until onError reveals it, so a failed init still leaves a
        // way out.
        backButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        portalEntity = getIntent().getParcelableExtra("portal");
        getPresenter().validatePortalEntity(portalEntity);
        contentFrame = findViewById(R.id.fl_portal_content);
        checkPermissionsAndLoad();
    }

    /**
     * Init runs at once only when all four permissions are held; otherwise the request goes out
     * and onPermissionsGranted starts init after the user answers.
     */
    private void checkPermissionsAndLoad() {
        String[] perms = {Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(
                    this, "", 110, perms);
        } else {
            showDialog();
            getPresenter().initPortal(portalEntity);
        }
    }

    /**
     * Forwarding the result to EasyPermissions is what invokes onPermissionsGranted and
     * onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        showDialog();
        getPresenter().initPortal(portalEntity);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Every event delivered here is cast to Message, so posting any other type to this subscriber
     * throws a ClassCastException. Unlike the fragments chosen in showInitInfo, the bank-card
     * fragment is not added to the back stack, and other what values are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Object object) {
        Message message = (Message) object;
        switch (message.what) {
            case 110:
                VerifyByBankCardFragment fragment = VerifyByBankCardFragment.newInstance(portalEntity);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fl_portal_content, fragment);
                // commitAllowingStateLoss lets the replace go through even after the activity
                // state has been saved, at the cost of losing it if that state is restored.
                transaction.commitAllowingStateLoss();
                break;
        }
    }

    /**
     * mLoadService from the base class shows the EmptyDataCallback registered by EhcProvider's
     * LoadSir setup; runOnUiThread puts the button change on the main thread whichever thread
     * reports the error.
     */
    @Override
    public void onError(String msg) {
        dismissDialog();
        ToastUtils2.showError(msg);
        mLoadService.showCallback(EmptyDataCallback.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                backButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * contentFrame is assigned in onInitialization, so this returns null if read before then or
     * after the crypto check returned early.
     */
    @Override
    protected Object registerTarget() {
        return contentFrame;
    }


    @Override
    public void showInitInfo(PortalInitResponseEntity.PortalInitData initData) {
        dismissDialog();
        String statusCode = initData.getStatus();
        if (!StringUtils2.isEmpty((CharSequence) initData.getSessionId()) && "SUCCESS".equals(statusCode)) {
            // isFirst is true when the entity's channel is empty or differs from the session id; a
            // channel equal to the session id gives false and a missing channel gives true. The
            // entity's url travels to EhcCardActivity as its callback class name.
            boolean isFirst = StringUtils2.isEmpty((CharSequence) portalEntity.getChannel()) ||
                    !portalEntity.getChannel().equals(initData.getSessionId());
            Intent intent = EhcCardActivity.newIntent(
                    initData.getSessionId(), portalEntity.getUrl(), isFirst);
            ActivityStack.getInstance().startActivity(this, intent);
        } else if ("BANK".equals(statusCode) || "INPUT".equals(statusCode) || "CHECK".equals(statusCode)) {
            VerifyByNameAndIdFragment fragment = VerifyByNameAndIdFragment
                    .newInstance(portalEntity, statusCode);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fl_portal_content, fragment);
            // The back stack entry lets back return from the fragment to the previous content.
            transaction.addToBackStack(fragment.getClass().toString());
            transaction.commitAllowingStateLoss();
        } else if ("".equals(statusCode)) {
            VerifyByAliPayFragment fragment = VerifyByAliPayFragment.newInstance(portalEntity);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fl_portal_content, fragment);
            transaction.addToBackStack(fragment.getClass().toString());
            transaction.commitAllowingStateLoss();
        }
    }
}
