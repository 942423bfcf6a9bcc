/*
 * Lets a user choose one of twelve child-health visit ages and view that visit. On start, it asks
 * HomeSignFacade for the neonate records of the ID card number in the intent, passing "4" as it
 * is, and onDataEvent stores the returned list. Each age tile's click looks for the record whose
 * xmxl00 equals the tile's code, "1" to "9" and then "a" to "c". If found, it opens
 * HealthNeonateDetailActivity with that record and a title. It shows a toast instead when nothing
 * has loaded or the found record has an empty xmxl00.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.Neonate;
import com.fenbetor.library.entity.DataEvent;

import java.util.ArrayList;

public class HealthNeonateActivity extends BaseActivity {

  @Override
  public int getLayoutId() {
    return R.layout.hsu_acitivity_neonate;
  }

  /**
   * This stays null until a list event succeeds; a failed load leaves it unchanged.
   */
  private ArrayList<Neonate> neonates;
  private String idCardNo;

  @Override
  public void initViews() {
    Intent intent = getIntent();
    if (intent != null) {
      idCardNo = intent.getStringExtra("intent_idcard_no");
    }
  }

  @Override
  public void initListeners() {
    showWaiting();
    HomeSignFacade.getInstance().fetchNeonates("4", idCardNo);
  }

  @Override
  public void onDataEvent(DataEvent event) {
    switch (event.getEventCode()) {
      case "HEALTH_RECORD_NEONATE_LIST":
        dismissLoadingDialog();
        if (event.isSuccess()) {
          // This is an unchecked cast of the result to an ArrayList of Neonate.
          neonates = (ArrayList<Neonate>) event.getResult();
        } else {
          showShortToast(event.getErrMessage());
        }
        break;
    }
  }

  @OnClick({R.id.fl_month_1, R.id.fl_month_2, R.id.fl_month_3, R.id.fl_month_4,
      R.id.fl_month_5, R.id.fl_month_6, R.id.fl_month_7, R.id.fl_month_8, R.id.fl_month_9,
      R.id.fl_month_a, R.id.fl_month_b, R.id.fl_month_c})
  public void onClick(View v) {
    // This guard also covers taps made before the response arrives.
    if (neonates == null || neonates.size() <= 0) {
      showShortToast("暂未获取到数据");
      return;
    }

    Neonate neonate = new Neonate();
    String title = "";
    Intent intent = new Intent(this, HealthNeonateDetailActivity.class);
    // Each tile maps to one code and one title; for example, fl_month_5 looks up "5" and titles
    // the screen 12月龄.
    switch (v.getId()) {
      case R.id.fl_month_1:
        neonate = findNeonateByMonth("1");
        title = "满月";
        break;
      case R.id.fl_month_2:
        neonate = findNeonateByMonth("2");
        title = "3月龄";
        break;
      case R.id.fl_month_3:
        neonate = findNeonateByMonth("3");
        title = "6月龄";
        break;
      case R.id.fl_month_4:
        neonate = findNeonateByMonth("4");
        title = "8月龄";
        break;
      case R.id.fl_month_5:
        neonate = findNeonateByMonth("5");
        title = "12月龄";
        break;
      case R.id.fl_month_6:
        neonate = findNeonateByMonth("6");
        title = "18月龄";
        break;
      case R.id.fl_month_7:
        neonate = findNeonateByMonth("7");
        title = "24月龄";
        break;
      case R.id.fl_month_8:
        neonate = findNeonateByMonth("8");
        title = "30月龄";
        break;
      case R.id.fl_month_9:
        neonate = findNeonateByMonth("9");
        title = "3岁";
        break;
      case R.id.fl_month_a:
        neonate = findNeonateByMonth("a");
        title = "4岁";
        break;
      case R.id.fl_month_b:
        neonate = findNeonateByMonth("b");
        title = "5岁";
        break;
      case R.id.fl_month_c:
        neonate = findNeonateByMonth("c");
        title = "6岁";
        break;
    }
    // Stops here when the chosen record's xmxl00 is empty, so the detail screen opens only for a
    // record that has a code.
    if(TextUtils.isEmpty(neonate.getXmxl00())){
      showShortToast("该项暂无数据");
      return;
    }
    intent.putExtra("INTENT_NEONATE",neonate);
    intent.putExtra("INTENT_NEONATE_TITLE",title);
    startActivity(intent);
  }

  /**
   * A linear scan where the first match wins if codes repeat. It never returns null and falls back
   * to a new Neonate when the list is null or nothing matches.
   */
  private Neonate findNeonateByMonth(String month) {
    Neonate neonate = new Neonate();
    if (neonates != null) {
      for (Neonate neon : neonates) {
        // Calling equals on the requested month means an entry with a null xmxl00 simply does not
        // match.
        if (month.equals(neon.getXmxl00())) {
          neonate = neon;
          break;
        }
      }
    }
    return neonate;
  }
}
