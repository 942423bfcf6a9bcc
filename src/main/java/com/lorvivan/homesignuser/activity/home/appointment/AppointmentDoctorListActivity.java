/*
 * Hosts a tabbed doctor list. DoctorModeAdapter supplies fragment pages to the view pager, and the
 * tab layout mirrors those pages. The three annotated views are assigned by the matching
 * _ViewBinding class, and initViews needs them to be set.
 */
package com.lorvivan.homesignuser.activity.home.appointment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.adapter.DoctorModeAdapter;
import com.lorvivan.homesignuser.widget.DecoratorViewPager;
import com.fenbetor.library.widget.titlebar.Titlebar;

public class AppointmentDoctorListActivity extends BaseActivity {
	@BindView(R.id.title_bar)
	Titlebar titleBar;
	@BindView(R.id.table_layout)
	TabLayout table_layout;
	@BindView(R.id.view_pager)
	DecoratorViewPager view_pager;
	DoctorModeAdapter doctorAdapter;

	@Override
    public int getLayoutId() {
        return R.layout.hsu_activity_appointment_doctor_list;
    }


    @Override
    public void initViews() {
		doctorAdapter = new DoctorModeAdapter(getSupportFragmentManager());
		view_pager.setAdapter(doctorAdapter);
		// Tabs are built from the pager's current adapter, so the adapter has to be set on the
		// line before this one.
		table_layout.setupWithViewPager(view_pager);
    }
}
