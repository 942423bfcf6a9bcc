/*
 * Shows the result of a completed sign-up payment from the OrderDetail passed in the "orderDetail"
 * extra. It fills the date, amount and charge number views and reports RESULT_OK to the caller. If
 * the extra is missing or null, it shows a toast and closes before touching any view.
 */
package com.lorvivan.homesignuser.activity.home.order;

import android.widget.TextView;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.entity.OrderDetail;
import com.fenbetor.library.util.ToastUtil;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.tv_qyrq)
    TextView tvQyrq;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    private OrderDetail orderDetail = null;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_pay_success;
    }

    @Override
    public void initViews() {
        if (getIntent().hasExtra("orderDetail")) {
            orderDetail = (OrderDetail) getIntent().getSerializableExtra("orderDetail");
        }

        if (orderDetail == null) {
            ToastUtil.showShort("签约支付单信息不存在");
            finish();
            return;
        }

        tvQyrq.setText(String.format("签约日期:%s",orderDetail.getOrderDate()));
        // The actual paid amount arrives as a string and is parsed to a float, then printed with
        // two decimals; for example "12.5" becomes "￥12.50".
        tvPayMoney.setText(String.format("￥%.02f",Float.parseFloat(orderDetail.getOrderPayMenActual())));
        // Concatenating with an empty string turns the charge number into text for setText.
        tvOrderNo.setText(""+orderDetail.getOrderChargeNo());


        // RESULT_OK is set only on the path where an order was found and shown.
        setResult(RESULT_OK);

    }
}
