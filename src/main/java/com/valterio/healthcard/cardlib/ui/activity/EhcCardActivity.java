/*
 * Shows an electronic health card: user name, gender derived from the ID number, card number and a
 * QR code that is regenerated on a timer. Card details either arrive as a parcelable param in the
 * intent or are fetched by the presenter with a request id, and both paths end in fillCardInfo. A
 * one-second interval alternates between asking the presenter for a new QR code and polling the
 * card record with the current QR content; results come back through showMessage, showCardRecord
 * and showError, which switch among the loading, QR and error views. onPause disposes the timers
 * and onResume restarts the interval.
 */
package com.valterio.healthcard.cardlib.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.factory.ViewFactory;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.AppContext;
import com.lorvivan.ehui.utils.StringUtils2;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.lorvivan.ehui.utils.cryptoLib.core.CryptoVerifier;
import com.valterio.healthcard.cardlib.R;
import com.valterio.healthcard.cardlib.presenter.EhcPresenter;
import com.valterio.healthcard.cardlib.view.CardRecordView;
import com.valterio.healthcard.cardlib.util.IdCardUtils;
import com.valterio.healthcard.cardlib.util.QrCodeUtils;
import com.valterio.healthcard.cardlib.entity.CardRecordEntity;
import com.valterio.healthcard.cardlib.entity.EhcInfoResponseEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class EhcCardActivity extends BaseActivity<EhcPresenter> implements View.OnClickListener, CardRecordView {

    /**
     * Intent extra keys shared by the newIntent factories and onInitialization; the request id
     * extra is stored under EMPTY_KEY.
     */
    private static final String KEY_EHC_INFO_PARAM = "ehcInfoParam";
    private static final String KEY_CALLBACK_URL = "callbackUrl";
    private static final String KEY_IS_FIRST_RECV = "isFirstRecv";
    private static final String EMPTY_KEY = "";

    private TextView userNameView;
    private TextView sexView;
    private TextView cardNoView;
    private ImageView qrCodeView;
    private View loadingView;
    private View qrErrorView;
    private Button iconButton;
    private Button callbackButton;

    /**
     * Last QR content received in showMessage; the card-record poll sends it, so it is null for
     * polls that run before the first QR code arrives.
     */
    private String qrContent;
    private EhcInfoResponseEntity.Param ehcInfoParam;
    /**
     * Interval subscription driving QR refresh and polling; disposed in onPause and replaced in
     * onResume.
     */
    private Disposable qrRefreshTimer;
    /**
     * One-shot timer that reverts the update tip one second after a QR code requested by a tap is
     * shown.
     */
    private Disposable tipTimer;
    private TextView updateTipView;

    /**
     * Set from the isFirstRecv extra; when true, onInitialization tries to set up the callback
     * button.
     */
    private boolean isFirstRecv;
    /**
     * Class name of the activity the callback button opens, read from the callbackUrl extra.
     */
    private String callbackClassName;
    /**
     * Id sent with every QR query: the intent's request id, or the param's ehc id when a param is
     * given.
     */
    private String requestId;

    @Override
    protected int initStatusBarColor() {
        return getResources().getColor(R.color.ehc_green);
    }

    @Override
    protected boolean isShowStatusBar() {
        return false;
    }

    @Override
    protected boolean openScreenSecure() {
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_ehc_card_child;
    }

    /**
     * Builds the intent for when card details are already known; onInitialization then fills the
     * views at once without a card-detail query.
     */
    public static Intent newIntent(EhcInfoResponseEntity.Param param,
                                   String callbackUrl, boolean isRecv) {
        Intent intent = new Intent(AppContext.getContext(), EhcCardActivity.class);
        intent.putExtra(KEY_EHC_INFO_PARAM, param);
        intent.putExtra(KEY_CALLBACK_URL, callbackUrl);
        intent.putExtra(KEY_IS_FIRST_RECV, isRecv);
        return intent;
    }

    /**
     * Builds the intent for when only a request id is known; onInitialization then shows a dialog
     * and asks the presenter for the card details.
     */
    public static Intent newIntent(String requestId, String callbackUrl,
                                   boolean isRecv) {
        Intent intent = new Intent(AppContext.getContext(), EhcCardActivity.class);
        intent.putExtra(EMPTY_KEY, requestId);
        intent.putExtra(KEY_CALLBACK_URL, callbackUrl);
        intent.putExtra(KEY_IS_FIRST_RECV, isRecv);
        return intent;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        TitleBar titleBar = new TitleBar.Builder(getRootView())
                .hideTitleLine()
                .hideDivider()
                .setLeftIconRes(R.drawable.ehc_white_close)
                .setBackgroundRes(R.color.ehc_trans)
                .setCustomView(ViewFactory.createTextView("", R.color.white, 14))
                .build();
        loadingView = findViewById(R.id.ehc_loading);
        updateTipView = findViewById(R.id.tv_ehc_card_update_tip);
        callbackButton = findViewById(R.id.bt_ehc_callback);
        qrErrorView = findViewById(R.id.ll_ehc_qr_code_error);
        qrCodeView = findViewById(R.id.ech_qrcode);
        // The tag flags a refresh requested by a tap; it starts as false because showMessage casts
        // it to boolean, and a null tag would fail that unboxing.
        qrCodeView.setTag(false);
        qrCodeView.setOnClickListener(this);
        userNameView = findViewById(R.id.tv_ehc_card_user_name);
        cardNoView = findViewById(R.id.tv_ehc_card_no);
        sexView = findViewById(R.id.tv_ehc_card_user_sex);
        iconButton = findViewById(R.id.bt_ehc_icon);
        Intent intent = getIntent();
        ehcInfoParam = intent.getParcelableExtra(KEY_EHC_INFO_PARAM);
        callbackClassName = intent.getStringExtra(KEY_CALLBACK_URL);
        isFirstRecv = intent.getBooleanExtra(KEY_IS_FIRST_RECV, false);
        // No param extra means the card details must be fetched; showCardInfo later stores the
        // result and fills the views.
        if (ehcInfoParam == null) {
            requestId = getIntent().getStringExtra(EMPTY_KEY);
            showDialog();
            getPresenter().queryEhcInfo(requestId);
        } else {
            requestId = ehcInfoParam.getEhcId();
            fillCardInfo();
        }

        // On first receipt, and only when the callback class resolves to an activity, the close
        // icon is hidden and the callback button takes its place; onBackPressed then ignores the
        // back key while that button is visible.
        if (isFirstRecv) {
            final Intent callbackIntent = buildCallbackIntent();
            if (callbackIntent != null) {
                titleBar.getLeftImage().setVisibility(View.INVISIBLE);
                callbackButton.setVisibility(View.VISIBLE);
                callbackButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishing after the start removes the card screen, so going back from
                        // the callback activity does not return here.
                        startActivity(callbackIntent);
                        finish();
                    }
                });
            }
        }

        // Every 40 seconds the QR code is renewed, every 2 seconds the card record is polled
        qrRefreshTimer = Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onTick(aLong);
                    }

                    // Tick 0 refreshes at once, ticks 40, 80 and so on refresh again, even ticks
                    // in between such as 2, 4 and 38 poll the card record, and odd ticks do
                    // nothing. Observable.interval emits on RxJava's computation scheduler, so
                    // this runs off the main thread.
                    public void onTick(Long t) {
                        if (t % 40 == 0) {
                            refreshQrCode();
                        } else if (t % 2 == 0) {
                            getPresenter().queryCardRecord(qrContent);
                        }
                    }
                });
    }

    private void refreshQrCode() {
        // Posted to the view because the timer calls this method off the main thread, where views
        // must not be changed directly.
        qrCodeView.post(new Runnable() {
            @Override
            public void run() {
                loadingView.setVisibility(View.VISIBLE);
                qrCodeView.setVisibility(View.GONE);
                qrErrorView.setVisibility(View.GONE);
            }
        });
        // When the check fails no query is sent, so the posted loading state stays until another
        // path delivers a QR code.
        if (!CryptoVerifier.isValid()) return;
        getPresenter().queryQrCode(requestId);
    }

    private void fillCardInfo() {
        String gender = IdCardUtils.getGender(ehcInfoParam.getIdNo());
        // The text already in the view serves as the format pattern, and the user name fills it
        // in; the sex view works the same way with the gender.
        userNameView.setText(String.format(userNameView.getText().toString(), ehcInfoParam.getUserName()));
        sexView.setText(String.format(sexView.getText().toString(), IdCardUtils.getGender(ehcInfoParam.getIdNo())));
        cardNoView.setText(ehcInfoParam.getCardNo());
        iconButton.setEnabled(EMPTY_KEY.equals(gender));
        // The title view keeps its layout text unless the param carries a non-empty title.
        if (!StringUtils2.isEmpty((CharSequence) ehcInfoParam.getTitle())) {
            ((TextView) findViewById(R.id.tv_ehc_title))
                    .setText(ehcInfoParam.getTitle());
        }
    }


    /**
     * Closes the dialog opened for the card-detail query and toasts the message; the card views
     * keep their current text.
     */
    @Override
    public void onError(String msg) {
        dismissDialog();
        ToastUtils2.showError(msg);
    }

    /**
     * Result of queryEhcInfo; the param replaces the field so fillCardInfo reads it.
     */
    @Override
    public void showCardInfo(EhcInfoResponseEntity.Param ehcInfoParam) {
        dismissDialog();
        this.ehcInfoParam = ehcInfoParam;
        fillCardInfo();
    }

    /**
     * Only clears the reference; the subscription itself is disposed in onPause.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (qrRefreshTimer != null) {
            qrRefreshTimer = null;
        }
    }

    /**
     * Restarts the interval only after onPause disposed it; on the first resume the subscription
     * from onInitialization is still live and kept. A restarted interval begins at tick 0, so
     * returning to the screen refreshes the QR code at once. tipTimer is not restarted here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (qrRefreshTimer != null && qrRefreshTimer.isDisposed()) {
            qrRefreshTimer = Observable
                    .interval(0L, 1L, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            onTick(aLong);
                        }

                        public void onTick(Long t) {
                            if (t % 40 == 0) {
                                refreshQrCode();
                            } else if (t % 2 == 0) {
                                getPresenter().queryCardRecord(qrContent);
                            }
                        }
                    });
        }
    }

    /**
     * Nothing happens when the crypto check fails. Otherwise every poll response, whatever its
     * code, triggers a new QR query, and code "01" also shows the response message. The QR view
     * becomes INVISIBLE rather than GONE, so it keeps its layout space while loading.
     */
    @Override
    public void showCardRecord(CardRecordEntity entity) {
        if (!CryptoVerifier.isValid()) return;
        if ("01".equals(entity.getParam().getCode())) {
            ToastUtils2.showInfo(entity.getParam().getMessage());
        }
        getPresenter().queryQrCode(requestId);
        loadingView.setVisibility(View.VISIBLE);
        qrErrorView.setVisibility(View.GONE);
        qrCodeView.setVisibility(View.INVISIBLE);
    }

    /**
     * Its View parameter matches the click-handler signature. Unlike refreshQrCode it changes the
     * views directly and sends the query without the crypto check.
     */
    public void reloadQrCode(View view) {
        loadingView.setVisibility(View.VISIBLE);
        qrCodeView.setVisibility(View.GONE);
        qrErrorView.setVisibility(View.GONE);
        getPresenter().queryQrCode(requestId);
    }

    /**
     * Disposing here stops polling and QR queries while the screen is not in the foreground;
     * onResume resubscribes.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (qrRefreshTimer != null) {
            qrRefreshTimer.dispose();
        }
        if (tipTimer != null) {
            tipTimer.dispose();
        }
    }

    /**
     * Receives the QR content, keeps it for the next card-record poll and draws it as a 512-pixel
     * QR code with the logo. If the bitmap comes back null the previous image stays, but the views
     * still switch to the QR state.
     */
    @Override
    public void showMessage(String api) {
        qrContent = api;
        loadingView.setVisibility(View.GONE);
        qrErrorView.setVisibility(View.GONE);
        updateTipView.setVisibility(View.VISIBLE);
        qrCodeView.setVisibility(View.VISIBLE);
        Bitmap qQrCodeBitmap = QrCodeUtils.createQrCodeWithLogo(
                qrContent, 512,
                BitmapFactory.decodeResource(getResources(), R.drawable.ehc_qr_logo));
        if (qQrCodeBitmap != null) {
            qrCodeView.setImageBitmap(qQrCodeBitmap);
            // True only after a tap on the QR code: the tip then turns green with the updated icon
            // and the tag resets, so later timer refreshes skip this block.
            boolean reflush = (boolean) qrCodeView.getTag();
            if (reflush) {
                qrCodeView.setTag(false);
                updateTipView.setText(EMPTY_KEY);
                updateTipView.setTextColor(getResources().getColor(R.color.ehc_green));
                updateTipView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ehc_update_tip_icon, 0, 0, 0);
                // One second later the tip returns to black with the before-update icon; observeOn
                // puts that change on the main thread.
                tipTimer = Observable
                        .timer(1L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())//回到主线程更新ui
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object aLong) throws Exception {
                                onTick(aLong);
                            }

                            public void onTick(Object aLong) throws Exception {
                                updateTipView.setText(EMPTY_KEY);
                                updateTipView.setTextColor(getResources().getColor(R.color.ehc_black));
                                updateTipView.setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.ehc_before_update_tip_icon, 0, 0, 0);
                            }
                        }, new Consumer<Object>() {
                            // The error consumer does nothing, but its presence keeps a timer
                            // error from reaching RxJava's global handler as an unhandled error.
                            @Override
                            public void accept(Object o) throws Exception {
                                onFailure(o);
                            }

                            public void onFailure(Object o) throws Exception {
                            }
                        });

            }
        }
    }

    /**
     * Shows the error panel and the toast; the QR view's visibility is left as it was.
     */
    @Override
    public void showError(String msg) {
        loadingView.setVisibility(View.GONE);
        updateTipView.setVisibility(View.GONE);
        qrErrorView.setVisibility(View.VISIBLE);
        ToastUtils2.showError(msg);
    }


    /**
     * Returns null when no class name was passed or when the package manager finds no matching
     * activity, so the callback button is only set up for an intent that resolves. ComponentName
     * takes the package from this context, so the class is looked up in this app's package.
     */
    private Intent buildCallbackIntent() {
        if (StringUtils2.isEmpty((CharSequence) callbackClassName)) {
            return null;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(this, callbackClassName));
        if (intent.resolveActivity(getPackageManager()) == null) {
            return null;
        }
        return intent;
    }

    /**
     * While the callback button is visible the back key is swallowed, leaving that button as the
     * way out.
     */
    @Override
    public void onBackPressed() {
        if (callbackButton == null
                || callbackButton.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        }
    }

    /**
     * The tag is set after refreshQrCode sends the query, and showMessage reads it when the QR
     * content arrives. If the crypto check blocks the query, the tag stays true until the next QR
     * code is shown.
     */
    @Override
    public void onClick(View v) {
        refreshQrCode();
        qrCodeView.setTag(true);
    }

}
