/*
 * Recharge screen: the user picks an amount, either a preset from the grid or a typed value, and a
 * payment channel, then submits. The presenter is called for channels, recharge info, payment and
 * order queries, and answers through the RechargeView methods below. showChannels fills the shared
 * channels list and preselects the first entry. Every input listener calls updateSubmitButton to
 * keep submit in step with the form. onRechargeError receives payment info and an order number and
 * hands the info to the payment SDK. onResume and queryPayResult check the order after the user
 * comes back to this screen.
 */
package com.torlerio.convenie.home;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.activity.ShareWebViewActivity;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.home.activity.SuccessActivity;
import com.torlerio.convenie.home.adapter.ChannelAdapter;
import com.torlerio.convenie.home.adapter.ChargeStepOneAdapter;
import com.torlerio.convenie.home.bean.Channel;
import com.torlerio.convenie.home.bean.FamilyVO;
import com.torlerio.convenie.home.bean.PayOrderResult;
import com.torlerio.convenie.home.bean.Success;
import com.torlerio.convenie.home.bean.SuccessItem;
import com.torlerio.convenie.mine.presenter.RechargePresenter;
import com.torlerio.convenie.mine.activity.CardAddActivity;
import com.torlerio.convenie.mine.bean.BankCard;
import com.torlerio.convenie.mine.bean.RechargeResponseBean;
import com.torlerio.convenie.mine.session.FamilyCache;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.mine.view.RechargeView;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.format.CardNoUtils;
import com.torlerio.convenie.utils.DateUtils3;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.edittext.ClearEditText;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.torlerio.convenie.weight.scrollview.MaxRecyclerView;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.lorvivan.ehui.image.utils.ImageDisplayHelper;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.StringUtils;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.taltalio.paysdk.result.PayResuleListener;
import com.taltalio.paysdk.result.RespBean;
import com.taltalio.paysdk.utils.TaltaLioTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeView {

    @BindView(R.id.recharge_bank_icon)
    ImageView mBankIcon;
    @BindView(R.id.recharge_bank_name)
    TextView mBankName;
    @BindView(R.id.recharge_bank_code)
    TextView mBankCode;
    @BindView(R.id.recharge_amount)
    ClearEditText mAmount;
    @BindView(R.id.recharge_fast_money)
    GridView mFastMoney;
    @BindView(R.id.recharge_submit)
    Button mSubmit;
    @BindView(R.id.recharge_service)
    TextView mService;
    @BindView(R.id.recharge_bank_select)
    FrameLayout mBankSelect;
    @BindView(R.id.recharge_bank_add)
    TextView mBankAdd;
    @BindView(R.id.recharge_bank_change)
    LinearLayout mBankChange;
    @BindView(R.id.channel_list)
    MaxRecyclerView mChannels;

    @BindView(R.id.iv_obank_banner)
    ImageView mOBankOrder;

    /**
     * Set only from the CardAddActivity result in onActivityResult. It matters to the submit
     * button only when the bank-card channel id is selected.
     */
    BankCard selectedBankCard;
    ChannelAdapter channelAdapter;
    /**
     * The same list instance is given to channelAdapter, so showChannels changes it in place
     * instead of replacing it, keeping the adapter's data in step.
     */
    List<Channel> channels = new ArrayList<>();
    /**
     * Defaults to the first loaded channel in showChannels and changes on item click. Submit and
     * both success summaries read its id or name.
     */
    private Channel selectedChannel;
    private static final String bankCardChannelId = "银行卡暂时不要";


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_recharge;
    }

    @Override
    protected int initStatusBarColor() {
        return Color.parseColor("");
    }

    /**
     * Preset amounts shown in the grid. adapter1's selector is an index into this list, and -1
     * means no preset is chosen.
     */
    private List<String> fastAmounts;
    FamilyVO family;
    /**
     * Stored by onRechargeError. queryPayResult refuses to query while it is empty.
     */
    String orderNo;
    /**
     * Armed in submitRecharge for one channel id and consumed in onResume, so the order query runs
     * once when the user returns.
     */
    boolean waitingForPayResult = false;
    private ChargeStepOneAdapter adapter1;

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        new TitleBar.Builder(getRootView())
                .setLeftIconRes(R.drawable.arrow_gray_back)
                .setBackgroundRes(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("" , R.color .topbar_text_color_black))
                .build();
        // May be null. Later code treats null as recharging the logged-in user's own card rather
        // than a family member's.
        family = (FamilyVO) getIntent().getSerializableExtra("familyVO");
        channelAdapter = new ChannelAdapter(this,channels);
        mChannels.setAdapter(channelAdapter);
        mChannels.setLayoutManager(new LinearLayoutManager(this));
        // Order here fixes the preset indexes: selector 0 is 100, 1 is 300, 2 is 500.
        this.fastAmounts = new ArrayList<>();
        this.fastAmounts.add("100");
        this.fastAmounts.add("300");
        this.fastAmounts.add("500");
        adapter1 = new ChargeStepOneAdapter(this, this.fastAmounts, R.layout.item_charge_step_one_grid);
        this.mFastMoney.setAdapter(adapter1);
        mFastMoney.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a preset clears the typed amount first. The text watcher only drops
                    // the selector for non-empty text, so clearing here does not undo the
                    // selection set two lines below.
                    RechargeActivity.this.mAmount.setText("");
                    RechargeActivity.this.mAmount.clearFocus();
                    RechargeActivity.this.adapter1.setSelector(position);
                    RechargeActivity.this.adapter1.notifyDataSetChanged();
                    RechargeActivity.this.hideKeyboard(RechargeActivity.this.mAmount);
                    RechargeActivity.this.updateSubmitButton();
                }
            });

        // Focusing the text box deselects any preset, so the two amount sources are never both
        // shown as active. Losing focus does nothing.
        this.mAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        RechargeActivity.this.adapter1.setSelector(-1);
                        RechargeActivity.this.adapter1.notifyDataSetChanged();
                        RechargeActivity.this.updateSubmitButton();
                    }
                }
            });
        this.mAmount.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable txt) {
                    RechargeActivity.this.updateSubmitButton();
                    // Typing a non-empty amount while a preset is selected drops the preset. The
                    // != -1 test avoids refreshing the grid on every keystroke.
                    if (txt.toString().length() > 0 && RechargeActivity.this.adapter1.getSelector() != -1) {
                        RechargeActivity.this.adapter1.setSelector(-1);
                        RechargeActivity.this.adapter1.notifyDataSetChanged();
                    }
                }

                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                }
            });

        channelAdapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object data, int position) {
                // A channel with this id is never selected. Tapping it opens the LoanActivity
                // route and leaves the current selection unchanged.
                if("OBANK".equals(((Channel)data).getChannelId())){
                    ARouter.getInstance().build("/convenie/LoanActivity").navigation();
                    return;
                }
                channelAdapter.setPosition(position);
                channelAdapter.notifyDataSetChanged();
                // setPosition above only moves the highlight; selectedChannel is what submit and
                // the button state actually use.
                selectedChannel = channels.get(position);
                updateSubmitButton();

            }
        });

        mBankChange.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Request code 101 is matched in onActivityResult to read back the chosen card.
                ActivityNavigator.startForResult(RechargeActivity.this,CardAddActivity.class,101);
            }
        });

        mSubmit.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                submitRecharge();
            }
        });

        mBankSelect.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {


            }
        });

        mService.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ContentValues values = new ContentValues();
                values.put("url", ApiConfig.buildUrl("/dist/#/userServiceAgreement"));
                ActivityNavigator.startWithParams(RechargeActivity.this,ShareWebViewActivity.class,values);
            }
        });


        // showChannels and onError dismiss this dialog. Both loads start together, and their
        // replies may come back in either order.
        showDialog();
        getPresenter().loadChannels();
        getPresenter().loadRechargeInfo();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before querying so later resumes do not query again. The dialog is
        // closed before queryPayResult shows its own.
        if(waitingForPayResult) {
            waitingForPayResult = false;
            dismissDialog();
            queryPayResult();
        }
    }

    /**
     * The null checks cover calls made before the adapter or bound views exist. The amount comes
     * from the preset when the selector is above -1, otherwise from the text box; for example,
     * selector 1 gives 300 whatever is typed. Submit is enabled only with a non-empty amount and a
     * selected channel. For the bank-card channel id, a selected card is needed as well.
     */
    public void updateSubmitButton() {
        if(this.adapter1 == null) {
            return;
        }
        if(this.mSubmit == null) {
            return;
        }
        String amount = this.adapter1.getSelector() > -1 ? this.fastAmounts.get(this.adapter1.getSelector()) : this.mAmount.getText().toString();
        if(android.text.TextUtils.isEmpty(amount)) {
            this.mSubmit.setEnabled(false);
        }else{
            if(selectedChannel != null){
                if(bankCardChannelId.equals(selectedChannel.getChannelId())){
                    if(selectedBankCard != null){
                        mSubmit.setEnabled(true);
                    }else{
                        mSubmit.setEnabled(false);
                    }
                }else{
                    mSubmit.setEnabled(true);
                }
            }else{
                mSubmit.setEnabled(false);
            }
        }
    }
    public void queryPayResult(){
        // Without an order number there is nothing to look up, so an error toast is shown and no
        // dialog is opened.
        if(StringUtils2.isEmpty(orderNo)){
            ToastUtils2.showError("");
            return;
        }
        showDialog();
        getPresenter().queryPayOrder(orderNo);
    }

    public void submitRecharge(){

        // Guards the later getChannelId calls, since showChannels may have produced no channels.
        if(selectedChannel == null){
            showToast("请选择支付渠道");
            return;
        }
        //微信支付
        if(selectedChannel.getChannelId().contains("WX_APP")){
            // Channel ids containing WX_APP need the app with this package installed, so submit
            // stops here before any request is made.
            if(!AppUtils.isAppInstalled("com.tencent.mm")){
                showToast("");
                return;
            }
        }



    // Decides whether onResume should query the order on return. Only one channel id arms it, and
    // every other id disarms it.
    if(selectedChannel.getChannelId().equals("")){
           waitingForPayResult = true;
        }else{
            waitingForPayResult = false;
        }


        Map<String,String> params = new ArrayMap<>();
        String userId = "";
        String familyId = "";
        // Without a family member, the session user's id is sent and familyId stays empty.
        // Otherwise the member's medical card user id and family id are used.
        if(family == null){
            userId = UserSession.getInstance().getUserId();
        }else{
            userId = family.getMedicalCardDTO().getUserId() + "";
            familyId = family.getFamily().getFamilyId();
        }
        // The typed amount wins here, while updateSubmitButton prefers a selected preset. The
        // listeners clear one source whenever the other is set, so both normally yield the same
        // value.
        String amount = StringUtils2.isEmpty(mAmount.getText().toString()) ? (String) adapter1.getItem(adapter1.getSelector()) :
                mAmount.getText().toString();
        params.put("rechargeCardId",userId);
        params.put("channel",selectedChannel.getChannelId());
        params.put("familyId",familyId);
        params.put("money",amount);
        showDialog();
        getPresenter().loadPayResult(params);
    }

    /**
     * Shows the add prompt when no card is chosen, and the change row when one is.
     */
    public void updateBankCardView(){
        if(selectedBankCard == null){
            mBankAdd.setVisibility(View.VISIBLE);
            mBankChange.setVisibility(View.GONE);
        }else{
            mBankAdd.setVisibility(View.GONE);
            mBankChange.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches the request made from mBankChange. The card arrives inside a Bundle extra
        // named bundle; missing data or a missing bundle keeps the current card.
        if(requestCode == 101 && resultCode == Activity.RESULT_OK){
            if(data != null){
                Bundle bundle = data.getBundleExtra("bundle");
                if(bundle != null){
                    selectedBankCard = (BankCard) bundle.getSerializable("bankCard");
                    updateBankCardView();
                }
            }
        }
    }

    /**
     * androidUrl takes priority and is opened as an ARouter route. Only when it is empty is url
     * opened in ShareWebViewActivity. In both branches the banner is shown and its image is loaded
     * again.
     */
    private void handleRechargeParam(RechargeResponseBean.Param param) {
        if (!StringUtils.isEmpty(param.getAndroidUrl())){
            mOBankOrder.setVisibility(View.VISIBLE);
            ImageDisplayHelper.getInstance().display(mOBankOrder,param.getImgUrl(), false, new int[0]);
            ARouter.getInstance().build(param.getAndroidUrl()).navigation();
        }else if (!StringUtils.isEmpty(param.getUrl())){
            mOBankOrder.setVisibility(View.VISIBLE);
            ImageDisplayHelper.getInstance().display(mOBankOrder,param.getImgUrl(), false, new int[0]);
            ContentValues values = new ContentValues();
            values.put("url", param.getUrl());
            ActivityNavigator.startWithParams(RechargeActivity.this,ShareWebViewActivity.class,values);
        }

    }

    public void hideKeyboard(EditText edit) {
        ((InputMethodManager) this.getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edit
                .getWindowToken(), 0);
    }

    /**
     * Shows the banner only when param carries at least one target. The click listener captures
     * param, so handleRechargeParam later picks between the route and the web page.
     */
    @Override
    public void onRechargeResult(RechargeResponseBean.Param param) {
        if (!StringUtils.isEmpty((param.getAndroidUrl())) || !StringUtils.isEmpty(param.getUrl())) {
            mOBankOrder.setVisibility(View.VISIBLE);
            ImageDisplayHelper.getInstance().display(mOBankOrder, param.getImgUrl(), false, new int[0]);
            mOBankOrder.setOnClickListener(new MultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    handleRechargeParam(param);
                }
            });
        }
    }


    @Override
    public void onError(String message) {
        ToastUtils2.showError(message);
        dismissDialog();
    }

    @Override
    public void showChannels(List<Channel> channels) {
        // Clears and refills the shared list rather than assigning it, because channelAdapter
        // holds the same instance.
        dismissDialog();
        this.channels.clear();
        this.channels.addAll(channels);
        // Preselecting the first channel lets the user submit without tapping one. An empty result
        // leaves any earlier selection in place.
        if(this.channels.size() > 0){
            selectedChannel = this.channels.get(0);
        }
        channelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPayOrderResult(PayOrderResult payOrderResult) {
        dismissDialog();
        Intent payOrderIntent = new Intent(this, SuccessActivity.class);
        Success success1 = new Success();
        success1.setTitleBar("");
        success1.setTitle("");
        List<SuccessItem> items1 = new ArrayList<>();
        String amount = StringUtils2.isEmpty(mAmount.getText().toString()) ? (String) adapter1.getItem(adapter1.getSelector()) :
                mAmount.getText().toString();
        items1.add(new SuccessItem("",amount + "",true));
        items1.add(new SuccessItem("",selectedChannel.getChannelName() ,false));
        // For the user's own card, the session's display name and formatted masked number are
        // used. For a family member, FamilyCache supplies both from the member's medical card.
        String card = family == null ?
                (UserSession.getInstance().getDisplayName() + "" +
                        "(" + CardNoUtils.formatCardNo(UserSession.getInstance().getMaskedCardNo()) + ")") : (FamilyCache.getInstance()
                .getCardHolderName(family.getMedicalCardDTO()) + "" +
                "(" + FamilyCache.getInstance().getMaskedCardNo(family.getMedicalCardDTO()) + ")");
        items1.add(new SuccessItem("",card,false));
        items1.add(new SuccessItem("", DateUtils3.getNowTime(),false));
        success1.setMessage(items1);
        payOrderIntent.putExtra("success",success1);
        ActivityNavigator.startIntentReplace(this, payOrderIntent);

    }

    @Override
    public void onRechargeError(String info, String orderNo) {
        // Stores the order number so queryPayResult can check it later, then hands info to the
        // payment SDK. The SDK's callback decides what the user sees next.
        this.orderNo = orderNo;
        TaltaLioTask.getInstance().payByChannel(this, info, new PayResuleListener() {
            @Override
            public void payResp(RespBean respBean) {
                dismissDialog();
                if (respBean != null) {
                    switch (respBean.getErrCode()) {
                        //支付成功
                        case 9000:
                        Intent intent = new Intent(RechargeActivity.this, SuccessActivity.class);
                Success success = new Success();
                success.setTitleBar("");
                success.setTitle("");
                List<SuccessItem> items = new ArrayList<>();
                items.add(new SuccessItem("",(StringUtils2.isEmpty(mAmount.getText().toString()) ? (String) adapter1.getItem(adapter1.getSelector()) :
                        mAmount.getText().toString()) + "",true));
                items.add(new SuccessItem("",selectedChannel.getChannelName(),false));
                String cardNo = "";
                if(family == null){
                    cardNo = UserSession.getInstance().getDisplayName() + "" +
                            "(" + CardNoUtils.formatCardNo(UserSession.getInstance().getMaskedCardNo()) + ")";
                }else{
                    cardNo = FamilyCache.getInstance().getCardHolderName(family.getMedicalCardDTO()) + "" +
                            "(" + FamilyCache.getInstance().getMaskedCardNo(family.getMedicalCardDTO()) + ")";
                }
                items.add(new SuccessItem("",cardNo,false));
                items.add(new SuccessItem("", DateUtils3.getNowTime(),false));
                success.setMessage(items);
                intent.putExtra("success",success);
                ActivityNavigator.startIntent(RechargeActivity.this,intent);
                doBack();
                            break;
                        // Any other code keeps the user on this screen and shows the SDK's
                        // message, or a fixed toast when that message is empty.
                        default:
                            if (!StringUtils2.isEmpty(respBean.getMessage())) {
                                showToast(respBean.getMessage());
                            } else {
                                showToast("");
                            }
                            break;
                    }
                } else {
                    // A null response also closes the screen, after the toast.
                    showToast("");
                    doBack();
                }
            }
        });
    }
}
