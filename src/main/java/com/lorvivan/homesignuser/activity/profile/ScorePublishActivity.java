/*
 * Lets the user rate on three star bars (professional ability, service attitude, reply speed), add
 * a comment and choose whether to post under their real name, then submits the evaluation.
 * initData takes the id held in drId from the intent, initViews adds an emoji filter and listeners
 * that keep a text label beside each bar in step with its rating, and the title-bar button
 * validates and sends everything through HomeSignFacade. The outcome comes back as a DataEvent,
 * which either closes the screen or shows the error.
 */
package com.lorvivan.homesignuser.activity.profile;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.StringUtil;

/**
 * 发表评价
 */
public class ScorePublishActivity extends BaseActivity {
    @BindView(R.id.rb_score_professional)
    RatingBar mRbProfessionalScore;
    @BindView(R.id.rb_score_service)
    RatingBar mRbServiceScore;
    @BindView(R.id.rb_score_speed)
    RatingBar mRbSpeedScore;
    @BindView(R.id.tv_score_professional)
    TextView mTvProfessionalScore;
    @BindView(R.id.tv_score_service)
    TextView mTvServiceScore;
    @BindView(R.id.tv_score_speed)
    TextView mTvSpeedScore;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.cb_real_name)
    AppCompatCheckBox mCbRealName;
    private String drId;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_publish_score;
    }


    @Override
    public void initData() {
        // Expects the intent to carry extras; the id read here is sent with every submission.
        drId = getIntent().getExtras().getString("intent_drId");
    }

    @Override
    public void initViews() {
        // setFilters replaces the whole filter array, so the emoji filter becomes the comment
        // field's only input filter.
        mEtComment.setFilters(new InputFilter[]{StringUtil.getEmojiFilter(this)});
        // Each listener relabels its own bar on every change, e.g. a rating of 3.5 shows the
        // "good" label.
        mRbProfessionalScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                mTvProfessionalScore.setText(getScoreLevelText(v));
            }
        });

        mRbServiceScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                mTvServiceScore.setText(getScoreLevelText(v));
            }
        });
        mRbSpeedScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                mTvSpeedScore.setText(getScoreLevelText(v));
            }
        });
    }

    /**
     * 按钮 事件监听
     *
     * @param v
     */
    @OnClick(R.id.ctv_titlebar_right)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctv_titlebar_right:
                // 提交评价
                float professional = mRbProfessionalScore.getRating();
                // Ratings are checked in the order professional, service, speed; the first one
                // still at zero shows its own prompt and stops the submission.
                if (professional == 0) {
                    showShortToast("请给专业能力评分");
                    return;
                }

                float service = mRbServiceScore.getRating();
                if (service == 0) {
                    showShortToast("请给服务态度评分");
                    return;
                }

                float speed = mRbSpeedScore.getRating();
                if (speed == 0) {
                    showShortToast("请给回复速度评分");
                    return;
                }

                String comment = mEtComment.getText().toString();
                // The real-name flag and the ratings are passed as strings, e.g. a rating of 4.5f
                // becomes "4.5" through string concatenation.
                String realname = mCbRealName.isChecked() ? "1" : "0";
                showWaiting();

                String type = getIntent().getStringExtra("INTENT_EVALUATION_TYPE_SERVICE");
                // Any type other than "2", including a missing extra, is sent as "1".
                type = "2".equals(type) ? "2" : "1";
                HomeSignFacade.getInstance().addEvaluation(drId,
                        professional + "", service + "", speed + "", comment, realname, type);
                break;
        }
    }

    @Override
    public void onDataEvent(DataEvent dataEvent) {
        // On success only the add_evaluation event reacts, showing the result and closing the
        // screen; other codes are ignored. Any failure shows its error message whatever the code.
        if (dataEvent.isSuccess()) {
            String eventCode = dataEvent.getEventCode();
            switch (eventCode) {
                case "add_evaluation":
                    showShortToast(dataEvent.getResult() + "");
                    finish();
                    break;
                default:
                    break;
            }
        } else {
            showShortToast(dataEvent.getErrMessage());
        }
    }

    /**
     * Maps a rating to a label by matching the float's text form, so only half steps from 0.0 to
     * 5.0 match: up to 1.0 is very poor, 1.5–2.0 poor, 2.5–3.0 average, 3.5–4.0 good, 4.5–5.0 very
     * good. Anything else, such as 3.3, yields an empty string.
     */
    private String getScoreLevelText(float score) {
        String scoreLevel = "";
        switch (String.valueOf(score)) {
            case "0.0":
            case "0.5":
            case "1.0":
                scoreLevel = "非常差";
                break;
            case "1.5":
            case "2.0":
                scoreLevel = "差";
                break;
            case "2.5":
            case "3.0":
                scoreLevel = "一般";
                break;
            case "3.5":
            case "4.0":
                scoreLevel = "好";
                break;
            case "4.5":
            case "5.0":
                scoreLevel = "非常好";
                break;
            default:
                scoreLevel = "";
                break;
        }
        return scoreLevel;
    }
}
