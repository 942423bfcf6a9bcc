/*
 * Drives the home screen. It binds the header entries, menu grids, the rv_banner list, the news
 * carousel and tabs, the hospital-guide list and the latest-message bar, and fills them from
 * backend requests. initData attaches adapters to field lists that later responses clear and
 * refill in place, then starts the health-info, update and hospital-guide requests. onResume
 * refreshes the message, and it loads the menus while their lists are empty. Every menu, header
 * and rv_banner tap goes through handleMedicalIndex, and presenter answers come back through the
 * show… callbacks, which the two pending flags tie to their requests.
 */
package com.torlerio.convenie.home.fragment;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.blankj.utilcode.util.AppUtils;
import com.torlerio.convenie.MyApplication;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.base.activity.ShareWebViewActivity;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.bean.PeacefulDoctorTokenResponseEntity;
import com.torlerio.convenie.base.bean.Version;
import com.torlerio.convenie.guide.activity.GuideActivity;
import com.torlerio.convenie.guide.activity.HospitalActivity;
import com.torlerio.convenie.guide.adapter.HospitalAdapter2;
import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.torlerio.convenie.guide.bean.MedicalIndexDTO;
import com.torlerio.convenie.home.activity.MessageActivity;
import com.torlerio.convenie.home.adapter.BannerAdapter;
import com.torlerio.convenie.home.adapter.HomeMenuAdapter;
import com.torlerio.convenie.home.adapter.SubMenuAdapter;
import com.torlerio.convenie.home.bean.Notice;
import com.torlerio.convenie.home.presenter.HomeModulePresenter;
import com.torlerio.convenie.home.view.ImmunityView;
import com.torlerio.convenie.mine.bean.ModuleConfig;
import com.torlerio.convenie.mine.bean.PlannedImmunityToken;
import com.torlerio.convenie.mine.session.LoginManager;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.news.activity.HealthInfoActivity;
import com.torlerio.convenie.news.adapter.HealthInfoAdapter;
import com.torlerio.convenie.news.bean.HealthInfoDTO;
import com.torlerio.convenie.news.bean.HealthInfoPro;
import com.torlerio.convenie.utils.AppConfig;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.GenderUtils;
import com.torlerio.convenie.utils.LogUtil2;
import com.torlerio.convenie.utils.PaymentPrefs;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.weight.dialog.CommonDialog;
import com.torlerio.convenie.weight.dialog.CustomDialog;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.torlerio.convenie.weight.scrollview.MaxRecyclerView;
import com.torlerio.convenie.weight.textview.IndexTextView;
import com.torlerio.convenie.weight.viewpager.banner.Banner;
import com.torlerio.convenie.weight.viewpager.banner.listener.OnBannerListener;
import com.torlerio.convenie.weight.viewpager.banner.loader.ImageLoaderInterface;
import com.torlerio.convenie.router.RouterFacade;
import com.torlerio.convenie.glide.GlideImageLoader;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.lorvivan.ehui.image.utils.ImageDisplayHelper;
import com.lorvivan.ehui.ui.adapter.MultiItemTypeAdapter;
import com.lorvivan.ehui.ui.mvp.view.BaseFragment;
import com.lorvivan.ehui.utils.StringUtils;
import com.lorvivan.ehui.utils.ToastHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Serves as the presenter's ImmunityView for token and config results. It handles clicks for the
 * news tabs, the hospital link and the call button, and it handles carousel taps through
 * onBannerClick.
 */
public class HomeFragment extends BaseFragment<HomeModulePresenter>
        implements View.OnClickListener, ImmunityView, OnBannerListener {

    /**
     * First of three fixed header entries. loadMenuItems fills the icon, title and click handler
     * of entry N from the Nth item whose classify is "0".
     */
    @BindView(R.id.ivTop1)
    ImageView ivTop1;
    @BindView(R.id.tvTop1Title)
    TextView tvTop1Title;
    @BindView(R.id.llytTop1)
    LinearLayout llytTop1;
    @BindView(R.id.ivTop2)
    ImageView ivTop2;
    @BindView(R.id.tvTop2Title)
    TextView tvTop2Title;
    @BindView(R.id.llytTop2)
    LinearLayout llytTop2;
    @BindView(R.id.ivTop3)
    ImageView ivTop3;
    @BindView(R.id.tvTop3Title)
    TextView tvTop3Title;
    @BindView(R.id.llytTop3)
    LinearLayout llytTop3;
    /**
     * Shows the title of the newest notice. loadLatestMessage hides the whole llytMessage row when
     * there is none.
     */
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.llytMessage)
    LinearLayout llytMessage;

    private RecyclerView bannerRecycler;
    private BannerAdapter bannerAdapter;
    /**
     * Holds the items with classify "3". bannerAdapter keeps this same list object, so it is
     * cleared and refilled in place, never replaced.
     */
    List<MedicalIndexDTO> serviceItems = new ArrayList<>();
    /**
     * Holds the items with classify "0". Only the first three are used, in the fixed header
     * entries.
     */
    List<MedicalIndexDTO> topItems = new ArrayList<>();

    RecyclerView menuNormalRecycler;
    RecyclerView menuHealthRecycler;
    HomeMenuAdapter menuNormalAdapter;
    HomeMenuAdapter menuHealthAdapter;
    /**
     * Hold the grid data for classify "1" and "2". The adapters keep these references, and
     * onResume reloads the menus only while normalMenuItems is empty.
     */
    List<MedicalIndexDTO> normalMenuItems = new ArrayList<>();
    List<MedicalIndexDTO> healthMenuItems = new ArrayList<>();

    @BindView(R.id.flytBanner)
    FrameLayout flytBanner;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.llytNews)
    LinearLayout llytNews;
    @BindView(R.id.bt_headlines)
    IndexTextView mHeadLines;
    @BindView(R.id.bt_summary)
    IndexTextView mSummary;
    @BindView(R.id.bt_science)
    IndexTextView mScience;
    @BindView(R.id.rc_head_news)
    MaxRecyclerView mHeadNews;
    @BindView(R.id.head_news_load_more)
    Button headNewsLoadMore;

    @BindView(R.id.news_indicator)
    LinearLayout mNewsIndicatorLayout;

    @BindView(R.id.rv_hospital)
    RecyclerView mRvHospital;
    /**
     * Holds at most three guides. The click handler indexes into this list by adapter position, so
     * the list and the adapter must stay the same object.
     */
    HospitalAdapter2 hospitalAdapter;
    private List<MedicalGuideDTO> hospitalGuides;

    /**
     * Holds the last parsed health-info response. The carousel, the tab switches and onBannerClick
     * all read from it, and it stays null until the first successful parse.
     */
    private HealthInfoPro healthInfo;
    /**
     * Tab code of the selected news tab: "09", "10" or "11". It is passed on when an item or the
     * full list is opened.
     */
    private String healthInfoType;

    /**
     * Stays null until loadSubMenu gets a response. onResume asks again while it is null or empty.
     */
    private ArrayList<MedicalIndexDTO> subMenuItems;
    private RecyclerView subMenuRecycler;
    private SubMenuAdapter subMenuAdapter;

    /**
     * Set when handleMedicalIndex starts a token or config request. The matching presenter
     * callback navigates only if the flag is still set, and taps in the two menu grids clear it.
     */
    private boolean immunityPending = false;
    private boolean signDoctorPending = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_v2;
    }

    /**
     * Runs after the layout is inflated. It binds listeners and adapters to the shared lists
     * first, so the three requests at the end update adapters that already exist.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // 服务电话
        rootView.findViewById(R.id.tv_call)
                .setOnClickListener(this);
        rootView.findViewById(R.id.home_haixia)
                .setOnClickListener(this);
        // 轮播
        bannerRecycler = rootView.findViewById(R.id.rv_banner);
        bannerRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the serviceItems list itself; loadMenuItems refills that list and
        // then calls notifyDataSetChanged.
        bannerAdapter = new BannerAdapter(getActivity(), R.layout.item_banner, serviceItems);
        bannerRecycler.setAdapter(bannerAdapter);
        bannerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                openItem(view, (MedicalIndexDTO)item, position);
            }

            public void openItem(View view, MedicalIndexDTO bean, int position) {
                handleMedicalIndex(bean);
            }
        });

        subMenuRecycler = rootView.findViewById(R.id.rv_home_sub_menu);
        // The sub-menu, normal and health grids all use four columns. The sub-menu adapter is
        // attached only once loadSubMenu receives items.
        subMenuRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));

        menuNormalRecycler = rootView.findViewById(R.id.home_menu_normal);
        menuNormalRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        menuHealthRecycler = rootView.findViewById(R.id.home_menu_health);
        menuHealthRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        menuNormalAdapter = new HomeMenuAdapter(getActivity(), normalMenuItems);
        menuHealthAdapter = new HomeMenuAdapter(getActivity(), healthMenuItems);
        menuHealthRecycler.setAdapter(menuHealthAdapter);
        menuNormalRecycler.setAdapter(menuNormalAdapter);

        menuNormalAdapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object bean, int position) {
                // A tap here cancels any outstanding token or config answer, so an earlier request
                // cannot open its page after another choice. handleMedicalIndex may then set one
                // flag again.
                immunityPending = false;
                signDoctorPending = false;
                // The item is read from normalMenuItems by position; the bean argument is not
                // used.
                if (position >= 0 && position <= normalMenuItems.size()) {
                    MedicalIndexDTO medicalIndexDTO = normalMenuItems.get(position);
                    handleMedicalIndex(medicalIndexDTO);
                }

            }
        });

        menuHealthAdapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object bean, int position) {
                immunityPending = false;
                signDoctorPending = false;
                // Same flow as the normal grid, but over healthMenuItems.
                if (position >= 0 && position <= healthMenuItems.size()) {
                    MedicalIndexDTO medicalIndexDTO = healthMenuItems.get(position);
                    handleMedicalIndex(medicalIndexDTO);
                }
            }
        });

        // 就医预约指南
        hospitalGuides = new ArrayList<>();
        hospitalAdapter = new HospitalAdapter2(getContext(), hospitalGuides);
        mRvHospital.setAdapter(hospitalAdapter);
        rootView.findViewById(R.id.tvMoreHospital).setOnClickListener(this);
        hospitalAdapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object bean, int position) {
                Intent hospitalIntent = new Intent(getActivity(), GuideActivity.class);
                // The guide is passed to GuideActivity under the "medicalGuideDTO" key through a
                // Serializable cast. The cast only succeeds while MedicalGuideDTO is Serializable.
                hospitalIntent.putExtra("medicalGuideDTO", (Serializable) hospitalGuides.get(position));
                ActivityNavigator.startActivity(getActivity(), hospitalIntent);
            }
        });

        // The headline tab starts selected with code "09", which matches what refreshHealthInfo
        // first puts into healthInfoList. onClick changes the selection and the code together.
        mHeadLines.setText("健康头条");
        mHeadLines.setIndex(true);
        mHeadLines.setOnClickListener(this);
        mSummary.setText("卫健要闻");
        mSummary.setIndex(false);
        mSummary.setOnClickListener(this);
        mScience.setText("健康科普");
        mScience.setIndex(false);
        mScience.setOnClickListener(this);
        healthInfoType = "09";
        mBanner.setBannerStyle(3);
        // Carousel images load through BannerImageLoader. The indicator layout is attached in
        // refreshHealthInfo, after start().
        mBanner.setImageLoader(new BannerImageLoader());
        // healthInfoList is declared further down, but as a field with an initialiser it already
        // exists here.
        healthInfoAdapter = new HealthInfoAdapter(getContext(), healthInfoList);
        mHeadNews.setLayoutManager(new LinearLayoutManager(getContext()));
        mHeadNews.setAdapter(healthInfoAdapter);

        healthInfoAdapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object bean, int position) {
                HealthInfoDTO dto = (HealthInfoDTO) bean;
                if (dto == null) {
                    return;
                }
                // Logs the operation with the item title, then opens the item with the current tab
                // code.
                LoginManager.uploadOperLog("healthGuide", "健康生活指导", dto.getTitle());
                GenderUtils.openHealthInfo(getActivity(), dto, healthInfoType);
            }
        });

        // healthInfoType is read inside the handler, so the full list opens for whichever tab is
        // selected at the moment of the tap.
        headNewsLoadMore.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                openHealthInfoList(healthInfoType);
            }
        });

        llytMessage.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ActivityNavigator.startActivity(getActivity(), MessageActivity.class);
            }
        });

        // The three requests run independently of each other. Of the three, only checkAppUpdate
        // shows the progress dialog.
        loadHealthInfoHome();
        checkAppUpdate();
        loadHospitalGuides();
    }

    /**
     * Hands the tab code to HealthInfoActivity as the "type" extra through ContentValues.
     */
    private void openHealthInfoList(String type) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        ActivityNavigator.startActivity(getActivity(), HealthInfoActivity.class, values);
    }

    /**
     * Carousel auto-play follows the fragment's started state. It begins in onStart and stops in
     * onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        if (mBanner != null) {
            mBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
    }

    /**
     * The adapter is created in initData over healthInfoList. That list is only ever cleared and
     * refilled, never reassigned.
     */
    private HealthInfoAdapter healthInfoAdapter;
    private List<HealthInfoDTO> healthInfoList = new ArrayList<>();

    /**
     * Fetches the home news data with no body. On a parse failure it shows the server message, and
     * refreshHealthInfo then returns early because healthInfo is null.
     */
    public void loadHealthInfoHome() {
        String serviceName = "portal.app.getHealthInfoHome";
        Map<String, Object> body = null;
        RequestHelper.post(serviceName, body, true, new ResponseCallback(RequestContext.getInstance()) {
            @Override
            public void onResponse(Object response, int requestCode) {
                handleResponse((XBaseResponse) response, requestCode);
            }

            public void handleResponse(XBaseResponse response, int requestCode) {
                // Overwrites healthInfo on every response. After a failed parse the views keep
                // their old content, but later tab switches find nothing to copy.
                healthInfo = ResponseParser.parse(response, HealthInfoPro.class);
                if (healthInfo == null && response != null) {
                    ToastUtils2.show(getContext(), response.getRespMsg());
                }
                refreshHealthInfo();
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Loads each carousel image through GlideImageLoader. The path object is the String URL built
     * in refreshHealthInfo, cast directly.
     */
    private class BannerImageLoader implements ImageLoaderInterface {

        @Override
        public void displayImage(Context context, Object path, View imageView) {
            GlideImageLoader.getInstance().load((ImageView) imageView, (String)path, 20, R.drawable.default_img_rect);
        }

        @Override
        public View createImageView(Context context) {
            return null;
        }
    }

    /**
     * Rebuilds the carousel and the visible news list from healthInfo. Sections with nothing to
     * show are hidden.
     */
    private void refreshHealthInfo() {
        if (healthInfo == null) {
            return;
        }
        List<HealthInfoDTO> slideshow = healthInfo.getSlideshow();
        if (slideshow == null || slideshow.isEmpty()) {
            flytBanner.setVisibility(View.GONE);
        } else {
            flytBanner.setVisibility(View.VISIBLE);
            mBanner.setOnBannerListener(this);
            //设置图片集合
            List<String> images = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            // Images and titles are built in the same order, so carousel position N matches
            // slideshow item N; onBannerClick depends on this.
            for (HealthInfoDTO dto : slideshow) {
                images.add(ApiConfig.imageUrl(dto.getImgUrl()));
                titles.add(dto.getTitle());
            }
            mBanner.setImages(images);
            //设置标题
            mBanner.setBannerTitles(titles);
            // The images and titles are set before start(), and the external indicator layout is
            // attached afterwards.
            mBanner.start();
            mBanner.setIndicatorView(mNewsIndicatorLayout);
        }

        // The news block shows when any of the three tab lists has items, even if the selected
        // tab's own list is empty.
        if ((healthInfo.getHealthHeadline() != null && !healthInfo.getHealthHeadline().isEmpty())
                || (healthInfo.getNews() != null && !healthInfo.getNews().isEmpty())
                || (healthInfo.getHealthScience() != null && !healthInfo.getHealthScience().isEmpty())) {
            llytNews.setVisibility(View.VISIBLE);
        } else {
            llytNews.setVisibility(View.GONE);
        }
        // Refills the visible list from the headline section only, keeping at most three items. A
        // list of 5 yields items 0, 1 and 2, and a list of 2 is copied whole. When the headline
        // list is null, healthInfoList keeps its current items.
        List<HealthInfoDTO> healthInfoList2 = healthInfo.getHealthHeadline();
        if (healthInfoList2 != null) {
            healthInfoList.clear();
            if (healthInfoList2.size() > 3) {
                healthInfoList.addAll(healthInfoList2.subList(0, 3));
            } else {
                healthInfoList.addAll(healthInfoList2);
            }
        }
        healthInfoAdapter.notifyDataSetChanged();
    }

    /**
     * On a carousel tap, opens the slideshow item at the same position with tab code "09".
     */
    @Override
    public void onBannerClick(int position) {
        if (healthInfo == null) {
            return;
        }

        List<HealthInfoDTO> slideshow = healthInfo.getSlideshow();
        HealthInfoDTO info = slideshow.get(position);
        GenderUtils.openHealthInfo(getActivity(), info, "09");
    }

    /**
     * Handles every menu, header and rv_banner tap. Items with a blank getIsAndroidUrl are
     * ignored, and known index ids are logged. Then the first matching case wins: planned
     * immunity, family signing, an Android URL with one of two fixed prefixes, the consent check,
     * and finally direct routing.
     */
    private void handleMedicalIndex(MedicalIndexDTO medicalIndexDTO) {
        if (medicalIndexDTO == null) {
            return;
        }
        if (StringUtils2.isBlank(medicalIndexDTO.getIsAndroidUrl())) {
            return;
        }

        // These checks only log; the item still falls through to the routing below.
        if (TextUtils.equals("202101120014", medicalIndexDTO.getIndexId())) {
            LoginManager.uploadOperLog("consultation", "咨询问诊", "咨询问诊完成");
        } else if (TextUtils.equals("app202202171509", medicalIndexDTO.getIndexId())) {
            LoginManager.uploadOperLog("homeDoctor", "获取家庭医生信息", "获取家庭医生信息成功");
        } else if (TextUtils.equals("202101120013", medicalIndexDTO.getIndexId())) {
            LoginManager.uploadOperLog("momBabyRecord", "获取母婴档案信息", "获取母婴档案信息成功");
        } else if (TextUtils.equals("202101120011", medicalIndexDTO.getIndexId())) {
            LoginManager.uploadOperLog("healthManage", "获取个人健康档案", "获取健康档案信息成功");
        }

        // This case needs a token first. When requireLogin returns true, the presenter request
        // starts and showPlannedImmunityToken finishes the navigation. The method returns either
        // way, so nothing is routed here without a login.
        if (TextUtils.equals("PlannedImmunity", medicalIndexDTO.getPluginName())) {
            if (UserSession.getInstance().requireLogin(getActivity())) {
                immunityPending = true;
                getPresenter().queryPlannedImmunityToken(medicalIndexDTO);
            }
            return;
        }

        // Matches by title or by "SignDoctor" in the URL. The module config is fetched first, and
        // showModuleConfig routes once it arrives.
        if (TextUtils.equals("家庭签约", medicalIndexDTO.getTitle())
                || (!StringUtils2.isBlank(medicalIndexDTO.getUrl()) && medicalIndexDTO.getUrl().contains("SignDoctor"))) {
            if (UserSession.getInstance().requireLogin(getActivity())) {
                signDoctorPending = true;
                getPresenter().queryModuleConfig(medicalIndexDTO);
            }
            return;
        }

        // An Android URL with either fixed prefix gets a token from loadPeacefulDoctorToken.
        // showPeacefulDoctorToken fills the URL placeholders and opens the page. No pending flag
        // is used for this case.
        if (!StringUtils2.isBlank(medicalIndexDTO.getAndroidUrl()) && (medicalIndexDTO.getAndroidUrl().startsWith("https://test.pajk.cn/landing_unionlogin") || medicalIndexDTO.getAndroidUrl().startsWith("https://www.jk.cn/landing_unionlogin"))) {
            if (UserSession.getInstance().requireLogin(getActivity())) {
                getPresenter().loadPeacefulDoctorToken(medicalIndexDTO.getAndroidUrl());
            }
            return;
        }

        // Until the user has agreed once, these three index ids show the consent dialog instead of
        // routing. After consent the stored flag lets them route directly.
        if (!PaymentPrefs.getValue("SP_AGREE_AUTH", false)) {
            if (TextUtils.equals("202101120007", medicalIndexDTO.getIndexId())
                    || TextUtils.equals("202101120004", medicalIndexDTO.getIndexId())
                    || TextUtils.equals("app20221011001", medicalIndexDTO.getIndexId())) {
                showAuthDialog(medicalIndexDTO);
                return;
            }
        }

        // Default case: the router picks the destination from the item. The activity is cast to
        // BaseActivity, so the host activity must extend it.
        Intent intent = new Intent();
        RouterFacade.getInstance().getNavigator().navigate((BaseActivity)getActivity(), medicalIndexDTO, intent);
    }

    /**
     * The dialog is built once and reused. The confirm lambda reads authDialogItem, which every
     * call updates, so the item routed is always the latest one tapped.
     */
    CommonDialog authDialog;
    private MedicalIndexDTO authDialogItem;
    public void showAuthDialog(MedicalIndexDTO medicalIndexDTO) {
        authDialogItem = medicalIndexDTO;
        if (authDialog == null) {
            authDialog = new CommonDialog.CommonDialogBuilder(getActivity())
                    .setCancelable2(true)
                    .setCanceledOnTouchOutside2(true)
                    .setShowCancelButton(true)
                    .setContentText("本应用需要获取您的授权用于查询健康档案信息，是否授权？")
                    .setConfirmText("是")
                    .setCancelText("否")
                    .setConfirmListener(dialog -> {
                        onAuthConfirmed(authDialogItem, dialog);
                    })
                    .create();
        }
        authDialog.show();
    }

    /**
     * Logs the consent, routes to the item, then stores SP_AGREE_AUTH so later taps skip the
     * dialog. The dialog argument is not used.
     */
    private void onAuthConfirmed(MedicalIndexDTO medicalIndexDTO, CommonDialog dialog) {
        LoginManager.uploadOperLog("auth", "健康档案应用授权", "已同意授权");
        Intent intent = new Intent();
        RouterFacade.getInstance().getNavigator().navigate((BaseActivity)getActivity(), medicalIndexDTO, intent);
        PaymentPrefs.putValue("SP_AGREE_AUTH", true);
    }

    /**
     * Runs on every return to the fragment. The latest message is fetched each time, while the
     * menus are fetched only until one load has filled them.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 刷新消息
        loadLatestMessage();
        if (normalMenuItems == null || normalMenuItems.size() == 0) {
            loadMenuItems();
        }
        if (subMenuItems == null || subMenuItems.size() == 0) {
            loadSubMenu();
        }
    }

    @Override
    public void onClick(View v) {
        LogUtil2.debug("onClick:" + v.getClass().getName() + v.getId());
        // The three tab cases follow one pattern: clear the list, move the selection, set the tab
        // code, copy at most three items from the matching section, and notify the adapter.
        switch (v.getId()) {
            case R.id.bt_headlines:
                healthInfoList.clear();
                mHeadLines.setIndex(true);
                mSummary.setIndex(false);
                mScience.setIndex(false);
                healthInfoType = "09";
                if (healthInfo != null && healthInfo.getHealthHeadline() != null) {
                    if (healthInfo.getHealthHeadline().size() > 3) {
                        healthInfoList.addAll(healthInfo.getHealthHeadline().subList(0, 3));
                    } else {
                        healthInfoList.addAll(healthInfo.getHealthHeadline());
                    }
                }
                healthInfoAdapter.notifyDataSetChanged();
                break;
            case R.id.bt_summary:
                healthInfoList.clear();
                mHeadLines.setIndex(false);
                mSummary.setIndex(true);
                mScience.setIndex(false);
                // A tab switch makes no request. It reads the healthInfo already loaded, so before
                // the first response the list stays empty.
                healthInfoType = "10";
                if (healthInfo != null && healthInfo.getNews() != null) {
                    if (healthInfo.getNews().size() > 3) {
                        healthInfoList.addAll(healthInfo.getNews().subList(0, 3));
                    } else {
                        healthInfoList.addAll(healthInfo.getNews());
                    }
                }
                healthInfoAdapter.notifyDataSetChanged();
                break;
            case R.id.bt_science:
                healthInfoList.clear();
                mHeadLines.setIndex(false);
                mSummary.setIndex(false);
                mScience.setIndex(true);
                healthInfoType = "11";
                if (healthInfo != null && healthInfo.getHealthScience() != null) {
                    if (healthInfo.getHealthScience().size() > 3) {
                        healthInfoList.addAll(healthInfo.getHealthScience().subList(0, 3));
                    } else {
                        healthInfoList.addAll(healthInfo.getHealthScience());
                    }
                }
                healthInfoAdapter.notifyDataSetChanged();
                break;
            // The hospital list opens through plain startActivity, not through ActivityNavigator.
            case R.id.tvMoreHospital:
                Intent intent = new Intent(getActivity(), HospitalActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_call:
                showServiceCallDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Presenter error path: closes the progress dialog and shows the message.
     */
    @Override
    public void onError(String msg) {
        dismissDialog();
        ToastHelper.showError(msg);
    }

    /**
     * Fetches the hospital guides and keeps the first three. The list is cleared before parsing,
     * so a failed parse leaves it empty.
     */
    public void loadHospitalGuides() {
        String serviceName = "app.findMedicalGuideApp";
        Map<String, Object> body = null;
        RequestHelper.post(serviceName, body, true, new ResponseCallback(RequestContext.getInstance()) {
            @Override
            public void onResponse(Object response, int requestCode) {
                handleResponse((XBaseResponse) response, requestCode);
            }

            public void handleResponse(XBaseResponse response, int requestCode) {
                if (hospitalGuides == null) {
                    return;
                }
                hospitalGuides.clear();
                List<MedicalGuideDTO> list = ResponseParser.parseList(response, MedicalGuideDTO.class);
                if (list != null) {
                    if (list.size() > 3) {
                        hospitalGuides.addAll(list.subList(0, 3));
                    } else {
                        hospitalGuides.addAll(list);
                    }
                }
                if (hospitalAdapter != null) {
                    hospitalAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
                e.printStackTrace();
            }
        });
    }

    // 判断是否需要更新
    private DownloadBuilder updateBuilder;

    /**
     * Asks the server for the newest Android package, and starts the download dialog when the
     * server's version code is higher than the installed one.
     */
    public void checkAppUpdate() {
        Map<String, Object> body = new TreeMap<>();
        body.put("platform", "android");
        RequestHelper.post("portal.app.latestPackage", body, new ResponseCallback(RequestContext.getInstance()) {
            @Override
            public void onResponse(Object response, int requestCode) {
                handleResponse((XBaseResponse) response, requestCode);
            }

            @Override
            public void onBefore(Request request, int requestCode) {
                super.onBefore(request, requestCode);
                // The progress dialog covers the request and closes in onAfter. Errors are silent.
                showDialog();
            }

            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
                dismissDialog();
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
            }

            public void handleResponse(XBaseResponse response, int requestCode) {
                // Accepts only the code "000000" as success. Any other code, or a response with
                // neither param nor encrypted data, ends the check.
                if (response == null || !"000000".equals(response.getRespCode())) {
                    return;
                }
                if (response.getParam() == null && StringUtils.isEmpty(response.getEncryptData())) {
                    return;
                }
                Version version = ResponseParser.parse(response, Version.class);
                if (version == null) {
                    return;
                }
                // A version code that does not parse leaves serverVersionCode at 0, so no update
                // is offered while the installed code is positive.
                int versionCode = AppUtils.getAppVersionCode();
                int serverVersionCode = 0;
                try {
                    serverVersionCode = Integer.parseInt(version.getVersionCode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Example: installed 41 and server "42" gives 41 < 42, so the dialog is shown;
                // server "41" does nothing.
                if (versionCode < serverVersionCode) {
                    updateBuilder = AllenVersionChecker
                            .getInstance()
                            .downloadOnly(buildUpdateData(version.getVersionName(), ApiConfig.baseUrl + version.getUrl(), version.getUpdateMsg()));
                    updateBuilder.setForceRedownload(true);
                    updateBuilder.setShowNotification(false);
                    updateBuilder.setShowDownloadingDialog(true);
                    updateBuilder.setShowDownloadFailDialog(true);
                    // A required value of "y", in any letter case, marks a forced update. The
                    // force listener finishes the host activity, and the custom dialog becomes
                    // non-cancelable.
                    if ("y".equalsIgnoreCase(version.getRequired())) {
                        updateBuilder.setForceUpdateListener(new ForceUpdateListener() {
                            @Override
                            public void onShouldForceUpdate() {
                                getActivity().finish();
                            }
                        });
                    }
                    CustomVersionDialogListener createCustomDialog = createUpdateDialogListener("y".equalsIgnoreCase(version.getRequired()));
                    updateBuilder.setCustomVersionDialogListener(createCustomDialog);
                    updateBuilder.executeMission(getActivity());
                }
            }
        });
    }

    /**
     * Packs the title, URL and message into the library's UIData. createUpdateDialog later reads
     * the title and content back from it.
     */
    private UIData buildUpdateData(String title, String url, String msg) {
        UIData data = UIData.create();
        data.setTitle(title);
        data.setDownloadUrl(url);
        data.setContent(msg);
        return data;
    }

    /**
     * Captures the force flag so the library can build the dialog later through
     * createUpdateDialog.
     */
    private CustomVersionDialogListener createUpdateDialogListener(boolean force) {
        return (context, versionBundle) -> createUpdateDialog(force, context, versionBundle);
    }

    private Dialog createUpdateDialog(boolean force, Context context, UIData versionBundle) {
        CustomDialog dialog = new CustomDialog(context, R.style.BaseDialog, R.layout.dialog_custom_update_dialog);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        tv_title.setText(versionBundle.getTitle());
        TextView textView = dialog.findViewById(R.id.tv_msg);
        // Turns each literal "<br>" into a newline, so "a<br>b" shows on two lines.
        String content = versionBundle.getContent().replaceAll("<br>", "\n");
        textView.setText(content);
        Button button = dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
        // Forced mode: back presses and outside taps do not close the dialog, and the quit button
        // is hidden, though it keeps a handler that finishes the activity.
        if (force) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            button.setText(R.string.quit_app);
            button.setVisibility(View.GONE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
        } else {
            // Optional mode: the dialog can be dismissed, and its visible button just closes it.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            button.setText(R.string.not_update);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }

        return dialog;
    }

    /**
     * Loads the type "1" menu entries and splits them by classify into the four shared lists. "0"
     * goes to the header, "1" to the normal grid, "2" to the health grid and "3" to the rv_banner
     * list; any other value is dropped.
     */
    public void loadMenuItems() {
        Map<String,String> body=new HashMap<>();
        body.put("type", "1");
        body.put("version", "8723");
        RequestHelper.post("app.getMedicalIndexListApp", body, false, new ResponseCallback(RequestContext.getInstance()) {
            @Override
            public void onResponse(Object response, int requestCode) {
                handleResponse((XBaseResponse) response, requestCode);
            }

            @Override
            public void onBefore(Request request, int requestCode) {
                super.onBefore(request, requestCode);
                showDialog();
            }

            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
                dismissDialog();
            }

            public void handleResponse(XBaseResponse response, int requestCode) {
                List<MedicalIndexDTO> medicalIndexDTOS = ResponseParser.parseList(response, MedicalIndexDTO.class);
                // When parsing fails, nothing is cleared, so the menus loaded earlier stay
                // visible.
                if (medicalIndexDTOS != null) {
                    topItems.clear();
                    serviceItems.clear();
                    normalMenuItems.clear();
                    healthMenuItems.clear();
                    for (int i = 0; i < medicalIndexDTOS.size(); i++) {
                        if ("0".equals(medicalIndexDTOS.get(i).getClassify())) {
                            topItems.add(medicalIndexDTOS.get(i));
                        } else if ("1".equals(medicalIndexDTOS.get(i).getClassify())) {//普通菜单
                            normalMenuItems.add(medicalIndexDTOS.get(i));
                        } else if ("2".equals(medicalIndexDTOS.get(i).getClassify())) {
                            healthMenuItems.add(medicalIndexDTOS.get(i));
                        } else if ("3".equals(medicalIndexDTOS.get(i).getClassify())) {
                            serviceItems.add(medicalIndexDTOS.get(i));
                        }
                    }
                    // Only as many header slots are filled as there are items. Unused slots keep
                    // whatever they showed before.
                    if (topItems != null) {
                        if (topItems.size() > 0) {
                            // Each handler captures its own final item, so it keeps opening that
                            // item until a later load replaces the handler.
                            final MedicalIndexDTO dto = topItems.get(0);
                            ImageDisplayHelper.getInstance().display(ivTop1, ApiConfig.imageUrl(dto.getIcon()), false, R.drawable.default_img_rect);
                            tvTop1Title.setText(dto.getTitle());

                            llytTop1.setOnClickListener(new MultiClickListener() {
                                @Override
                                public void onMultiClick(View v) {
                                    handleMedicalIndex(dto);
                                }
                            });
                        }
                        if (topItems.size() > 1) {
                            final MedicalIndexDTO dto = topItems.get(1);
                            ImageDisplayHelper.getInstance().display(ivTop2, ApiConfig.imageUrl(dto.getIcon()), false, R.drawable.default_img_rect);
                            tvTop2Title.setText(dto.getTitle());
                            llytTop2.setOnClickListener(new MultiClickListener() {
                                @Override
                                public void onMultiClick(View v) {
                                    handleMedicalIndex(dto);
                                }
                            });
                        }
                        if (topItems.size() > 2) {
                            final MedicalIndexDTO dto = topItems.get(2);
                            ImageDisplayHelper.getInstance().display(ivTop3, ApiConfig.imageUrl(dto.getIcon()), false, R.drawable.default_img_rect);
                            tvTop3Title.setText(dto.getTitle());
                            llytTop3.setOnClickListener(new MultiClickListener() {
                                @Override
                                public void onMultiClick(View v) {
                                    handleMedicalIndex(dto);
                                }
                            });
                        }
                    }
                    // The three adapters share the refilled lists, so notifying them is enough.
                    // The header views were set directly above.
                    bannerAdapter.notifyDataSetChanged();
                    menuNormalAdapter.notifyDataSetChanged();
                    menuHealthAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
                e.printStackTrace();
                showToast("获取菜单失败");
            }
        });
    }

    /**
     * Loads the type "11" sub-menu entries. Each successful response builds a new adapter instead
     * of refilling a shared list.
     */
    private void loadSubMenu() {
        Map<String,String> map = new HashMap<>();
        map.put("type", "11");
        map.put("version", "8723");
        RequestHelper.post("app.getMedicalIndexListApp", map, false, new ResponseCallback(RequestContext.getInstance()) {
            @Override
            public void onResponse(Object response, int requestCode) {
                handleResponse((XBaseResponse) response, requestCode);
            }

            public void handleResponse(XBaseResponse response, int requestCode) {
                // The parsed list replaces subMenuItems, which onResume checks to decide whether
                // to ask again.
                subMenuItems = ResponseParser.parseList(response, MedicalIndexDTO.class);
                if (subMenuItems != null && subMenuItems.size() > 0) {
                    // Skips all view work when the fragment is detached by the time the response
                    // arrives.
                    if (!isDetached()) {
                        subMenuAdapter = new SubMenuAdapter(getContext(), R.layout.item_home_sub_menu, subMenuItems);
                        subMenuRecycler.setAdapter(subMenuAdapter);
                        subMenuAdapter.setOnItemClickListener(new MultiItemTypeAdapter.ItemClickListener() {
                            @Override
                            public void onItemClick(View view, Object item, int position) {
                                openItem(view, (MedicalIndexDTO)item, position);
                            }

                            public void openItem(View view, MedicalIndexDTO bean, int position) {
                                handleMedicalIndex(bean);
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
                e.printStackTrace();
                showToast("获取子菜单失败，请稍后重试");
            }

            @Override
            public void onBefore(Request request, int requestCode) {
                showDialog();
            }

            @Override
            public void onAfter(int requestCode) {
                dismissDialog();
            }
        });
    }

    /**
     * Requests a single notice (page 1, size 1) and shows its title. The row is hidden on a
     * non-success code, an empty result or an error.
     */
    public void loadLatestMessage() {
        Map<String, String> body = new HashMap<>();
        body.put("pageNo", "1");
        body.put("pageSize", "1");
        RequestHelper.post("portal.app.getSystemInfoList", body, false, new ResponseCallback(RequestContext.getInstance()) {
            @Override
            public void onResponse(Object response, int requestCode) {
                handleResponse((XBaseResponse) response, requestCode);
            }

            public void handleResponse(XBaseResponse response, int requestCode) {
                // dismissDialog runs on both the response path and the error path.
                dismissDialog();
                if (response == null || !"000000".equals(response.getRespCode())) {
                    tvMessage.setText("暂无消息");
                    llytMessage.setVisibility(View.GONE);
                    return;
                }

                List<Notice> list = ResponseParser.parseList(response, Notice.class);
                if (list != null && list.size() > 0) {
                    Notice notice = list.get(0);
                    tvMessage.setText(notice.getTitle());
                    llytMessage.setVisibility(View.VISIBLE);
                } else {
                    tvMessage.setText("暂无消息");
                    llytMessage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
                dismissDialog();
                e.printStackTrace();
                tvMessage.setText("暂无消息");
                llytMessage.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showToast(String msg) {
        ToastHelper.show(msg);
    }

    /**
     * Replaces every occurrence of five placeholders in the URL with values from the token entity,
     * then opens the result in ShareWebViewActivity. For example, "?t=${token}" with token "abc"
     * becomes "?t=abc".
     */
    @Override
    public void showPeacefulDoctorToken(String url, PeacefulDoctorTokenResponseEntity.PeacefulDoctorTokenEntity entity) {
        dismissDialog();
        url = url.replace("${appId}", String.valueOf(entity.getAppId()));
        url = url.replace("${token}", entity.getToken());
        url = url.replace("${redirectCode}", entity.getRedirectCode());
        url = url.replace("${failUrl}", entity.getFailUrl());
        url = url.replace("${invokeUrl}", entity.getInvokeUrl());
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("hidenContentView", true);
        ActivityNavigator.startActivity(getActivity(), ShareWebViewActivity.class, values);
    }

    /**
     * The token is stored in AppConfig even when no navigation is pending. Navigation happens only
     * while immunityPending is still set.
     */
    @Override
    public void showPlannedImmunityToken(PlannedImmunityToken data, MedicalIndexDTO medicalIndexDTO) {
        if (data == null || StringUtils2.isBlank(data.getToken())) {
            ToastUtils2.showLong(getActivity(), "Token为空！");
            return;
        }
        AppConfig.plannedImmunityToken = data.getToken();
        if (immunityPending) {
            // Rewriting needs a non-blank URL that contains a slash. A trailing slash gets the
            // token appended: "h/p/" becomes "h/p/T". Otherwise every occurrence of the last
            // segment's text is replaced: "h/p/old" becomes "h/p/T". The DTO itself is changed, so
            // it keeps the new URL.
            if (medicalIndexDTO != null && !StringUtils2.isBlank(medicalIndexDTO.getUrl()) && medicalIndexDTO.getUrl().contains("/")) {
                if (medicalIndexDTO.getUrl().endsWith("/")) {
                    medicalIndexDTO.setUrl(medicalIndexDTO.getUrl() + data.getToken());
                } else {
                    String[] items = medicalIndexDTO.getUrl().split("/");
                    medicalIndexDTO.setUrl(medicalIndexDTO.getUrl().replace(items[items.length - 1], data.getToken()));
                }
            }
            Intent intent = new Intent();
            RouterFacade.getInstance().getNavigator().navigate((BaseActivity)getActivity(), medicalIndexDTO, intent);
        }
    }

    /**
     * Stores the module URL and app id in MyApplication's static fields whether or not the request
     * is still pending. Routing happens only while signDoctorPending is set.
     */
    @Override
    public void showModuleConfig(ModuleConfig moduleConfig, MedicalIndexDTO medicalIndexDTO) {
        if (moduleConfig == null) {
            ToastUtils2.showLong(getActivity(), "请求家庭签约配置失败");
            return;
        }
        MyApplication.baseUrl = moduleConfig.getUrl();
        MyApplication.channelName = moduleConfig.getAppId();
        if (signDoctorPending) {
            Intent intent = new Intent();
            RouterFacade.getInstance().getNavigator().navigate((BaseActivity)getActivity(), medicalIndexDTO, intent);
        }
    }

    /**
     * The dialog is built once and cannot be cancelled by back or outside touch. Confirm uses
     * ACTION_DIAL, which opens the dialer with the number filled in but does not place the call.
     */
    CommonDialog serviceCallDialog;
    public void showServiceCallDialog() {
        if (serviceCallDialog == null) {
            serviceCallDialog = new CommonDialog.CommonDialogBuilder(getContext())
                    .setCancelable2(false)
                    .setCanceledOnTouchOutside2(false)
                    .setShowCancelButton(true)
                    .setContentText("客服电话400-000-0000，接通后，请按\"7\"")
                    .setConfirmText("立即拨打")
                    .setCancelText("取消")
                    .setConfirmListener(new CommonDialog.ButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+"4000000000"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    })
                    .create();
        }
        serviceCallDialog.show();
    }
}
