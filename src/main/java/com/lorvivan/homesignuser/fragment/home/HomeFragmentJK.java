/*
 * Drives a home screen with a swipe-to-refresh area of health indicator cards, a menu pager filled
 * from MenuHelper, a title chosen in onResume, and a title-bar button that opens ScanActivity once
 * camera permission is granted. refreshHealthInfo reads the logged-in user and LabTitleUtils to
 * choose theme colors and card data. It builds one map per card with info, collects the maps in
 * infoList and passes them to refreshInfo, which inflates one row per map into llInfo. Pulling to
 * refresh calls fetchUserInfo. The GET_USER_INFO event then clears infoList, rebuilds the cards
 * and stops the spinner.
 */
package com.lorvivan.homesignuser.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jaeger.library.StatusBarUtil;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.CommonH5Activity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.common.LabTitleUtils;
import com.lorvivan.homesignuser.entity.BloodPressure;
import com.lorvivan.homesignuser.entity.BloodSugar;
import com.lorvivan.homesignuser.entity.FormularyInterventionH5;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.lorvivan.homesignuser.menu.MenuHelper;
import com.lorvivan.homesignuser.util.HsuUtils;
import com.lorvivan.homesignuser.util.MenuItemClickHandler;
import com.lorvivan.homesignuser.util.SpHelper;
import com.lorvivan.homesignuser.util.zxing.ScanActivity;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.entity.MenuRole;
import com.fenbetor.library.interfaces.OnItemClickListener;
import com.fenbetor.library.util.LogUtil;
import com.fenbetor.library.util.PermissionUtil;
import com.fenbetor.library.util.ToastUtil;
import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.library.widget.viewpager.ViewPagerWithIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragmentJK extends BaseFragment
        implements OnRefreshListener, OnItemClickListener {
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.title_bar)
    Titlebar titlebar;
    @BindView(R.id.iv_jk)
    ImageView ivJk;
    @BindView(R.id.ctv_titlebar_title)
    TextView titleTv;
    @BindView(R.id.recycler_view_with_indicator)
    ViewPagerWithIndicator mVPIndicator;
    /**
     * Not bound by annotation; initView looks it up in rootView, so it is usable only after
     * initView has run.
     */
    SwipeToLoadLayout swipeLayout;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_home_jk;
    }

    /**
     * Card maps shared by refreshHealthInfo and refreshInfo; refreshHealthInfo only appends, so
     * the GET_USER_INFO branch clears it first to keep a single set of cards.
     */
    private List<Map<String, Object>> infoList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the inherited isFirstLoad flag to false before the base onCreateView runs.
        isFirstLoad = false;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void initView() {
        // swipeLayout must be assigned before refreshHealthInfo below, because that method sets
        // its background color.
        swipeLayout = rootView.findViewById(R.id.swipe_to_load_layout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setRefreshEnabled(true);
        swipeLayout.setLoadingMore(false);
        // The header is inflated with swipeLayout as parent but not attached, so its layout
        // parameters come from swipeLayout while the library adds it itself.
        swipeLayout.setRefreshHeaderView(LayoutInflater.from(swipeLayout.getContext()).inflate(R.layout.hsu_layout_fresh_header, swipeLayout, false));
        refreshHealthInfo();
        // The pager is filled with MenuHelper's current menus, and this fragment receives item
        // clicks through onItemClick.
        mVPIndicator.init(getFragmentManager(), MenuHelper.getMenus(), this);
    }

    /**
     * Builds one card map with the keys bjResId, pointResId, leftColor, rightColor, name, dw, type
     * and val. bjColor picks the background drawable and the two text colors. valColor, when it is
     * one of the four known names, sets pointResId again and so decides the flag icon in place of
     * bjColor's choice. Example: info("血压", ..., "blue", "hsu_red", true) gets the blue background
     * and colors but hsu_xy_red as its flag.
     */
    private Map info(String name, String dw, String type, String val, String bjColor, String valColor, boolean hasFlag) {

        Map infoItem = new HashMap();
        switch (bjColor) {
            case "blue":
                infoItem.put("bjResId", R.drawable.hsu_bg_jq_blue);
                if (hasFlag) {
                    // The name 血压 selects the hsu_xy_* flag drawables; any other name with a flag
                    // gets the hsu_tnb_* set.
                    if ("血压".equals(name)) {
                        infoItem.put("pointResId", R.drawable.hsu_xy_green);
                    } else {
                        infoItem.put("pointResId", R.drawable.hsu_tnb_green);
                    }
                } else {
                    // pointResId 0 means no flag; refreshInfo hides the flag view for it.
                    infoItem.put("pointResId", 0);
                }
                infoItem.put("leftColor", "#54E4FF");
                infoItem.put("rightColor", "#007DCB");
                break;
            case "hsu_red":
                infoItem.put("bjResId", R.drawable.hsu_bg_jq_red);
                if (hasFlag) {
                    if ("血压".equals(name)) {
                        infoItem.put("pointResId", R.drawable.hsu_xy_red);
                    } else {
                        infoItem.put("pointResId", R.drawable.hsu_tnb_red);
                    }
                } else {
                    infoItem.put("pointResId", 0);
                }
                infoItem.put("leftColor", "#FFBBAD");
                infoItem.put("rightColor", "#DF3E37");
                break;
            case "yellow":
                infoItem.put("bjResId", R.drawable.hsu_bj_jq_yellow);
                if (hasFlag) {
                    if ("血压".equals(name)) {
                        infoItem.put("pointResId", R.drawable.hsu_xy_yellow);
                    } else {
                        infoItem.put("pointResId", R.drawable.hsu_tnb_yellow);
                    }
                } else {
                    infoItem.put("pointResId", 0);
                }
                infoItem.put("leftColor", "#FFEC72");
                infoItem.put("rightColor", "#DA981E");
                break;
            case "gray":
                infoItem.put("bjResId", R.drawable.hsu_bg_jq_gray);
                if (hasFlag) {
                    if ("血压".equals(name)) {
                        infoItem.put("pointResId", R.drawable.hsu_xy_gray);
                    } else {
                        infoItem.put("pointResId", R.drawable.hsu_tnb_gray);
                    }
                } else {
                    infoItem.put("pointResId", 0);
                }
                infoItem.put("leftColor", "#D6D3FF");
                infoItem.put("rightColor", "#7570EE");
                break;
            // An unknown bjColor falls back to the gray background and colors with no flag, even
            // when hasFlag is true, unless valColor then sets one.
            default:
                infoItem.put("bjResId", R.drawable.hsu_bg_jq_gray);
                infoItem.put("pointResId", 0);
                infoItem.put("leftColor", "#D6D3FF");
                infoItem.put("rightColor", "#7570EE");
                break;
        }
        // An empty or unknown valColor, as passed for heart rate and BMI or when the user has no
        // matching label, matches no case and keeps the pointResId set above.
        switch (valColor){
            case "blue":{
                if (hasFlag) {
                    if ("血压".equals(name)) {
                        infoItem.put("pointResId", R.drawable.hsu_xy_green);
                    } else {
                        infoItem.put("pointResId", R.drawable.hsu_tnb_green);
                    }
                } else {
                    infoItem.put("pointResId", 0);
                }
                break;
            }
            case "hsu_red":{
                if (hasFlag) {
                    if ("血压".equals(name)) {
                        infoItem.put("pointResId", R.drawable.hsu_xy_red);
                    } else {
                        infoItem.put("pointResId", R.drawable.hsu_tnb_red);
                    }
                } else {
                    infoItem.put("pointResId", 0);
                }
                break;
            }
            case "yellow":{
                if (hasFlag) {
                    if ("血压".equals(name)) {
                        infoItem.put("pointResId", R.drawable.hsu_xy_yellow);
                    } else {
                        infoItem.put("pointResId", R.drawable.hsu_tnb_yellow);
                    }
                } else {
                    infoItem.put("pointResId", 0);
                }
                break;
            }
            case "gray":{
                if (hasFlag) {
                    if ("血压".equals(name)) {
                        infoItem.put("pointResId", R.drawable.hsu_xy_gray);
                    } else {
                        infoItem.put("pointResId", R.drawable.hsu_tnb_gray);
                    }
                } else {
                    infoItem.put("pointResId", 0);
                }
                break;
            }
        }
        infoItem.put("name", name);
        infoItem.put("dw", dw);
        infoItem.put("type", type);
        infoItem.put("val", val);
        return infoItem;
    }

    /**
     * Replaces all rows in llInfo with one inflated row per map, in list order. More than three
     * maps selects hsu_home_info_item and three or fewer selects hsu_home_info_item3, so the
     * four-card lab layout uses the first and the three-card body layout the second.
     */
    private void refreshInfo(List<Map<String, Object>> data) {
        llInfo.removeAllViews();
        boolean registerFragmentIsShow = data.size() > 3;
        for (Map<String, Object> item : data) {
            View view = LayoutInflater.from(getActivity()).inflate((registerFragmentIsShow) ? R.layout.hsu_home_info_item : R.layout.hsu_home_info_item3, null);
            ImageView ivBj = view.findViewById(R.id.iv_bj);
            ImageView ivFlag = view.findViewById(R.id.iv_flag);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvDw = (TextView) view.findViewById(R.id.tv_dw);
            TextView tvType = view.findViewById(R.id.tv_type);
            TextView tvVal = view.findViewById(R.id.tv_val);
            // leftColor colors the unit text, and rightColor colors both the name and the value.
            tvDw.setTextColor(Color.parseColor(item.get("leftColor") + ""));
            tvName.setTextColor(Color.parseColor(item.get("rightColor") + ""));
            tvVal.setTextColor(Color.parseColor(item.get("rightColor") + ""));
            // info puts an Integer under pointResId and bjResId in every branch, so these casts
            // unbox the stored resource ids.
            if ((int) item.get("pointResId") != 0) {
                ivFlag.setImageResource((int) item.get("pointResId"));
            } else {
                ivFlag.setVisibility(View.GONE);
            }
            ivBj.setImageResource((int) item.get("bjResId"));
            if (!TextUtils.isEmpty(item.get("name") + "")) {
                tvName.setText(item.get("name") + "");
            } else {
                tvName.setText("");
            }
            // An empty unit hides tvDw entirely, while an empty name, type or value only blanks
            // its text. The body-measure cards pass "" as the unit and append units to the value
            // instead.
            if (!TextUtils.isEmpty(item.get("dw") + "")) {
                tvDw.setText(item.get("dw") + "");
            } else {
                tvDw.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.get("type") + "")) {
                tvType.setText(item.get("type") + "");
            } else {
                tvType.setText("");
            }
            if (!TextUtils.isEmpty(item.get("val") + "")) {
                tvVal.setText(item.get("val") + "");
            } else {
                tvVal.setText("");
            }
            llInfo.addView(view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When HsuUtils.alwaysTrue() returns true the fixed title 健康闽都 is used. Otherwise
        // isHomeSignApp gives 健康高平; if not, the user's area alias is used, or 健康中国 when it is
        // empty, and a city code of 3501 overrides both. A null user leaves the title unchanged.
        if (HsuUtils.alwaysTrue()) {
            titleTv.setText("健康闽都");
        } else {
            if (HsuUtils.isHomeSignApp()) {
                titleTv.setText("健康高平");
            } else {
                LoginUser user = HomeSignFacade.getInstance().getLoginUser();
                if (user != null) {
                    String areaAlias = user.getAreaAlias();
                    if (TextUtils.isEmpty(areaAlias)) {
                        titleTv.setText("健康中国");
                    } else {
                        titleTv.setText(areaAlias);
                    }
                    if ("3501".equals(user.getCityCode())) {
                        titleTv.setText("健康闽都");
                    }
                }
            }
        }
    }

    @OnClick(R.id.ctv_titlebar_right)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ctv_titlebar_right:
                // Only the camera permission is requested; ScanActivity starts from onGranted, and
                // a denial does nothing.
                PermissionUtil.requestPermission(this, new String[]{
                                Manifest.permission.CAMERA
                        },
                        new PermissionUtil.PermissionAction() {
                            @Override
                            public void onGranted() {
                                startActivity(ScanActivity.class);
                            }

                            @Override
                            public void onDenied() {
                            }
                        }
                );
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(DataEvent event) {
        // The base class handles the event before the codes below are checked.
        super.onEvent(event);
        switch (event.getEventCode()) {
            // Each of these three codes rebuilds the menu pager from MenuHelper's current menus.
            case "changeData":
            case "perfectData":
            case "customData":
                LogUtil.d(MenuHelper.getMenus());
                mVPIndicator.init(getFragmentManager(), MenuHelper.getMenus(), this);
                break;
            // On success the result opens the H5 detail page, and on failure its error message is
            // toasted; hideLoading runs in both cases to end the loading shown for
            // REQUEST_FORMULARY_INTERVENTION_DATA.
            case "FIND_PRESCRIPTION_NOTICE":
                if (event.isSuccess()) {
                    showInterventionDetail((FormularyInterventionH5) event.getResult());
                } else {
                    toast(event.getErrMessage());
                }
                hideLoading();
                break;
            case "REQUEST_FORMULARY_INTERVENTION_DATA":
                // The loading indicator shown here is hidden in the FIND_PRESCRIPTION_NOTICE
                // branch.
                showLoading();
                HomeSignFacade.getInstance().fetchPrescriptionNotice();
                break;
            // Success clears infoList before refreshHealthInfo appends, so the cards are replaced
            // rather than repeated. setRefreshing(false) runs on success and failure alike to stop
            // the pull-to-refresh spinner started by onRefresh.
            case "GET_USER_INFO":
                if (event.isSuccess()) {
                    ToastUtil.showShort("信息更新成功");
                    infoList.clear();
                    refreshHealthInfo();
                } else {
                    ToastUtil.showShort("信息更新失败");
                }
                swipeLayout.setRefreshing(false);
                break;
            default:
                break;

        }
    }

    /**
     * 跳转处方详情
     */
    private void showInterventionDetail(FormularyInterventionH5 nipLbUrl) {
        // A null result opens nothing; otherwise the notice's URL and a fixed title are passed to
        // CommonH5Activity as extras.
        if (nipLbUrl != null) {
            Intent intent = new Intent(mActivity, CommonH5Activity.class);
            LogUtil.e("url: " + nipLbUrl.getNipLbUrl());
            intent.putExtra("intent_url_h5", nipLbUrl.getNipLbUrl());
            intent.putExtra("intent_title_h5", "干预处方履约详情");
            startActivity(intent);
        }
    }

    /**
     * The branch follows LabTitleUtils.hasKnownLabTitle(). When true it shows the lab image and
     * four cards: blood pressure, blood sugar, heart rate and BMI. Otherwise it shows three cards
     * for weight, height and BMI, with the units appended to the values. The status color paints
     * the title bar, the parent layout, the swipe layout and the status bar. A logged-in user must
     * be present, since user is used directly below.
     */
    public void refreshHealthInfo() {
        if (LabTitleUtils.hasKnownLabTitle()) {
            ivJk.setImageResource(R.drawable.hsu_home_fragment_jb);
        } else {
            ivJk.setImageResource(R.drawable.hsu_home_fragment_jk);
        }
        titlebar.setBackgroundColor(Color.parseColor(LabTitleUtils.getStatusColor()));
        llParent.setBackgroundColor(Color.parseColor(LabTitleUtils.getStatusColor()));
        swipeLayout.setBackgroundColor(Color.parseColor(LabTitleUtils.getStatusColor()));
        StatusBarUtil.setColor(getActivity(), Color.parseColor(LabTitleUtils.getStatusColor()), 0);
        LoginUser user = HomeSignFacade.getInstance().getLoginUser();
        if (LabTitleUtils.hasKnownLabTitle()) {
            BloodPressure bloodPressure = user.getStrBloodpress();
            // Systolic and diastolic readings are joined with "/" only when both are present.
            // Example: sys 120 and dia 80 give "120/80", only dia 80 gives "80", and neither gives
            // "". The heart rate comes from pul of the same reading.
            StringBuilder bloodPressureResult = new StringBuilder();
            String heartRate = "";
            if (bloodPressure != null) {
                heartRate = (TextUtils.isEmpty(bloodPressure.getPul())) ? "" : bloodPressure.getPul();
                if (!TextUtils.isEmpty(bloodPressure.getSys())) {
                    bloodPressureResult.append(bloodPressure.getSys());
                }
                if (!TextUtils.isEmpty(bloodPressure.getDia())) {
                    if (bloodPressureResult.length() > 0) {
                        bloodPressureResult.append("/");
                    }
                    bloodPressureResult.append(bloodPressure.getDia());
                }
            }
            String bloodPressureVal = (bloodPressureResult.length() > 0) ? bloodPressureResult.toString() : "";
            BloodSugar bloodSugar = user.getStrBloodglu();
            String bloodSugarVal = "";
            if (bloodSugar != null) {
                bloodSugarVal = (TextUtils.isEmpty(bloodSugar.getStrGlu())) ? "" : bloodSugar.getStrGlu();
            }
            String bmi = TextUtils.isEmpty(user.getPatientBmi()) ? "" : user.getPatientBmi();
            String bloodPressureBjColor = "";
            String bloodSugarBjColor = "";
            // labTitle and labColor are read as parallel comma lists. The color at the index of
            // 高血压 or 糖尿病 in the titles becomes the pressure or sugar valColor. Example: titles
            // "高血压,糖尿病" with colors "hsu_red" give pressure "hsu_red" and sugar "", because index
            // 1 is past the end of the colors list.
            if (!TextUtils.isEmpty(user.getLabColor())) {
                String[] titles = user.getLabTitle().split(",");
                String[] colors = user.getLabColor().split(",");
                List<String> titleD = Arrays.asList(titles);
                List<String> colorSt = Arrays.asList(colors);
                if (titleD.indexOf("高血压") != -1 && colorSt.size() > titleD.indexOf("高血压")) {
                    bloodPressureBjColor = colorSt.get(titleD.indexOf("高血压"));
                }
                if (titleD.indexOf("糖尿病") != -1 && colorSt.size() > titleD.indexOf("糖尿病")) {
                    bloodSugarBjColor = colorSt.get(titleD.indexOf("糖尿病"));
                }
            }
            // The order added here is the order shown. Each card has a fixed bjColor, and only the
            // pressure and sugar cards take a label-driven valColor and a flag.
            infoList.add(info("血压", "mmHg", "", bloodPressureVal, "blue", bloodPressureBjColor, true));
            infoList.add(info("血糖", "mmol/L", "午餐后", bloodSugarVal, "hsu_red", bloodSugarBjColor, true));
            infoList.add(info("心率", "次/分钟", "", heartRate, "yellow", "", false));
            infoList.add(info("BMI", "Kg/m²", "", bmi, "gray", "", false));
        } else {
            // Units are appended to the value: weight "60" shows "60公斤", and an empty weight shows
            // just "公斤". dw is passed as "", so refreshInfo hides the separate unit view.
            String bmi = TextUtils.isEmpty(user.getPatientBmi()) ? "Kg/m²" : user.getPatientBmi() + "Kg/m²";
            String tizhong = TextUtils.isEmpty(user.getPatientWeight()) ? "公斤" : user.getPatientWeight() + "公斤";
            String height = TextUtils.isEmpty(user.getPatientHeight()) ? "cm" : user.getPatientHeight() + "cm";
            infoList.add(info("体重", "", "", tizhong, "blue", "", false));
            infoList.add(info("身高", "", "", height, "hsu_red", "", false));
            infoList.add(info("BMI", "", "", bmi, "gray", "", false));
        }

        refreshInfo(infoList);
    }

    @Override
    public void onRefresh() {
        // Requests fresh data for the logged-in user by id; onEvent's GET_USER_INFO branch
        // rebuilds the cards and stops the spinner.
        HomeSignFacade.getInstance().fetchUserInfo(HomeSignFacade.getInstance().getLoginUser().getId());
    }

    @Override
    public void onItemClick(View view, int position, MenuRole data) {
        // Menu taps from the pager are handed to MenuItemClickHandler with the tapped MenuRole.
        MenuItemClickHandler.handleMenuClick(mActivity, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stores null under "sp_interactive_h5" when the view is destroyed, clearing that stored
        // value.
        SpHelper.getInstance().putString("sp_interactive_h5", null);
    }
}
