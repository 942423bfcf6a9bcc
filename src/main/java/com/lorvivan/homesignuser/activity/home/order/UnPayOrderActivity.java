/*
 * Shows the unpaid sign-up order for the id passed in the "signId" extra and moves to
 * PaySuccessActivity once the order is paid. Each onResume and each return through
 * onActivityResult calls loadUnpayOrder, which asks HomeSignFacade for the order. The reply
 * arrives in onDataEvent as "UNPAY_ORDER_QUERY_EVENT" and either fills the views (state "1"),
 * forwards the order to the success screen (state "2"), or closes with a status message. The pay
 * button calls fetchHealthOrderForm; a successful "HEALTH_ORDER_QUERY_EVENT" reply opens the
 * success screen and removes the stored "HEALTH_ORDER_PAY" entry. Events that arrive while
 * isPaused is set are ignored.
 */
package com.lorvivan.homesignuser.activity.home.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.OrderDetail;
import com.lorvivan.homesignuser.entity.SignPayOrder;
import com.lorvivan.homesignuser.util.SpHelper;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.ToastUtil;

import java.util.HashMap;

public class UnPayOrderActivity extends BaseActivity {
    /**
     * Maps the signer type codes "0" to "2" to display names.
     */
    private static final HashMap<String, String> signerTypeNames;

    static {
        signerTypeNames = new HashMap<String, String>();
        signerTypeNames.clear();
        signerTypeNames.put("0", "自己");
        signerTypeNames.put("1", "家人代签");
        signerTypeNames.put("2", "医生代签");
    }


    //签约单状态
    private static final HashMap<String, String> signStateNames;

    static {
        // Read only for the toast shown when the order state is neither "1" nor "2"; a code
        // missing from the map falls back to a generic text.
        signStateNames = new HashMap<String, String>();
        signStateNames.clear();
        signStateNames.put("1", "待签约");
        signStateNames.put("2", "已签约");
        signStateNames.put("3", "解约中");
        signStateNames.put("4", "已解约");
        signStateNames.put("5", "改签解约中");
        signStateNames.put("6", "改签申请中");
        signStateNames.put("7", "已退约");

    }

    @BindView(R.id.tv_qy_team)
    TextView tvQyTeam;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_qy_yxq)
    TextView tvQyYxq;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.btn_pay)
    Button btnPay;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Holds the latest order from the unpaid-order query and is replaced on each successful reply.
     */
    SignPayOrder signPayOrder;

    /**
     * Stays empty when the extra is missing, and loadUnpayOrder and btnClick then do nothing.
     */
    String signId = "";


    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_un_pay_order;
    }

    @Override
    public void initViews() {
        // The empty-state view starts visible and is hidden only when an order in state "1" is
        // shown.
        tvEmpty.setVisibility(View.VISIBLE);
        if (getIntent().hasExtra("signId")) {
            this.signId = getIntent().getStringExtra("signId");
            if (TextUtils.isEmpty(this.signId)){
                ToastUtil.showShort("签约Id信息不能为空");
                finish();
            }
        }else{
                ToastUtil.showShort("签约Id信息不能为空");
                finish();

        }


    }

    @OnClick(R.id.btn_pay)
    public void btnClick(View view) {
        if (!TextUtils.isEmpty(this.signId)) {
            // No waiting dialog is shown before this request, although the reply handler dismisses
            // one.
            HomeSignFacade.getInstance().fetchHealthOrderForm(this.signId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume keeps the screen current after the user returns from another
        // screen.
        loadUnpayOrder();
    }

    public void loadUnpayOrder() {
        if (!TextUtils.isEmpty(this.signId)) {
            showWaiting();
            HomeSignFacade.getInstance().fetchUnpaidOrder(this.signId);
        }
    }

    @Override
    public void onDataEvent(DataEvent event) {
        super.onDataEvent(event);
        // Checked after super.onDataEvent, so the base class still receives events while this
        // screen is paused.
        if (isPaused) {
            return;
        }
        if ("HEALTH_ORDER_EVENT".equals(event.getEventCode())) {
            dismissLoadingDialog();
            if (!event.isSuccess()) {
                ToastUtil.showShort(event.getErrMessage());
            }
        } else if ("UNPAY_ORDER_QUERY_EVENT".equals(event.getEventCode())) {
            dismissLoadingDialog();
            if (event.isSuccess()) {
                signPayOrder = (SignPayOrder) event.getResult();
                // The order's getState() picks the branch, while the fields shown come from the
                // nested sign object.
                if ("1".equals(signPayOrder.getState())) {
                    tvQyTeam.setText("您已经签约" + signPayOrder.getSign().getTeamName() + "团队");
                    // Appending an empty string turns each value into text for setText.
                    tvTeam.setText(signPayOrder.getSign().getTeamName()+"");
                    tvDoctor.setText(signPayOrder.getSign().getDrName()+"");
                    tvDate.setText(signPayOrder.getSign().getSignDate()+"");
                    tvQyYxq.setText(signPayOrder.getSign().getSignFromDate() + "至" + signPayOrder.getSign().getSignToDate());
                    tvEmpty.setVisibility(View.GONE);
                } else if ("2".equals(signPayOrder.getState())) {
                    Intent intent = new Intent(this, PaySuccessActivity.class);
                    // The nested order is forwarded, so the success screen can show it without
                    // another request.
                    intent.putExtra("orderDetail", signPayOrder.getOrder());
                    startActivity(intent);
                    finish();
                } else {
                    // The message uses the sign's own state code, not the order state tested
                    // above.
                    ToastUtil.showShort(signStateNames.containsKey(signPayOrder.getSign().getSignState()) ? signStateNames.get(signPayOrder.getSign().getSignState()) : "未知签约单状态");
                    finish();
                }

            } else {
                // A failed query shows the error and then closes the screen.
                ToastUtil.showShort(event.getErrMessage());
                finish();
            }
        } else if ("HEALTH_ORDER_QUERY_EVENT".equals(event.getEventCode())) {
            dismissLoadingDialog();
            if (event.isSuccess()) {
                OrderDetail orderDetail = (OrderDetail) event.getResult();
                Intent intent = new Intent(this, PaySuccessActivity.class);
                intent.putExtra("orderDetail", orderDetail);
                startActivity(intent);
                // The pending "HEALTH_ORDER_PAY" order is cleared only after a successful order
                // query, before this screen closes.
                SpHelper.getInstance().remove("HEALTH_ORDER_PAY");
                finish();
            } else {
                ToastUtil.showShort(event.getErrMessage());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the order whatever the request or result code.
        loadUnpayOrder();

    }
}
