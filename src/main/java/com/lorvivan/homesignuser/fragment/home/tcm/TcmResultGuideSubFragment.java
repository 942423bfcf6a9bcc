/*
 * Shows one TCM conditioning guide inside TcmGuideActivity: a title with the score and up to five
 * advice sections. Tapping the title row toggles the guide's check flag. The guide comes from
 * setGuide before the views exist, or from bindGuide afterwards. initView and bindGuide both
 * render it through showMould and show or hide the scroll view according to the selectable flag.
 * Each click flips the guide's check state and reports the new value to the host activity.
 */
package com.lorvivan.homesignuser.fragment.home.tcm;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.home.tcm.TcmGuideActivity;
import com.lorvivan.homesignuser.entity.TcmGuide;
import com.lorvivan.homesignuser.entity.TcmGuideMould;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;

/**
 * TcmResultGuideSubFragment
 * 中医体质调摄建议展示子项Fragment
 */
public class TcmResultGuideSubFragment extends BaseFragment {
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

    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;


    /**
     * Set only when the host activity is a TcmGuideActivity; it stays null otherwise.
     */
    private TcmGuideActivity guideActivity;
    private TcmGuide guide;
    /**
     * Controls both whether the advice scroll view is visible and whether title taps toggle the
     * check flag.
     */
    private boolean selectable;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_tcm_result_guide_sub;
    }

    @Override
    public void initData() {
        if(mActivity instanceof TcmGuideActivity){
            guideActivity = (TcmGuideActivity) mActivity;
        }
    }

    @Override
    public void initView() {
        // Renders a guide stored earlier by setGuide. Without one, only the scroll view visibility
        // is applied.
        if(guide !=null){
            showMould(guide.getResultList());
        }
        if(selectable){
            mScrollView.setVisibility(View.VISIBLE);
        }else{
            mScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Updates an existing page. selectable is always stored, but the guide is stored and rendered
     * only once the views are bound; before that, setGuide has to supply the guide for initView.
     */
    public void bindGuide(TcmGuide guide,boolean selectable){
        this.selectable = selectable;
        if(mLlParent != null){
            this.guide = guide;
            showMould(guide.getResultList());
        }
        // Skipped before the views are bound; initView applies the stored selectable flag later.
        if(mScrollView != null){
            if(selectable){
                mScrollView.setVisibility(View.VISIBLE);
            }else{
                mScrollView.setVisibility(View.GONE);
            }
        }
    }
    @OnClick({R.id.ll_title})
    public void onClick(View view) {
        // Taps are ignored while not selectable. Example: a guide with check false becomes true,
        // and setCurrentChecked(true) is called on the activity.
        if (view.getId() == R.id.ll_title && selectable) {
            guide.setCheck(!guide.isCheck());
            guideActivity.setCurrentChecked(guide.isCheck());
        }
    }
    /**
     * Does nothing when mould is null or the views are not bound.
     */
    private void showMould(TcmGuideMould mould) {
        if (mould != null) {
            if (mLlParent != null) {
                // Reads the title and score from the stored guide, not from the mould, so guide
                // must be set before this runs. Example: title "T" and score "15" give "T(15分)".
                mTvTitle.setText(String.format("%1$s(%2$s分)", guide.getTitle(), guide.getScore()));

                // A section is shown only when its text is neither null nor "". Both branches set
                // visibility, so a rebind with fewer sections hides the ones shown before.
                if (!TextUtils.isEmpty(mould.getQzts())) {
                    mTvEmotionTitle.setText("情志调摄");
                    mTvEmotionContent.setText(mould.getQzts());
                    mTvEmotionTitle.setVisibility(View.VISIBLE);
                    mTvEmotionContent.setVisibility(View.VISIBLE);
                } else {
                    mTvEmotionTitle.setVisibility(View.GONE);
                    mTvEmotionContent.setVisibility(View.GONE);
                }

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
            }

        }
    }

    /**
     * Stores the guide without rendering it. Call this before the views are created so that
     * initView can show the guide.
     */
    public void setGuide(TcmGuide guide){
        this.guide = guide;
    }


}
