package com.lorvivan.homesignuser.fragment.examination;

import android.widget.TextView;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.examination.HealthExaminationReport;
import com.lorvivan.homesignuser.entity.examination.Jktj_ybzk;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.fenbetor.library.util.DateUtils;
import com.fenbetor.library.util.StringUtil;

import java.util.List;

/**
 * 基本信息
 */

public class BaseInfoFragment extends BaseFragment {

    @BindView(R.id.tv_examine_date)
    TextView mTvExamineDate;
    @BindView(R.id.tv_doctor)
    TextView mTvDoctor;

    /**
     * Never null after initData, because an absent or empty report list, or a first report
     * without basic info, yields a blank record instead.
     */
    private Jktj_ybzk baseInfo;
    private int recordIndex;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_examination_basic;
    }

    @Override
    public void initData() {
        List<HealthExaminationReport> reports = HomeSignFacade.getInstance().getExaminationReports();
        if (null != reports && reports.size() > 0) {
            baseInfo = reports.get(0).getJktj_ybzk();
            if (null == baseInfo) {
                baseInfo = new Jktj_ybzk();
            }
        } else {
            baseInfo = new Jktj_ybzk();
        }

    }

    @Override
    public void initView() {
        // PATTERN is static: it is set right before the format call below.
        DateUtils.PATTERN = "yyyyMMdd";
        mTvExamineDate.setText(DateUtils.format(baseInfo.getEdate(), "yyyy-MM-dd"));
        // A missing doctor name shows as blank, not as "null".
        mTvDoctor.setText(StringUtil.checkNull(baseInfo.getDoctorname(), ""));

    }
}
