/*
 * Shows a hospital's guide page built from the MedicalGuideDTO passed in the launching intent: a
 * photo banner, name, level, icon, a follow toggle and two grids of menu entries. doInitView binds
 * the views, reads the DTO and calls dealMedicalGuide. That method fills the banner lists and
 * texts, starts the menu request and sets the follow state. The menu reply sorts entries into the
 * two lists that back the grid adapters. Tapping an entry that has an Android URL logs the action
 * and routes on with the DTO. follow sends the opposite status and flips isFollow only when the
 * reply carries the success code.
 */
package com.torlerio.convenie.guide.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.guide.adapter.GuideMenuAdapter;
import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.torlerio.convenie.guide.bean.MedicalGuideMenuDTO;
import com.torlerio.convenie.mine.session.LoginManager;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.router.RouterFacade;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.utils.image.ImageLoaderHelper;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.torlerio.convenie.weight.scrollview.FullGridView;
import com.torlerio.convenie.weight.viewpager.banner.RadiusBanner;
import com.torlerio.convenie.weight.viewpager.banner.loader.ImageLoaderInterface;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Request;

public class GuideActivity extends BaseActivity {
    RadiusBanner mGuideBanner;
    TextView mHospName;
    ImageView mIvImage;
    TextView mHospLevel;
    TextView mTvFollow;
    FullGridView mGridViewNormal;
    FullGridView mGridViewIntro;
    MedicalGuideDTO medicalGuideDTO;
    GuideMenuAdapter mNormalAdapter;
    GuideMenuAdapter mIntroAdapter;
    LinearLayout mGuideIndicator;

    /**
     * Banner sources refilled in place by dealMedicalGuide; the banner receives these same list
     * objects.
     */
    List<String> mBannerImages = new ArrayList<>();
    List<String> mBannerTitles = new ArrayList<>();
    /**
     * Shared with the adapters built in doInitView, so getMenu changes these lists in place and
     * only notifies the adapters; replacing a list would leave its grid showing the old one.
     */
    List<MedicalGuideMenuDTO> mNormalMenus = new ArrayList<>();
    List<MedicalGuideMenuDTO> mIntroMenus = new ArrayList<>();
    /**
     * True means followed; it selects the status follow() sends and the label followText() draws.
     */
    boolean isFollow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set ahead of super.onCreate, so anything the base class runs from onCreate
        // can already find this layout's views.
        setContentView(R.layout.activity_guide);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("就医指南", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }

                }).build();

        mTvFollow = (TextView) findViewById(R.id.tv_follow);
        mTvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                follow();
            }
        });
        mGuideBanner = (RadiusBanner) findViewById(R.id.guide_banner);
        mGuideIndicator = (LinearLayout) findViewById(R.id.guide_indicator);
        mHospName = (TextView) findViewById(R.id.guide_hospital_name);
        mIvImage = (ImageView) findViewById(R.id.iv_image);
        mHospLevel = (TextView) findViewById(R.id.guide_hospital_grade);

        mGridViewNormal = (FullGridView) findViewById(R.id.guide_menu_normal);
        mGridViewIntro = (FullGridView) findViewById(R.id.guide_menu_intro);

        // Null when the extra is absent; dealMedicalGuide and the icon load below then skip their
        // work.
        medicalGuideDTO = (MedicalGuideDTO) getIntent().getSerializableExtra("medicalGuideDTO");

        // Runs before the grid adapters exist; the menu request it starts fills the lists later,
        // and its callback skips any adapter that is still null.
        dealMedicalGuide();

        mGuideBanner.setBannerStyle(6);
        mGuideBanner.setImageLoader(new BannerImageLoader());

        mGuideBanner.hideTitleView();
        // Images and titles were handed over in dealMedicalGuide, so the banner starts with the
        // hospital photos already set.
        mGuideBanner.start();

        mGuideBanner.setIndicatorView(mGuideIndicator);

        mNormalAdapter = new GuideMenuAdapter(this, mNormalMenus, R.layout.item_guide_menu);
        mGridViewNormal.setAdapter(mNormalAdapter);
        mGridViewNormal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter displays, so the tapped cell and
                // the entry always match.
                MedicalGuideMenuDTO medicalGuideMenuDTO = mNormalMenus.get(position);
                // Entries without an Android URL are ignored, so no log is uploaded and no
                // navigation happens.
                if (medicalGuideMenuDTO != null && !StringUtils2.isEmpty(medicalGuideMenuDTO.getIsAndroidUrl())) {
                    LoginManager.uploadOperLog("healthInfor","卫生信息获取",medicalGuideMenuDTO.getTitle());
                    Intent intent = new Intent();
                    // The id is sent as a string ("medicalId" = id + ""), next to the whole DTO
                    // for the target screen.
                    intent.putExtra("medicalId", medicalGuideDTO.getId() + "");
                    intent.putExtra("medicalGuideDTO", medicalGuideDTO);

                    RouterFacade.getInstance().getNavigator().navigate(GuideActivity.this,medicalGuideMenuDTO,intent);
                }

            }
        });

        if (medicalGuideDTO != null) {
            ImageLoaderHelper.displayImageWithResId(mIvImage,ApiConfig.getFullUrl(medicalGuideDTO.getMedicalIcon()),false,R.drawable.hosp_default_logo);
        }

        mIntroAdapter = new GuideMenuAdapter(this, mIntroMenus, R.layout.item_guide_menu);
        mGridViewIntro.setAdapter(mIntroAdapter);
        mGridViewIntro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MedicalGuideMenuDTO medicalGuideMenuDTO = mIntroMenus.get(position);
                if (medicalGuideMenuDTO != null && !StringUtils2.isEmpty(medicalGuideMenuDTO.getIsAndroidUrl())) {
                    LoginManager.uploadOperLog("healthInfor","卫生信息获取",medicalGuideMenuDTO.getTitle());
                    Intent intent = new Intent();
                    intent.putExtra("medicalId", medicalGuideDTO.getId() + "");
                    intent.putExtra("medicalGuideDTO", medicalGuideDTO);

                    RouterFacade.getInstance().getNavigator().navigate(GuideActivity.this,medicalGuideMenuDTO,intent);
                }

            }
        });
    }

    @Override
    public void doDestory() {
    }

    @Override
    public void doRefresh() {
    }

    @Override
    public void onStart() {
        // Auto-play runs only between onStart and onStop, so the banner stops cycling while the
        // screen is hidden.
        super.onStart();
        //开始自动轮播
        mGuideBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束自动轮播
        mGuideBanner.stopAutoPlay();
    }

    /**
     * 处理医院就医指南
     */
    public void dealMedicalGuide() {
        if (medicalGuideDTO != null) {
            List<String> medicalPictures = new ArrayList<>();
            List<String> medicalTite = new ArrayList<>();
            if (medicalGuideDTO.getMedicalPhoto() != null) {
                // The photo field is a comma-separated list of paths; for example "a.jpg,b.jpg"
                // gives two full URLs and two empty titles.
                String[] split = medicalGuideDTO.getMedicalPhoto().split(",");
                for (int i = 0; i < split.length; i++) {
                    medicalPictures.add(ApiConfig.getFullUrl(split[i]));
                    // One empty title per picture keeps the titles list the same length as the
                    // images list.
                    medicalTite.add("");
                }
            }
            mBannerImages.clear();
            mBannerImages.addAll(medicalPictures);
            mBannerTitles.clear();
            mBannerTitles.addAll(medicalTite);
            mGuideBanner.setBannerTitles(mBannerTitles);
            mGuideBanner.setImages(mBannerImages);
            mHospName.setText(medicalGuideDTO.getFullName());

            mHospLevel.setText(medicalGuideDTO.getHospLevel());
            
            getMenu();

            // "01" means followed; any other value, null included, counts as not followed, and the
            // constant-first equals never throws on null.
            if(("01").equals(medicalGuideDTO.getFocusStatus())){
                isFollow = true;
            }else {
                isFollow = false;
            }

            // Called after isFollow is set, so the label matches the stored state when the page
            // opens.
            followText();
        }
    }

    public void getMenu(){
        Map<String, String> params = new HashMap<>();
        params.put("type","1");
        params.put("medicalId",String.valueOf(medicalGuideDTO.getId()));

        RequestHelper.post("app.findMedicalGuideMenuApp", params, false, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                // Both lists are cleared before refilling, so a repeated request replaces the
                // menus instead of appending to them.
                mNormalMenus.clear();
                mIntroMenus.clear();

                List<MedicalGuideMenuDTO> medicalGuideMenuDTOS = ResponseParser.parseList(response, MedicalGuideMenuDTO.class);

                // A null parse result leaves both grids empty.
                if(medicalGuideMenuDTOS!=null){
                    for(int i =0;i<medicalGuideMenuDTOS.size();i++){
                        // Only classify "1" goes to the normal grid; any other value, null
                        // included, goes to the intro grid. For example, classifies "1", "2", null
                        // give one normal entry and two intro entries.
                        if(("1").equals(medicalGuideMenuDTOS.get(i).getClassify())){
                            mNormalMenus.add(medicalGuideMenuDTOS.get(i));
                        } else {
                            mIntroMenus.add(medicalGuideMenuDTOS.get(i));
                        }
                    }
                }

                if(mNormalAdapter!=null){
                    mNormalAdapter.notifyDataSetChanged();
                }

                if(mIntroAdapter!=null){
                    mIntroAdapter.notifyDataSetChanged();
                }


            }
        });
    }

    /**
     * 关注
     */
    public void follow(){
        // The dialog opened here is closed in onAfter.
        showDialog();
        Map<String, String> params = new TreeMap<>();
        // Sends the opposite of the current state: followed sends "00" to unfollow, otherwise "01"
        // to follow.
        if(isFollow){
            params.put("status","00");
        }else{
            params.put("status","01");
        }

        params.put("medicalId",String.valueOf(medicalGuideDTO.getId()));

        RequestHelper.post("portal.app.focusMedical", params, false, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();

                // isFollow still holds the state from before the request, so the message names the
                // action that was attempted.
                if(isFollow){
                    ToastUtils2.showToast(GuideActivity.this, "取关失败");
                }else{
                    ToastUtils2.showToast(GuideActivity.this, "关注失败");

                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                dismissDialog();
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                // Only "000000" flips isFollow and redraws the label; any other code leaves both
                // unchanged.
                if(("000000").equals(response.getRespCode())){
                    if(isFollow){
                        isFollow = false;
                        ToastUtils2.showToast(GuideActivity.this, "取关成功");
                    }else{
                        isFollow = true;
                        ToastUtils2.showToast(GuideActivity.this, "关注成功");
                    }
                    followText();
                }else{
                    if(isFollow){
                        ToastUtils2.showToast(GuideActivity.this, "取关失败");
                    }else{
                        ToastUtils2.showToast(GuideActivity.this, "关注失败");
                    }
                }
            }
        });
    }

    /**
     * Followed shows "已关注" with no icon; otherwise "关注" with the add icon on the left.
     */
    public void followText(){
        if(isFollow){
            mTvFollow.setText("已关注");
            mTvFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);
        }else{
            mTvFollow.setText("关注");
            mTvFollow.setCompoundDrawablesWithIntrinsicBounds( getResources().getDrawable(R.drawable.follow_icon_add), null, null,null);
        }
    }

    private class BannerImageLoader implements ImageLoaderInterface {

        @Override
        public void displayImage(Context context, Object o, View view) {
            // Each item is one of the full URLs placed in mBannerImages, so the cast to String
            // holds for this banner.
            ImageLoaderHelper.getRoundedLoader().displayImage((String) o, (ImageView) view);
        }

        @Override
        public View createImageView(Context context) {
            return null;
        }
    }

}
