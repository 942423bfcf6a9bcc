/*
 * Reports the user's card as lost through a three-step flow on the shared loss_set_activity
 * layout. A card status of "01" starts at step 1, which shows the masked card number; any other
 * status opens directly at step 3, where the button only goes back. Each button press goes through
 * doAfterClick: step 1 advances to step 2, step 2 sends modifyCardStatus with status "02", and
 * step 3 returns. Success stores "02" in UserSession, the status that LossLiftActivity needs
 * before it offers lifting the loss.
 */
package com.torlerio.convenie.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.utils.card.CardNoUtils;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class LossSetActivity extends BaseActivity implements View.OnClickListener {
    // 当前步骤（1~3）
    int currentStep = 1;
    String step101, step102, step103, step104, step201, step202, step203, step301, step302, step303,step204;
    @BindView(R.id.loss_iv)
    ImageView loss_iv;
    @BindView(R.id.loss_blue_tv)
    TextView loss_blue_tv;
    @BindView(R.id.loss_gray_tv)
    TextView loss_gray_tv;
    @BindView(R.id.loss_gray_light_tv)
    TextView loss_gray_light_tv;
    @BindView(R.id.loss_tip_tv)
    TextView loss_tip_tv;
    @BindView(R.id.loss_bt)
    Button loss_bt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.loss_set_activity);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("快速挂失", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        doAfterBack();
                    }
                }).build();

        step101 = getResources().getString(R.string.lsa200);
        step102 = getResources().getString(R.string.lsa201);
        step103 = getResources().getString(R.string.lsa202);
        step104 = getResources().getString(R.string.lsa203);
        step201 = getResources().getString(R.string.lsa204);
        step202 = getResources().getString(R.string.lsa205);
        step203 = getResources().getString(R.string.lsa206);
        step204 = getResources().getString(R.string.lsa219);
        step301 = getResources().getString(R.string.lsa207);
        step302 = getResources().getString(R.string.lsa208);
        step303 = getResources().getString(R.string.lsa209);

        loss_bt.setOnClickListener(this);
        // A null status or any value other than "01" skips straight to the finished step, so the
        // request can only be sent from a card that starts as "01".
        if ("01".equals(UserSession.getInstance().getCardStatus())) {
            intoStep(currentStep);
        }else{
            currentStep = 3;
            intoStep(3);
        }
    }

    public void intoStep(int step) {
        // Any exception while updating the views is printed and swallowed, which can leave the
        // screen partly updated for that step.
        try {
            if(step ==1) {//（1）可以挂失状态
                loss_blue_tv.setText(step101);
                loss_gray_tv.setText(step102);
                loss_gray_light_tv.setVisibility(0);
                loss_gray_light_tv.setText(CardNoUtils.maskCardNo(UserSession.getInstance().getMaskedCardNo()));
                loss_tip_tv.setVisibility(0);
                loss_tip_tv.setText(step103);
                loss_bt.setText(step104);
            }else if (step==2){//（2）确认挂失
                loss_blue_tv.setText(step201);
                // Card type "01" selects the text step204 for confirmation, and every other type,
                // including null, gets step202.
                if ("01".equals(UserSession.getInstance().getCardType())){
                    loss_gray_tv.setText(step204);
                }else {
                    loss_gray_tv.setText(step202);
                }
                // Hides the card number and tip that step 1 made visible.
                loss_gray_light_tv.setVisibility(8);
                loss_tip_tv.setVisibility(8);
                loss_bt.setText(step203);
            } else if (step == 3) {//(3)挂失成功
                loss_blue_tv.setText(step301);
                loss_gray_tv.setText(step302);
                loss_gray_light_tv.setVisibility(8);
                loss_tip_tv.setVisibility(8);
                loss_bt.setText(step303);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void doAfterClick() {
        // Step 2 does not advance on its own. The step moves only when the request succeeds, so a
        // failure leaves the user on step 2 to press again.
        if(currentStep == 2){
            changeAccountState();
        }else if(currentStep == 3){
            doAfterBack();
        }else {
            // Because currentStep is only ever 1, 2 or 3, this branch runs only for step 1 and
            // moves it to 2.
            int step = currentStep + 1;
            currentStep = step;
            intoStep(currentStep);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The listener is set only on loss_bt, but the id check keeps other views from triggering
        // the flow if the listener is attached to them as well.
        if (id == R.id.loss_bt) {
            doAfterClick();
        }
    }

    @Override
    public void doDestory() {

    }

    @Override
    public void doRefresh() {

    }

    /**
     * 改变卡状态
     *
     */
    public void changeAccountState() {
        showDialog();
        Map param = new HashMap<>();
        param.put("medicalCardId", UserSession.getInstance().getMedicalCardId());
        // Asks the server for status "02", the same value written to the session on success.
        param.put("status", "02");
        RequestHelper.post("portal.app.modifyCardStatus",
                param, false, new ResponseCallback<XBaseResponse>(RequestContext.getTag()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        dismissDialog();
                        showError(null, "挂失失败");
                    }

                    @Override
                    public void onResponse(XBaseResponse response, int id) {
                        dismissDialog();
                        if (response != null && "000000".equals(response.getRespCode())) {
                            // The session is updated only after the server returns "000000", so a
                            // failed call leaves the local status at "01".
                            UserSession.getInstance().setCardStatus("02");
                            currentStep = 3;
                            intoStep(currentStep);
                        } else {
                            showError(response, "挂失失败");
                        }
                    }
                });
    }
}
