/*
 * Shows the identity and contact section of a personal health file as label–value rows. On a
 * successful "get_personal_health_file" event, fillHealthFile builds seventeen rows in a fixed
 * order. It decodes coded fields through HealthSurveyOptions and builds the address text with
 * getDetailAddress. A failed event shows the empty view. Tapping a row opens a detail dialog only
 * for the address row, which is found by its label text.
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
import com.fenbetor.library.util.DateUtils;
import com.fenbetor.library.util.StringUtil;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view_personal_info)
    SuperRecyclerView mRvSuper;

    private LeftRightItemAdapter adapter;
    private PersonalHealthFile healthFile;
    private List<Item> items = new ArrayList<>();
    /**
     * The row tapped most recently; it is set on every click, whether or not a dialog opens.
     */
    private Item selectedItem;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_personal_info;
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
        switch (event.getEventCode()) {
            case "get_personal_health_file":// 获取个人健康档案
                if (event.isSuccess()) {
                    fillHealthFile((PersonalHealthFile) event.getResult());
                } else {
                    mRvSuper.showEmpty();
                }
                break;
        }
    }

    /**
     * Rows are appended in this order, so the order here is the order on screen and also the order
     * of positions that onItemClick indexes.
     */
    private void fillHealthFile(PersonalHealthFile healthFile) {
        if (healthFile != null) {
            // PATTERN is a static field of DateUtils, set here for the birthday line below.
            DateUtils.PATTERN = "yyyyMMdd";// 年月日不分割模式
            this.healthFile = healthFile;
            items.add(new Item("居民健康档案号", healthFile.getDf_id()));
            items.add(new Item("姓名", healthFile.getName()));
            items.add(new Item("性别", HealthSurveyOptions.lookupGender(healthFile.getSex())));
            items.add(new Item("民族", HealthSurveyOptions.lookupEthnicity(healthFile.getFolk())));
            items.add(new Item("电话号码", healthFile.getTelphone()));
            items.add(new Item("出生日期", DateUtils.format(healthFile.getBirthday(), "yyyy-MM-dd")));
            items.add(new Item("身份证号", StringUtil.strengthenIdCard(healthFile.getIdcardno())));
            items.add(new Item("常住类型", HealthSurveyOptions.lookupHouseholdRegister(healthFile.getRprtype())));
            // The third argument is true only when the joined address is non-empty.
            // getDetailAddress runs twice on this line and returns the same string both times.
            items.add(new Item("详细地址", getDetailAddress(healthFile), !TextUtils.isEmpty(getDetailAddress(healthFile))));
            items.add(new Item("职业状况", HealthSurveyOptions.lookupOccupation(healthFile.getWorkstatus())));
            items.add(new Item("工作单位", healthFile.getWorkplace()));
            items.add(new Item("血型", HealthSurveyOptions.lookupBloodType(healthFile.getBloodtype())));
            items.add(new Item("RH血型", HealthSurveyOptions.lookupRhFactor(healthFile.getRhxx())));
            items.add(new Item("文化程度", HealthSurveyOptions.lookupEducation(healthFile.getCdegree())));
            items.add(new Item("婚姻状况", HealthSurveyOptions.lookupMaritalStatus(healthFile.getMstatus())));
            items.add(new Item("联系人姓名", healthFile.getNamecode()));
            items.add(new Item("联系人电话", healthFile.getTelphonetype()));

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Joins the getAdress_pro, getAdress_city, getAdress_county, getAdress_rural,
     * getAdress_village and getAdrss_hnumber values in that order, with no separator, and skips
     * any value that StringUtil.isNull reports. Example: the values "A", null, "C", "D", null, "F"
     * give "ACDF". If every value is skipped, the result is an empty string.
     */
    private String getDetailAddress(PersonalHealthFile healthFile) {
        StringBuilder sb = new StringBuilder();
        String pro = healthFile.getAdress_pro();
        if (!StringUtil.isNull(pro)) {
            sb.append(pro);
        }
        String city = healthFile.getAdress_city();
        if (!StringUtil.isNull(city)) {
            sb.append(city);
        }
        String county = healthFile.getAdress_county();
        if (!StringUtil.isNull(county)) {
            sb.append(county);
        }
        String rural = healthFile.getAdress_rural();
        if (!StringUtil.isNull(rural)) {
            sb.append(rural);
        }
        String village = healthFile.getAdress_village();
        if (!StringUtil.isNull(village)) {
            sb.append(village);
        }
        String hnumber = healthFile.getAdrss_hnumber();
        if (!StringUtil.isNull(hnumber)) {
            sb.append(hnumber);
        }
        return sb.toString();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The address row is matched by label, so this text must stay identical to the label used
        // in fillHealthFile. A click on any other row only updates selectedItem.
        selectedItem = items.get(position);
        if ("详细地址".equals(selectedItem.getLabel())) {
            DetailDialogHelper.showTitledMessageDialog(mActivity,selectedItem.getLabel(), selectedItem.getValue());
        }
    }
}
