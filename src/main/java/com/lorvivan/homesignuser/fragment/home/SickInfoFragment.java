/*
 * Shows a person's health-file details as a list of label/value rows. A successful
 * "get_personal_health_file" event turns its result into thirteen rows. Their values are built by
 * helpers that split a joined string from the file, trim or look up each part, and rejoin the
 * parts with spaces or newlines. The rows go into a list that the adapter also holds, so appending
 * to it and notifying the adapter refreshes the view, which needs the adapter built in initView.
 * Tapping a row opens a dialog with its full text, except for the payment-method row.
 */
package com.lorvivan.homesignuser.fragment.home;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.adapter.LeftRightItemAdapter;
import com.lorvivan.homesignuser.entity.Item;
import com.lorvivan.homesignuser.entity.PersonalHealthFile;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.lorvivan.homesignuser.map.HealthSurveyOptions;
import com.lorvivan.homesignuser.util.DetailDialogHelper;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SickInfoFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

  /**
   * A flag field counts as selected only when it equals this string; null or any other value is
   * skipped, because equals is called on the constant.
   */
  private static final String ENABLED_VALUE = "1";

  /**
   * The same list instance is given to the adapter in initView; rows are added here and the
   * adapter is notified, never handed a new list.
   */
  private List<Item> items = new ArrayList<>();
  private LeftRightItemAdapter adapter;

  @BindView(R.id.recycler_view_sick_info)
  public SuperRecyclerView mRvSuper;

  private Item selectedItem;

  @Override
  public int getLayoutId() {
    return R.layout.hsu_fragment_sick_info;
  }

  @Override
  public void initView() {
    adapter = new LeftRightItemAdapter(items);
    adapter.setOnItemClickListener(this);
    mRvSuper.setLayoutManager(new LinearLayoutManager(mActivity));
    mRvSuper.setAdapter(adapter);
  }

  @Override
  public void onEvent(DataEvent event) {
    String eventCode = event.getEventCode();
    // Only the health-file event is handled and other codes are ignored; on failure the list shows
    // its empty state, and a successful but null result adds nothing.
    switch (eventCode) {
      case "get_personal_health_file":
        if (event.isSuccess()){
          addHealthItems((PersonalHealthFile) event.getResult());
        }
        else {
          mRvSuper.showEmpty();
        }
        break;
    }
  }

  /**
   * Appends the rows in a fixed order to whatever the list already holds, then refreshes the
   * adapter. Surgery, trauma and transfusion share getInjuryText, and the four family rows share
   * getFamilyText.
   */
  private void addHealthItems(final PersonalHealthFile file) {
    if (file != null) {
      items.add(new Item("医疗费用支付方式", getPaymentText(file)));
      items.add(new Item("既往病史", getPastHistoryText(file)));
      items.add(new Item("药物过敏史", getSensitiveText(file)));
      items.add(new Item("暴露史", getExposeText(file)));
      // Hereditary history is shown as stored, with no splitting.
      items.add(new Item("遗传病史", file.getYcbs00()));
      items.add(new Item("残疾情况", getDiseaseText(file)));
      items.add(new Item("手术情况", getInjuryText(file.getJwbsss())));
      items.add(new Item("外伤情况", getInjuryText(file.getJwbsws())));
      items.add(new Item("输血情况", getInjuryText(file.getJwbssx())));
      items.add(new Item("家族史-父亲", getFamilyText(file.getJzsfq())));
      items.add(new Item("家族史-母亲", getFamilyText(file.getJzsmq())));
      items.add(new Item("家族史-兄弟姐妹", getFamilyText(file.getJzsxm())));
      items.add(new Item("家族史-子女", getFamilyText(file.getJzszn())));

      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Joins the names of each payment flag equal to ENABLED_VALUE with newlines, in the order below;
   * the length check puts a newline only before the second and later names. With only the first
   * and last flags set the result is two lines, and with none set it is an empty string, not null.
   */
  private String getPaymentText(PersonalHealthFile file) {
    if (file == null)
      return null;

    StringBuilder sb = new StringBuilder();

    // 城镇职工基本医疗保险
    if (ENABLED_VALUE.equals(file.getCzzgbx())) {
      sb.append("城镇职工基本医疗保险");
    }

    // 城镇居民基本医疗保险
    if (ENABLED_VALUE.equals(file.getCzjmbx())) {
      if (sb.length() > 0)
        sb.append("\n");
      sb.append("城镇居民基本医疗保险");
    }

    // 新型农村合作医疗
    if (ENABLED_VALUE.equals(file.getXrhzyl())) {
      if (sb.length() > 0)
        sb.append("\n");
      sb.append("新型农村合作医疗");
    }

    // 贫困救助
    if (ENABLED_VALUE.equals(file.getPkjz())) {
      if (sb.length() > 0)
        sb.append("\n");
      sb.append("贫困救助");
    }

    // 商业医疗保险
    if (ENABLED_VALUE.equals(file.getSyylbx())) {
      if (sb.length() > 0)
        sb.append("\n");
      sb.append("商业医疗保险");
    }

    // 全公费
    if (ENABLED_VALUE.equals(file.getQgf())) {
      if (sb.length() > 0)
        sb.append("\n");
      sb.append("全公费");
    }

    // 全自费
    if (ENABLED_VALUE.equals(file.getQzf())) {
      if (sb.length() > 0)
        sb.append("\n");
      sb.append("全自费");
    }

    // 其他方式
    if (ENABLED_VALUE.equals(file.getQtfs00())) {
      if (sb.length() > 0)
        sb.append("\n");
      sb.append("其他方式");
    }

    return sb.toString();
  }

  private String getSensitiveText(PersonalHealthFile file) {
    String[] values = getValueFromJointStr(file.getSensitive(), "、");
    if (values != null) {
      StringBuilder sb = new StringBuilder();
      int count = 0;
      for (int i=0; i<values.length; i++) {
        if (count == 0) {
          sb.append(values[i]);
        }
        else {
          sb.append("　");
          sb.append(values[i]);
        }
        count++;
      }
      return sb.toString();
    }

    return null;
  }

  /**
   * Works like getSensitiveText but joins the exposure parts with an ASCII space instead of a
   * full-width one.
   */
  private String getExposeText(PersonalHealthFile file) {
    String[] values = getValueFromJointStr(file.getExpose(), "、");
    if (values != null) {
      StringBuilder sb = new StringBuilder();
      int count = 0;
      for (int i=0; i<values.length; i++) {
        if (count == 0) {
          sb.append(values[i]);
        }
        else {
          sb.append(" ");
          sb.append(values[i]);
        }
        count++;
      }
      return sb.toString();
    }

    return null;
  }

  /**
   * Family entries are comma-separated and rejoined with full-width spaces; an empty field gives
   * null.
   */
  private String getFamilyText(String content) {
    String[] values = getValueFromJointStr(content, ",");
    if (values != null) {
      StringBuilder sb = new StringBuilder();
      int count = 0;
      for (int i=0; i<values.length; i++) {
        if (count == 0) {
          sb.append(values[i]);
        }
        else {
          sb.append("　");
          sb.append(values[i]);
        }
        count++;
      }
      return sb.toString();
    }

    return null;
  }

  /**
   * Disability codes are split on ';' and each is replaced by the text
   * HealthSurveyOptions.lookupDisability returns for it, joined with full-width spaces.
   */
  private String getDiseaseText(PersonalHealthFile file) {
    String[] values = getValueFromJointStr(file.getCjqk0(), ";");
    if (values != null) {
      StringBuilder sb = new StringBuilder();
      int count = 0;
      for (int i=0; i<values.length; i++) {
        if (count == 0) {
          sb.append(HealthSurveyOptions.lookupDisability(values[i]));
        }
        else {
          sb.append("　");
          sb.append(HealthSurveyOptions.lookupDisability(values[i]));
        }
        count++;
      }
      return sb.toString();
    }

    return null;
  }

  /**
   * Never returns null: an empty field or a first entry of '无' both give '无'. Each entry is
   * expected to end in ' 时间:' plus digits and only the text before that suffix is kept, so 'X
   * 时间:12,Y 时间:3' yields 'X Y'.
   */
  private String getPastHistoryText(PersonalHealthFile file) {
    String[] values = getValueFromJointStr(file.getJwbsjb(), ",");
    if (values==null || "无".equals(values[0])) {
      return "无";
    }
    else {
      StringBuilder sb = new StringBuilder();
      int count = 0;
      for (int i=0; i<values.length; i++) {
        String[] inner = splitTimeSuffix(values[i]);
        // The first entry without the time suffix ends the loop, so it and every entry after it
        // are left out.
        if (inner == null)
          break;

        if (count == 0) {
          sb.append(inner[0]);
        }
        else {
          sb.append(" ");
          sb.append(inner[0]);
        }
        count ++;
      }
      return sb.toString();
    }
  }

  /**
   * Splits on ';', keeps the text before each ' 时间:' suffix and joins the parts with spaces; an
   * empty field gives null.
   */
  private String getInjuryText(String jwbsss) {
    String[] values = getValueFromJointStr(jwbsss, ";");
    if (values != null) {
      StringBuilder sb = new StringBuilder();
      int count = 0;
      for (int i=0; i<values.length; i++) {
        String[] inner = splitTimeSuffix(values[i]);
        if (inner == null)
          break;

        if (count == 0) {
          sb.append(inner[0]);
        }
        else {
          sb.append(" ");
          sb.append(inner[0]);
        }
        count ++;
      }
      return sb.toString();
    }

    return null;
  }

  // Splits a joined string, dropping one leading and one trailing separator
  @Override
  public String[] getValueFromJointStr(String allString, String splitStr) {
    // Null or empty input returns null, which every builder above checks. The trailing check
    // compares lastIndexOf with length-1 and the leading strip drops one character, so both assume
    // a one-character separator, as all callers pass. Example: ';a;b;' becomes 'a;b' and then
    // ['a','b']. split takes a regex, and '、', ',' and ';' match themselves.
    if (!TextUtils.isEmpty(allString)) {
      int lastIndex = allString.length()-1;
      if (allString.lastIndexOf(splitStr) == lastIndex) {
        allString = allString.substring(0, lastIndex);
      }
      if (allString.indexOf(splitStr)==0 && allString.length()>1) {
        allString = allString.substring(1);
      }
      return allString.split(splitStr);
    }
    return null;
  }

  /**
   * The greedy first group takes everything before the last ' 时间:' that is followed by digits, and
   * find also accepts text after the digits. Returns the text and the digits, or null when the
   * pattern is absent.
   */
  private static String[] splitTimeSuffix(String src) {
    Pattern pattern = Pattern.compile("(.+)( 时间:)(\\d+)");
    Matcher matcher = pattern.matcher(src);
    if (matcher.find()) {
      String group1 = matcher.group(1);
      String group2 = matcher.group(3);
      return new String[] {group1, group2};
    }
    return null;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // position indexes the same list the adapter shows, so it maps straight to the tapped row.
    selectedItem = items.get(position);
    switch (selectedItem.getLabel()) {
      // The payment row opens no dialog; every other row shows its label as the title and its
      // value as the message.
      case "医疗费用支付方式":
        break;

      default:
        DetailDialogHelper.showTitledMessageDialog(mActivity, selectedItem.getLabel(), selectedItem.getValue());
        break;
    }
  }
}
