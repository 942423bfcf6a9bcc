/*
 * Lets the user pick a hospital, then opens the screen that matches the feature that launched it.
 * The "param" extra sets both the service filter sent with the list request and the screen a
 * tapped row leads to. Loading runs in a fixed order: getAreaList fetches the regions and picks
 * the one at the saved index, and only then calls getHospitalList, which refills the adapter's
 * backing list in place. Choosing a region in the bottom dialog saves its index, updates the label
 * and reloads the list, and an event with code 201 closes the screen.
 */
package com.torlerio.convenie.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.appointment.activity.AppoDepartListActivity;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.base.activity.NothingActivity;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.guide.adapter.TreatHospitalAdapter;
import com.torlerio.convenie.guide.bean.MedicalArea;
import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.torlerio.convenie.home.activity.CheckSbCardActivity;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.utils.PaymentPrefs;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.torlerio.convenie.weight.dialog.ChangeBottomDialog;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择医院
 *
 */

public class HospitalActivityV2 extends BaseActivity {

    @BindView(R.id.guide_list)
    RecyclerViewWithRefresh mHospList;

    @BindView(R.id.guide_area)
    FrameLayout mGuideArea;

    @BindView(R.id.guide_area_text)
    TextView mGuideAreaText;

    /**
     * Built on the first showChangeAreaDialog call and reused afterwards; only its items and
     * default index are reset each time it opens.
     */
    ChangeBottomDialog mChangeAreaDialog;

    /**
     * Region names parallel to mAreas by index, rebuilt each time the dialog opens, so a dialog
     * position maps straight back to an mAreas entry.
     */
    private List<String> mAreaTitle = new ArrayList<>();
    /**
     * Null until the area request answers, and stays null if that request fails; after a reply it
     * is never null, because a failed parse becomes an empty list.
     */
    private List<MedicalArea> mAreas;

    /**
     * Value of the medicalService parameter, set from the channel in doInitView and left null for
     * channels without a mapping.
     */
    private String mHospKey;

    /**
     * Launch mode taken from the "param" extra; it decides the service filter and where a row tap
     * leads, and a null value makes row taps do nothing.
     */
    String mChannel;

    TreatHospitalAdapter mAdapter;
    /**
     * The same list instance the adapter holds, so it is cleared and refilled rather than
     * replaced, and notifyDataSetChanged follows.
     */
    private List<MedicalGuideDTO> mHospitals;

    /**
     * Currently selected region; while it is null no areaCode parameter is added to the hospital
     * request.
     */
    private MedicalArea mCheckArea;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so it is already in place while the base class's
        // creation runs.
        setContentView(R.layout.activity_hospital);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("选择医院", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();

        mChannel = getIntent().getStringExtra("param");

        mHospitals = new ArrayList<>();
        mAdapter = new TreatHospitalAdapter(HospitalActivityV2.this, mHospitals);
        mHospList.setAdapter(mAdapter);
        // Pull-to-refresh is turned off; the list is loaded by the area callbacks and by region
        // changes instead.
        mHospList.setRefreshEnabled(false);

        // Maps the channel to the server's service key: for example "register" sends "appo" and
        // both record channels send "feebill". "notice", "guide", "checkSbCard" and the two
        // balance channels set nothing and leave mHospKey null, while an unrecognised channel gets
        // an empty string.
        if (mChannel != null) {
            switch (mChannel){
                case "report":
                    mHospKey = "report";
                    break;
                case "register":
                    mHospKey = "appo";
                    break;
                case "notice":

                    break;
                case "guide":

                    break;
                case "inpatientRecord":
                    mHospKey = "feebill";
                    break;
                case "outpatientRecord":
                    mHospKey = "feebill";
                    break;
                case "checkSbCard":

                    break;
                case "outpatientBalance":

                    break;
                case "inpatientBalance":

                    break;
                default:
                    mHospKey = "";
            }
        }


        // Each row tap routes on the same channel. Most destinations receive the tapped
        // MedicalGuideDTO as a Serializable extra, "notice" passes only its id, and the balance
        // channels open a placeholder screen with just a title. Any unknown channel falls through
        // to GuideActivity.
        mAdapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object object, final int position) {
                // The catch covers all of the routing, so an exception such as a position outside
                // mHospitals is printed and the tap is ignored.
                try {
                    if (mChannel != null) {
                        switch (mChannel){
                            case "report":
                                Intent intent=new Intent(HospitalActivityV2.this,ReportListActivity.class);
                                intent.putExtra("medicalGuideDTO",(Serializable)mHospitals.get(position));
                                ActivityNavigator.start(HospitalActivityV2.this, intent);
                                break;
                            case "register":
                                intent = new Intent(HospitalActivityV2.this,AppoDepartListActivity.class);
                                intent.putExtra("medicalGuideDTO",(Serializable)mHospitals.get(position));
                                ActivityNavigator.start(HospitalActivityV2.this, intent);
                                break;
                            case "notice":
                                intent=new Intent(HospitalActivityV2.this,MedicalNoticeActivity.class);
                                // Concatenating with an empty string sends the id as text; for
                                // example, id 12 is sent as "12".
                                intent.putExtra("medicalId",""+mHospitals.get(position).getId());
                                ActivityNavigator.start(HospitalActivityV2.this, intent);
                                break;
                            case "guide":
                                intent = new Intent(HospitalActivityV2.this,GuideActivity.class);
                                intent.putExtra("medicalGuideDTO",(Serializable)mHospitals.get(position));
                                ActivityNavigator.start(HospitalActivityV2.this, intent);
                                break;
                            case "inpatientRecord":
                                intent=new Intent(HospitalActivityV2.this,InPatientRecordActivity.class);
                                intent.putExtra("medicalGuideDTO",(Serializable)mHospitals.get(position));
                                ActivityNavigator.start(HospitalActivityV2.this, intent);
                                break;
                            case "outpatientRecord":
                                intent = new Intent(HospitalActivityV2.this,OutPatientRecordActivity.class);
                                intent.putExtra("medicalGuideDTO",(Serializable)mHospitals.get(position));
                                ActivityNavigator.start(HospitalActivityV2.this, intent);
                                break;
                            case "checkSbCard":
                                intent = new Intent(HospitalActivityV2.this,CheckSbCardActivity.class);
                                intent.putExtra("medicalGuideDTO",(Serializable)mHospitals.get(position));
                                ActivityNavigator.start(HospitalActivityV2.this, intent);
                                break;
                            case "outpatientBalance":
                                // No hospital is passed here; only the screen title differs
                                // between the two balance channels.
                                intent=new Intent(HospitalActivityV2.this,NothingActivity.class);
                                intent.putExtra("title","门诊结算");
                                ActivityNavigator.start(HospitalActivityV2.this, intent);
                                break;
                            case "inpatientBalance":
                                intent=new Intent(HospitalActivityV2.this,NothingActivity.class);
                                intent.putExtra("title","住院结算");
                                ActivityNavigator.start(HospitalActivityV2.this, intent);
                                break;
                            default:
                                intent = new Intent(HospitalActivityV2.this,GuideActivity.class);
                                intent.putExtra("medicalGuideDTO",(Serializable)mHospitals.get(position));
                                ActivityNavigator.start(HospitalActivityV2.this, intent);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Reloads with the current region and service key; the refresh indicator is closed in
        // getHospitalList's callbacks.
        mHospList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getHospitalList();

            }
        });

        mGuideArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeAreaDialog();
            }
        });

        // Starts the load chain; the hospital list is requested only after this area request
        // returns or fails.
        getAreaList();

    }


    /**
     * Posts the current region code, if any, and the service key, then fills the list from the
     * response. Both callbacks close the spinner and end any refresh animation. On success the old
     * rows are cleared first, so a response that parses to null leaves the list empty rather than
     * showing stale rows.
     */
    public void getHospitalList(){

        Map<String,String> map = new HashMap<>();
        if (mCheckArea != null) {
            map.put("areaCode", mCheckArea.getAreacode());
        }

        map.put("medicalService",mHospKey);
        RequestHelper.post("app.findMedicalGuideApp",map,
                true,new ResponseCallback<XBaseResponse>(RequestContext.getContext()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        dismissDialog();
                        mHospList.finishRefreshOrLoad();
                    }

                    @Override
                    public void onResponse( XBaseResponse response, int id) {
                        mHospList.finishRefreshOrLoad();
                        dismissDialog();
                        mHospitals.clear();
                        List<MedicalGuideDTO> hosps = ResponseParser.parseList(response, MedicalGuideDTO.class);
                        if (hosps != null) {
                            mHospitals.addAll(hosps);
                        }

                        if(mAdapter!=null) {
                            mAdapter.notifyDataSetChanged();
                        }

                    }



                });
    }

    /**
     * Fetches the region list, and both callbacks go on to call getHospitalList, so a failure here
     * still loads hospitals, just without an areaCode.
     */
    public void getAreaList(){
        // This spinner is closed only in getHospitalList's callbacks, which run after this request
        // completes.
        showDialog();
        RequestHelper.post("portal.app.getMedicalAreaList",null,
                true,new ResponseCallback<XBaseResponse>(RequestContext.getContext()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        getHospitalList();
                    }

                    @Override
                    public void onResponse( XBaseResponse response, int id) {
                        mAreas = ResponseParser.parseList(response, MedicalArea.class);
                        if (mAreas == null) {
                            mAreas =new ArrayList<>();
                        }

                        // Restores the region chosen earlier. For example, saved index 2 with
                        // three areas selects the third area; with only two areas, mCheckArea
                        // keeps its previous value (null on first load) and no areaCode is sent.
                        int index = PaymentPrefs.getMedicalAreaIndex();

                        if (mAreas.size() > index) {
                            mCheckArea = mAreas.get(index);
                        }


                        // The label is null once unbind has cleared the bindings, so it is checked
                        // before use.
                        if (mGuideAreaText != null && mCheckArea != null) {
                            mGuideAreaText.setText(mCheckArea.getName() != null ? mCheckArea.getName() : "");
                        }

                        getHospitalList();
                    }



                });
    }


    /**
     * Does nothing until at least one region has loaded.
     */
    public void showChangeAreaDialog(){
        if (mAreas != null && mAreas.size() > 0) {
            mAreaTitle.clear();
            for (int i=0;i<mAreas.size();i++) {
                mAreaTitle.add(mAreas.get(i).getName());
            }

            if (mChangeAreaDialog == null) {
                mChangeAreaDialog = new ChangeBottomDialog();
                mChangeAreaDialog.setTitle("选择地区");
                // The listener reads the mAreas field at selection time, so it sees the current
                // list even though it is attached only once.
                mChangeAreaDialog.setOnSelectListener(new ChangeBottomDialog.OnSelectListener() {
                    @Override
                    public void onSelece(int index) {
                        // Out-of-range indexes are ignored, so nothing is saved or reloaded for
                        // them.
                        if (index >=0 && index < mAreas.size()) {
                            // Saving the index makes the next getAreaList and the dialog's default
                            // highlight use this region.
                            PaymentPrefs.setMedicalAreaIndex(index);
                            mCheckArea = mAreas.get(index);
                            if (mCheckArea != null) {
                                mGuideAreaText.setText(mCheckArea.getName() != null ? mCheckArea.getName() : "");
                            }
                            // The spinner shown here is closed by getHospitalList's callbacks.
                            showDialog();
                            getHospitalList();
                        }
                    }
                });
            }

            mChangeAreaDialog.setItems(mAreaTitle);

            int index = PaymentPrefs.getMedicalAreaIndex();
            mChangeAreaDialog.setDefaultIndex(index);
            mChangeAreaDialog.show(HospitalActivityV2.this);
        }
    }


    @Override
    public void doDestory() {

    }

    @Override
    public void doRefresh() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageCodes messageEvent){
        // Events that arrive after the screen is destroyed are ignored.
        if (isActivityDestory) {
            return;
        }
        // Code 201 closes this screen through the same back handling as the title bar's back
        // button.
        if (messageEvent.code == 201) {
            doAfterBack();
        }
    }
}
