/*
 * Lists a patient's outpatient visits at one hospital over a chosen period, and opens the fee
 * screen for a tapped visit. The period is held in mStart and mEnd and defaults to the last three
 * months; the time dialog and onActivityResult replace it, and the user picker replaces
 * medicalCardDTO. Each of these changes, along with pull-to-refresh and the page-state retry,
 * calls getRecordList, which posts the range and the card and rebuilds mDatas from the reply. A
 * tapped record opens OutPatientBillActivity when it needs a fee list first, and otherwise goes
 * straight to OutPatientBillDetailActivity.
 */
package com.torlerio.convenie.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.guide.adapter.OutPatientRecordAdapter;
import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.torlerio.convenie.guide.bean.OutRecord;
import com.torlerio.convenie.home.bean.FamilyVO;
import com.torlerio.convenie.home.bean.MedicalCardDTO;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.DateUtils3;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.dialog.PeriodSelectDialog;
import com.torlerio.convenie.weight.dialog.UserPickerDialog;
import com.torlerio.convenie.weight.layout.PageStateView;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 门诊记录列表
 * 1.调用医院门诊列表
 * 2.显示门诊列表加载下拉
 * 3.点击门诊记录，跳转到门诊费用列表
 */
public class OutPatientRecordActivity extends BaseActivity {
    @BindView(R.id.out_patient_record_list)
    RecyclerViewWithRefresh mRecyclerViewWithRefresh;
    MedicalGuideDTO medicalGuideDTO;
    OutPatientRecordAdapter mAdapter;
    /**
     * Shared with the adapter; getRecordList clears and refills this same instance, so only a
     * notify is needed afterwards.
     */
    List<OutRecord> mDatas = new ArrayList<>();
    PeriodSelectDialog mTimeChangeDialog;
    /**
     * Start of the query range. Together with mEnd it is formatted through DateUtils3 into the
     * startTime and endTime request fields.
     */
    private Calendar mStart;
    private Calendar mEnd;
    @BindView(R.id.out_patient_record_user)
    LinearLayout mRecordUser;
    @BindView(R.id.out_patient_record_username)
    TextView mRecordUserName;
    @BindView(R.id.page_state)
    PageStateView mPageState;
    /**
     * Picker for the family member whose card is queried; its listener replaces medicalCardDTO and
     * reloads the list.
     */
    UserPickerDialog dialog;
    /**
     * Card used for queries. When it is null, getRecordList shows a no-data message instead of
     * sending a request.
     */
    MedicalCardDTO medicalCardDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_out_patient_record);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("门诊记录", R.color.topbar_text_color_black))
                .setRightClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // 处理右侧按钮点击后逻辑
                        showTimeDialog();
                    }
                })
                .setTitle("选择时间")
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // 处理左侧按钮点击后逻辑
                        doAfterBack();
                    }
                }).build();

        // Default range runs from three months ago up to now, the same span as index 1 in
        // showTimeDialog.
        mStart = Calendar.getInstance();
        mStart.add(Calendar.MONTH, -3);
        mEnd = Calendar.getInstance();
        medicalGuideDTO = (MedicalGuideDTO) getIntent().getSerializableExtra("medicalGuideDTO");
        mAdapter = new OutPatientRecordAdapter(this, mDatas);
        mRecyclerViewWithRefresh.setAdapter(mAdapter);
        // Both targets receive the record, hospital and card under the keys
        // OutPatientBillDetailActivity reads. No bill is passed, so the detail screen then queries
        // without a fee order number.
        mAdapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object t, int position) {
                OutRecord outRecord = (OutRecord) t;
                if (outRecord.isNeedGetFeeList()) {
                    Intent intent = new Intent(OutPatientRecordActivity.this, OutPatientBillActivity.class);
                    intent.putExtra("record", outRecord);
                    intent.putExtra("medicalGuideDTO", medicalGuideDTO);
                    intent.putExtra("medicalCardDTO", medicalCardDTO);
                    ActivityNavigator.startActivity(OutPatientRecordActivity.this, intent);
                } else {
                    Intent intent = new Intent(OutPatientRecordActivity.this, OutPatientBillDetailActivity.class);
                    intent.putExtra("record", outRecord);
                    intent.putExtra("medicalGuideDTO", medicalGuideDTO);
                    intent.putExtra("medicalCardDTO", medicalCardDTO);
                    ActivityNavigator.startActivity(OutPatientRecordActivity.this, intent);
                }
            }
        });
        mRecyclerViewWithRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getRecordList();
            }
        });

        // The card must be set before the first getRecordList call; otherwise that call skips the
        // request and shows the no-user message.
        medicalCardDTO = UserSession.getInstance().getLoginInfo().getCurrentMedicalCardDTO();
        getRecordList();
        dialog = new UserPickerDialog(this);
        dialog.setSelectListener(new UserPickerDialog.UserSelectListener() {
            @Override
            public void onSelece(FamilyVO familyVO) {
                // A null selection falls back to the session's current card, and any other
                // selection uses that member's card; either way the list is then reloaded.
                if (familyVO == null) {
                    medicalCardDTO = UserSession.getInstance().getLoginInfo().getCurrentMedicalCardDTO();
                } else {
                    medicalCardDTO = familyVO.getMedicalCardDTO();
                }
                getRecordList();
            }
        });
        mRecordUser.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dialog.show();
            }
        });
        mPageState.setOnPageStateClick(new PageStateView.RefreshClickListener() {
            @Override
            public void onRefreshClick() {
                getRecordList();
            }
        });

        getRecordList();
    }

    /**
     * The card check runs before showDialog, so the early return opens no dialog. On an error and
     * on every reply, the refresh spinner is stopped, mDatas is emptied and the adapter is
     * notified, so a failed reload does not leave old rows under a no-data message.
     */
    public void getRecordList() {
        if (medicalCardDTO == null) {
            if (mPageState != null) {
                mPageState.setState(PageStateView.State.STATE_NO_DATA);
                mPageState.setMessage("没有用户信息，请返回首页重新查询");
            }
            return;
        }
        showDialog();
        Map map = new HashMap();
        map.put("merchId", medicalGuideDTO.getMerchId());
        map.put("medicalCardId", medicalCardDTO.getId() + "");
        // Both bounds use the same DateUtils3 format, applied to each Calendar's time at the
        // moment the request is built.
        map.put("startTime", DateUtils3.getDateFormat().format(mStart.getTime()));
        map.put("endTime", DateUtils3.getDateFormat().format(mEnd.getTime()));
        RequestHelper.post("portal.app.getOutTreatList", map, false, new ResponseCallback<XBaseResponse>(RequestContext.create()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                dismissDialog();
                mRecyclerViewWithRefresh.finishRefreshOrLoad();
                if (mPageState != null) {
                    mPageState.setState(PageStateView.State.STATE_NO_DATA);
                    mPageState.setMessage("没有找到您的门诊记录，请刷新试试");
                }
                mDatas.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                mRecyclerViewWithRefresh.finishRefreshOrLoad();
                // Cleared before the reply is checked, so a rejected reply also leaves the list
                // empty.
                mDatas.clear();
                if (response != null && "000000".equals(response.getRespCode())) {
                    List<OutRecord> lists = ResponseParser.parseList(response, OutRecord.class);
                    if (lists != null) {
                        mDatas.addAll(lists);
                    }
                    // An accepted but empty list suggests changing the period. A rejected reply
                    // instead suggests refreshing.
                    if (mDatas.size() <= 0) {
                        if (mPageState != null) {
                            mPageState.setState(PageStateView.State.STATE_NO_DATA);
                            mPageState.setMessage("没有找到您的门诊记录，请调整查询时间试试");
                        }
                    } else {
                        if (mPageState != null) {
                            mPageState.setState(PageStateView.State.STATE_NORMAL);
                        }
                    }
                } else {
                    if (mPageState != null) {
                        mPageState.setState(PageStateView.State.STATE_NO_DATA);
                        mPageState.setMessage("没有找到您的门诊记录，请刷新试试");
                    }
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The dialog and its listener are created once and then reused. Each pick replaces both bounds
     * with fresh Calendar instances ending now and reloads the list; for example, index 3 sets
     * mStart to now minus one year. An index outside 0 to 5 keeps the current range but still
     * reloads.
     */
    public void showTimeDialog() {
        if (mTimeChangeDialog == null) {
            mTimeChangeDialog = new PeriodSelectDialog(this);
            mTimeChangeDialog.setOnPeriodSelectedListener(new PeriodSelectDialog.OnPeriodSelectedListener() {
                @Override
                public void onSelece(int index) {
                    // 0~5 依次为近1个月、3个月、6个月、1年、2年、5年
                    switch (index) {
                        case 0:
                            mStart = Calendar.getInstance();
                            mStart.add(Calendar.MONTH, -1);
                            mEnd = Calendar.getInstance();
                            break;
                        case 1:
                            mStart = Calendar.getInstance();
                            mStart.add(Calendar.MONTH, -3);
                            mEnd = Calendar.getInstance();
                            break;
                        case 2:
                            mStart = Calendar.getInstance();
                            mStart.add(Calendar.MONTH, -6);
                            mEnd = Calendar.getInstance();
                            break;
                        case 3:
                            mStart = Calendar.getInstance();
                            mStart.add(Calendar.YEAR, -1);
                            mEnd = Calendar.getInstance();
                            break;
                        case 4:
                            mStart = Calendar.getInstance();
                            mStart.add(Calendar.YEAR, -2);
                            mEnd = Calendar.getInstance();
                            break;
                        case 5:
                            mStart = Calendar.getInstance();
                            mStart.add(Calendar.YEAR, -5);
                            mEnd = Calendar.getInstance();
                            break;
                        default:
                            break;

                    }
                    getRecordList();
                }
            });
        }
        mTimeChangeDialog.show();
    }

    /**
     * Any result carrying data reloads the list, whatever the request code, even when neither
     * bound is present. Each bound is replaced only when its extra is non-null, and it is cast to
     * Calendar.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (data.getSerializableExtra("start") != null) {
                mStart = (Calendar) data.getSerializableExtra("start");
            }
            if (data.getSerializableExtra("end") != null) {
                mEnd = (Calendar) data.getSerializableExtra("end");
            }
            getRecordList();
        }
    }

    @Override
    public void doDestory() {

    }

    @Override
    public void doRefresh() {

    }


}
