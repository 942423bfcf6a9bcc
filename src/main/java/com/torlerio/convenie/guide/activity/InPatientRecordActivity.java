/*
 * Shows one card holder's inpatient stay records for a hospital within a date window, and opens a
 * bill screen for a tapped record. doInitView wires the title bar, list, user picker and retry
 * view, sets a three-month default window and then calls getRecordList. getRecordList posts the
 * merchant id, card id and window bounds, then refills mDatas from the reply. Three shared fields
 * shape every query: medicalCardDTO, set from the session or the user picker, and mStart and mEnd,
 * set by the period dialog or an activity result. Each change to them is followed by a fresh
 * getRecordList call, and a tapped record is stamped with the current window before it is passed
 * on.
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
import com.torlerio.convenie.guide.adapter.InPatientRecordAdapter;
import com.torlerio.convenie.guide.bean.InRecord;
import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.torlerio.convenie.home.bean.FamilyVO;
import com.torlerio.convenie.home.bean.MedicalCardDTO;
import com.torlerio.convenie.mine.session.FamilyCache;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.DateUtils3;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.utils.ActivityNavigator;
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

public class InPatientRecordActivity extends BaseActivity {

    @BindView(R.id.in_patient_record_user)
    LinearLayout mRecordUser;
    @BindView(R.id.in_patient_record_user_name)
    TextView mRecordUserName;
    @BindView(R.id.in_patient_record_list)
    RecyclerViewWithRefresh mRecyclerViewWithRefresh;
    @BindView(R.id.page_state)
    PageStateView mPageState;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    List<InRecord> mDatas = new ArrayList<>();
    InPatientRecordAdapter mAdapter;

    /**
     * Query window bounds. They are replaced with new Calendar objects on each change rather than
     * edited.
     */
    private Calendar mStart, mEnd;
    /**
     * Created on the first showTimeDialog call and reused afterwards.
     */
    PeriodSelectDialog mTimeChangeDialog;

    /**
     * Taken from the launching intent; supplies merchId to each query and is forwarded to both
     * bill screens.
     */
    MedicalGuideDTO medicalGuideDTO;
    /**
     * Card whose records are listed; while it is null, getRecordList sends no request.
     */
    MedicalCardDTO medicalCardDTO;

    UserPickerDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is installed before super.onCreate runs, so it already exists during
        // the base class's creation step.
        setContentView(R.layout.activity_in_patient_record);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }

    @Override
    public void doInitView() {
        // The left click goes back, and the right click opens the period dialog that changes the
        // query window.
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("住院记录", R.color.topbar_text_color_black))
                .setRightClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        showTimeDialog();
                    }
                })
                .setTitle("选择时间")
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();
        // The adapter is given mDatas itself, so later clear and addAll calls only need a notify
        // to show up.
        mAdapter = new InPatientRecordAdapter(this, mDatas);
        mRecyclerViewWithRefresh.setAdapter(mAdapter);
        //刚开始显示近三个月
        mStart = Calendar.getInstance();
        // mStart is the same moment three months earlier. Calendar.add clamps the day, so the 31st
        // of a month falls back to the last day of a shorter month. mEnd is now.
        mStart.add(Calendar.MONTH, -3);
        mEnd = Calendar.getInstance();

        medicalGuideDTO = (MedicalGuideDTO) getIntent().getSerializableExtra("medicalGuideDTO");
        mAdapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object view, int position) {
                // position indexes mDatas directly, because that is the list the adapter shows.
                InRecord inRecord = mDatas.get(position);
                if (inRecord != null) {
                    // Records flagged as needing a fee list open the bill list screen, and all
                    // others open the bill detail screen. Both routes carry the same three extras.
                    if (inRecord.isNeedGetFeeList()) {
                        Intent intent = new Intent(InPatientRecordActivity.this, InPatientBillActivity.class);
                        // The window is written onto the record as yyyyMMdd strings so the next
                        // screen receives it with the record. The query itself formats the bounds
                        // with DateUtils3.getFormatter().
                        inRecord.setCheckStartTime(DateUtils3.format(mStart.getTime(), "yyyyMMdd"));
                        inRecord.setCheckEndTime(DateUtils3.format(mEnd.getTime(), "yyyyMMdd"));
                        intent.putExtra("record", inRecord);
                        intent.putExtra("medicalGuideDTO", medicalGuideDTO);
                        intent.putExtra("medicalCardDTO",medicalCardDTO);

                        ActivityNavigator.start(InPatientRecordActivity.this, intent);
                    } else {
                        Intent intent = new Intent(InPatientRecordActivity.this, InPatientBillDetailActivity.class);
                        inRecord.setCheckStartTime(DateUtils3.format(mStart.getTime(), "yyyyMMdd"));
                        inRecord.setCheckEndTime(DateUtils3.format(mEnd.getTime(), "yyyyMMdd"));
                        intent.putExtra("record", inRecord);
                        intent.putExtra("medicalGuideDTO", medicalGuideDTO);
                        intent.putExtra("medicalCardDTO",medicalCardDTO);

                        ActivityNavigator.start(InPatientRecordActivity.this, intent);
                    }
                }
            }
        });
        // Pull-to-refresh reloads with the current card and window.
        mRecyclerViewWithRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRecordList();
            }
        });

        // The first card comes from the login session, and setUserInfo has to follow so the label
        // shows it.
        medicalCardDTO = UserSession.getInstance().getLoginInfo().getCurrentMedicalCardDTO();
        setUserInfo();
        //选择用户dialog
        dialog = new UserPickerDialog(this);
        // A null pick falls back to the logged-in user's current card. Changing the user updates
        // the label and reloads the list for that card.
        dialog.setSelectListener(new UserPickerDialog.UserSelectListener() {
            @Override
            public void onSelece(FamilyVO familyDTO) {
                if (familyDTO == null) {
                    medicalCardDTO = UserSession.getInstance().getLoginInfo().getCurrentMedicalCardDTO();
                } else {
                    medicalCardDTO = familyDTO.getMedicalCardDTO();
                }
                setUserInfo();
                getRecordList();
            }
        });
        // Tapping the user row opens the picker, whose listener then reloads the list.
        mRecordUser.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dialog.show();
            }
        });
        // The retry tap on the empty or error view repeats the same query.
        mPageState.setOnPageStateClick(new PageStateView.RefreshClickListener() {
            @Override
            public void onRefreshClick() {
                getRecordList();
            }
        });

        // The first load runs only after the default window, card and listeners are all set.
        getRecordList();
    }

    /**
     * 切换用户
     */
    public void setUserInfo() {
        // A null card leaves the label as it was. Otherwise the label combines the holder name
        // with the masked card number.
        if (medicalCardDTO != null) {
            String cardHolder = FamilyCache.getInstance().getCardHolderName(medicalCardDTO);
            String cardNo = FamilyCache.getInstance().getMaskedCardNo(medicalCardDTO);
            String name = StringUtils2.combine(cardHolder, cardNo);
            mRecordUserName.setText(name);
        }
    }

    /**
     * 查询住院记录
     */
    public void getRecordList() {
        // Without a card no request is sent; the page switches to the no-data state with a message
        // asking the user to go back to the home page.
        if (medicalCardDTO == null) {
            if (mPageState != null) {
                mPageState.setState(PageStateView.State.STATE_NO_DATA);
                mPageState.setMessage("没有用户信息，请返回首页重新查询");
            }
            return;
        }
        // The progress dialog opened here is dismissed in both callbacks.
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("merchId", medicalGuideDTO.getMerchId());
        map.put("medicalCardId", medicalCardDTO.getId() + "");
        map.put("startTime", DateUtils3.getFormatter().format(mStart.getTime()));
        map.put("endTime", DateUtils3.getFormatter().format(mEnd.getTime()));
        RequestHelper.post("portal.app.getInTreatList", map, false, new ResponseCallback<XBaseResponse>(RequestContext.getContext()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure, the refresh animation is stopped and mDatas is emptied, so rows from
                // an earlier card or window do not stay on screen.
                e.printStackTrace();
                dismissDialog();
                if (mPageState != null) {
                    mPageState.setState(PageStateView.State.STATE_NO_DATA);
                    mPageState.setMessage("没有找到您的住院记录，请刷新试试");
                }
                mRecyclerViewWithRefresh.finishRefreshOrLoad();
                mDatas.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                mRecyclerViewWithRefresh.finishRefreshOrLoad();
                // The list is cleared before the response code is checked, so a failed or null
                // reply also leaves it empty.
                mDatas.clear();
                // Only a reply whose respCode equals this string is parsed. Any other code, or a
                // null reply, shows the refresh-and-retry message.
                if (response != null && "000000".equals(response.getRespCode())) {
                    List<InRecord> list = ResponseParser.parseList(response, InRecord.class);
                    if (list != null) {
                        mDatas.addAll(list);
                    }
                    // A successful but empty reply gets a different hint, which suggests changing
                    // the time range instead of refreshing.
                    if (mDatas.size() <= 0) {
                        if (mPageState != null) {
                            mPageState.setState(PageStateView.State.STATE_NO_DATA);
                            mPageState.setMessage("没有找到您的住院记录，请调整查询时间试试");
                        }
                    } else {
                        if (mPageState != null) {
                            mPageState.setState(PageStateView.State.STATE_NORMAL);
                        }
                    }
                } else {
                    if (mPageState != null) {
                        mPageState.setState(PageStateView.State.STATE_NO_DATA);
                        mPageState.setMessage("没有找到您的住院记录，请刷新试试");
                    }
                }
                // The adapter is notified on every path, because mDatas was cleared above whatever
                // the outcome.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 选择查询时间
     */
    public void showTimeDialog() {
        // The listener is attached only when the dialog is first built, so it is never registered
        // twice.
        if (mTimeChangeDialog == null) {
            mTimeChangeDialog = new PeriodSelectDialog(this);
            mTimeChangeDialog.setOnPeriodSelectedListener(new PeriodSelectDialog.OnPeriodSelectedListener() {
                @Override
                public void onSelece(int index) {
                    //0,1月;1,3月;2 半年;3 一年;4 两年;5 五年;
                    if (index == 0) {
                        // Each branch builds both Calendars afresh, so the window always ends at
                        // the moment of selection. Picking index 1 restores the three-month
                        // default.
                        mStart = Calendar.getInstance();
                        mStart.add(Calendar.MONTH, -1);
                        mEnd = Calendar.getInstance();
                    } else if (index == 1) {
                        mStart = Calendar.getInstance();
                        mStart.add(Calendar.MONTH, -3);
                        mEnd = Calendar.getInstance();
                    } else if (index == 2) {
                        mStart = Calendar.getInstance();
                        mStart.add(Calendar.MONTH, -6);
                        mEnd = Calendar.getInstance();
                    } else if (index == 3) {
                        mStart = Calendar.getInstance();
                        mStart.add(Calendar.YEAR, -1);
                        mEnd = Calendar.getInstance();
                    } else if (index == 4) {
                        mStart = Calendar.getInstance();
                        mStart.add(Calendar.YEAR, -2);
                        mEnd = Calendar.getInstance();
                    } else if (index == 5) {
                        mStart = Calendar.getInstance();
                        mStart.add(Calendar.YEAR, -5);
                        mEnd = Calendar.getInstance();
                    }
                    // This runs for every index, so an index outside 0 to 5 reloads with the old
                    // window unchanged.
                    getRecordList();
                }
            });
        }
        mTimeChangeDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent replaces only the bounds it carries, and a missing key keeps the
        // current bound. The list reloads whenever data is non-null, even if neither key is
        // present.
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
}
