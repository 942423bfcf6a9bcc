/*
 * Shows a doctor's header and upcoming schedules, lets the user pick a bookable slot, and passes
 * that slot on to booking. The guide, department and doctor data arrive as intent extras.
 * doInitView wires the views and requests one month of schedule rows; onResponse merges them into
 * mDatas, and setSchedule builds one AppoSourcesFragment per schedule. The horizontal header list
 * and the pager follow each other through their listeners. A slot click in any page sets mSchedule
 * and mSource, which submit forwards. A separate follow toggle and the doctor-detail result keep
 * isFollow and the doctor's focus status in step.
 */
package com.torlerio.convenie.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.appointment.adapter.ScheduleAdapter;
import com.torlerio.convenie.appointment.bean.AppoDepart;
import com.torlerio.convenie.appointment.bean.AppoDoctor;
import com.torlerio.convenie.appointment.bean.AppoSource;
import com.torlerio.convenie.appointment.bean.Schedule;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.guide.activity.AppoDoctorDetailActivity;
import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.DateUtils3;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.torlerio.convenie.utils.image.ImageLoaderHelper;
import com.torlerio.convenie.weight.layout.PageStateView;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.torlerio.convenie.weight.viewpager.XViewPager;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppoSourceActivity extends BaseActivity {
    @BindView(R.id.appo_source_check_doctor)
    LinearLayout mCheckDoctor;
    @BindView(R.id.appo_source_icon)
    ImageView mSourceIcon;
    @BindView(R.id.appo_source_name)
    TextView mSourceName;
    @BindView(R.id.appo_source_grade)
    TextView mSourceGrade;
    @BindView(R.id.appo_source_skill)
    TextView mSourceSkill;
    @BindView(R.id.rv_heads)
    RecyclerView mScheduleList;
    @BindView(R.id.appo_source_pager)
    XViewPager mViewPager;
    @BindView(R.id.appo_source_msg)
    TextView mSourceMsg;
    @BindView(R.id.appo_source_submit)
    TextView mSourceSubmit;
    @BindView(R.id.page_state)
    PageStateView mPagestate;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    /**
     * Mirrors whether the doctor is followed. It is set from the doctor's focus status, flipped
     * only after a successful focusDoctor reply, and read by follow and followText to choose the
     * request status, label and toast.
     */
    boolean isFollow;

    ScheduleAdapter mAdapter;
    AppoDoctor mDoctor;
    AppoDepart mAppoDepart;
    /**
     * The slot last clicked in any page, paired with mSchedule for its schedule. Both stay null
     * until a click, and submit refuses to proceed while mSource is null.
     */
    AppoSource mSource;
    Schedule mSchedule;
    MedicalGuideDTO medicalGuideDTO;

    /**
     * One fragment per entry of mDatas, built in the same loop and order, so pager position i and
     * header position i refer to the same schedule.
     */
    List<AppoSourcesFragment> mSourcesFragments = new ArrayList<>();
    PagerAdapter mPagerAdapter;
    /**
     * Backing list shared with ScheduleAdapter. It is cleared and refilled in place on each
     * reload, so the adapter keeps seeing the same list object.
     */
    List<Schedule> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_appo_source);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_white_left)
                .setBgColor(R.color.theme)
                .setCustomView(TitleViewFactory.createTextView("选择号源", R.color.white))
                .hideLine()
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                })
                .build();
        mAdapter = new ScheduleAdapter(this, mDatas);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mScheduleList.setLayoutManager(manager);
        mScheduleList.setAdapter(mAdapter);
        // Tapping a header marks it selected and jumps the pager to the same index without
        // animation. When the page changes, onPageSelected selects that same item again.
        mAdapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2<Schedule>() {
            @Override
            public void onItemClick(Schedule schedule, int position) {
                mAdapter.changeSelected(schedule);
                mViewPager.setCurrentItem(position, false);
            }
        });

        mViewPager.setEnableScroll(true);
        //添加页面切换监听事件
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            //滑动过程中调用的方法
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            //页面被选中时调用的方法 position:当前所在页面的索引
            @Override
            public void onPageSelected(int position) {
                // Swiping pages drives the header the other way: the list scrolls to the page
                // index and marks that schedule selected.
                if (mAdapter != null) {
                    //头部滚动到对应位置
                    mScheduleList.scrollToPosition(position);
                    mAdapter.changeSelected(mAdapter.getItem(position));
                }
            }

            //滑动状态改变调用的方法 state:取值0，1，2，0空闲，1拖动中，2自动滑向目标页
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Any of these extras may be absent. A null doctor skips the header filling and the
        // schedule request below, and getDoctorSchedule itself stops with a toast when the guide
        // or the doctor is null.
        medicalGuideDTO = (MedicalGuideDTO) getIntent().getSerializableExtra("medicalGuideDTO");
        mAppoDepart = (AppoDepart) getIntent().getSerializableExtra("appoDepart");
        mDoctor = (AppoDoctor) getIntent().getSerializableExtra("doctor");


        mSourceSubmit.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Booking needs both a doctor and a clicked slot. mSchedule is sent alongside; it
                // is set together with mSource in the fragments' click callback.
                if (mDoctor == null) {
                    showToast("未找到该医生");
                    return;
                }
                if (mSource == null) {
                    showToast("请选择号源");
                    return;
                }
                Intent intent = new Intent(AppoSourceActivity.this, AppoBookActivity.class);
                intent.putExtra("medicalGuideDTO", medicalGuideDTO);
                intent.putExtra("appoDoctor", mDoctor);
                intent.putExtra("depart", mAppoDepart);
                intent.putExtra("appoSource", mSource);
                intent.putExtra("schedule", mSchedule);
                ActivityNavigator.startActivity(AppoSourceActivity.this, intent);
            }
        });

        // The header and follow state are filled only when a doctor is present. Each text is set
        // only when non-empty, so the layout's own text stays otherwise.
        if (mDoctor != null) {
            ImageLoaderHelper.displayImageWithGenderDefaults(mSourceIcon,
                    mDoctor.getPhoto(),
                    false,
                    mDoctor.getSex(),
                    ImageLoaderHelper.getDoctorDefaultIcons());

            if (!StringUtils2.isEmpty(mDoctor.getName())) {
                mSourceName.setText(mDoctor.getName());
            }
            if (!StringUtils2.isEmpty(mDoctor.getGradeName())) {
                mSourceGrade.setText(mDoctor.getGradeName());
            }
            if (!StringUtils2.isEmpty(mDoctor.getSkill())) {
                mSourceSkill.setText(mDoctor.getSkill());
            }
            // The first load uses period "0", the same value the retry button passes.
            getDoctorSchedule("0");
            // Only the exact focus status "01" counts as followed; any other value, including
            // null, is treated as not followed.
            if ("01".equals(mDoctor.getFocusStatus())) {
                isFollow = true;
            } else {
                isFollow = false;
            }
            followText();
        }

        mCheckDoctor.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(AppoSourceActivity.this, AppoDoctorDetailActivity.class);
                intent.putExtra("appoDoctor", mDoctor);
                intent.putExtra("medicalGuideDTO", medicalGuideDTO);
                intent.putExtra("depart", mAppoDepart);
                // Request code 101 is matched in onActivityResult, where a returned doctor
                // replaces mDoctor and refreshes the follow button.
                ActivityNavigator.startActivityForResult(AppoSourceActivity.this, intent, 101);
            }
        });

        mPagestate.setOnPageStateClick(new PageStateView.RefreshClickListener() {
            @Override
            public void onRefreshClick() {
                getDoctorSchedule("0");
            }
        });

        mTvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                follow();
            }
        });
    }

    /**
     * Requests the doctor's schedule from now to one month ahead and rebuilds the header list and
     * pages from the reply. schedPeriod is forwarded unchanged and sourceStatus is always "2". The
     * loading dialog shown here is dismissed in both callbacks.
     */
    public void getDoctorSchedule(String schedPeriod) {

        if (medicalGuideDTO == null) {
            showToast("没有找到该医院");
            return;
        }
        if (mDoctor == null) {
            showToast("没有找到该医生");
            return;
        }

        showDialog();
        // Start and end use the same date format. Adding one month follows Calendar rules, so a
        // day past the end of a shorter month is clamped to that month's last day.
        Calendar calendar = Calendar.getInstance();
        String startTime = DateUtils3.getDateFormat().format(calendar.getTime());
        calendar.add(Calendar.MONTH, 1);
        String endTime = DateUtils3.getDateFormat().format(calendar.getTime());
        Map map = new HashMap();
        map.put("merchId", medicalGuideDTO.getMerchId());
        map.put("departId", mAppoDepart.getId());
        map.put("doctorId", mDoctor.getId());
        map.put("schedPeriod", schedPeriod);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("sourceStatus", "2");

        RequestHelper.post("portal.app.getDocSchedule",
                map,
                false,
                new ResponseCallback<XBaseResponse>(RequestContext.getContext()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        dismissDialog();
                        mPagestate.setState(PageStateView.State.STATE_NO_DATA);
                        mPagestate.setMessage("暂无排班信息");
                    }

                    @Override
                    public void onResponse(XBaseResponse response, int id) {
                        dismissDialog();
                        // A null response, or any code other than "000000", shows the no-data
                        // state and leaves the current list and pages untouched.
                        if (response == null || !"000000".equals(response.getRespCode())) {
                            mPagestate.setState(PageStateView.State.STATE_NO_DATA);
                            mPagestate.setMessage("暂无排班信息");
                            return;
                        }
                        // Both lists are cleared before parsing, so a reload replaces rather than
                        // appends. A null parse result leaves them empty and ends in the "no
                        // schedule" state.
                        if (mDatas != null) {
                            mDatas.clear();
                            mSourcesFragments.clear();
                            List<Schedule> scheduleList = ResponseParser.parseList(response, Schedule.class);
                            if (scheduleList != null) {
                                for (int i = 0; i < scheduleList.size(); i++) {
                                    Schedule schedule = scheduleList.get(i);
                                    // Rows are grouped by Schedule.equals. The first row seen for
                                    // a key is added to mDatas as it is, and each later equal row
                                    // is folded into that entry instead of being added again.
                                    if (mDatas.contains(schedule)) {
                                        for (int j = 0; j < mDatas.size(); j++) {
                                            if (mDatas.get(j).equals(schedule)) {
                                                //如果是有号源
                                                if (schedule.isIncludeSource()) {
                                                    if (mDatas.get(j).getAppoSources() == null) {
                                                        mDatas.get(j).setAppoSources(new ArrayList<AppoSource>());
                                                    }
                                                    AppoSource source = new AppoSource();
                                                    source.setId(schedule.getSourceId());
                                                    // substring(2, 4) needs at least four characters, so
                                                    // a null or shorter start time skips the row. This
                                                    // continue moves on to the next j, not to the next
                                                    // row.
                                                    if (schedule.getSrcStartTime() == null || schedule.getSrcStartTime().length() <= 3) {
                                                        continue;
                                                    }
                                                    // A four-digit start time is split into hours and
                                                    // minutes, so "0830" becomes "08:30". Any characters
                                                    // past the fourth are dropped.
                                                    source.setTime(schedule.getSrcStartTime().substring(0, 2) + ":" + schedule.getSrcStartTime().substring(2, 4));
                                                    source.setDate(schedule.getTreatTime());
                                                    source.setSchedPeriod(schedule.getSchedPeriod());
                                                    mDatas.get(j).getAppoSources().add(source);
                                                } else {
                                                    //没有号源
                                                    mDatas.get(j).setOtherSchedId(schedule.getSchedId());
                                                    mDatas.get(j).setOtherSchedPeriod(schedule.getSchedPeriod());
                                                }
                                            }
                                        }
                                    } else {
                                        mDatas.add(schedule);
                                    }
                                }
                            }
                            // setSchedule runs before the emptiness check, so an empty result
                            // still installs a fresh adapter with zero pages.
                            setSchedule();
                            if (mDatas.size() <= 0) {
                                mPagestate.setState(PageStateView.State.STATE_NO_DATA);
                                mPagestate.setMessage("该医生没有排班");
                            } else {
                                mPagestate.setState(PageStateView.State.STATE_NORMAL);
                            }

                        } else {
                            mPagestate.setState(PageStateView.State.STATE_NO_DATA);
                            mPagestate.setMessage("该医生没有排班");
                        }
                    }
                });
    }

    /**
     * Marks the first schedule selected, builds one AppoSourcesFragment per schedule and installs
     * a new pager adapter over them. It runs after each successful reload, once mDatas and
     * mSourcesFragments have been cleared and refilled.
     */
    private void setSchedule() {
        if (mAdapter != null && mDatas.size() > 0) {
            // Only index 0 is flagged here. The pager below is also moved to index 0, so header
            // and page start together.
            mDatas.get(0).setSelected(true);
            mAdapter.notifyDataSetChanged();
        }

        for (int i = 0; i < mDatas.size(); i++) {
            AppoSourcesFragment fragment = new AppoSourcesFragment();
            // Each fragment receives its schedule, the doctor, the department and the merchant id.
            // medicalGuideDTO is non-null here because getDoctorSchedule returns early otherwise.
            Bundle bundle = new Bundle();
            bundle.putSerializable("schedule", mDatas.get(i));
            bundle.putSerializable("doctor", mDoctor);
            bundle.putSerializable("depart", mAppoDepart);
            bundle.putString("merchId", medicalGuideDTO.getMerchId());
            fragment.setArguments(bundle);

            // A slot click stores the selection and shows the formatted treat date, the time and,
            // when present, a sequence label such as "第5号". It then clears the selection in every
            // page except the current one and enables submit.
            fragment.setOnSourceClick(new AppoSourcesFragment.OnSourceClick() {
                @Override
                public void onSourceClick(Schedule schedule, AppoSource appoSource) {
                    mSchedule = schedule;
                    mSource = appoSource;
                    String sequenceText = StringUtils2.isEmpty(mSource.getSequence()) ? "" : ("第" + mSource.getSequence() + "号");
                    mSourceMsg.setText(DateUtils3.formatDate(mSource.getTreatTime()) + " " + mSource.getTime() + " " + sequenceText);
                    // Skipping the current pager index keeps the highlight on the page the user is
                    // viewing, which is taken to be the page that was clicked.
                    for (int j = 0; j < mSourcesFragments.size(); j++) {
                        if (mViewPager.getCurrentItem() == j) {
                            continue;
                        }
                        mSourcesFragments.get(j).clearClick();
                    }
                    mSourceSubmit.setEnabled(true);
                }
            });

            mSourcesFragments.add(fragment);
        }
        // A new adapter is built on every reload. getItem and getCount read mSourcesFragments
        // directly, so that list must not change unless an adapter is installed again.
        mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mSourcesFragments.get(position);
            }

            @Override
            public int getCount() {
                return mSourcesFragments.size();
            }
        };
        mViewPager.setAdapter(mPagerAdapter);
        // The size check avoids setting a page on an empty pager.
        if (mSourcesFragments.size() > 0) {
            mViewPager.setCurrentItem(0, false);
        }
    }

    /**
     * Handles EventBus messages on the main thread. Code 201 closes this screen through
     * doAfterBack, unless the activity is already marked destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageCodes messageCodes) {
        if (!isActivityDestory && messageCodes.code == 201) {
            doAfterBack();
        }
    }

    /**
     * Toggles following by sending the opposite of isFollow: "00" when followed, "01" when not. It
     * sends the doctor's doctorId, not the id used for schedules. The dialog opened here is closed
     * in onAfter for every outcome.
     */
    public void follow() {
        showDialog();
        Map params = new TreeMap();
        if (isFollow) {
            params.put("status", "00");
        } else {
            params.put("status", "01");
        }
        params.put("doctorId", mDoctor.getDoctorId());

        RequestHelper.post("portal.app.focusDoctor", params, false, new ResponseCallback<XBaseResponse>(RequestContext.getContext()) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (isFollow) {
                    ToastUtils2.showToast(AppoSourceActivity.this, "取关失败");
                } else {
                    ToastUtils2.showToast(AppoSourceActivity.this, "关注失败");
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                dismissDialog();
            }

            // isFollow is flipped only on success, so the failure toasts in both callbacks are
            // chosen by the state from before the request.
            @Override
            public void onResponse(XBaseResponse response, int id) {
                if ("000000".equals(response.getRespCode())) {
                    if (isFollow) {
                        isFollow = false;
                        mDoctor.setFocusStatus("00");
                        ToastUtils2.showToast(AppoSourceActivity.this, "取关成功");
                    } else {
                        isFollow = true;
                        mDoctor.setFocusStatus("01");
                        ToastUtils2.showToast(AppoSourceActivity.this, "关注成功");
                    }
                    followText();
                } else {
                    if (isFollow) {
                        ToastUtils2.showToast(AppoSourceActivity.this, "取关失败");
                    } else {
                        ToastUtils2.showToast(AppoSourceActivity.this, "关注失败");
                    }
                }

            }
        });
    }

    /**
     * Accepts only the doctor-detail result (101) with RESULT_OK and data. A null doctor extra
     * leaves mDoctor and the follow button unchanged, and the schedule is not reloaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.getSerializableExtra("doctor") != null) {
                AppoDoctor appoDoctor = (AppoDoctor) data.getSerializableExtra("doctor");
                mDoctor = appoDoctor;
                if (mDoctor != null) {
                    if ("01".equals(mDoctor.getFocusStatus())) {
                        isFollow = true;
                    } else {
                        isFollow = false;
                    }
                    followText();
                }
            }
        }
    }

    /**
     * Hides the follow button when the doctorId is empty, "0" or "0.0". Otherwise it shows "已关注"
     * with no icon when followed, and "关注" with the add icon when not. mDoctor must be non-null
     * here.
     */
    public void followText() {
        if (StringUtils2.isEmpty(mDoctor.getDoctorId()) || TextUtils.equals(mDoctor.getDoctorId(), "0") || TextUtils.equals(mDoctor.getDoctorId(), "0.0")) {
            mTvFollow.setVisibility(View.GONE);
            return;
        } else {
            mTvFollow.setVisibility(View.VISIBLE);
            if (isFollow) {
                mTvFollow.setText("已关注");
                // Passing all nulls removes the add icon that the unfollowed branch may have set
                // earlier.
                mTvFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                mTvFollow.setText("关注");
                mTvFollow.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.follow_icon_add), null, null, null);
            }
        }
    }

    @Override
    public void doDestory() {

    }

    @Override
    public void doRefresh() {

    }

    @Override
    protected int initStatusBarColor() {
        return 0;
    }
}
