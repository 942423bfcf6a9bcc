/*
 * Shows one postnatal visit record as a list of label and value rows. initViews titles the screen,
 * binds the row adapter with this activity handling clicks, and reads the ID card number from the
 * intent. initListeners then shows a waiting dialog and requests the record, and the "postnatal"
 * event passes it to fillData. fillData formats coded fields with the helpers below, and tapping
 * the guidance, referral or other row opens a dialog with fuller text.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.adapter.LeftRightItemAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.Item;
import com.lorvivan.homesignuser.entity.Postnatal;
import com.lorvivan.homesignuser.map.HealthSurveyOptions;
import com.lorvivan.homesignuser.util.DetailDialogHelper;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class PostnatalActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.title_bar)
    Titlebar mTitleBar;
    @BindView(R.id.super_recycler_view)
    SuperRecyclerView mRvSuper;

    private LeftRightItemAdapter mAdapter;
    private List<Item> mItems = new ArrayList<>();
    private Postnatal mPostnatal;
    private String mIdCardNo;
    private Item mItem;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_health_file_20;
    }

    @Override
    public void initViews() {
        mTitleBar.setTitle("产后访视");
        mAdapter = new LeftRightItemAdapter(mItems);
        mAdapter.setOnItemClickListener(this);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.setAdapter(mAdapter);

        Intent intent = getIntent();
        if (intent != null) {
            mIdCardNo = intent.getStringExtra("intent_idcard_no");
        }
    }

    @Override
    public void initListeners() {
        showWaiting();
        // Relies on initViews having already read mIdCardNo; if it has not, the request carries a
        // null ID card number.
        HomeSignFacade.getInstance().fetchPostnatal("1", mIdCardNo);
    }

    @Override
    public void onDataEvent(DataEvent e) {
        switch (e.getEventCode()) {
            case "postnatal":
                if (e.isSuccess()) {
                    Postnatal postnatal = (Postnatal) e.getResult();
                    fillData(postnatal);
                } else {
                    showShortToast(e.getErrMessage());
                }
                // Closes the waiting dialog after success and failure alike.
                dismissLoadingDialog();
                break;
            default:
                break;
        }
    }

    private void fillData(Postnatal postnatal) {
        if (postnatal != null) {
            // Must be set before buildReferralInfo runs below, because that method reads
            // mPostnatal.
            mPostnatal = postnatal;
            mItems.add(new Item("随访日期", postnatal.getSfrq00()));
            mItems.add(new Item("分娩日期", postnatal.getFmrq00()));
            mItems.add(new Item("出院日期", postnatal.getCyrq00()));
            // For "36.8" this shows "36.8℃"; an empty temperature stays an empty string, not null.
            mItems.add(new Item("体温", TextUtils.isEmpty(postnatal.getTiwen0()) ? "" : postnatal.getTiwen0() + "℃"));
            mItems.add(new Item("一般健康情况", postnatal.getYbjkqk()));
            mItems.add(new Item("一般心理状况", postnatal.getYbxlzk()));
            mItems.add(new Item("血压", formatBloodPressure(postnatal.getXyssy0(), postnatal.getXyszy0())));//收缩压/舒张压mmHg
            mItems.add(new Item("乳房", formatCheckResult(postnatal.getRf0000())));
            mItems.add(new Item("恶露", formatCheckResult(postnatal.getEl0000())));
            mItems.add(new Item("子宫", formatCheckResult(postnatal.getZg0000())));
            mItems.add(new Item("伤口", formatCheckResult(postnatal.getSk0000())));
            // Classification goes through formatCheckResult too, so "0" reads as normal (未见异常) and
            // a single other code as abnormal (异常).
            mItems.add(new Item("分类", formatCheckResult(postnatal.getFl0000())));
            mItems.add(new Item("指导", formatGuidance(postnatal.getZd0000()), !TextUtils.isEmpty(postnatal.getZd0000())));
            // lookupYesNo maps the raw referral code for display; the flag is true only when
            // buildReferralInfo returns text, which needs a code other than "0" plus a reason or
            // an institution.
            mItems.add(new Item("转诊", HealthSurveyOptions.lookupYesNo(postnatal.getZz0000()), !TextUtils.isEmpty(buildReferralInfo())));
            mItems.add(new Item("其他", postnatal.getQt0000()));
            mItems.add(new Item("下次随访日期", postnatal.getXcsfrq()));
            mItems.add(new Item("随访医生", postnatal.getYwys00()));
            mAdapter.notifyDataSetChanged();
        } else {
            // A null record shows the list's empty state instead of rows.
            mRvSuper.showEmpty();
        }
    }

    /**
     * For "120" and "80" this gives "120/80mmHg"; if either part is empty the row value is null.
     */
    private String formatBloodPressure(String xyssy0, String xyszy0) {
        if (!TextUtils.isEmpty(xyssy0) && !TextUtils.isEmpty(xyszy0)) {
            return String.format("%1$s/%2$smmHg", xyssy0, xyszy0);
        }
        return null;
    }

    /**
     * Empty gives null and "0" gives normal (未见异常); otherwise the value is split on ";", one part
     * gives abnormal (异常), and more parts show only the second, minus "qt_", so "2;qt_pain" gives
     * "pain".
     */
    private String formatCheckResult(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if ("0".equals(str)) {
            return "未见异常";
        }
        String[] array = str.split(";");
        if (array.length == 1) {
            return "异常";
        } else {
            return array[1].replace("qt_", "");
        }
    }

    private String formatGuidance(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // The flag is true whenever the character 6 appears anywhere in the string, and it makes
        // formatCodes print the last part as free text.
        return formatCodes(str, str.contains("6"));
    }

    /**
     * Every code goes through lookupHealthEducationType and is joined with "、". The code "6" itself
     * is skipped; when it is present, the last part is free text with its "qt_" prefix removed.
     */
    private String formatCodes(String str, boolean isotherChecked) {
        // index counts parts already written, so "、" separates only written parts, even when a
        // skipped "6" comes first.
        int index = 0;
        StringBuilder result = new StringBuilder();
        String[] codes = str.split(";");
        for (int i = 0; i < codes.length; i++) {
            if ("6".equals(codes[i])) {
                continue;
            }
            if (index == 0) {
                result.append(isotherChecked && i == codes.length - 1 ? codes[i].replace("qt_", "") : HealthSurveyOptions.lookupHealthEducationType(codes[i]));
            } else {
                // For "1;6;qt_rest" the result is the label for 1, then "、rest"; the 6 adds
                // nothing.
                if (isotherChecked && i == codes.length - 1) {//if checked and at last
                    result.append("、").append(codes[i].replace("qt_", ""));
                } else {
                    result.append("、").append(HealthSurveyOptions.lookupHealthEducationType(codes[i]));
                }
            }
            index++;
        }
        return result.toString();
    }

    /**
     * Returns an empty string when the referral code is "0" or both reason and institution are
     * empty; otherwise it returns a reason line ending in a newline, then the institution and
     * department. mPostnatal is set before any row exists, so a tap never reaches this while it is
     * null.
     */
    private String buildReferralInfo() {
        StringBuilder result = new StringBuilder();
        String zz = mPostnatal.getZz0000();
        if (!"0".equals(zz)) {
            if (!TextUtils.isEmpty(mPostnatal.getZzyy00())) {
                result.append("原因：").append(mPostnatal.getZzyy00()).append("\n");
            }
            if (!TextUtils.isEmpty(mPostnatal.getZzjgks())) {
                result.append("机构及科室：").append(mPostnatal.getZzjgks());
            }
        }
        return result.toString();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mItem = mItems.get(position);
        // Rows are matched by label text, so a label renamed in fillData must be renamed here too;
        // other labels ignore taps.
        switch (mItem.getLabel()) {
            case "转诊":
                String referral = buildReferralInfo();
                // With no referral detail, the dialog shows the row's own looked-up value instead.
                DetailDialogHelper.showTitledMessageDialog(this, mItem.getLabel(), TextUtils.isEmpty(referral) ? mItem.getValue() : referral);
                break;
            case "指导":
            case "其他":
                DetailDialogHelper.showTitledMessageDialog(this, mItem.getLabel(), mItem.getValue());
                break;
        }
    }
}
