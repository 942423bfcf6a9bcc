/*
 * Shows the health-record menu for one resident: it requests the services opened for an ID card
 * number, turns the returned flags into menu entries, and opens a detail screen for the tapped
 * entry. initViews reads an optional ID number from the launching intent. initListeners requests
 * the service items for that number or, if none was given, for the logged-in user, and onDataEvent
 * hands the result to bindServiceItems. The fields idCardNo and jmdah carry state from those steps
 * into onItemClick, which forwards them to the next activity.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.HomeServiceItems;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.lorvivan.homesignuser.map.CheckStatusMapper;
import com.lorvivan.homesignuser.util.HsuUtils;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.entity.MenuRole;
import com.fenbetor.library.widget.recyclerview.ItemRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康档案列表
 */

public class HealthRecordActivity extends BaseActivity implements ItemRecyclerView.OnItemClickListener{

    /**
     * Bound by HealthRecordActivity_ViewBinding and filled with the permitted menu entries once
     * the service items arrive.
     */
    @BindView(R.id.item_recycler_view)
    ItemRecyclerView mItemRecyclerView;

    /**
     * Empty-state view. It is made visible when the response is null or yields no menu entries,
     * and nothing in this class hides it again.
     */
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    /**
     * Set only from a response with a non-empty flag list, and passed to the two chronic follow-up
     * screens.
     */
    private String jmdah;//居民档案号
    /**
     * Created once in initData and only ever appended to in bindServiceItems; it is never cleared.
     */
    private List<MenuRole> menuItems;//菜单权限列表
    /**
     * When this is null or empty, the screen works for the logged-in user; otherwise lookups and
     * most launched screens use this number.
     */
    private String idCardNo;//身份证
    /**
     * onActivityResult checks only results that carry this code.
     */
    private final int requestCode = 100;

    @Override
    public int getLayoutId() {
        // This layout must contain item_recycler_view and ll_empty, or the binding class throws on
        // construction.
        return R.layout.hsu_activity_health_record;
    }

    @Override
    public void initData() {
        // Shows the waiting indicator before the service request goes out, and prepares the list
        // that bindServiceItems appends to.
        showWaiting();
        menuItems = new ArrayList<>();
    }

    @Override
    public void initViews() {
        // getStringExtra returns null when the extra is absent, and the TextUtils.isEmpty checks
        // elsewhere treat null the same as an empty string.
        Intent intent = getIntent();
        if (intent != null) {
            idCardNo = intent.getStringExtra("intent_idcard_no");
        }
    }

    @Override
    public void initListeners() {
        // The city code always comes from the logged-in user. The ID number comes from the intent
        // when present, and from the user otherwise. This relies on initViews having set idCardNo
        // first; if it has not, the user's own number is used.
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        if (!TextUtils.isEmpty(idCardNo)) {
            HomeSignFacade.getInstance().fetchHomeServiceItems(idCardNo, loginUser.getCityCode());//获取家庭医生开通的服务
        }else {
            HomeSignFacade.getInstance().fetchHomeServiceItems(loginUser.getPatientIdno(), loginUser.getCityCode());//获取家庭医生开通的服务
        }
    }

    @Override
    public void onDataEvent(DataEvent dataEvent) {
        // Only the service-items event is handled; any other event code falls through to default
        // and is ignored.
        switch (dataEvent.getEventCode()) {
            //查询签约人开通的服务项目
            case "HEALTH_RECORD_FIND_HOMESERVICEITEMS":
                // Closes the loading dialog before either outcome, so it does not stay over the
                // menu or the error toast.
                dismissLoadingDialog();
                if(dataEvent.isSuccess()){
                    // The result is cast directly, so this event code must carry a
                    // HomeServiceItems or null; bindServiceItems handles null.
                    HomeServiceItems serviceItems = (HomeServiceItems) dataEvent.getResult();
                    bindServiceItems(serviceItems);
                }else{
                    // On failure, the server's message is shown and the screen closes instead of
                    // showing an empty menu.
                    this.showShortToast(dataEvent.getErrMessage());
                    finish();
                }
                dismissLoadingDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 数据加载
     * @param serviceItems
     */
    public void  bindServiceItems(HomeServiceItems serviceItems){
        // A null response shows only the empty view and skips the list setup entirely.
        if(serviceItems != null){
            if (serviceItems.getFlagList() != null && serviceItems.getFlagList().size()>0) {
                //居民档案号
                jmdah = serviceItems.getJmdah();
                //循环遍历，将标志大于等于1的菜单添加到菜单列表中
                for (int i = 0; i < serviceItems.getFlagList().size(); i++) {
                    // Flag i decides menu i: flags are matched by position to
                    // getHealthRecordMenus, so that list needs at least as many entries as there
                    // are flags. For flags ["1", "0", "", "2"], entries 0 and 3 are added. The "0"
                    // is below 1, and the "" fails the length check before it is parsed.
                    String item = serviceItems.getFlagList().get(i);
                    // A non-empty flag is parsed with Integer.valueOf, so it must be decimal text.
                    // Any value of 1 or more counts as an opened service.
                    if (item.length() >= 1 && Integer.valueOf(item) >= 1) {
                        menuItems.add(CheckStatusMapper.getHealthRecordMenus().get(i));
                    }
                }
            }
            // The list is shown and initialised even when no entry qualified. In that case the
            // empty view below appears alongside an empty list.
            mItemRecyclerView.setVisibility(View.VISIBLE);
            mItemRecyclerView.init(menuItems);
            // Taps on entries are dispatched to onItemClick in this activity.
            mItemRecyclerView.setOnItemClickListener(this);
            //显示无数据时的页面
            if (menuItems.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
            }
        }else {
            mLlEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(View view, int position, MenuRole menuRole) {
        // The label is converted with Enum.valueOf, so it must match a MenuRoleHealthRecordLab
        // constant name exactly; a label with no matching constant throws
        // IllegalArgumentException.
        switch (ItemRecyclerView.MenuRoleHealthRecordLab.valueOf(menuRole.getMenuLab())) {
            case PERSONAL_BASIC_INFO:
                // Every case except the two chronic follow-ups starts its screen only when
                // HsuUtils.isProfileIncomplete returns false; otherwise this method starts
                // nothing.
                if(!HsuUtils.isProfileIncomplete(this)){
                    LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
                    // Unlike the other entries, this one always passes an ID number, falling back
                    // to the logged-in user's, and it also adds the user's city code.
                    Intent intent = new Intent(this, PersonalInfoTableActivity.class);
                    if (TextUtils.isEmpty(idCardNo)) {
                        intent.putExtra("intent_idcard_no", loginUser.getPatientIdno());
                    }else {
                        intent.putExtra("intent_idcard_no", idCardNo);
                    }
                    intent.putExtra("intent_city_code", loginUser.getCityCode());
                    startActivity(intent);
                }
                break;
            case TRANSFER_RECORD:
                if(!HsuUtils.isProfileIncomplete(this)){
                    // The later entries share this pattern: without an intent ID number the screen
                    // opens with no extras, and otherwise the number is forwarded under
                    // intent_idcard_no.
                    if (TextUtils.isEmpty(idCardNo)) {
                        openActivity(TransferHospitalActivity.class);
                    }else {
                        Intent intent = new Intent(this, TransferHospitalActivity.class);
                        intent.putExtra("intent_idcard_no", idCardNo);
                        startActivity(intent);
                    }
                }
                break;
            case ADULT_HEALTH_CHECK:
                if(!HsuUtils.isProfileIncomplete(this)){
                    if (TextUtils.isEmpty(idCardNo)) {
                        openActivity(HealthExaminationActivity.class);
                    }else {
                        Intent intent = new Intent(this, HealthExaminationActivity.class);
                        intent.putExtra("intent_idcard_no", idCardNo);
                        startActivity(intent);
                    }
                }
                break;
            case HIGH_BLOOD_PRESSURE_FOLLOW_UP:
                // The two follow-up entries skip the profile check and send the resident file
                // number instead of an ID number. Both open the same screen, and INTENT_MXJBBZ,
                // "1" here and "3" below, is the only extra that differs between them.
                Intent intent = new Intent(this, FollowUpServiceHbpDiabetesActivity.class);
                intent.putExtra("INTENT_MXJBBZ", "1");//高血压
                // jmdah was assigned in bindServiceItems in the same pass that created the
                // entries, so any tapped entry comes after that assignment.
                intent.putExtra("INTENT_JMDAH", jmdah);//居民档案号
                startActivity(intent);
                break;
            case DIABETES_2_FOLLOW_UP:
                Intent intent2 = new Intent(this, FollowUpServiceHbpDiabetesActivity.class);
                intent2.putExtra("INTENT_MXJBBZ", "3");//糖尿病
                intent2.putExtra("INTENT_JMDAH", jmdah);//居民档案号
                startActivity(intent2);
                break;
            case FIRST_PRENATAL_FOLLOW_UP:
                if(!HsuUtils.isProfileIncomplete(this)){
                    if (TextUtils.isEmpty(idCardNo)) {
                        openActivity(PrenatalFirstActivity.class);
                    }else {
                        Intent intent3 = new Intent(this, PrenatalFirstActivity.class);
                        intent3.putExtra("intent_idcard_no", idCardNo);
                        startActivity(intent3);
                    }
                }
                break;
            case PRENATAL_FOLLOW_UP:
                if(!HsuUtils.isProfileIncomplete(this)){
                    if (TextUtils.isEmpty(idCardNo)) {
                        openActivity(PrenatalActivity.class);
                    }else {
                        Intent intent3 = new Intent(this, PrenatalActivity.class);
                        intent3.putExtra("intent_idcard_no", idCardNo);
                        startActivity(intent3);
                    }
                }
                break;
            case AFTER_CHILDBIRTH_INTERVIEW:
                if(!HsuUtils.isProfileIncomplete(this)){
                    if (TextUtils.isEmpty(idCardNo)) {
                        openActivity(PostnatalActivity.class);
                    }else {
                        Intent in = new Intent(this, PostnatalActivity.class);
                        in.putExtra("intent_idcard_no", idCardNo);
                        startActivity(in);
                    }
                }
                break;
            case AFTER_CHILDBIRTH_42_HEALTH_CHECK:
                if(!HsuUtils.isProfileIncomplete(this)){
                    if (TextUtils.isEmpty(idCardNo)) {
                        openActivity(Postnatal42Activity.class);
                    }else {
                        Intent i = new Intent(this, Postnatal42Activity.class);
                        i.putExtra("intent_idcard_no", idCardNo);
                        startActivity(i);
                    }
                }
                break;
            case MENTAL_DISEASE_PERSONAL_INFO:
                if(!HsuUtils.isProfileIncomplete(this)){
                    if (TextUtils.isEmpty(idCardNo)) {
                        openActivity(MentalDiseaseInfoActivity.class);
                    }else {
                        Intent i = new Intent(this, MentalDiseaseInfoActivity.class);
                        i.putExtra("intent_idcard_no", idCardNo);
                        startActivity(i);
                    }
                }
                break;
            case MENTAL_DISEASE_FOLLOW_UP:
                if(!HsuUtils.isProfileIncomplete(this)){
                    if (TextUtils.isEmpty(idCardNo)) {
                        openActivity(MentalDiseaseActivity.class);
                    }else {
                        Intent i = new Intent(this, MentalDiseaseActivity.class);
                        i.putExtra("intent_idcard_no", idCardNo);
                        startActivity(i);
                    }
                }
                break;
            case BIRTH_MEDICAL_EVIDENCE:
                if(!HsuUtils.isProfileIncomplete(this)){
                    if (TextUtils.isEmpty(idCardNo)) {
                        openActivity(BirthCertificateActivity.class);
                    }else {
                        Intent i = new Intent(this, BirthCertificateActivity.class);
                        i.putExtra("intent_idcard_no", idCardNo);
                        startActivity(i);
                    }
                }
                break;
            case CHILDREN_HEALTH_CHECK:
                if(!HsuUtils.isProfileIncomplete(this)){
                    if (TextUtils.isEmpty(idCardNo)) {
                        // This entry opens HealthNeonateActivity, while the newborn visit entry
                        // below opens HealthNewBornActivity.
                        openActivity(HealthNeonateActivity.class);
                    }else {
                        Intent i = new Intent(this, HealthNeonateActivity.class);
                        i.putExtra("intent_idcard_no", idCardNo);
                        startActivity(i);
                    }
                }
                break;
            case NEWBORN_FAMILY_INTERVIEW:
                //新生儿家庭访视
                if(!HsuUtils.isProfileIncomplete(this)){
                    if (TextUtils.isEmpty(idCardNo)) {
                        openActivity(HealthNewBornActivity.class);
                    }else {
                        Intent i = new Intent(this, HealthNewBornActivity.class);
                        i.putExtra("intent_idcard_no", idCardNo);
                        startActivity(i);
                    }
                }
                break;
            case INFECTION_REPORT:
                if(!HsuUtils.isProfileIncomplete(this)){
                    if (TextUtils.isEmpty(idCardNo)) {
                        openActivity(InfectionReportActivity.class);
                    }else {
                        Intent i = new Intent(this, InfectionReportActivity.class);
                        i.putExtra("intent_idcard_no", idCardNo);
                        startActivity(i);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes this screen only when a result for requestCode 100 comes back as
        // RESULT_CANCELED; any other code or result leaves it open.
        if (requestCode == this.requestCode && resultCode == RESULT_CANCELED) {
            finish();
        }
    }

}
