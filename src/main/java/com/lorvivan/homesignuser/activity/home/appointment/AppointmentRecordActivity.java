/*
 * Lists the patient's appointment records. initViews reads the patient's name, ID number, phone
 * and card number from the extras and asks OrderListPresenter for the orders with area code "01".
 * Responses arriving in onContractEvent go to presenter.showResult. onOrdersLoaded refills the
 * list shared with the adapter and toggles the empty-page text. onActivityResult repeats the same
 * request from the stored fields when request code 1001 returns with data.
 */
package com.lorvivan.homesignuser.activity.home.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.adapter.RegistrationRecordAdapter;
import com.lorvivan.homesignuser.contract.OrderContract2;
import com.lorvivan.homesignuser.contract.entity.BaseRsp;
import com.lorvivan.homesignuser.contract.entity.OrderListRsp;
import com.lorvivan.homesignuser.presenter.OrderListPresenter;

import java.util.ArrayList;
import java.util.List;

public class AppointmentRecordActivity extends BaseActivity implements OrderContract2.OrderPresenter {

	@BindView(R.id.lv)
	ListView lv;

	@BindView(R.id.kongbaiye)
	TextView kongbaiye;

	private OrderListPresenter presenter;
	private RegistrationRecordAdapter adapter;
	/**
	 * The adapter holds this exact list instance, so it must be cleared and refilled in place.
	 * Reassigning the field would leave the adapter showing the old list.
	 */
	private List<OrderListRsp.Entity> records = new ArrayList<>();
	private String patientName;
	private String patientIdNo;
	private String patientPhone;
	private String areaCode;
	private String cardNo;
	

	@Override
	public int getLayoutId() {
		return R.layout.hsu_activity_appointment_record;
	}

	@Override
	public void onContractEvent(BaseRsp response) {
		presenter.showResult(response);
	}

	@Override
	public void initViews() {
		 adapter = new RegistrationRecordAdapter(this,records);
		lv.setAdapter(adapter);
		presenter = new OrderListPresenter(this);
		Bundle bundle = getIntent().getExtras();
		patientName = bundle.getString("pName");
		patientIdNo = bundle.getString("pIdno");
		patientPhone = bundle.getString("pMobilePhone");
		areaCode = "0598";
		cardNo = bundle.getString("pCardno");
		presenter.requestOrderList(patientName,patientIdNo,patientPhone,"01",cardNo);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void showLoading() {
		showWaiting();
	}

	@Override
	public void onComplete() {
		dismissLoadingDialog();
	}

	@Override
	public void onOrdersLoaded(OrderListRsp rsp) {
		records.clear();
		// addAll throws if getEntity() returns null.
		records.addAll(rsp.getEntity());
		adapter.notifyDataSetChanged();
		// With zero records the empty-page text is shown over the list. Otherwise it is hidden.
		if(records.size()<=0){
			kongbaiye.setVisibility(View.VISIBLE);
		}else {
			kongbaiye.setVisibility(View.GONE);
		}
	}

	@Override
	public void onError(String error) {
		// On error the last loaded records stay. The empty text is shown only if nothing was
		// loaded before.
		if(records.size()<=0){
			kongbaiye.setVisibility(View.VISIBLE);
		}else {
			kongbaiye.setVisibility(View.GONE);
		}
	}

	/**
	 * The set is Activity returns the result processing
	 *
	 * @param requestCode
	 *            The requested identity
	 * @param resultCode
	 *            The result identity
	 * @param data
	 *            The returned data
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both checks must pass: the request code must be 1001 and the returned intent must be
		// non-null.
		if (requestCode == 1001&&data!=null) {
			presenter.requestOrderList(patientName,patientIdNo,patientPhone,"01",cardNo);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onFailure(String error) {
	}

	@Override
	public void onEmpty(String error) {
	}

}
