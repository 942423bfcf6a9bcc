/*
 * Lists the doctors of one department at one hospital and opens the appointment source screen for
 * the chosen doctor. doInitView reads the hospital and department passed by
 * AppoDepartListActivity, wires the title bar, the refreshable list and the retry view, then calls
 * getDoctorList. getDoctorList posts merchId and departId and refills mDatas, the list shared with
 * the adapter. The source screen is opened for a result with request code 101, and coming back
 * from it reloads the list, so each return shows current data.
 */
package com.torlerio.convenie.appointment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.appointment.adapter.AppoDoctorAdapter;
import com.torlerio.convenie.appointment.bean.AppoDepart;
import com.torlerio.convenie.appointment.bean.AppoDoctor;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.torlerio.convenie.weight.layout.PageStateView;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择要预约医生列表页面
 */
public class AppoDoctorListActivity extends BaseActivity {


    @BindView(R.id.appo_doctor_list)
    RecyclerViewWithRefresh mRecyclerView;

    @BindView(R.id.page_state)
    PageStateView mPageState;

    AppoDoctorAdapter mAdapter;

    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced.
     */
    List<AppoDoctor> mDatas = new ArrayList<>();
    //上个页面传过来的 预约科室
    AppoDepart mAppoDepart;
    //上个页面传过来的 医院信息
    MedicalGuideDTO medicalGuideDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_appo_doctor);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        // Either extra may be missing; getDoctorList checks both and shows an error state instead
        // of requesting.
        medicalGuideDTO = (MedicalGuideDTO) getIntent().getSerializableExtra("medicalGuideDTO");
        mAppoDepart = (AppoDepart) getIntent().getSerializableExtra("appoDepart");

        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("选择医生", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                })
                .build();
        mAdapter = new AppoDoctorAdapter(this,mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setEnableLoadMore(false);
        // Unlike the department list, pull-to-refresh is on and simply re-runs getDoctorList.
        mRecyclerView.setEnableRefresh(true);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDoctorList();
            }
        });

        //医生列表点击
        mAdapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object t, int Position) {
                AppoDoctor doctor = mDatas.get(Position);
                if(doctor == null){
                    return;
                }

                Intent intent = new Intent(AppoDoctorListActivity.this, AppoSourceActivity.class);
                intent.putExtra("doctor",doctor);
                intent.putExtra("medicalGuideDTO",medicalGuideDTO);
                intent.putExtra("appoDepart",mAppoDepart);
                // Passes on the doctor, hospital and department so the next screen has every key
                // it needs; request code 101 is what onActivityResult checks.
                ActivityNavigator.startForResult(AppoDoctorListActivity.this,intent,101);
            }
        });
        mPageState.setOnPageStateClick(new PageStateView.RefreshClickListener() {
            @Override
            public void onRefreshClick() {
                getDoctorList();
            }
        });


        getDoctorList();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so the list reloads on return from the source screen
        // whatever result code it set, including when the user simply backs out.
        if(requestCode == 101){
            //从号源页面返回后刷新医生列表
            getDoctorList();
        }
    }

    /**
     * 获取可预约医生列表
     */
    public void getDoctorList(){

        // The hospital is checked first, so when both extras are missing the user sees the
        // hospital message.
        if(medicalGuideDTO == null){
            if(null!=mPageState) {
                mPageState.setState(PageStateView.State.STATE_MESSAGE_WRONG);
                mPageState.setMessage("没有找到该医院，请返回首页重新查询");
            }
            return;
        }
        if(mAppoDepart == null){
            if(null!=mPageState) {
                mPageState.setState(PageStateView.State.STATE_MESSAGE_WRONG);
                mPageState.setMessage("没有找到该科室，请返回后重新查询");
            }
            return;
        }

        showDialog();
        Map params = new HashMap<>();
        params.put("merchId",medicalGuideDTO.getMerchId());
        // Both ids come from the intent extras; a request is sent only when both objects are
        // present.
        params.put("departId",mAppoDepart.getId());
        RequestHelper.post("portal.app.getDoctorList", params, false, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // The refresh spinner is stopped on failure too, so a failed pull-to-refresh does
                // not stay spinning.
                mRecyclerView.finishRefresh();
                dismissDialog();
                if(null!=mPageState) {
                    mPageState.setState(PageStateView.State.STATE_NO_DATA);
                    mPageState.setMessage("暂无可预约医生");
                }
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                mRecyclerView.finishRefresh();
                // Only the response code "000000" is success; a null response or any other code
                // shows the no-data state and keeps the old list.
                if(response == null || !"000000".equals(response.getRespCode())){
                    if(null!=mPageState) {
                        mPageState.setState(PageStateView.State.STATE_NO_DATA);
                        mPageState.setMessage("暂无可预约医生");
                    }
                    return;
                }
                if(mDatas == null){
                    if(null!=mPageState) {
                        mPageState.setState(PageStateView.State.STATE_NO_DATA);
                        mPageState.setMessage("该科室没有可预约医生");
                    }
                    return;
                }
                // Cleared before parsing so a reload replaces the doctors instead of appending; a
                // null parse result leaves the list empty and shows the "no doctors in this
                // department" message.
                mDatas.clear();
                List<AppoDoctor> appoDoctorList = ResponseParser.parseList(response, AppoDoctor.class);
                if(appoDoctorList != null){
                    mDatas.addAll(appoDoctorList);
                }
                if(mDatas.size() <= 0){
                    if(null!=mPageState) {
                        mPageState.setState(PageStateView.State.STATE_NO_DATA);
                        mPageState.setMessage("该科室没有可预约医生");
                    }
                }else{
                    if(null!=mPageState) {
                        mPageState.setState(PageStateView.State.STATE_NORMAL);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

    }



    /**
     * On the main thread, an event with code 201 makes this screen call doAfterBack too; other
     * codes and events arriving after destruction are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageCodes messageCodes) {
        if (isActivityDestory) {
            return;
        }
        if (messageCodes.code == 201) {
            doAfterBack();
        }
    }

    @Override
    public void doRefresh() {

    }


    @Override
    public void doDestory() {

    }
}
