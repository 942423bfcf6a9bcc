/*
 * Shows one card for each constitution result marked 是 or 倾向是, lets the user check or uncheck each
 * card, and fills the cards with guidance templates fetched through HomeSignFacade. initData turns
 * the Serializable result list from the intent into TcmGuide entries. initViews wraps each guide
 * in a TcmResultGuideSubFragment on a centered card pager, and initListeners requests templates
 * for all guide types in one call. The reply arrives in onDataEvent, which matches templates to
 * guides and rebinds every fragment. guides and fragments share indexes, and currentPosition
 * tracks the visible card so child pages can report their check state through setCurrentChecked.
 */
package com.lorvivan.homesignuser.activity.home.tcm;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.adapter.TcmResultGuideAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.TcmGuide;
import com.lorvivan.homesignuser.entity.TcmGuideMould;
import com.lorvivan.homesignuser.entity.TcmResultItem;
import com.lorvivan.homesignuser.fragment.home.tcm.TcmResultGuideSubFragment;
import com.lorvivan.homesignuser.util.DetailDialogHelper;
import com.lorvivan.homesignuser.widget.cardviewpager.CenterViewPager;
import com.lorvivan.homesignuser.widget.cardviewpager.CardPageTransformer;
import com.fenbetor.library.entity.DataEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 中医体质辨识结果指导
 */
public class TcmGuideActivity extends BaseActivity implements CenterViewPager.OnCenterPageChangeListener {


    @BindView(R.id.center_view_pager)
    CenterViewPager mVpCenter;
    private String defaultTypeCode = "3";
    private String userId;
    /**
     * Filled once by buildGuides, and index i here is the guide shown by fragments.get(i) at pager
     * position i.
     */
    private List<TcmGuide> guides = new ArrayList<>();
    private List<TcmResultGuideSubFragment> fragments = new ArrayList<>();
    /**
     * Index of the selected card, updated by onPageSelected, and setCurrentChecked writes to
     * guides at this index.
     */
    private int currentPosition;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_tcm_guide;
    }

    @Override
    public void initData() {

        // A missing extra leaves guides empty, so the pager gets no pages and joinTzTypes returns
        // null.
        Serializable obj = getIntent().getSerializableExtra("result");
        userId = getIntent().getStringExtra("userId");
        if (obj != null) {
            @SuppressWarnings("unchecked")
            List<TcmResultItem> resultItems = (List<TcmResultItem>) obj;
            buildGuides(resultItems);
        }

    }

    @Override
    public void initViews() {

        // One fragment per guide, in guides order, so refreshFragments can pair them by index.
        for (int i = 0; i < guides.size(); i++) {
            TcmResultGuideSubFragment fragment = new TcmResultGuideSubFragment();
            fragment.setGuide(guides.get(i));
            fragments.add(fragment);
        }

        TcmResultGuideAdapter adapter = new TcmResultGuideAdapter(getSupportFragmentManager(), fragments);
        mVpCenter.setAdapter(adapter);
        mVpCenter.enableCenterLock();

        mVpCenter.setPageTransformer(true, new CardPageTransformer());
        mVpCenter.setOnPageChangeListener(this);

    }

    @Override
    public void initListeners() {
        // The waiting indicator shown here is dismissed in onDataEvent whether the template fetch
        // succeeds or fails.
        showWaiting();
        HomeSignFacade.getInstance().fetchTcmGuideMoulds(joinTzTypes());
    }

    @OnClick({R.id.ctv_titlebar_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctv_titlebar_left:
                Intent intent = new Intent(this, TcmRecordListActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing record list instance in the task is
                // brought forward and the activities above it, this one included, are finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataEvent(DataEvent event) {

        switch (event.getEventCode()) {

            case "get_tcm_guide_mould":
                // On failure the guides keep their titles and default checks, and only the error
                // text is shown.
                if (event.isSuccess()) {
                    List<TcmGuideMould> tcmGuideMoulds = (List<TcmGuideMould>) event.getResult();
                    applyGuideMoulds(tcmGuideMoulds);
                } else {
                    showShortToast(event.getErrMessage());
                }
                dismissLoadingDialog();
                break;

        }

    }

    /**
     * 将指导模板应用到对应体质的指导结果上
     */
    private void applyGuideMoulds(List<TcmGuideMould> tcmGuideMoulds) {

        // A null template list leaves guides and fragments untouched, and for each guide only the
        // first template whose tzlx equals its tzType is applied.
        if (tcmGuideMoulds != null) {
            for (TcmGuide guide : guides) {
                for (TcmGuideMould guideMould : tcmGuideMoulds) {
                    if (guideMould.getTzlx().equals(guide.getTzType())) {
                        guide.setResultList(guideMould);
                        break;
                    }
                }
            }

            // An empty but non-null list still rebinds every page with checked false, which clears
            // every check.
            if (tcmGuideMoulds.size() > 0) {
                refreshFragments(guides, true);
            } else {
                refreshFragments(guides, false);
            }
        }
    }

    /**
     * 刷新全部子页面的状态
     */
    private void refreshFragments(List<TcmGuide> guides, boolean checked) {
        if (guides != null) {
            for (int i = 0; i < fragments.size(); i++) {
                // A guide ends up checked only when templates arrived and its status is 是; for
                // example, with a non-empty list a 倾向是 guide is unchecked and a 是 guide is
                // checked, whatever the user chose before.
                this.guides.get(i).setCheck(checked && "是".equals(this.guides.get(i).getYesStatus()));
                fragments.get(i).bindGuide(guides.get(i), checked);
            }
        }
    }

    /**
     * 根据辨识结果创建指导列表，"是"在前，"倾向是"在后
     */
    private void buildGuides(List<TcmResultItem> resultList) {
        // Items whose tzbsName is neither 是 nor 倾向是 produce no guide. Each group is sorted by
        // TcmResultItem's natural ordering, and then every 是 guide comes before every 倾向是 guide.
        if (resultList != null && resultList.size() > 0) {
            List<TcmResultItem> yesItems = new ArrayList<>();
            List<TcmResultItem> questionItems = new ArrayList<>();

            for (TcmResultItem resultItem : resultList) {
                if ("是".equals(resultItem.getTzbsName())) {
                    yesItems.add(resultItem);
                } else if ("倾向是".equals(resultItem.getTzbsName())) {
                    questionItems.add(resultItem);
                }
            }

            if (yesItems.size() > 0) {
                Collections.sort(yesItems);
                for (TcmResultItem resultItem : yesItems) {
                    guides.add(createGuide(resultItem));
                }
            }

            if (questionItems.size() > 0) {
                Collections.sort(questionItems);
                for (TcmResultItem resultItem : questionItems) {
                    guides.add(createGuide(resultItem));
                }
            }


        }
    }

    /**
     * Returns null for a null item. A 倾向是 item gets its title prefixed with 倾向是：, and only 是 items
     * start checked.
     */
    private TcmGuide createGuide(TcmResultItem resultItem) {
        TcmGuide guide = null;
        if (resultItem != null) {
            guide = new TcmGuide();
            guide.setId(resultItem.getId());
            guide.setJlId(resultItem.getJlId());
            guide.setScore(resultItem.getDf());
            guide.setTitle("倾向是".equals(resultItem.getTzbsName()) ? "倾向是：" + resultItem.getTzName() : resultItem.getTzName());
            guide.setYesStatus(resultItem.getTzbsName());
            guide.setTzType(resultItem.getTzType());
            guide.setCheck("是".equals(resultItem.getTzbsName()));
        }
        return guide;
    }

    /**
     * 拼接全部体质类型，以分号分隔；没有指导时返回 null
     */
    private String joinTzTypes() {
        // Example: guides with tzType 1 and then 4 give "1;4", while a single guide gives its type
        // with no separator.
        if (guides != null && guides.size() > 0) {
            StringBuilder builder = new StringBuilder();
            int index = 0;
            for (TcmGuide guide : guides) {
                if (index == 0) {
                    builder.append(guide.getTzType());
                } else {
                    builder.append(";");
                    builder.append(guide.getTzType());
                }
                index++;
            }
            return builder.toString();
        }
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 子页面通知当前状态是否为选中状态
     */
    public void setCurrentChecked(boolean checked) {
        // The reporting page must be the one at currentPosition, and guides must not be empty for
        // get to succeed.
        guides.get(currentPosition).setCheck(checked);

        // Only checked 是 guides count here; for example, unchecking the last checked 是 guide
        // brings the count to 0 and shows the warning, even if 倾向是 guides remain checked.
        if (countChecked()[1] <= 0) {
            DetailDialogHelper.showMessageDialog(this, "未选中当前居民的任一为【是】的辨识体质");
        }

    }

    /**
     * 统计选中个数：[0] 为全部选中的个数，[1] 为选中的"是"的个数
     */
    private int[] countChecked() {
        // Both counts start at 0, so an empty guide list returns [0, 0].
        int[] result = new int[2];
        result[0] = 0;
        result[1] = 0;
        if (guides != null && guides.size() > 0) {
            for (TcmGuide guide : guides) {
                if (guide.isCheck()) {
                    result[0]++;
                    if ("是".equals(guide.getYesStatus())) {
                        result[1]++;
                    }
                }
            }
        }
        return result;
    }

}
