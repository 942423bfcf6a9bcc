/*
 * Confirmation screen after a booking. It shows the hospital, department, doctor and time read
 * from the extras under "hospital", "department", "hsu_doctor" and "time". One button opens the
 * record list and passes along every extra. The other returns to HomeSignMainActivity. The back
 * key is swallowed, so the user leaves only through these buttons.
 */
package com.lorvivan.homesignuser.activity.home.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.entrance.HomeSignMainActivity;

public class AppointmentSuccessActivity extends BaseActivity implements View.OnClickListener {
	private Button searchRecordButton, homeButton;
	private String hospitalName;
	private String departmentName;
	private String doctorName;
	private String appointTime;
	private TextView hospitalTv;
	private TextView departmentTv;
	private TextView doctorTv;
	private TextView timeTv;

	@Override
	public int getLayoutId() {
		return R.layout.hsu_activity_appoint_success;
	}

	@Override
	public void initViews() {
		Bundle bundle = getIntent().getExtras();
		hospitalName = bundle.getString("hospital");
		departmentName = bundle.getString("department");
		doctorName = bundle.getString("hsu_doctor");
		appointTime = bundle.getString("time");
		searchRecordButton = findViewById(R.id.btn_search_recoder);
		homeButton = findViewById(R.id.btn_bace_home);
		searchRecordButton.setOnClickListener(this);
		homeButton.setOnClickListener(this);
		hospitalTv = findViewById(R.id.hospital);
		departmentTv = findViewById(R.id.depart);
		doctorTv = findViewById(R.id.doctor);
		timeTv = findViewById(R.id.time);
		hospitalTv.setText(hospitalName);
		departmentTv.setText(departmentName);
		doctorTv.setText(doctorName);
		timeTv.setText(appointTime);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_search_recoder:
				Intent intent = new Intent(this, AppointmentRecordActivity.class);
				Bundle bundle = new Bundle();
				// All extras are forwarded because AppointmentRecordActivity reads pName, pIdno,
				// pMobilePhone and pCardno from them.
				bundle.putAll(getIntent().getExtras());
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			case R.id.btn_bace_home:
				Intent intent1 = new Intent(this, HomeSignMainActivity.class);
				// If HomeSignMainActivity is already in the task, CLEAR_TOP finishes every
				// activity above it, including this one.
				intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent1);
				break;
			default:
				break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			// Returning true consumes the back key. Every other key still goes to the default
			// handling.
			case KeyEvent.KEYCODE_BACK:
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
