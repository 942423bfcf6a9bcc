/*
 * Confirms payment of a reservation. It reads the reservation id, amount and a JSON vaccine list
 * from the launching intent, shows the total and a per-vaccine price list, and on submit sends the
 * id and trade channel to the presenter. The result arrives in afterPaySuccess. That method just
 * closes the screen when the screen was opened to pay an existing reservation, and otherwise opens
 * ReserveSuccessActivity with the reservation's details.
 */
package com.taltalio.plannedimmunity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.presenter.ReservationPayPresenter;
import com.taltalio.plannedimmunity.util.GsonUtils;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.util.TextViewFactory;
import com.taltalio.plannedimmunity.entity.Reservation;
import com.taltalio.plannedimmunity.entity.Vaccine;
import com.taltalio.plannedimmunity.view.ReservationPaymentView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayActivity extends BaseActivity<ReservationPayPresenter> implements ReservationPaymentView {
    /**
     * 功能类型
     */
    private String mFunctionType;
    private LinearLayout llytOnSitePay;
    private ImageView ivOnSitePay;
    private Button btnSubmit;
    /**
     * Filled from intent extras in initData, where mVaccines holds the vaccine list as JSON and
     * mAmount is shown as given with the currency suffix.
     */
    private String mReservationId;
    private TextView tvAmount;
    private String mAmount;
    private String mVaccines;
    private RecyclerView rvVaccine;
    private BaseQuickAdapter<Vaccine, BaseViewHolder> mAdapterVaccine;
    /**
     * 交易渠道,OFFLINE-线下，线下交易
     */
    private String mTradeChannel = "OFFLINE";
    @Override
    protected int initStatusBarColor() {
        return R.color.immunityColorFFFFFFFF;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.immunity_activity_pay;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this,true);
        // Must come before the view setup below, which reads the extras it stores.
        initData();
        new TitleBar.Builder(getRootView())
                .setLeftIconRes(R.drawable.immunity_arrow_black_left)
                .setBackgroundRes(R.color.immunityColorFFFFFFFF)
                .setCustomView(TextViewFactory.createTextView(this,getResources().getString(R.string.immunity_pay),R.color.immunityColorFF000000))
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
        initVaccineView();
        initPayMethod();
        initSubmitButton();
    }

    private void initVaccineView(){
        tvAmount = (TextView)findViewById(R.id.tv_amount);
        // This is plain string concatenation, so a missing amount extra displays as the text null
        // before the suffix.
        tvAmount.setText(mAmount + getResources().getString(R.string.immunity_yuan));
        rvVaccine = (RecyclerView)findViewById(R.id.rv_vaccine);
        mAdapterVaccine = new BaseQuickAdapter<Vaccine, BaseViewHolder>(R.layout.immunity_item_vaccine_price) {
            @Override
            protected void convert(BaseViewHolder helper, Vaccine item) {
                helper.setText(R.id.tv_vaccine_name,item.getName());
                helper.setText(R.id.tv_price,item.getPrice() + getResources().getString(R.string.immunity_yuan));
            }
        };
        rvVaccine.setAdapter(mAdapterVaccine);
        // The TypeToken keeps the generic List<Vaccine> type at runtime so Gson builds Vaccine
        // elements rather than maps.
        Type listType = new TypeToken<List<Vaccine>>() {}.getType();
        List<Vaccine> list = (List<Vaccine>) GsonUtils.fromJson(mVaccines,listType);
        // Replaces the adapter's data with the parsed list, and convert binds each item to its
        // name and its price with the currency suffix.
        mAdapterVaccine.setNewData(list);
    }

    private void initPayMethod(){
        llytOnSitePay = (LinearLayout)findViewById(R.id.llyt_on_site_pay);
        // The listener reads ivOnSitePay and mTradeChannel only when clicked, so assigning the
        // image view after this call still works.
        llytOnSitePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.equals(mTradeChannel,"OFFLINE")){
                    ivOnSitePay.setImageResource(R.drawable.immunity_icon_done);
                }
            }
        });
        ivOnSitePay = (ImageView)findViewById(R.id.iv_on_site_pay);
    }

    private void initData(){
        mFunctionType = getIntent().getStringExtra("FUNCTION_TYPE_KEY");
        mReservationId = getIntent().getStringExtra("reservationId");
        mAmount = getIntent().getStringExtra("amount");
        mVaccines = getIntent().getStringExtra("vaccineObjectList");
    }

    private void initSubmitButton(){
        btnSubmit = (Button)findViewById(R.id.btn_submit);
        btnSubmit.setText(R.string.immunity_done);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay();
            }
        });
    }

    private void pay(){
        // The presenter gets the id straight from the intent and the channel, which this class
        // never changes from OFFLINE.
        Map<String, String> params = new HashMap<String, String>();
        params.put("id",mReservationId);
        params.put("tradeChannel",mTradeChannel);
        getPresenter().payReservation(params);
    }

    @Override
    public void afterPaySuccess(Reservation data) {
        /**
         * 再次支付成功，直接返回
         */
        if(TextUtils.equals("FUNCTION_TYPE_RESERVATION_TO_PAY",mFunctionType)){
            finish();
            return;
        }
        // Otherwise the success page is started, with no extras when data is null.
        Intent it = new Intent(this,ReserveSuccessActivity.class);
        if(data != null){
            it.putExtra("sex", data.getSex());
            it.putExtra("name", data.getName());
            it.putExtra("FUNCTION_TYPE_KEY",data.getAppointType());
            it.putExtra("hospitalName", data.getHospName());
            // Builds the visit time as date, period label and time span separated by spaces. For
            // example, date D, period "1" and span T give "D <morning label> T". Any other period
            // leaves two spaces between D and T, and missing parts become empty strings.
            StringBuilder builder = new StringBuilder("");
            builder.append(StringUtils2.isEmpty(data.getSchedDate())?"":data.getSchedDate()).append(" ");
            if(TextUtils.equals("1",data.getSchedPeriod())){
                builder.append(getResources().getString(R.string.immunity_morning));
            }else if(TextUtils.equals("2",data.getSchedPeriod())){
                builder.append(getResources().getString(R.string.immunity_afternoon));
            }
            builder.append(" ").
                    append(StringUtils2.isEmpty(data.getTimePeriod())?"":data.getTimePeriod());
            it.putExtra("vaccinationTime2", builder.toString());
        }

        startActivity(it);
        // Finishing after startActivity removes this screen, so going back from the success page
        // does not return to payment.
        finish();
    }
}
