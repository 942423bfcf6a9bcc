/*
 * Shows one appointment record passed in the intent and lets the user dial a fixed number, book
 * again, or cancel the appointment. initViews reads the record, fills the text fields and greys
 * out the cancel button for closed statuses. The phone and cancel buttons each open a confirm
 * dialog that is built once and reused. The phone dialog reports back through this activity's
 * onClick, and the cancel dialog through its own listener, which calls cancelRegistration and
 * hands the record's fields to OrderListPresenter. Responses arriving in onContractEvent go to
 * presenter.showResult. onFailure toasts the error, sets result 1001 and closes the screen.
 */
package com.lorvivan.homesignuser.activity.home.appointment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.contract.OrderContract2;
import com.lorvivan.homesignuser.contract.entity.BaseRsp;
import com.lorvivan.homesignuser.contract.entity.OrderListRsp;
import com.lorvivan.homesignuser.presenter.OrderListPresenter;
import com.lorvivan.homesignuser.util.ConfirmDialogUtil;
import com.lorvivan.homesignuser.util.DateUtil2;
import com.lorvivan.homesignuser.widget.SensorImageView;

import java.text.SimpleDateFormat;

public class AppointmentDetailsActivity extends BaseActivity implements View.OnClickListener, OrderContract2.OrderPresenter {
	private TextView doctorNameTv, departTv, dateTv, cancelRegButton, favoriteTv, appointTv, hospitalTv;
	private ImageView headImage;
	private SensorImageView doctorImage;
	private ImageView phoneImage;
	private OrderListPresenter presenter;
	private OrderListRsp.Entity record;
	private Dialog phoneDialog;
	/**
	 * The number shown in the phone dialog and put into the tel: URI by callPhone.
	 */
	private String phoneNumber = "05980000000";
	private Dialog cancelDialog;

	@Override
	public int getLayoutId() {
		return R.layout.hsu_activity_appointment_details;
	}

	@Override
	public void onContractEvent(BaseRsp response) {
		presenter.showResult(response);
	}

	@Override
	public void initViews() {
		doctorImage = findViewById(R.id.iv_img);
		doctorNameTv = findViewById(R.id.tv_doctor);
		departTv = findViewById(R.id.tv_depart);
		dateTv = findViewById(R.id.tv_date);
		headImage = findViewById(R.id.iv_head);
		phoneImage = findViewById(R.id.iv_phone);
		cancelRegButton = findViewById(R.id.tv_cancel_reg);
		favoriteTv = findViewById(R.id.tv_shouchang);
		appointTv = findViewById(R.id.tv_yuyue);
		hospitalTv = findViewById(R.id.tv_hospital2);
		phoneImage.setOnClickListener(this);
		appointTv.setOnClickListener(this);
		favoriteTv.setOnClickListener(this);
		cancelRegButton.setOnClickListener(this);
		presenter = new OrderListPresenter(this);
		// This needs extras holding a serializable OrderListRsp.Entity under "registrationRecord".
		// Missing extras throw a NullPointerException here, and a null record throws on the next
		// line.
		record = (OrderListRsp.Entity) getIntent().getExtras().getSerializable("registrationRecord");
		doctorNameTv.setText(record.getDoctorName());
		departTv.setText(record.getDepartName());
		String dateTime = record.getTreatTime();
		// The stored treat time is parsed with the pattern yyyyMMddHHmmss and shown as yyyy-MM-dd
		// HH:mm. For example, a value of 14 digits is split into date and time parts and re-joined
		// with a dash, a space and a colon.
		dateTv.setText(DateUtil2.reformatDate(dateTime,"yyyyMMddHHmmss", "yyyy-MM-dd HH:mm"));
		hospitalTv.setText(record.getHospName());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm");
		// Statuses "4", "3" and "2" each set a fixed label, disable the button and grey it out.
		// Any other status leaves the cancel button active. A null status throws here.
		if (record.getStatus().equals("4")) {
			cancelRegButton.setText("已过期");
			cancelRegButton.setEnabled(false);
			cancelRegButton.setBackgroundColor(Color.parseColor("#dfdfdf"));
		} else if (record.getStatus().equals("3")) {
			cancelRegButton.setText("已取消");
			cancelRegButton.setEnabled(false);
			cancelRegButton.setBackgroundColor(Color.parseColor("#dfdfdf"));
		} else if (record.getStatus().equals("2")) {
			cancelRegButton.setText("已就诊");
			cancelRegButton.setEnabled(false);
			cancelRegButton.setBackgroundColor(Color.parseColor("#dfdfdf"));
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_phone:
				if (null == phoneDialog) {
					// This activity is passed as the dialog's click listener, which is why onClick
					// also handles R.id.yes and R.id.cancel.
					phoneDialog = ConfirmDialogUtil.createConfirmDialog(this,phoneNumber, "拨号", this);
				}
				phoneDialog.show();
				break;
			case R.id.tv_yuyue:
				// Booking again opens the date picker with every original extra, plus this record
				// and type "registration". CLEAR_TOP finishes any activities above an existing
				// picker instance in the task.
				Intent intent = new Intent(this, SelecteDateActivity2.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle bundle = new Bundle();
				bundle.putAll(getIntent().getExtras());
				bundle.putSerializable("registrationRecord", record);
				bundle.putString("type", "registration");
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			case R.id.tv_cancel_reg:
				if (null == cancelDialog) {
					cancelDialog = ConfirmDialogUtil.createConfirmDialog(this,"确定要取消挂号？", "确定", dialogClickListener);
				}
				cancelDialog.show();
				break;
			case R.id.yes:
				callPhone();
				break;
			case R.id.cancel:
				if (null != phoneDialog)
					phoneDialog.dismiss();
				break;
			default:
				break;
		}
	}
	public void callPhone() {
		Intent phoneIntent = new Intent();
		// ACTION_DIAL only opens the dialer with the number filled in; the user places the call.
		phoneIntent.setAction(Intent.ACTION_DIAL);
		Uri data = Uri.parse("tel:" + phoneNumber);
		phoneIntent.setData(data);
		startActivity(phoneIntent);
	}

	/**
	 * The cancel dialog uses a listener of its own because its buttons share the ids R.id.yes and
	 * R.id.cancel with the phone dialog. The activity's onClick would otherwise dial instead of
	 * cancelling.
	 */
	private View.OnClickListener dialogClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.cancel:
					if (null != cancelDialog)
						cancelDialog.dismiss();
					break;
				case R.id.yes:
					// cancelDialog is non-null here because this listener is only attached to the
					// dialog created in onClick.
					cancelDialog.dismiss();
					cancelRegistration();
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Collects the record's hospital, merchant and record ids, plus the patient's name, ID number,
	 * phone and card number. These go to the presenter with the area code fixed at "01".
	 */
	public void cancelRegistration() {
		String hosp_id = record.getHospId();
		String merch_id = record.getMerchId();
		String reg_id = record.getId();
		String name = record.getName();
		String idno = record.getIdNo();
		String phone = record.getPhone();
		String areaCode = "01";
		String cardNo = record.getCardNo();
		presenter.searchOrders(hosp_id, merch_id, reg_id, name, idno, phone, areaCode, cardNo);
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

	}

	@Override
	public void onError(String error) {

	}

	@Override
	public void onFailure(String error) {
		Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
		// The result code is 1001 and the intent is empty but non-null. AppointmentRecordActivity
		// reloads only when its request code is 1001 and the data is non-null.
		setResult(1001, new Intent());
		finish();
	}

	@Override
	public void onEmpty(String error) {
		Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
	}

}
