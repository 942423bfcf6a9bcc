/*
 * Shows which phone number, social security card or ID card the user has bound, chosen by an int
 * "channel" extra that getIntent puts in and doInitView reads back. getChannelInfos turns the
 * channel into a name and a masked number for the title, the labels and the button text. The
 * button opens IdentifyPwdActivity with the same channel to replace the binding. For master-card
 * users on channel 2, a title bar icon opens a confirmation dialog that unbinds the card. It then
 * logs in again and, on success, posts an event and opens AccountInfoActivity.
 */
package com.torlerio.convenie.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.mine.session.LoginManager;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.torlerio.convenie.weight.dialog.CommonDialog;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

public class ConfirmationInfoActivity extends BaseActivity {
    /**
     * Indexes into the two-element array from getChannelInfos: NAME holds the label and NUM the
     * value shown.
     */
    private static final int NAME = 0;
    private static final int NUM = 1;
    @BindView(R.id.tv_info_channel)
    TextView mInfoChannel;
    @BindView(R.id.tv_info_num)
    TextView mInfoNum;
    @BindView(R.id.bt_do_modify)
    Button mDoModify;
    @BindView(R.id.tv_introduction)
    TextView mIntrodution;

    /**
     * Channel read from the intent: 1 is phone, 2 social security card, 3 ID card. Any other
     * value, including the default 0 when the extra is missing, shows placeholder text.
     */
    private int mChannel;

    /**
     * Built on the first tap and reused for later taps.
     */
    private CommonDialog mUnbindDialog;

    public static Intent getIntent(Context context, int channel) {
        Intent intent = new Intent(context, ConfirmationInfoActivity.class);
        intent.putExtra("channel", channel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_confirmation_infos);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        // Read before the title bar is built, since the title text depends on it.
        mChannel = getIntent().getIntExtra("channel", 0);
        String[] infos = getChannelInfos(mChannel);
        CommonTitleBarManager.Builder cTB = new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView(infos[NAME] + "信息", R.color.topbar_text_color_black));
        // Only master-card users get a right action and see the introduction, and only on channel
        // 2. On other channels the handler does nothing and the icon resource is 0.
        if (UserSession.getInstance().isMasterCard()) {
            mIntrodution.setVisibility(mChannel == 2 ? View.VISIBLE : View.GONE);
            cTB.setRightClickListener(new MultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mChannel == 2) {
                        if (mUnbindDialog == null) {
                            mUnbindDialog = new CommonDialog.CommonDialogBuilder(ConfirmationInfoActivity.this)
                                    .setCancelable2(true)
                                    .setCanceledOnTouchOutside2(true)
                                    .setShowCancelButton(true)
                                    .setConfirmText("解除")
                                    .setMessage(Html.fromHtml("确定解除该社保卡的绑定？"))
                                    .setCancelText("取消")
                                    .setConfirmListener(new CommonDialog.ButtonClickListener() {
                                        @Override
                                        public void onClick(CommonDialog commonDialog) {
                                            unbindSb();
                                        }
                                    }).create();
                        }
                        mUnbindDialog.show();
                    }
                }
            }).setRightIcon(mChannel == 2 ? R.drawable.ic_unbind_sb : 0);
        }
        cTB.setLeftClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                doAfterBack();
            }
        }).build();

        if (mChannel == 2) {
            // Highlight the first three characters of the introduction
            SpannableString span = new SpannableString(mIntrodution.getText());
            // setSpan needs the introduction text to have at least three characters, or the range
            // 0 to 3 falls out of bounds.
            span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mIntrodution.setText(span);
        }

        mDoModify.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                doModify();
            }
        });

        // Example for channel 1: the label reads 您已绑定手机号, the number line shows the session phone,
        // and the button reads 更换手机号.
        mInfoChannel.setText("您已绑定" + infos[NAME]);
        mInfoNum.setText(infos[NUM]);
        mDoModify.setText("更换" + infos[NAME]);

    }

    /**
     * Posts with null params. On code "000000" the session is refreshed through
     * LoginManager.login, and the event with code 116 is posted only after that login succeeds; if
     * the login fails the screen just closes. Any other reply shows the generic unbind error.
     */
    private void unbindSb() {
        showDialog();
        RequestHelper.post("portal.app.unBindCurrentCard", null, new ResponseCallback<XBaseResponse>(RequestContext.create()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                showError(null, "社保卡解绑失败");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (null != response) {
                    if ("000000".equals(response.getRespCode())) {
                        LoginManager.login(new LoginManager.LoginCallback() {
                            @Override
                            public void loginSuccess() {
                                EventBus.getDefault().post(new MessageCodes(116));
                                ActivityNavigator.open(ConfirmationInfoActivity.this, AccountInfoActivity.class);
                            }

                            @Override
                            public void loginFail() {
                                doAfterBack();
                            }
                        });
                    } else {
                        showError(response, "社保卡解绑失败");
                    }
                } else {
                    showError(response, "社保卡解绑失败");
                }
            }
        });
    }

    /**
     * Always returns two entries. The card and ID numbers pass through StringUtils2 masking, while
     * the phone is shown as the session returns it.
     */
    private String[] getChannelInfos(int channel) {
        String[] infos = new String[2];
        switch (channel) {
            case 1:
                infos[NAME] = "手机号";
                infos[NUM] = UserSession.getInstance().getPhone2();
                break;
            case 2:
                infos[NAME] = "社保卡";
                infos[NUM] = StringUtils2.maskCardNo(UserSession.getInstance().getMaskedCardNo());
                break;
            case 3:
                infos[NAME] = "身份证";
                infos[NUM] = StringUtils2.maskIdNo(UserSession.getInstance().getIdNo2());
                break;
            default:
                infos[NAME] = "暂无信息";
                infos[NUM] = "暂无信息";
                break;
        }
        return infos;
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }

    private void doModify() {
        // Passes the current channel on, so IdentifyPwdActivity works on the same binding this
        // screen shows.
        ActivityNavigator.open(this, IdentifyPwdActivity.getIntent(this, mChannel));
    }
}
