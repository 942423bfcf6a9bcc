/*
 * Shows and edits the signed-in patient's profile in one of two modes picked from intent extras:
 * profile editing when INTENT_MST_TYPE is personal_info, otherwise profile completion, with
 * sign_manage and ehcc changing the skip and back behaviour. initData reads the extras and the
 * cached LoginUser, and initViews fills the form from it and starts asynchronous card and geocode
 * lookups. Their answers, along with address lists and submit outcomes, come back through
 * onDataEvent and onGeocodeSearched, which update shared fields such as the address codes, card
 * lists and coordinates. Both submit methods read those fields and the form text at the moment
 * they are called.
 */
package com.lorvivan.homesignuser.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fasterxml.jackson.core.type.TypeReference;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.common.WebUrls;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.activity.base.CommonH5Activity;
import com.lorvivan.homesignuser.activity.home.HealthFilesDetailsActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.AddressResult;
import com.lorvivan.homesignuser.entity.CardResult;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.lorvivan.homesignuser.entrance.HomeSignMainActivity;
import com.lorvivan.homesignuser.repository.AppDataManager;
import com.lorvivan.homesignuser.util.AvatarLoader;
import com.lorvivan.homesignuser.util.HsuUtils;
import com.lorvivan.homesignuser.util.IdCardValidator;
import com.lorvivan.homesignuser.util.JsonUtil;
import com.lorvivan.homesignuser.util.SpHelper;
import com.lorvivan.homesignuser.widget.DimPopupWindow;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.StringUtil;
import com.fenbetor.library.widget.titlebar.Titlebar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 个人资料 / 完善个人资料
 */
public class CompleteDataActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Used only when HsuUtils.isHomeSignApp() is true: initViews then overwrites the stored
     * province, city and area codes with these and locks the province row.
     */
    private static final String DEFAULT_PROVINCE_CODE = "140000000000";
    private static final String DEFAULT_CITY_CODE = "140500000000";
    private static final String DEFAULT_AREA_CODE = "140581000000";
    /**
     * pickerLevel holds one of these values. onClick sets it before requesting a list, and the
     * address picker's select callback uses it to decide which label and code to fill and which
     * deeper levels to reset.
     */
    public static final int ADDRESS_LEVEL_PROVINCE = 0;
    public static final int ADDRESS_LEVEL_CITY = 1;
    public static final int ADDRESS_LEVEL_AREA = 2;
    public static final int ADDRESS_LEVEL_STREET = 3;
    public static final int ADDRESS_LEVEL_HOSPITAL = 4;
    /**
     * Request codes checked in onActivityResult. The name and card edit screens use the literal
     * codes 258 and 289 instead.
     */
    public static final int REQUEST_PICK_PHOTO = 0; //选择图库
    public static final int REQUEST_TAKE_PHOTO = 1; //拍照
    public static final int REQUEST_CROP_PHOTO = 2; //剪切
    @BindView(2131427936)
    ImageView headIv;
    @BindView(2131427896)
    ImageView nameIv;
    @BindView(2131427899)
    ImageView sexIv;
    @BindView(2131427897)
    ImageView provinceIv;
    @BindView(2131427770)
    EditText addDetailEt;
    @BindView(2131428702)
    TextView nameTv;
    @BindView(2131428816)
    TextView sexTv;
    @BindView(2131428789)
    TextView provinceTv;
    @BindView(2131428552)
    TextView cityTv;
    @BindView(2131428514)
    TextView areaTv;
    @BindView(2131428828)
    TextView streetTv;
    @BindView(2131428666) //卫生院/街道居委会
    TextView hospNameTv;
    @BindView(2131427790)
    EditText wEt;
    @BindView(2131427774)
    EditText hEt;
    @BindView(2131427431)
    Button mBtnDone;//完成
    @BindView(2131427434)
    Button mBtnLoginOut;//退出登录
    @BindView(2131427432)
    Button mBtnHealthFile;//完善健康档案
    @BindView(2131428841)
    TextView mTvTipHealthFile;
    @BindView(2131428523)
    TextView birthTv;//出生日期
    @BindView(2131428465)
    Titlebar mTitlebar;
    @BindView(2131427644)
    TextView titleTv;
    @BindView(2131427643)
    TextView titleRightTv;
    @BindView(2131427771)
    EditText cardEt;
    @BindView(2131428544)
    TextView cardTv;
    @BindView(2131428887)
    View mViewLineCard;
    @BindView(2131428889)
    View mViewLinePwd;
    @BindView(2131428890)
    View mViewLineTel;
    @BindView(2131428891)
    View mViewLineW;
    @BindView(2131428888)
    View mViewLineH;



    @BindView(2131428315)
    RelativeLayout mRlPwd;
    @BindView(2131428318)
    RelativeLayout mRlTel;
    @BindView(2131428308)
    RelativeLayout cardRlyt;
    @BindView(2131428295)
    RelativeLayout nameRlyt;
    @BindView(2131428311)
    RelativeLayout hRlyt;
    @BindView(2131428319)
    RelativeLayout wRlyt;
    @BindView(2131428316)
    RelativeLayout sexRlyt;
    @BindView(2131428314)
    RelativeLayout provinceRlyt;
    @BindView(2131428835)
    TextView telTv;//手机号
    @BindView(2131427776)
    EditText idnoEt;//身份证号
    @BindView(2131428671)
    TextView idnoTv;//身份证号
    @BindView(2131428310)
    RelativeLayout rlEhcc;
    @BindView(2131428599)
    TextView tvEhcc;
    /**
     * Empty at start means the card row is locked and a card lookup may be started. A find_card
     * result can replace it, and profile mode passes it on to ChangeCardActivity.
     */
    private String idCardTemp;
    private boolean isPersonalInfo;
    private boolean isIdcardNull;
    /**
     * Both stay 0.0 until onGeocodeSearched succeeds, and the submit methods send them as strings,
     * so with no geocode result yet the server receives "0.0".
     */
    private double latitude;
    private double longitude;
    /**
     * Each code is also the parent id for the next level's list request. Picking a level resets
     * every deeper code to "", so a stale street code cannot sit under a new area.
     */
    private String provinceCode, areaCode, hospitalCode, streetCode, cityCode;
    private LoginUser loginUser;
    private GeocodeSearch geocodeSearch;
    private String intentIdno;
    private String intentUsername;
    private String intentEhccNo;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_complete_data;
    }
    /**
     * Set from the ehcc type extra. It hides the right title button, fills the name and ID number
     * from intent extras, and makes onKeyDown consume every key.
     */
    private boolean isEhcc;
    @Override
    public void initData() {
        // Flags are set only on an exact string match, so missing extras leave every flag false
        // and give plain completion mode. Since one extra carries the type, at most one of
        // personal_info, sign_manage and ehcc can be true.
        String type = getIntent().getStringExtra("INTENT_MST_TYPE");
        String idcardNull = getIntent().getStringExtra("intent_idcard_null");
        intentIdno = getIntent().getStringExtra("INTENT_EHCC_IDNO");
        intentUsername = getIntent().getStringExtra("INTENT_EHCC_USERNAME");
        intentEhccNo = getIntent().getStringExtra("INTENT_EHCC_NO");
        if ("personal_info".equals(type)) {
            isPersonalInfo = true;
        }

        if ("sign_manage".equals(type)) {
            isSignManage = true;
        }

        if ("idcard_null".equals(idcardNull)) {
            isIdcardNull = true;
        }

        if ("ehcc".equals(type)){
            isEhcc = true;
        }

        // The listener is registered here, before initViews can start the first geocode query.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        // idCardTemp comes from HomeSignFacade's login user and loginUser from AppDataManager's.
        // initViews dereferences loginUser on its first line, so a logged-in user must exist
        // before this screen opens.
        idCardTemp = HomeSignFacade.getInstance().getLoginUser().getPaitentIdCardTemp();
        loginUser = AppDataManager.getInstance().getLoginUser();
    }

    /**
     * True only when openRecord is exactly "1" and both the signing doctor and hospital ids are
     * non-empty. Profile mode uses it to show the health-file button, and completion mode to show
     * the tip text.
     */
    private boolean canOpenHealthFile() {
        return "1".equals(loginUser.getOpenRecord())
                && !TextUtils.isEmpty(loginUser.getSignDrId())
                && !TextUtils.isEmpty(loginUser.getSignHospId());
    }

    @Override
    public void initViews() {
        if ("1".equals(loginUser.getOpenEHCState())){
            rlEhcc.setVisibility(View.VISIBLE);
        }else {
            rlEhcc.setVisibility(View.GONE);
        }

        // The stored EHC number is preferred over the intent extra. If both are null, the label
        // keeps its layout text.
        if (loginUser.getPatientEHCNo() != null) {
            tvEhcc.setText(StringUtil.strengthenEhcc(loginUser.getPatientEHCNo()));
        }else if (intentEhccNo != null){
            tvEhcc.setText(StringUtil.strengthenEhcc(intentEhccNo));
        }

        loginUser.getOpenRecord();
        if (isPersonalInfo) {
            titleTv.setText("个人资料");
            titleRightTv.setText("完成");
            mTitlebar.getLeftCtv().setVisibility(View.VISIBLE);
            if(canOpenHealthFile()){
                mBtnHealthFile.setVisibility(View.VISIBLE);
            }
        } else {
            mTitlebar.getLeftCtv().setVisibility(View.GONE);
            if(isEhcc){
                titleRightTv.setVisibility(View.INVISIBLE);
            }else {
                titleRightTv.setText("跳过");
            }

            if(canOpenHealthFile()){
                mTvTipHealthFile.setVisibility(View.VISIBLE);
                mTvTipHealthFile.setText(Html.fromHtml(getResources().getString(R.string.hsu_tip_complete_health_file)));
            }
        }

        updateViewsVisibility(isPersonalInfo);

        if (loginUser != null) {
            if(isEhcc){
                nameTv.setText(intentUsername);//姓名
            }else {
                nameTv.setText(loginUser.getPatientName());//姓名
            }

            sexTv.setText(HsuUtils.getSexName(loginUser.getPatientGender()));//性别
            birthTv.setText(loginUser.getPatientBirthday()); //出生日期
            // In ehcc mode, fillFromIdCard derives the birthday and sex straight away.
            // IdnoTextWatcher is attached only afterwards, so this setText does not run the
            // watcher a second time.
            if(isEhcc){
                idnoEt.setText(intentIdno);
                fillFromIdCard(intentIdno);
            }

            // The editable ID field appears only in completion mode when no ID is stored. Every
            // other case shows the stored value in masked form in idnoTv.
            boolean textIdcardNull = TextUtils.isEmpty(loginUser.getPatientIdno()); // 身份证号
            if (textIdcardNull && !isPersonalInfo) {
                //身份证号为空,显示输入框
                idnoTv.setVisibility(View.GONE);
                idnoEt.setVisibility(View.VISIBLE); //录入身份证
            } else {
                idnoTv.setText(StringUtil.strengthenIdCard(loginUser.getPatientIdno()));
            }
            idnoEt.addTextChangedListener(new IdnoTextWatcher());
            AvatarLoader.loadUserImage(this, headIv, loginUser);
            provinceTv.setText(TextUtils.isEmpty(loginUser.getPatientProvinceName()) ? "请选择" : loginUser.getPatientProvinceName());
            cityTv.setText(TextUtils.isEmpty(loginUser.getPatientCityName()) ? "请选择" : loginUser.getPatientCityName());
            areaTv.setText(TextUtils.isEmpty(loginUser.getPatientAreaName()) ? "请选择" : loginUser.getPatientAreaName());
            streetTv.setText(TextUtils.isEmpty(loginUser.getPatientStreetName()) ? "请选择" : loginUser.getPatientStreetName());
            hospNameTv.setText(TextUtils.isEmpty(loginUser.getPatientNeighborhoodCommitteeName()) ? "请选择" : loginUser.getPatientNeighborhoodCommitteeName());
            addDetailEt.setText(loginUser.getPatientAddress());

            // The detail text set just above does not trigger the address watcher, which is
            // attached later. This query is what gives coordinates from the stored address when
            // the user never edits it.
            if (loginUser.getPatientAddress() != null && !TextUtils.isEmpty(loginUser.getPatientCityName())) {
                GeocodeQuery query = new GeocodeQuery(loginUser.getPatientAddress(), loginUser.getPatientCityName());// 第一个参数表示地址，第二个参数表示查询城市
                geocodeSearch.getFromLocationNameAsyn(query);
            }

            telTv.setText(loginUser.getPatientTel());//电话
            provinceCode = loginUser.getPatientProvince();
            cityCode = loginUser.getPatientCity();
            areaCode = loginUser.getPatientArea();
            streetCode = loginUser.getPatientStreet();
            hospitalCode = loginUser.getPatientNeighborhoodCommittee();

            wEt.setText(loginUser.getPatientWeight()); //体重
            hEt.setText(loginUser.getPatientHeight()); //身高

            // This override runs after the stored codes are copied, so it replaces the first three
            // levels. The street and committee codes still come from the stored user.
            if (HsuUtils.isHomeSignApp()) {
                provinceRlyt.setClickable(false);
                provinceIv.setVisibility(View.INVISIBLE);
                provinceTv.setText("山西省");
                provinceCode = DEFAULT_PROVINCE_CODE;
                cityTv.setText("晋城市");
                cityCode = DEFAULT_CITY_CODE;
                areaTv.setText("高平市");
                areaCode = DEFAULT_AREA_CODE;
            }
        }

        addDetailEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                final String cityTvInput = cityTv.getText().toString();
                String addDetailInput = addDetailEt.getText().toString(); //地址详情
                if (!TextUtils.isEmpty(addDetailInput)){
                    if (TextUtils.isEmpty(cityTvInput) || getString(R.string.hsu_complete_choose).equals(cityTvInput)) {
                        showShortToast("请先选择城市");
                        addDetailEt.setText("");
                        hideSoftInput();
                    } else {
                        GeocodeQuery query = new GeocodeQuery(addDetailInput, cityTvInput);// 第一个参数表示地址，第二个参数表示查询城市
                        geocodeSearch.getFromLocationNameAsyn(query);
                    }
                }
            }
        });

        // The card row state depends on idCardTemp, the mode and the stored ID. For example, in
        // completion mode with idCardTemp empty, a stored ID and an empty name, the row shows
        // "请先完善姓名" unless a card is stored. With a name present it starts findCardAddresses, whose
        // answer arrives as find_card_address. Profile mode with a stored ID uses findCard, which
        // answers as find_card instead.
        if (TextUtils.isEmpty(idCardTemp) && isPersonalInfo && null != loginUser && !TextUtils.isEmpty(loginUser.getPatientIdno())) {
            cardRlyt.setClickable(false);
            cardTv.setText(TextUtils.isEmpty(loginUser.getPatientCard()) ? "加载中..." : loginUser.getPatientCard());
            showWaiting();
            HomeSignFacade.getInstance().findCard(loginUser.getPatientIdno(), loginUser.getPatientName());
        } else if (TextUtils.isEmpty(idCardTemp) && isPersonalInfo) {
            cardTv.setText(TextUtils.isEmpty(loginUser.getPatientCard()) ? "请先完善身份证号" : loginUser.getPatientCard());
            cardRlyt.setClickable(false);
        } else if (TextUtils.isEmpty(idCardTemp) && !isPersonalInfo && null != loginUser && !TextUtils.isEmpty(loginUser.getPatientIdno())) {
            cardRlyt.setClickable(false);
            if (TextUtils.isEmpty(nameTv.getText().toString())) {
                cardTv.setText(TextUtils.isEmpty(loginUser.getPatientCard()) ? "请先完善姓名" : loginUser.getPatientCard());
            } else {
                cardTv.setText(TextUtils.isEmpty(loginUser.getPatientCard()) ? "加载中..." : loginUser.getPatientCard());
                showWaiting();
                HomeSignFacade.getInstance().findCardAddresses(loginUser.getPatientIdno(), nameTv.getText().toString());
            }
        } else if (TextUtils.isEmpty(idCardTemp) && !isPersonalInfo) {
            cardTv.setText(TextUtils.isEmpty(loginUser.getPatientCard()) ? "请先完善身份证号" : loginUser.getPatientCard());
        } else {
            cardTv.setText(TextUtils.isEmpty(loginUser.getPatientCard()) ? "请选择" : loginUser.getPatientCard());
            cardRlyt.setClickable(true);
        }
    }

    /**
     * 完善个人资料界面相关内容是否可见
     * true:个人资料 ；false:完善个人资料
     * @param isPersonalInfo
     */
    private void updateViewsVisibility(boolean isPersonalInfo){
        // Profile mode shows the password, logout and body-measure rows and makes the phone row
        // clickable. Completion mode hides them, shows the done button and hides the sex arrow,
        // because sex is then derived from the ID number. nameRlyt is made clickable only in the
        // profile branch.
        if(isPersonalInfo){
            mViewLinePwd.setVisibility(View.VISIBLE);
            mRlPwd.setVisibility(View.VISIBLE);
            mRlTel.setClickable(true);
            mBtnLoginOut.setVisibility(View.VISIBLE);
            mBtnDone.setVisibility(View.GONE);
            cardRlyt.setVisibility(View.VISIBLE);
            mViewLineCard.setVisibility(View.VISIBLE);
            nameIv.setVisibility(View.VISIBLE);
            sexIv.setVisibility(View.VISIBLE);
            nameRlyt.setClickable(true);
            sexRlyt.setClickable(true);
            wEt.setVisibility(View.VISIBLE);
            mViewLineW.setVisibility(View.VISIBLE);
            hEt.setVisibility(View.VISIBLE);
            hRlyt.setVisibility(View.VISIBLE);
            wRlyt.setVisibility(View.VISIBLE);
            mViewLineH.setVisibility(View.VISIBLE);
        }else{
            mViewLinePwd.setVisibility(View.GONE);
            mRlPwd.setVisibility(View.GONE);
            mRlTel.setClickable(false);
            mBtnLoginOut.setVisibility(View.GONE);
            mBtnDone.setVisibility(View.VISIBLE);
            cardRlyt.setVisibility(View.VISIBLE);
            mViewLineCard.setVisibility(View.VISIBLE);
            nameIv.setVisibility(View.VISIBLE);
            sexIv.setVisibility(View.INVISIBLE);
            sexRlyt.setClickable(true);
            wEt.setVisibility(View.GONE);
            mViewLineW.setVisibility(View.GONE);
            hEt.setVisibility(View.GONE);
            hRlyt.setVisibility(View.GONE);
            wRlyt.setVisibility(View.GONE);
            mViewLineH.setVisibility(View.GONE);
        }
    }

    /**
     * The ids listed here decide which views reach this method. The body then routes each click by
     * comparing view.getId() with R.id constants, so a row must appear in both places to work.
     */
    @OnClick({2131428312, 2131428314, 2131428309,
            2131428306, 2131428317, 2131428313,
            2131427643, 2131428318, //修改手机号
            2131428315, //修改密码
            2131427641, 2131427434,
            2131428316, 2131427431, 2131428295,
            2131428308, 2131427432, 2131428841
    })
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rlyt_head) {    //修改头像
            // popWindow is assigned before the window is shown, so the popup's own click handlers
            // dismiss this same window through that field.
            popWindow = new ChooseHeadPopWindow(this);
            popWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popWindow.showAtLocation(LayoutInflater.from(this).inflate(R.layout.hsu_activity_complete_data, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } else if (id == R.id.rlyt_province) {      //选择省
            // The province level has no parent, so empty strings are passed. The picker appears
            // only when the addressData event arrives.
            pickerLevel = ADDRESS_LEVEL_PROVINCE;
            loadAddressList("", "");
            showWaiting();

        } else if (id == R.id.rlyt_city) {          //选择市
            // Lower levels first dismiss any open picker, then require the parent label to be
            // neither empty nor the hsu_complete_choose text. pickerLevel is set before that
            // check, so a refused click still changes it.
            if (null != optionsPicker) {
                optionsPicker.dismiss();
                optionsPicker = null;
            }
            pickerLevel = ADDRESS_LEVEL_CITY;
            if (TextUtils.isEmpty(provinceTv.getText()) || getString(R.string.hsu_complete_choose).equals(provinceTv.getText())) {
                showShortToast("请先选择省份");
                return;
            }
            // The parent's code and source travel together. provinceSource is assigned only in the
            // picker callback, so after initViews alone it is still null.
            loadAddressList(provinceCode,provinceSource);

        } else if (id == R.id.rlyt_area) {          //选择区
            if (null != optionsPicker) {
                optionsPicker.dismiss();
                optionsPicker = null;
            }
            pickerLevel = ADDRESS_LEVEL_AREA;

            if (TextUtils.isEmpty(cityTv.getText()) || getString(R.string.hsu_complete_choose).equals(cityTv.getText())) {
                showShortToast("请先选择城市");
                return;
            }
            loadAddressList(cityCode,citySource);

        } else if (id == R.id.rlyt_street) {        //选择街道
            if (null != optionsPicker) {
                optionsPicker.dismiss();
                optionsPicker = null;
            }
            pickerLevel = ADDRESS_LEVEL_STREET;

            if (TextUtils.isEmpty(areaTv.getText()) || getString(R.string.hsu_complete_choose).equals(areaTv.getText())) {
                showShortToast("请先选择地区");
                return;
            }
            loadAddressList(areaCode,areaSource);

        } else if (id == R.id.rlyt_hospName) {      //选择卫生院/街道居委会
            if (null != optionsPicker) {
                optionsPicker.dismiss();
                optionsPicker = null;
            }
            pickerLevel = ADDRESS_LEVEL_HOSPITAL;
            if (TextUtils.isEmpty(streetTv.getText()) || getString(R.string.hsu_complete_choose).equals(streetTv.getText())) {
                showShortToast("请先选择街道");
                return;
            }

            loadAddressList(streetCode,streetSource);

        } else if (id == R.id.ctv_titlebar_right) { //右键 完成 / 跳过
            // Profile mode saves only when all five address codes are non-empty. In completion
            // mode this button skips: sign_manage stores the ignoreComplete flag and opens the
            // signing web page, and any other case opens the main screen. Both paths finish this
            // activity.
            if (isPersonalInfo) {//个人资料 完成
                if (TextUtils.isEmpty(provinceCode) || TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(areaCode)
                        || TextUtils.isEmpty(streetCode) || TextUtils.isEmpty(hospitalCode)) {
                    showShortToast("请选择完整地址");
                } else {
                    //编辑个人资料
                    submitChangeData();
                }

            } else {
                if (isSignManage) {
                    SpHelper.getInstance().put("ignoreComplete",true);
                    Intent intentw = new Intent(CompleteDataActivity.this, CommonH5Activity.class);
                    intentw.putExtra("intent_title_h5", "家庭医生签约");
                    intentw.putExtra("intent_url_h5", WebUrls.familyContractUrl());
                    intentw.putExtra("TAG", "INTENT_SIGN_MANAGER");
                    startActivity(intentw);
                    finish();
                } else {
                    openActivity(HomeSignMainActivity.class);
                    finish();
                }
            }

        } else if (id == R.id.ctv_titlebar_left) {  //左键 返回
            // The left button only acts in profile mode, because initViews hides it in completion
            // mode.
            if (isPersonalInfo) {
                finish();
            }

        } else if (id == R.id.rlyt_tel) { //手机号
            openActivity(ChangeTelActivity.class);

        } else if (id == R.id.btn_health_file || id == R.id.tv_tip_health_file) { //健康档案
            Intent intent = new Intent(this, HealthFilesDetailsActivity.class);
            intent.putExtra("flag", "flag_profile");
            startActivity(intent);

        } else if (id == R.id.rlyt_sex) {          //选择性别
            // In completion mode, sex comes from the ID number, so the row only reminds the user
            // to enter one while the label is empty.
            if (isPersonalInfo) {
                popWindow = new ChooseSexPopWindow(this);
                popWindow.setAnimationStyle(R.style.lib_AnimBottom);
                popWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popWindow.showAtLocation(LayoutInflater.from(this).inflate(R.layout.hsu_activity_complete_data, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {//完善资料 身份证录入后可用
                if (TextUtils.isEmpty(sexTv.getText())) {
                    showShortToast("请输入身份证号");
                }
            }
        } else if (id == R.id.btn_done) { //完成
            // Checks run in order and stop at the first failure: ID (in either field), name, card,
            // then street and detail address. The card passes if cardEt has text, or if cardTv is
            // non-empty and does not contain "请", which every placeholder here contains. The
            // committee code is not checked.
            if (TextUtils.isEmpty(idnoEt.getText().toString().trim()) && TextUtils.isEmpty(idnoTv.getText().toString().trim())) {
                showShortToast("请输入身份证号");
            } else if (TextUtils.isEmpty(nameTv.getText().toString().trim())) {
                showShortToast("请输入姓名");
            }else if (TextUtils.isEmpty(cardEt.getText().toString().trim()) &&
                    (cardTv.getText().toString().contains("请")
                            || TextUtils.isEmpty(cardTv.getText().toString()))) {
                showShortToast("请手动输入社保卡");
            } else if (TextUtils.isEmpty(streetTv.getText())
                    || getString(R.string.hsu_complete_choose).equals(streetTv.getText().toString())
                    || TextUtils.isEmpty(addDetailEt.getText().toString())) {
                showShortToast("请先完善地址至详细街道");
            } else {
                submitPerfectData();
            }
        } else if (id == R.id.rl_name) {
            Intent intent = new Intent(this, EditNameActivity.class);
            intent.putExtra("intent_edit_name", nameTv.getText().toString());
            // EditNameActivity's result is accepted only with result code 274 and non-null data.
            startActivityForResult(intent, 258);
        } else if (id == R.id.rlyt_card) {
            // In completion mode, a finished lookup lets the user pick a card. Otherwise a lookup
            // starts only when idnoEt holds exactly 18 characters and a name exists. Here the ID
            // is read from idnoEt, not from idnoTv.
            if (isPersonalInfo) {
                Intent intent = new Intent(this, ChangeCardActivity.class);
                intent.putExtra("intent_change_card", idCardTemp);
                startActivityForResult(intent, 289);
            } else {
                if (cardNumbers.size() > 0) {
                    showCardPicker();
                } else {
                    String idcard = idnoEt.getText().toString();
                    if (!TextUtils.isEmpty(idcard) && idcard.length() == 18) {
                        String name = nameTv.getText().toString();
                        if (TextUtils.isEmpty(name)) {
                            showShortToast("请先完善姓名");
                        } else {
                            showWaiting();
                            HomeSignFacade.getInstance().findCardAddresses(idcard,name);
                        }
                    } else {
                        showShortToast("请先完善身份证号");
                    }
                }
            }
        }
    }

    private boolean isSignManage = false;

    /**
     * This is an inner class, so its handlers can call the activity's takePhoto and pickPhoto and
     * dismiss the window through the activity's popWindow field.
     */
    public class ChooseHeadPopWindow extends DimPopupWindow {

        @BindView(2131428831)
        TextView systemTv;
        @BindView(2131428510)
        TextView albumTv;
        @BindView(2131428543)
        TextView cancleTv;

        public ChooseHeadPopWindow(Activity context) {
            super(context, R.layout.hsu_choose_head_view);
            bindPopView(getContentView());
        }

        private void bindPopView(View contentView) {
            ButterKnife.bind(this, contentView);
            systemTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    takePhoto();
                    popWindow.dismiss();
                }
            });
            albumTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pickPhoto();
                    popWindow.dismiss();
                }
            });
            cancleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popWindow.dismiss();
                }
            });
        }
    }

    /**
     * Reuses the head-choice layout, relabelling its first two options. The chosen text goes into
     * sexTv, and submitChangeData maps "男" to "1" and anything else, including empty, to "2".
     */
    public class ChooseSexPopWindow extends DimPopupWindow {

        @BindView(2131428831)
        TextView systemTv;
        @BindView(2131428510)
        TextView albumTv;
        @BindView(2131428543)
        TextView cancleTv;

        public ChooseSexPopWindow(Activity context) {
            super(context, R.layout.hsu_choose_head_view);
            bindPopView(getContentView());
        }

        private void bindPopView(View contentView) {
            ButterKnife.bind(this, contentView);
            systemTv.setText("男");
            albumTv.setText("女");
            systemTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sexTv.setText("男");
                    popWindow.dismiss();
                }
            });
            albumTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sexTv.setText("女");
                    popWindow.dismiss();
                }
            });
            cancleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popWindow.dismiss();
                }
            });
        }
    }

    /**
     * Holds whichever popup was opened last. Both popup classes dismiss through this field, not
     * through their own instance.
     */
    private DimPopupWindow popWindow;

    // 拍照
    private void takePhoto() {
        // The camera writes to temp.jpg at the root of external storage. The REQUEST_TAKE_PHOTO
        // branch of onActivityResult rebuilds the same path, so the two file names must match.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的储存路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    // 相册
    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    Uri imageUri;
    private Uri cropUri;
    /**
     * Null until a crop result decodes. Both submit methods attach an encoded image only when it
     * is non-null.
     */
    private Bitmap bpHead;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is checked only for the name and card edits. The photo branches act on any
        // result.
        switch (requestCode) {
            case 258:
                if (274 == resultCode && null != data) {
                    String name = data.getStringExtra("intent_edit_name_done");
                    nameTv.setText(name);
                }
                break;
            case 289:
                if (290 == resultCode && null != data) {
                    String card = data.getStringExtra("intent_change_card");
                    cardTv.setText(card);
                }
                break;
            case REQUEST_PICK_PHOTO:
                // A cancelled pick returns null data, and the NullPointerException from
                // data.getData() is caught and printed, so nothing is cropped.
                try {
                    //相册选照片的 uri
                    cropImage(data.getData());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                break;
            case REQUEST_TAKE_PHOTO:
                try {
                    // Crops the temp file whatever the result code. If no photo was taken, the
                    // crop screen receives the path anyway.
                    Uri imgUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/temp.jpg"));
                    cropImage(imgUri);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CROP_PHOTO://剪切
                if (data != null) {
                    try {
                        // The crop result is read back from cropUri, not from data, which is why
                        // cropImage keeps the output URI in a field. On a null intent, bpHead
                        // keeps its previous value.
                        bpHead = BitmapFactory.decodeStream(getContentResolver().openInputStream(cropUri));
                        BitmapDrawable db = new BitmapDrawable(getResources(), bpHead);
                        headIv.setImageDrawable(db);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e("ffl", "onActivityResult: -------------intent为null------------");
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 裁剪图片
     */
    public void cropImage(Uri imgUri) {
        // Asks the crop screen for a 1:1, 600 by 600 JPEG written to small.jpg in external
        // storage. The result returns under REQUEST_CROP_PHOTO.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imgUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);//      aspectX aspectY 是宽高的比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 600);// outputX outputY 是裁剪图片宽高
        intent.putExtra("outputY", 600);
        cropUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        // 尔后，图像会存在该路径下
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * Description:根据Uri查询图片真实在SD卡中的路径
     */
    public static String getImagePath(Uri uri, Context context) {
        // Only the first row's DATA column is read. A null cursor returns null.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor query = context.getContentResolver().query(uri, projection, null, null, null);
        if (query == null) {
            return null;
        }
        query.moveToFirst();
        String imagePath = query.getString(query.getColumnIndex(projection[0]));
        query.close();
        return imagePath;
    }


    /**
     * 完善资料
     */
    private void submitPerfectData() {
        // Builds a fresh LoginUser holding only the fields set here. The image name is the current
        // time in milliseconds, and the outcome arrives as the perfectData event.
        LoginUser user = new LoginUser();

        user.setId(AppDataManager.getInstance().getLoginUser().getId());
        if (null != bpHead) {
            user.setPatientImageurl("" + bitmapToBase64(bpHead));
        }
        user.setPatientImageName("" + System.currentTimeMillis());
        user.setPatientProvince(provinceCode);
        user.setPatientCity(cityCode);
        user.setPatientArea(areaCode);
        user.setPatientStreet(streetCode);
        user.setPatientNeighborhoodCommittee(hospitalCode);
        user.setPatientAddress("" + addDetailEt.getText());
        user.setPatientHealthy("1");

        // In manual entry, cardEt is visible and its text is sent. Otherwise a cardTv placeholder
        // containing "请" is sent as an empty string.
        user.setPatientCard(cardEt.getVisibility() == View.VISIBLE ? cardEt.getText().toString().trim() : (cardTv.getText().toString().contains("请") ? "" : cardTv.getText().toString()));

        //如果已经有了身份证号就不需要重新设置
        user.setPatientIdno(idnoEt.getVisibility() == View.VISIBLE ? idnoEt.getText().toString().trim() : idnoTv.getText().toString());
        if (null == loginUser || TextUtils.isEmpty(loginUser.getPatientIdno())) {
            user.setPatientIdno(idnoEt.getText().toString().trim());
        } else {
            user.setPatientIdno(loginUser.getPatientIdno());
        }

        user.setPatientName(nameTv.getText().toString().trim());

        showWaiting();
        HomeSignFacade.getInstance().perfectUserData(user, "" + longitude, "" + latitude); //完善资料
    }


    /**
     * Unlike submitPerfectData, this also sends the province name, gender and the wEt and hEt
     * text. The ID is taken from idnoEt regardless of whether it is visible.
     */
    private void submitChangeData() {
        //修改个人信息
        LoginUser user = new LoginUser();

        user.setId(AppDataManager.getInstance().getLoginUser().getId());

        if (null != bpHead) {
            user.setPatientImageurl("" + bitmapToBase64(bpHead));
        }
        user.setPatientImageName("" + System.currentTimeMillis());

        user.setPatientName(nameTv.getText().toString());
        user.setPatientProvince(provinceCode);
        user.setPatientProvinceName(provinceTv.getText().toString());
        user.setPatientCity(cityCode);
        user.setPatientGender("男".equals(sexTv.getText().toString()) ? "1" : "2");
        user.setPatientArea(areaCode);
        user.setPatientStreet(streetCode);
        user.setPatientNeighborhoodCommittee(hospitalCode);
        user.setPatientAddress("" + addDetailEt.getText());
        user.setPatientHealthy("1");
        user.setPatientIdno(idnoEt.getText().toString()); // 身份证号

        user.setPatientWeight(wEt.getText().toString()); //体重
        user.setPatientHeight(hEt.getText().toString()); //身高

        // The geocode query is asynchronous, so coordinates it finds arrive after changeUserData
        // below has already sent the current values.
        if (TextUtils.isEmpty(addDetailEt.getText()) && !TextUtils.isEmpty(cityTv.getText())) {
            GeocodeQuery query = new GeocodeQuery("", cityTv.getText().toString());// 第一个参数表示地址，第二个参数表示查询城市
            geocodeSearch.getFromLocationNameAsyn(query);
        }

        showWaiting();
        HomeSignFacade.getInstance().changeUserData(user, "" + longitude, "" + latitude);  //修改个人信息
    }

    /**
     * addressResults and areaNames are parallel by index, as are cardResults and cardNumbers. Both
     * pickers use the selected position to read the matching entry from each list.
     */
    private int pickerLevel;
    private List<AddressResult> addressResults = new ArrayList<>();
    private List<String> areaNames = new ArrayList<>();
    private List<CardResult> cardResults = new ArrayList<>();
    private List<String> cardNumbers = new ArrayList<>();
    private String provinceSource;
    private String citySource;

    /**
     * The answer arrives later as the addressData event, which stores the list and opens the
     * picker.
     */
    public void loadAddressList(String id,String areaSource) {
        HomeSignFacade.getInstance().fetchAddressList(id, areaSource);
    }

    @Override
    public void onDataEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "changeData": //编辑个人资料
                if (event.isSuccess()) {
                    showShortToast("修改资料成功");
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    showShortToast(event.getErrMessage());
                }
                dismissLoadingDialog();
                break;
            case "perfectData": //完善个人资料
                if (event.isSuccess()) {
                    showShortToast("完善资料成功");
                    // When opened with intent_idcard_null, this screen only finishes after
                    // completion, without opening the main screen or setting a result.
                    if(!isIdcardNull){
                        openActivity(HomeSignMainActivity.class);
                        setResult(RESULT_OK, new Intent());
                    }
                    finish();
                } else {
                    showShortToast(event.getErrMessage());
                }
                dismissLoadingDialog();
                break;

            case "addressData":
                if (event.isSuccess()) {
                    // areaNames is rebuilt from the parsed list, so index i in the picker names
                    // addressResults entry i. On failure the raw result string is shown as the
                    // toast.
                    addressResults.clear();
                    addressResults = JsonUtil.fromJsonWithType(JsonUtil.toJson(event.getResult()), new TypeReference<List<AddressResult>>() {
                    });
                    areaNames = new ArrayList<>();
                    areaNames.clear();
                    for (int i = 0; i < addressResults.size(); i++) {
                        areaNames.add(addressResults.get(i).getAreaSname());
                    }

                    dismissLoadingDialog();
                    showAddressPicker();
                } else {
                    Log.d("addressResult", event.getResult().toString());
                    showShortToast(event.getResult().toString());
                }
                dismissLoadingDialog();
                break;
            case "find_card":
                if (event.isSuccess()) {
                    // The userCard value of the map result becomes idCardTemp. The row is made
                    // clickable in every outcome. An empty card label reads "请选择" when a temporary
                    // card was found and "请输入" otherwise.
                    Object result = event.getResult();
                    if (result != null && ((Map) result).get("userCard") != null) {
                        idCardTemp = ((Map) result).get("userCard").toString();
                    }
                    if (!TextUtils.isEmpty(idCardTemp)) {
                        cardRlyt.setClickable(true);
                        cardTv.setText(TextUtils.isEmpty(loginUser.getPatientCard()) ? "请选择" : loginUser.getPatientCard());
                    } else {
                        cardRlyt.setClickable(true);
                        cardTv.setText(TextUtils.isEmpty(loginUser.getPatientCard()) ? "请输入" : loginUser.getPatientCard());
                    }

                } else {
                    cardRlyt.setClickable(true);
                    cardTv.setText(TextUtils.isEmpty(loginUser.getPatientCard()) ? "请输入" : loginUser.getPatientCard());
                    showShortToast(event.getErrMessage());
                }
                dismissLoadingDialog();
                break;
            case "find_card_address":
                if (event.isSuccess()) {
                    // The first card found is pre-selected and written into loginUser. An empty
                    // list, a null result or a failure all switch the row to manual entry in
                    // cardEt, which the done check and submitPerfectData then read.
                    if (null != event.getResult()) {
                        cardResults.clear();
                        cardResults = (List<CardResult>) event.getResult();
                        cardNumbers = new ArrayList<>();
                        cardNumbers.clear();
                        for (int i = 0; i < cardResults.size(); i++) {
                            cardNumbers.add(cardResults.get(i).getUserCard());
                        }
                        if (cardNumbers.size() > 0) {
                            cardRlyt.setClickable(true);
                            cardTv.setText(TextUtils.isEmpty(cardNumbers.get(0)) ? "请选择" : cardNumbers.get(0));
                            loginUser.setPatientCard(cardNumbers.get(0));
                        } else {
                            showShortToast("查无社保卡，请手动输入");
                            cardRlyt.setClickable(false);
                            cardTv.setVisibility(View.GONE);
                            cardEt.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showShortToast("查无社保卡，请手动输入");
                        cardRlyt.setClickable(false);
                        cardTv.setVisibility(View.GONE);
                        cardEt.setVisibility(View.VISIBLE);

                    }
                } else {
                    showShortToast("查无社保卡，请手动输入");
                    cardRlyt.setClickable(false);
                    cardTv.setVisibility(View.GONE);
                    cardEt.setVisibility(View.VISIBLE);

                }
                dismissLoadingDialog();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In ehcc mode every key, including back, is consumed. Otherwise keys reach the default
        // handling only in profile mode or when HsuUtils.alwaysFalse(this) returns true.
        if(isEhcc){
            return true;
        }
        if(HsuUtils.alwaysFalse(this) || isPersonalInfo){
            return super.onKeyDown(keyCode, event);
        }else {
            return true;
        }
    }

    /**
     * One picker is shared by address and card choice. Each show method dismisses the previous
     * picker first.
     */
    private OptionsPickerView optionsPicker;

    private void showAddressPicker() {
        if (null == areaNames) return;
        if (null != optionsPicker) {
            optionsPicker.dismiss();
            optionsPicker = null;
        }
        optionsPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes both areaNames and addressResults. For example, picking a city
                // sets cityCode and citySource and resets the area, street and committee codes to
                // "", while provinceCode is kept.
                String text = areaNames.get(options1).toString();
                if (pickerLevel == ADDRESS_LEVEL_PROVINCE) {
                    provinceTv.setText("" + text);
                    provinceCode = addressResults.get(options1).getId();
                    // The source is stored so the next level's click can pass it with the code.
                    // The committee level stores none because nothing loads below it.
                    provinceSource = addressResults.get(options1).getAreaSource();
                    cityCode = "";
                    areaCode = "";
                    streetCode = "";
                    hospitalCode = "";
                    cityTv.setText("请选择");
                    areaTv.setText("请选择");
                    streetTv.setText("请选择");
                    hospNameTv.setText("请选择");


                    // Every level clears the detail address. The empty text reaches the address
                    // watcher, which does nothing, so no geocode starts.
                    addDetailEt.setText("");
                } else if (pickerLevel == ADDRESS_LEVEL_CITY) {
                    cityTv.setText("" + text);
                    cityCode = addressResults.get(options1).getId();
                    citySource = addressResults.get(options1).getAreaSource();
                    areaCode = "";
                    streetCode = "";
                    hospitalCode = "";
                    areaTv.setText("请选择");
                    streetTv.setText("请选择");
                    hospNameTv.setText("请选择");


                    addDetailEt.setText("");
                } else if (pickerLevel == ADDRESS_LEVEL_AREA) {
                    areaTv.setText("" + text);
                    areaCode = addressResults.get(options1).getId();
                    areaSource = addressResults.get(options1).getAreaSource();
                    streetCode = "";
                    hospitalCode = "";
                    streetTv.setText("请选择");
                    hospNameTv.setText("请选择");


                    addDetailEt.setText("");
                } else if (pickerLevel == ADDRESS_LEVEL_STREET) {
                    streetTv.setText("" + text);
                    streetCode = addressResults.get(options1).getId();
                    streetSource = addressResults.get(options1).getAreaSource();
                    hospitalCode = "";
                    hospNameTv.setText("请选择");

                    addDetailEt.setText("");
                } else if (pickerLevel == ADDRESS_LEVEL_HOSPITAL) {
                    hospNameTv.setText("" + text);
                    hospitalCode = addressResults.get(options1).getId();

                    addDetailEt.setText("");
                }
            }

        }).isDialog(false).build();
        optionsPicker.setPicker(areaNames);
        optionsPicker.show();
    }

    /**
     * Compresses to JPEG at quality 40. Base64.DEFAULT on Android wraps the output with line
     * breaks.
     */
    public String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

    }

    private String areaSource;
    private String streetSource;


    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        dismissLoadingDialog();
        // Coordinates change only when rCode is 1000. Any other code leaves the last values, while
        // the loading dialog is dismissed on every callback.
        if (rCode == 1000) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                    geocodeResult.getGeocodeAddressList().size() > 0) {
                // The first match is used. A successful search with no matches resets both
                // coordinates to 0.
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                latitude = address.getLatLonPoint().getLatitude();//纬度
                longitude = address.getLatLonPoint().getLongitude();//经度
                String addressName = "经纬度值:" + address.getLatLonPoint() + "\n位置描述:"
                        + address.getFormatAddress();
            } else {
                latitude = 0;//纬度
                longitude = 0;//经度
            }

        }
    }

    /**
     * Lists the cards from the last find_card_address result. The selected position reads both the
     * number and its CardResult.
     */
    private void showCardPicker() {
        if (null == cardNumbers) return;
        if (null != optionsPicker) {
            optionsPicker.dismiss();
            optionsPicker = null;
        }
        optionsPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Picking a card copies its province to street into the address fields, and clears
                // the committee when the street changes. The city text is set before the detail address, so the
                // watcher geocodes against the card's city.
                String text = cardNumbers.get(options1).toString();
                cardTv.setText("" + text);
                CardResult localCard = cardResults.get(options1);
                if (localCard != null) {
                    provinceTv.setText(TextUtils.isEmpty(localCard.getPatientProvinceName()) ? "请选择" : localCard.getPatientProvinceName());
                    provinceCode = localCard.getPatientProvince();
                    cityTv.setText(TextUtils.isEmpty(localCard.getPatientCityName()) ? "请选择" : localCard.getPatientCityName());
                    cityCode = localCard.getPatientCity();
                    areaTv.setText(TextUtils.isEmpty(localCard.getPatientAreaName()) ? "请选择" : localCard.getPatientAreaName());
                    areaCode = localCard.getPatientArea();
                    streetTv.setText(TextUtils.isEmpty(localCard.getPatientStreetName()) ? "请选择" : localCard.getPatientStreetName());
                    // The comparison must run before streetCode is overwritten below. If the
                    // card's street equals the current one, the chosen committee is kept.
                    if (!TextUtils.equals(streetCode, localCard.getPatientStreet())) {
                        hospitalCode = "";
                        hospNameTv.setText("请选择");
                    }
                    streetCode = localCard.getPatientStreet();
                    // Setting the detail address fires the address watcher, which geocodes against
                    // the city label set above.
                    addDetailEt.setText(localCard.getPatientAddress());
                }
            }

        }).isDialog(false).build();
        optionsPicker.setPicker(cardNumbers);
        optionsPicker.show();
    }


    /**
     * Acts only on a trimmed length of 18 or 0. Any other length, for example 17 after deleting
     * one digit, leaves the derived birthday, sex and card row as they were.
     */
    private class IdnoTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String idCard = s.toString().trim();
            //得到的字符串的长度
            int len = idCard.length();
            //如果输入的字符串的长度是18
            if (len == 18) {
                //输入完整后校验身份证号
                fillFromIdCard(idCard);
            } else if (len == 0) {
                birthTv.setText("");
                sexTv.setText("");
                cardTv.setText("请先完善身份证号");
                cardRlyt.setClickable(false);
            }
        }
    }


    /**
     * A valid number fills the birthday and sex and unlocks the card row with "请选择", replacing any
     * card label shown before. An invalid one shows the validator's message, clears both fields
     * and locks the row.
     */
    private void fillFromIdCard(String idCard) {
        IdCardValidator.ValidationResult result = new IdCardValidator.ValidationResult();
        if (IdCardValidator.validate(idCard, result)) {
            birthTv.setText(IdCardValidator.getBirthday(idCard));
            sexTv.setText(IdCardValidator.getSex(idCard));
            cardTv.setText("请选择");
            cardRlyt.setClickable(true);
        } else {
            showShortToast(result.getMessage());
            birthTv.setText("");
            sexTv.setText("");
            cardTv.setText("请先完善身份证号");
            cardRlyt.setClickable(false);
        }
    }


}
