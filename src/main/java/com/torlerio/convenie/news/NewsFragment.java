/*
 * Shows a health-news home screen with a banner slideshow, a vertical notice ticker and a headline
 * list switched by three tabs, all filled from one "portal.app.getHealthInfoHome" response.
 * initData sets up the tabs, the banner loader, the adapter and the listeners, then starts the
 * request. handleResponse stores the parsed HealthInfoPro in healthInfo, and showHealthInfo copies
 * its lists into the views. The tabs, banner clicks and list clicks all read healthInfo and
 * healthInfoList, and the selected tab's currentType is passed on when a detail or the full list
 * is opened. The banner auto-plays only between onStart and onStop.
 */
package com.torlerio.convenie.news;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.mine.session.LoginManager;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.news.activity.HealthInfoActivity;
import com.torlerio.convenie.news.adapter.HealthInfoAdapter;
import com.torlerio.convenie.news.bean.HealthInfoDTO;
import com.torlerio.convenie.news.bean.HealthInfoPro;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.GenderUtils;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.utils.image.ImageLoaderHelper;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.torlerio.convenie.weight.scrollview.MaxRecyclerView;
import com.torlerio.convenie.weight.textview.ADTextView;
import com.torlerio.convenie.weight.textview.IndexTextView;
import com.torlerio.convenie.weight.viewpager.banner.Banner;
import com.torlerio.convenie.weight.viewpager.banner.listener.OnBannerListener;
import com.torlerio.convenie.weight.viewpager.banner.loader.ImageLoaderInterface;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.lorvivan.ehui.ui.mvp.view.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NewsFragment extends BaseFragment implements View.OnClickListener, ADTextView.OnItemClickListener, OnBannerListener {
    /**
     * Handed to HealthInfoAdapter by reference and then cleared and refilled in place, so every
     * change must be followed by adapter.notifyDataSetChanged().
     */
    private List<HealthInfoDTO> healthInfoList = new ArrayList<>();
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_vertical_notice)
    ADTextView mADTextView;
    @BindView(R.id.news_indicator)
    LinearLayout mNewsIndicatorLayout;
    @BindView(R.id.rc_head_news)
    MaxRecyclerView mHeadNews;
    @BindView(R.id.bt_headlines)
    IndexTextView mHeadLines;
    @BindView(R.id.bt_summary)
    IndexTextView mSummary;
    @BindView(R.id.bt_science)
    IndexTextView mScience;
    private HealthInfoAdapter adapter;
    /**
     * Type code of the selected tab, one of "09", "10" or "11" as set in initData and onClick; it
     * goes to the item detail and to the load-more screen.
     */
    private String currentType;
    @BindView(R.id.head_news_load_more)
    Button headNewsLoadMore;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only the first tab starts highlighted, matching the initial currentType of "09" set
        // below.
        mHeadLines.setText("健康头条");
        mHeadLines.setIndex(true);
        mHeadLines.setOnClickListener(this);
        mSummary.setText("卫健要闻");
        mSummary.setIndex(false);
        mSummary.setOnClickListener(this);
        mScience.setText("健康科普");
        mScience.setIndex(false);
        mScience.setOnClickListener(this);
        currentType = "09";

        mBanner.setBannerStyle(6);
        mBanner.setImageLoader(new BannerImageLoader());
        adapter = new HealthInfoAdapter(getContext(), healthInfoList);
        mHeadNews.setLayoutManager(new LinearLayoutManager(getContext()));
        mHeadNews.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object data, int itemPosition) {
                // The cast assumes the adapter passes HealthInfoDTO items; a null item is ignored,
                // so nothing is logged or opened.
                HealthInfoDTO news = (HealthInfoDTO) data;
                if (news == null)
                    return;
                // 埋点
                LoginManager.uploadOperLog("healthGuide", "健康生活指导", news.getTitle());
                // Passes currentType, so the detail screen gets the type of the tab the item was
                // listed under.
                GenderUtils.openHealthInfoDetail(getActivity(), news, currentType);
            }
        });
        headNewsLoadMore.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Reads currentType at click time, so the full list opens for whichever tab is
                // selected then.
                openHealthInfo(currentType);
            }
        });
        // Runs the home request once per initData; the list, banner and ticker stay empty until
        // showHealthInfo() gets a parsed response.
        getHealthInfoHome();
    }

    /**
     * The type travels to HealthInfoActivity as the "type" value through ActivityNavigator;
     * callers pass currentType or "08" from the ticker.
     */
    private void openHealthInfo(String type) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        ActivityNavigator.startActivity(getActivity(), HealthInfoActivity.class, values);
    }

    @Override
    public void onStart() {
        super.onStart();
        // mBanner is null once the binding's unbind has run, so these lifecycle calls skip the
        // banner then.
        if (mBanner != null) {
            mBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void getHealthInfoHome() {
        // Errors are only printed, so a failed request leaves the banner, ticker and list as they
        // were.
        RequestHelper.post("portal.app.getHealthInfoHome", null, true, new ResponseCallback(RequestContext.create()) {
            @Override
            public void onResponse(Object o, int id) {
                handleResponse((XBaseResponse) o, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            public void handleResponse(XBaseResponse response, int id) {
                // Overwritten on every response; a null parse shows the server message when there
                // is a response, and showHealthInfo() then returns without touching the views.
                healthInfo = ResponseParser.parse(response, HealthInfoPro.class);
                if (healthInfo == null && response != null) {
                    ToastUtils2.showRed(getContext(), response.getRespMsg());
                }
                showHealthInfo();
            }
        });
    }

    /**
     * Last parsed home response; it stays null until a parse succeeds and is set to null again
     * whenever a later parse yields null. showHealthInfo, onClick and onBannerClick all read it.
     */
    private HealthInfoPro healthInfo;

    private void showHealthInfo() {
        // A null mBanner means the views were unbound, so a response arriving after that is
        // dropped here.
        if (healthInfo == null || mBanner == null) {
            return;
        }
        //显示轮播图
        List<HealthInfoDTO> slideshow = healthInfo.getSlideshow();
        if (slideshow != null) {
            // Each slide's image URL and title are added at the same index, so banner position i
            // maps to slideshow item i in onBannerClick.
            mBanner.setOnBannerListener(this);
            List<String> images = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (HealthInfoDTO healthInfoDTO : slideshow) {
                images.add(ApiConfig.buildImageUrl(healthInfoDTO.getImgUrl()));
                titles.add(healthInfoDTO.getTitle());
            }
            mBanner.setImages(images);
            mBanner.setBannerTitles(titles);
            mBanner.start();
            mBanner.setIndicatorView(mNewsIndicatorLayout);
        }
        //头条健康数据
        List<HealthInfoDTO> healthHeadline = healthInfo.getHealthHeadline();
        if (healthHeadline != null) {
            // Replaces the list contents with the headlines, which match the first tab.
            healthInfoList.clear();
            healthInfoList.addAll(healthHeadline);
        }
        //头条通知下方数据
        List<HealthInfoDTO> notice = healthInfo.getNotice();
        // A missing or empty notice list leaves the ticker's earlier texts and listener unchanged.
        if (notice != null && notice.size() > 0) {
            ArrayList<String> vertical_notices = new ArrayList<>(notice.size());
            for (HealthInfoDTO healthInfoDTO : notice) {
                vertical_notices.add(healthInfoDTO.getTitle());
            }
            mADTextView.setTexts(vertical_notices);
            mADTextView.setOnItemClickListener(this);
        }
        // A single notify at the end covers the headline refill and also runs when no headline
        // list came back.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_news;
    }

    @Override
    public void onBannerClick(int position) {
        // Without a parsed response there is no slideshow to map the position to.
        if (healthInfo == null) {
            return;
        }
        List<HealthInfoDTO> slideshow = healthInfo.getSlideshow();
        // Position indexes the slideshow in the order showHealthInfo() filled the banner; the type passed
        // is always the headline type, not currentType.
        GenderUtils.openHealthInfoDetail(getActivity(), slideshow.get(position), "09");
    }

    @Override
    public void onTextItemClick(String text, int position) {
        // Every ticker item opens the same "08" list; the clicked text and position are not used.
        openHealthInfo("08");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The list is emptied first and then refilled from the cached response for the tapped tab;
        // with no response yet it stays empty.
        healthInfoList.clear();
        switch (id) {
            case R.id.bt_headlines:
                // Each case highlights exactly one tab and sets the matching currentType.
                mHeadLines.setIndex(true);
                mSummary.setIndex(false);
                mScience.setIndex(false);
                currentType = "09";
                if (healthInfo != null && healthInfo.getHealthHeadline() != null) {
                    // Switching tabs reuses the lists from the one home response; no new request
                    // is made.
                    healthInfoList.addAll(healthInfo.getHealthHeadline());
                }
                break;
            case R.id.bt_summary:
                mHeadLines.setIndex(false);
                mSummary.setIndex(true);
                mScience.setIndex(false);
                currentType = "10";
                if (healthInfo != null && healthInfo.getNews() != null) {
                    healthInfoList.addAll(healthInfo.getNews());
                }
                break;
            case R.id.bt_science:
                mHeadLines.setIndex(false);
                mSummary.setIndex(false);
                mScience.setIndex(true);
                currentType = "11";
                if (healthInfo != null && healthInfo.getHealthScience() != null) {
                    healthInfoList.addAll(healthInfo.getHealthScience());
                }
                break;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Receives the URLs showHealthInfo() already built with buildImageUrl; the casts assume the banner
     * passes a String and an ImageView.
     */
    private class BannerImageLoader implements ImageLoaderInterface {

        @Override
        public void displayImage(Context context, Object o, View view) {
            ImageLoaderHelper.getRoundedLoader().displayImage((String) o, (ImageView) view);
        }

        @Override
        public View createImageView(Context context) {
            return null;
        }
    }
}
