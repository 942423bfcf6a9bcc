/*
 * Loads one message by the "id" extra through the presenter and shows its title, update time and
 * content. The content gets a resource-string prefix, and for eventStatus "1", "2" or "9" the text
 * between pairs of marker strings from resources is coloured and bolded with spans. Any other
 * status shows the prefixed text plain. initData must run before getMessageDetail, which reads
 * mMessageId.
 */
package com.taltalio.plannedimmunity.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.presenter.MessageDetailPresenter;
import com.taltalio.plannedimmunity.view.MessageDetailView;
import com.taltalio.plannedimmunity.util.TextViewFactory;
import com.taltalio.plannedimmunity.entity.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息记录详情
 */
public class MessageDetailActivity extends BaseActivity<MessageDetailPresenter> implements MessageDetailView {

    /**
     * Taken from the "id" extra; null when absent, and sent to the presenter unchanged.
     */
    private String mMessageId;

    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvContent;

    @Override
    protected int initStatusBarColor() {
        return R.color.immunityColorFFFFFFFF;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.immunity_activity_message_detail;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // 设置状态栏字体黑色
        BarUtils.setStatusBarLightMode(this, true);

        // Has to run before getMessageDetail below so the request carries the id.
        initData();

        // 标题栏
        new TitleBar.Builder(getRootView())
                // 设置左侧显示返回键
                .setLeftIconRes(R.drawable.immunity_arrow_black_left)
                // 设置标题栏颜色
                .setBackgroundRes(R.color.immunityColorFFFFFFFF)
                // 显示标题栏文字
                .setCustomView(TextViewFactory.createTextView(this, getResources().getString(R.string.immunity_message_detail), R.color.immunityColorFF000000))
                // 返回键点击事件
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageDetailActivity.this.finish();
                    }
                }).build();

        // 获取消息记录详情
        getMessageDetail();
        // 初始化消息记录详情视图
        initMessageView();
    }

    /**
     * 获取消息记录详情
     */
    private void getMessageDetail() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", mMessageId);
        getPresenter().getMessageDetail(paramsMap);
    }

    private void initData() {
        mMessageId = getIntent().getStringExtra("id");
    }

    /**
     * 初始化消息记录详情视图
     */
    private void initMessageView() {
        tvTitle = findViewById(R.id.tv_title);
        tvTime = findViewById(R.id.tv_time);
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    public void afterGetMessageDetail(Message data) {
        // A null message shows a toast and returns, so the title, time and content views keep
        // whatever they showed before.
        if (data == null) {
            ToastUtils.showShort(R.string.immunity_get_message_detail_fail);
            return;
        }

        tvTitle.setText(data.getTitle());

        tvTime.setText(data.getUpdateTime());

        // The prefix becomes part of content, so every indexOf offset below is measured on the
        // prefixed text.
        String content = getResources().getString(R.string.immunity_two_space) + data.getContent();
        // 根据状态高亮显示内容中的关键信息
        if (TextUtils.equals("1", data.getEventStatus())) {
            // Each highlighted range runs from just after one marker to the start of the next,
            // found by indexOf, which finds the first occurrence only. For example, if
            // immunity_reserve (length 2) sits at index 5 and immunity_to at 12, the range is 7 to
            // 12 exclusive, covering indices 7 through 11. Spans are applied only when both ends
            // are found and start is before end.
            Spannable spannable = new SpannableString(content);
            StyleSpan styleSpan1 = new StyleSpan(Typeface.BOLD);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.immunityColorFF0096FF));
            int start1 = content.indexOf(getResources().getString(R.string.immunity_reserve)) + getResources().getString(R.string.immunity_reserve).length();
            int end1 = content.indexOf(getResources().getString(R.string.immunity_to));
            if (start1 != -1 && end1 != -1 && start1 < end1) {
                // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the range's start would take on
                // the style, while text inserted at its end would not.
                spannable.setSpan(colorSpan1, start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(styleSpan1, start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // A separate span object is needed for each range, because setting a span instance
            // that is already attached moves it instead of adding a copy.
            StyleSpan styleSpan2 = new StyleSpan(Typeface.BOLD);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.immunityColorFF0096FF));
            // Starts right after the immunity_to marker that ended the first range, so both ranges
            // are highlighted and the marker between them stays plain.
            int start2 = content.indexOf(getResources().getString(R.string.immunity_to)) + getResources().getString(R.string.immunity_to).length();
            int end2 = content.indexOf(getResources().getString(R.string.immunity_do));
            if (start2 != -1 && end2 != -1 && start2 < end2) {
                spannable.setSpan(colorSpan2, start2, end2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(styleSpan2, start2, end2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            StyleSpan styleSpan3 = new StyleSpan(Typeface.BOLD);
            ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(getResources().getColor(R.color.immunityColorFF0096FF));
            int start3 = content.indexOf(getResources().getString(R.string.immunity_do)) + getResources().getString(R.string.immunity_do).length();
            int end3 = content.indexOf(getResources().getString(R.string.immunity_vaccination_vaccine));
            if (start3 != -1 && end3 != -1 && start3 < end3) {
                spannable.setSpan(colorSpan3, start3, end3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(styleSpan3, start3, end3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            StyleSpan styleSpan4 = new StyleSpan(Typeface.BOLD);
            ForegroundColorSpan colorSpan4 = new ForegroundColorSpan(getResources().getColor(R.color.immunityColorFF0096FF));
            // The last range covers the text between the reservation-code marker and the
            // please-go-to marker.
            int start4 = content.indexOf(getResources().getString(R.string.immunity_reservation_code)) + getResources().getString(R.string.immunity_reservation_code).length();
            int end4 = content.indexOf(getResources().getString(R.string.immunity_please_go_to));
            if (start4 != -1 && end4 != -1 && start4 < end4) {
                spannable.setSpan(colorSpan4, start4, end4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(styleSpan4, start4, end4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            tvContent.setText(spannable);
        } else if (TextUtils.equals("2", data.getEventStatus())) {
            Spannable spannable = new SpannableString(content);
            StyleSpan styleSpan1 = new StyleSpan(Typeface.BOLD);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.immunityColorFF0096FF));
            // Status "2" highlights a single range, from the sign-in marker to the
            // vaccination-vaccine marker.
            int start1 = content.indexOf(getResources().getString(R.string.immunity_sign_in_to)) + getResources().getString(R.string.immunity_sign_in_to).length();
            int end1 = content.indexOf(getResources().getString(R.string.immunity_vaccination_vaccine));
            if (start1 != -1 && end1 != -1 && start1 < end1) {
                spannable.setSpan(colorSpan1, start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(styleSpan1, start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            tvContent.setText(spannable);
        }  else if (TextUtils.equals("9", data.getEventStatus())) {
            Spannable spannable = new SpannableString(content);
            StyleSpan styleSpan1 = new StyleSpan(Typeface.BOLD);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.immunityColorFF0096FF));
            // Status "9" highlights two ranges: one between the dear marker and the baby-parent
            // marker, and one between the expected-date marker and the please-reserve marker.
            int start1 = content.indexOf(getResources().getString(R.string.immunity_dear)) + getResources().getString(R.string.immunity_dear).length();
            int end1 = content.indexOf(getResources().getString(R.string.immunity_baby_parent));
            if (start1 != -1 && end1 != -1 && start1 < end1) {
                spannable.setSpan(colorSpan1, start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(styleSpan1, start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            StyleSpan styleSpan2 = new StyleSpan(Typeface.BOLD);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.immunityColorFF0096FF));
            int start2 = content.indexOf(getResources().getString(R.string.immunity_baby_expected_vaccination_date)) + getResources().getString(R.string.immunity_baby_expected_vaccination_date).length();
            int end2 = content.indexOf(getResources().getString(R.string.immunity_please_reserve_vaccination_for_baby));
            if (start2 != -1 && end2 != -1 && start2 < end2) {
                spannable.setSpan(colorSpan2, start2, end2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(styleSpan2, start2, end2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            tvContent.setText(spannable);
        } else {
            // Any other status, including null, shows the prefixed content without styling.
            tvContent.setText(content);
        }
    }

    /**
     * Leaves the views as they are; unlike a null result, no toast is shown here.
     */
    @Override
    public void afterGetMessageDetailError() {

    }
}
