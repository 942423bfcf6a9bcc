/*
 * Shows the departments of one hospital in a letter-indexed list that can be filtered. initViews
 * reads hospName, hospId and merchId from the extras, then wires the side bar, pull-to-refresh and
 * the filter box. initListeners creates the presenter and requests the list. The presenter is
 * created only there, so refresh and onContractEvent depend on it having run. onListLoaded copies
 * each returned entry, tags it with an index letter, sorts the copies and builds a new adapter.
 * Department entries reuse PersonListRsp.Person fields: phone holds the shown name, idCard holds
 * the specialty id, and relation holds the index letter.
 */
package com.lorvivan.homesignuser.activity.home.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.contract.DoctorSignContract;
import com.lorvivan.homesignuser.contract.entity.BaseRsp;
import com.lorvivan.homesignuser.contract.entity.PersonListRsp;
import com.lorvivan.homesignuser.presenter.DepartmentPresenter;
import com.lorvivan.homesignuser.widget.ortlistview.CharacterParser;
import com.lorvivan.homesignuser.widget.ortlistview.ClearEditText;
import com.lorvivan.homesignuser.widget.ortlistview.DepartmentAdapter;
import com.lorvivan.homesignuser.widget.ortlistview.DepartmentComparator;
import com.lorvivan.homesignuser.widget.ortlistview.SideBar;
import com.lorvivan.homesignuser.widget.xlistview.XListView;
import com.fenbetor.library.widget.titlebar.Titlebar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchDepartmentActivity extends BaseActivity implements DoctorSignContract.DoctorSignPresenter {
	@BindView(R.id.title_bar)
	Titlebar titlebar;
	@BindView(R.id.filter_edit)
	ClearEditText filter_edit;

	@BindView(R.id.lv)
	XListView lv;
	@BindView(R.id.sidrbar)
	SideBar sidrbar;
	@BindView(R.id.tv)
	TextView tv;

	private List<PersonListRsp.Person> departments = new ArrayList<>();
	private DepartmentPresenter presenter;
	private DepartmentAdapter departmentAdapter;
	/**
	 * These empty defaults are overwritten in initViews by the bundle values. Those values become
	 * null if a key is missing.
	 */
	private String hospId = "";
	private String hospName = "";
	private String merchId = "";
	private CharacterParser characterParser;
	private DepartmentComparator pinyinComparator;

	@Override
	public int getLayoutId() {
		return R.layout.hsu_activity_search_department;
	}

	@Override
	public void onContractEvent(BaseRsp response) {
		presenter.showResult(response);
	}

	@Override
	public void initViews() {
		Bundle bundle = getIntent().getExtras();
		hospName = bundle.getString("hospName");
		hospId = bundle.getString("hospId");
		merchId = bundle.getString("merchId");
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new DepartmentComparator();
		titlebar.getTitleCtv().setText(hospName);
		sidrbar.setTextView(tv);
		sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// The side bar jumps only on a non-empty letter once an adapter exists. The
				// adapter is null until the first list has loaded.
				if (TextUtils.isEmpty(s)) {
					return;
				}
				if (departmentAdapter == null) {
					return;
				}
				int position = departmentAdapter
						.getPositionForSection(s.charAt(0));
				// The adapter returns -1 when no department starts with that letter, and then the
				// list stays where it is.
				if (position != -1) {
					lv.setSelection(position);
				}
			}
		});
		// Paging is off, so the list reloads only through pull-to-refresh, which repeats the same
		// hospital and merchant request.
		lv.setPullLoadEnable(false);
		lv.setXListViewListener(new XListView.XListViewListener() {
			@Override
			public void onRefresh() {
				presenter.showSignResult(hospId, merchId);
			}

			@Override
			public void onLoadMore() {

			}
		});
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
			}
		});
		filter_edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// The list is filtered again on every text change, using the full text typed so
				// far.
				filterDepartments(s.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void initListeners() {
		presenter = new DepartmentPresenter(this);
		showWaiting();
		presenter.showSignResult(hospId, merchId);
	}

	/**
	 * Builds new Person copies and stores an index letter in relation. The letter is the
	 * upper-cased first character of the pinyin of the phone field, the department name. For
	 * example, a pinyin starting with "n" gives "N", and a first character that is not a letter
	 * after upper-casing gives "#". An empty pinyin makes substring throw.
	 */
	private List<PersonListRsp.Person> buildSortedList(List<PersonListRsp.Person> persons) {
		List<PersonListRsp.Person> personList = new ArrayList<>();
		for (int i = 0; i < persons.size(); i++) {
			PersonListRsp.Person person = new PersonListRsp().new Person();
			person.setSex(persons.get(i).getSex());
			person.setPhone(persons.get(i).getPhone());
			person.setName(persons.get(i).getName());
			person.setIdCard(persons.get(i).getIdCard());
			person.setAddress(persons.get(i).getAddress());
			person.setBirthday(persons.get(i).getBirthday());
			person.setNation(persons.get(i).getNation());
			String pinyin = characterParser.getPinyin(persons.get(i).getPhone());
			String sortString = pinyin.substring(0, 1).toUpperCase();
			if (sortString.matches("[A-Z]")) {
				person.setRelation(sortString.toUpperCase());
			} else {
				person.setRelation("#");
			}
			personList.add(person);
		}
		return personList;
	}

	private void filterDepartments(String filterStr) {
		List<PersonListRsp.Person> filterDateList = new ArrayList<>();
		// An empty filter reuses the loaded list object itself, so the sort below reorders it in
		// place.
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = departments;
		} else {
			filterDateList.clear();
			for (PersonListRsp.Person person : departments) {
				String name = person.getPhone();
				// An entry matches if the typed text appears anywhere in the name or starts its
				// pinyin. Both checks are case-sensitive.
				if (name.indexOf(filterStr.toString()) != -1
						|| characterParser.getPinyin(name).startsWith(
						filterStr.toString())) {
					filterDateList.add(person);
				}
			}
		}
		// Sort by ABC
		Collections.sort(filterDateList, pinyinComparator);
		// Text typed before the first load finds no adapter, and its filtered result is dropped.
		if (departmentAdapter != null) {
			departmentAdapter.setDepartments(filterDateList);
		}
	}

	@Override
	public void onListLoaded(PersonListRsp rsp) {
		dismissLoadingDialog();
		lv.stopRefresh();
		departments.clear();
		// A new list replaces the old one. The old adapter kept the cleared list, which is why a
		// fresh adapter is created below.
		departments = buildSortedList(rsp.getPersons());
		// Sort by ABC
		Collections.sort(departments, pinyinComparator);
		departmentAdapter = new DepartmentAdapter(this, departments);
		lv.setAdapter(departmentAdapter);
		departmentAdapter.setOnDepartmentClickListener(new DepartmentAdapter.OnDepartmentClickListener() {
			@Override
			public void onDepartmentClick(PersonListRsp.Person person) {
				Intent intent = new Intent(SearchDepartmentActivity.this, AppointmentDoctorListActivity.class);
				Bundle bundle = new Bundle();
				bundle.putAll(getIntent().getExtras());
				bundle.putString("hospId", hospId);
				bundle.putString("merchId", merchId);
				// The specialty id sent to the doctor list comes from the entry's idCard field,
				// next to the hospital and merchant ids.
				bundle.putString("specialtyId", person.getIdCard());
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onError(String error) {
		// On error the current list is kept and only the message is shown.
		dismissLoadingDialog();
		Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT)
				.show();
	}

}
