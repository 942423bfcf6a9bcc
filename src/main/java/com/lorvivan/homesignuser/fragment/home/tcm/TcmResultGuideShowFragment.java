/*
 * Renders one page of TCM conditioning advice from a TcmGuideResult passed under the
 * "intent_tcm_guide" argument. initView first writes a title with the score, prefixed by the
 * status when the status is not "是". showMould then fills six title/content pairs from the
 * result's TcmGuideMould. Each pair gets a fixed heading and is shown only when its text is
 * non-empty; otherwise both of its views are hidden, so absent sections leave no gap.
 */
package com.lorvivan.homesignuser.fragment.home.tcm;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.TcmGuideMould;
import com.lorvivan.homesignuser.entity.TcmGuideResult;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;

/**
 * TcmResultGuideShowFragment
 * 中医体质指导建议展示Fragment
 */
public class TcmResultGuideShowFragment extends BaseFragment {
    /**
     * Page heading, written in initView and then rewritten by showMould whenever a mould is
     * present.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_parent)
    LinearLayout mLlParent;

    @BindView(R.id.tv_emotion_title)
    TextView mTvEmotionTitle;
    @BindView(R.id.tv_emotion_content)
    TextView mTvEmotionContent;

    @BindView(R.id.tv_eat_title)
    TextView mTvEatTitle;
    @BindView(R.id.tv_eat_content)
    TextView mTvEatContent;

    @BindView(R.id.tv_live_title)
    TextView mTvLiveTitle;
    @BindView(R.id.tv_live_content)
    TextView mTvLiveContent;

    @BindView(R.id.tv_exercise_title)
    TextView mTvExerciseTitle;
    @BindView(R.id.tv_exercise_content)
    TextView mTvExerciseContent;

    @BindView(R.id.tv_acupoint_title)
    TextView mTvAcupointTitle;
    @BindView(R.id.tv_acupoint_content)
    TextView mTvAcupointContent;

    @BindView(R.id.tv_other_title)
    TextView mTvOtherTitle;
    @BindView(R.id.tv_other_content)
    TextView mTvOtherContent;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_tcm_result_guide_show;
    }

    @Override
    public void initView() {
        // A missing result leaves every view untouched.
        TcmGuideResult tcmGuideResult = (TcmGuideResult) getArguments().getSerializable("intent_tcm_guide");
        if (tcmGuideResult != null){
            if("是".equals(tcmGuideResult.getYesStatus())) {
                // Example: title "T" and score "15" give "T(15分)".
                mTvTitle.setText(String.format("%1$s(%2$s分)", tcmGuideResult.getTitle(), tcmGuideResult.getScore()));
            }else{
                // A "倾向是" result with the same values reads "倾向是:T(15分)".
                mTvTitle.setText(String.format("%1$s(%2$s分)", tcmGuideResult.getYesStatus() + ":" + tcmGuideResult.getTitle(), tcmGuideResult.getScore()));
            }
            showMould(tcmGuideResult.getResultList());
        }
    }

    /**
     * Does nothing when mould is null or the views are not bound.
     */
    private void showMould(TcmGuideMould mould) {
        if (mould != null) {
            if (mLlParent != null) {
                // Replaces the scored title set in initView with the mould's getStrTzlx() text.
                mTvTitle.setText(mould.getStrTzlx());

                // TextUtils.isEmpty treats null and "" alike, so either value hides the section.
                if (!TextUtils.isEmpty(mould.getQzts())) {
                    mTvEmotionTitle.setText("情志调摄");
                    mTvEmotionContent.setText(mould.getQzts());
                    mTvEmotionTitle.setVisibility(View.VISIBLE);
                    mTvEmotionContent.setVisibility(View.VISIBLE);
                } else {
                    mTvEmotionTitle.setVisibility(View.GONE);
                    mTvEmotionContent.setVisibility(View.GONE);
                }

                // Both branches set visibility explicitly, so the outcome does not depend on the
                // layout's initial visibility.
                if (!TextUtils.isEmpty(mould.getYsty())) {
                    mTvEatTitle.setText("饮食调养");
                    mTvEatContent.setText(mould.getYsty());
                    mTvEatTitle.setVisibility(View.VISIBLE);
                    mTvEatContent.setVisibility(View.VISIBLE);
                } else {
                    mTvEatTitle.setVisibility(View.GONE);
                    mTvEatContent.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(mould.getQjts())) {
                    mTvLiveTitle.setText("起居调摄");
                    mTvLiveContent.setText(mould.getQjts());
                    mTvLiveTitle.setVisibility(View.VISIBLE);
                    mTvLiveContent.setVisibility(View.VISIBLE);
                } else {
                    mTvLiveTitle.setVisibility(View.GONE);
                    mTvLiveContent.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(mould.getYdbj())) {
                    mTvExerciseTitle.setText("运动保健");
                    mTvExerciseContent.setText(mould.getYdbj());
                    mTvExerciseTitle.setVisibility(View.VISIBLE);
                    mTvExerciseContent.setVisibility(View.VISIBLE);
                } else {
                    mTvExerciseTitle.setVisibility(View.GONE);
                    mTvExerciseContent.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(mould.getXwbj())) {
                    mTvAcupointTitle.setText("穴位保健");
                    mTvAcupointContent.setText(mould.getXwbj());
                    mTvAcupointTitle.setVisibility(View.VISIBLE);
                    mTvAcupointContent.setVisibility(View.VISIBLE);
                } else {
                    mTvAcupointTitle.setVisibility(View.GONE);
                    mTvAcupointContent.setVisibility(View.GONE);
                }

                // The last section follows the same rule: the 其他 pair appears only when getQt()
                // has text.
                if (!TextUtils.isEmpty(mould.getQt())) {
                    mTvOtherTitle.setText("其他");
                    mTvOtherContent.setText(mould.getQt());
                    mTvOtherTitle.setVisibility(View.VISIBLE);
                    mTvOtherContent.setVisibility(View.VISIBLE);
                } else {
                    mTvOtherTitle.setVisibility(View.GONE);
                    mTvOtherContent.setVisibility(View.GONE);
                }


            }

        }
    }
}
