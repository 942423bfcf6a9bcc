/*
 * Shows one bank card passed in through the intent and lets the user dial the bank, open
 * navigation to it, or delete the card. doInitView builds the title bar, reads the card, fills the
 * card face and wires the call and navigation rows. The title bar's right icon opens a
 * DeleteConfirmDialog. Its delete action opens a second CommonDialog, whose confirm button calls
 * deleteBankCard. A successful delete sets RESULT_OK and leaves the screen, so the screen that
 * opened this one can react to the removal.
 */
package com.torlerio.convenie.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.mine.bean.BankCard;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.utils.image.ImageLoaderHelper;
import com.torlerio.convenie.utils.map.MapNavigator;
import com.torlerio.convenie.weight.dialog.CommonDialog;
import com.torlerio.convenie.weight.dialog.DeleteConfirmDialog;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 银行卡详情
 */
public class CardDetailActivity extends BaseActivity {

    @BindView(R.id.card_detail_cardlayout)
    FrameLayout mCardLayout;
    @BindView(R.id.card_detail_icon)
    ImageView mCardIcon;
    @BindView(R.id.card_detail_cardno)
    TextView mCardNo;
    @BindView(R.id.card_detail_title)
    TextView mCardTitle;
    @BindView(R.id.card_detail_name)
    TextView mCardName;
    @BindView(R.id.card_detail_call)
    LinearLayout mCardCall;
    @BindView(R.id.card_detail_navigation)
    LinearLayout mCardNavigation;
    @BindView(R.id.card_detail_quota)
    TextView mCardQuota;


    /**
     * Card read from the "BankCard" extra in doInitView. It stays null when the extra is missing
     * or is not a BankCard; then the card face is left empty and deleteBankCard does nothing.
     */
    BankCard mBankCard;
    /**
     * First-step dialog shown from the title bar's right icon; its delete callback opens
     * mDeleteComfirmDialog.
     */
    DeleteConfirmDialog mDeleteSometionDialog;
    /**
     * Second-step dialog, built once by showDeleteComfirmDialog on first use and reused after
     * that.
     */
    CommonDialog mDeleteComfirmDialog;

    public CardDetailActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so whatever BaseActivity.onCreate does with the
        // views already sees the inflated layout.
        setContentView(R.layout.activity_card_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setRightIcon(R.drawable.icon_more_black)
                .setRightClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // Reuses the dialog if one exists; otherwise builds one with the same
                        // delete listener as the one created further down in this method.
                        if (mDeleteSometionDialog != null) {
                            mDeleteSometionDialog.show();
                        } else {
                            mDeleteSometionDialog = new DeleteConfirmDialog(CardDetailActivity.this);
                            mDeleteSometionDialog.setListener(new DeleteConfirmDialog.DeleteListener() {
                                @Override
                                public void onDelete() {
                                    showDeleteComfirmDialog();
                                }
                            });
                            mDeleteSometionDialog.show();
                        }
                    }
                })
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("银行卡详情", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                })
        .build();

        Serializable param = getIntent().getSerializableExtra("BankCard");
        // instanceof guards the cast, so an extra of another Serializable type leaves mBankCard
        // null instead of throwing ClassCastException.
        if (param != null && param instanceof BankCard){
            mBankCard = (BankCard) param;
        }

        mDeleteSometionDialog = new DeleteConfirmDialog(this);
        mDeleteSometionDialog.setListener(new DeleteConfirmDialog.DeleteListener() {
            @Override
            public void onDelete() {
                showDeleteComfirmDialog();
            }
        });

        if (mBankCard != null){
            final BankCard.BankInfoDTO bankInfoDTO = mBankCard.getBankInfoDTO();
            if (bankInfoDTO != null && bankInfoDTO.getBankColor() != null) {
                // The bank color is stored without a leading hash, so "#" is prepended; for
                // example "E60012" becomes "#E60012". Color.parseColor throws
                // IllegalArgumentException for a string that is not a valid color.
                mCardLayout.setBackgroundColor(Color.parseColor("#" + bankInfoDTO.getBankColor()));
            }
            mCardName.setText(mBankCard.getAccountName());
            mCardNo.setText(mBankCard.getAccountNo());
            // Without bank info only the holder name and account number are shown. The title, the
            // logo and the call and navigation click listeners are never set.
            if (bankInfoDTO == null) {
                return;
            }
            mCardTitle.setText(bankInfoDTO.getBankName());
            // ApiConfig turns the logo path into a full URL, and the image is loaded with rounded
            // corners. On failure or cancellation the placeholder circle image is shown instead.
            ImageLoaderHelper.getRoundedLoader().displayImage(ApiConfig.getImageUrl(bankInfoDTO.getLogo()), mCardIcon, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    mCardIcon.setImageResource(R.drawable.default_img_circle);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    mCardIcon.setImageResource(R.drawable.default_img_circle);
                }
            });

            mCardCall.setOnClickListener(new MultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // ACTION_DIAL only opens the dialer with the bank's number filled in, so the
                    // user still has to press call and no call permission is needed. The number is
                    // read from bankInfoDTO at click time.
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + bankInfoDTO.getBankPhone()));
                    startActivity(intent);
                }
            });

            mCardNavigation.setOnClickListener(new MultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    // Navigation is driven by the bank name alone; the two other string arguments
                    // are left empty.
                    MapNavigator.showNavigation(getRootView(), CardDetailActivity.this, "", "", bankInfoDTO.getBankName());
                }
            });
        }

    }

    private void showDeleteComfirmDialog() {
        // Skips showing a dialog while the activity is finishing, when its window may already be
        // going away.
        if (isFinishing()) {
            return;
        }

        if (mDeleteComfirmDialog == null) {
            // The dialog is built only on first use, so the content text chosen here stays the
            // same for the life of the activity.
            mDeleteComfirmDialog = new CommonDialog.CommonDialogBuilder(this)
                    .setContentText("您的账户已被挂失，是否解除？")
                    .setCancelText("取消")
                    .setConfirmText("确定")
                    .setConfirmListener(new CommonDialog.ButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog commonDialog) {
                            deleteBankCard();
                        }
                    })
                    .create();
            // Replaces the default prompt with one that names the card's account number; if
            // mBankCard is null the default prompt remains.
            if (mBankCard != null) {
                mDeleteComfirmDialog.setContentText("是否删除银行卡(" + mBankCard.getAccountNo() + ")");
            }
        }

        // Avoids calling show again on a dialog that is already on screen.
        if (!mDeleteComfirmDialog.isShowing()) {
            mDeleteComfirmDialog.show();
        }
    }


    /**
     * 删除银行卡
     *
     */
    public void deleteBankCard() {
        // Without a card there is no id to send, so no request is made.
        if (mBankCard == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("bankCardId", mBankCard.getId());

        // A progress dialog is shown before posting and dismissed first in both onError and
        // onResponse, so it does not stay up after the request ends.
        showDialog();
        RequestHelper.post("portal.app.removeBankCard", params, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dismissDialog();
                        showError(null, "删除失败");
                    }

                    @Override
                    public void onResponse(XBaseResponse xBaseResponse, int i) {
                        dismissDialog();
                        if (xBaseResponse != null) {
                            // "000000" is the response code that counts as success. Any other
                            // code, or a null response, is reported as a failed delete through
                            // showError.
                            if ("000000".equals(xBaseResponse.getRespCode())) {
                                showError(xBaseResponse, "删除成功");
                                // RESULT_OK is set before doAfterBack so the result is in place
                                // when the activity leaves.
                                setResult(RESULT_OK);
                                doAfterBack();
                            } else {
                                showError(xBaseResponse, "删除失败");
                            }
                        } else {
                            showError(xBaseResponse, "删除失败");
                        }
                    }
                }
        );
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void doDestory() {

    }


}
