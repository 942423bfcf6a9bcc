/*
 * Configures the library DatePicker as a bottom-sliding date picker whose picks are written into a
 * bound target view as hyphen-joined text. Each constructor records the target, mode and header
 * choice, then calls initPicker, which sets the year range, header colours, animation and the
 * default text-filling and reset listeners. mode selects year-month-day (0), year-month (1) or
 * month-day (2) handling in setDefaultDate. With customHeader the picker inflates its own header,
 * whose reset button writes resetText into the target. showWithDate and showWithTitle apply the
 * default date and title only on the first show.
 */
package com.lorvivan.homesignuser.widget;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.util.DateUtils;
import com.fenbetor.library.util.ScreenUtil;

/**
 * 日期选择器
 * 选择结束后将日期字符串自动填充到绑定的输入框。
 */

public class HsuDatePicker extends DatePicker {

    /**
     * Text written into the target when the custom header's reset button is pressed; it is null
     * until setResetText or setResetTextRes runs.
     */
    private String resetText;
    private View target;
    /**
     * Turned on by the first showWithDate or showWithTitle call, which keeps later calls from
     * overwriting the selection and title.
     */
    private boolean shown;
    private OnResetListener resetListener;
    private TextFillingPickListener pickListener;
    /**
     * 0 is year-month-day, 1 year-month, 2 month-day, as handled in setDefaultDate; any other
     * value leaves the default selection untouched.
     */
    private int mode = 0;
    private boolean customHeader;

    /**
     * Every constructor except the startYear/endYear one spans from 150 years before to 100 years
     * after the current year.
     */
    public HsuDatePicker(Activity activity) {
        super(activity);
        initPicker(activity, 150, 100);
    }

    public HsuDatePicker(Activity activity, View target) {
        super(activity);
        this.target = target;
        initPicker(activity, 150, 100);
    }

    public HsuDatePicker(Activity activity, View target, int mode) {
        super(activity, mode);
        this.mode = mode;
        this.target = target;
        initPicker(activity, 150, 100);
    }

    /**
     * startYear and endYear are offsets from the current year, not years: 10 and 5 give a range
     * from ten years back to five years ahead.
     */
    public HsuDatePicker(Activity activity, View target, int startYear, int endYear) {
        super(activity);
        this.target = target;
        initPicker(activity, startYear, endYear);
    }

    /**
     * 是否需要自定义标题和按钮部分.
     *
     * @param mode 选择模式
     */
    public HsuDatePicker(Activity activity, View target, int mode, boolean customHeader) {
        // customHeader and mode are assigned before initPicker, which reads customHeader to decide
        // whether to colour the stock header.
        super(activity, mode);
        this.customHeader = customHeader;
        this.mode = mode;
        this.target = target;
        initPicker(activity, 150, 100);
    }

    /**
     * 是否需要自定义标题和按钮部分.
     */
    public HsuDatePicker(Activity activity, View target, boolean customHeader) {
        super(activity);
        this.customHeader = customHeader;
        this.target = target;
        initPicker(activity, 150, 100);
    }

    /**
     * Runs at the end of every constructor. pickListener is still null at that point, since only
     * setPickListener assigns it, so a new TextFillingPickListener is always installed here.
     */
    private void initPicker(Activity activity, int startYear, int endYear) {
        // The offsets are subtracted from and added to the current year, so 150 and 100 yield 251
        // selectable years, the current one included.
        int current = DateUtils.getYear(DateUtils.getCurrentDate());
        Resources resources = activity.getResources();
        //设置可选区域
        setRange(current - startYear, current + endYear);
        // These colours only style the library's stock header; a custom header takes its look from
        // its own layout.
        if (!customHeader) {
            setTopBackgroundColor(resources.getColor(R.color.hsu_bg_app));
            setTitleTextColor(resources.getColor(R.color.hsu_white));
            setCancelTextColor(resources.getColor(R.color.hsu_white));
            setSubmitTextColor(resources.getColor(R.color.hsu_white));
        }
        //底部弹出动画
        setAnimationStyle(R.style.hsu_AnimBottom);
        //使用内部的日期填充到输入框中
        setOnDatePickListener((OnDatePickListener) (pickListener == null ? new TextFillingPickListener() : pickListener));
        //重置text
        setResetListener(new ResetTextSetter());
    }

    /**
     * With customHeader the header is inflated from the app layout at a fixed height of 40dp
     * converted to pixels and wired by bindHeader; otherwise the library header is used.
     */
    @Override
    protected View makeHeaderView() {
        if (customHeader) {
            View header = LayoutInflater.from(activity).inflate(R.layout.hsu_layout_date_header_view, null);
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPxInt(activity, 40f)));
            bindHeader(header);
            return header;
        } else {
            return super.makeHeaderView();
        }
    }

    /**
     * 给头部视图绑定事件.
     *
     * @param headerView
     */
    private void bindHeader(View headerView) {
        // The layout must contain all four ids, because each result is used below without a null
        // check.
        Button cancelButton = (Button) headerView.findViewById(R.id.btn_cancel);
        Button resetButton = (Button) headerView.findViewById(R.id.btn_reset);
        Button submitButton = (Button) headerView.findViewById(R.id.btn_submit);
        TextView titleView = (TextView) headerView.findViewById(R.id.tv_title);
        // Uses the inherited titleText as it stands when the header is built.
        titleView.setText(titleText);
        // Each button dismisses first and then runs its action; reset goes through resetListener
        // and never calls onSubmit, so no date is picked on reset.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onCancel();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (resetListener != null) {
                    resetListener.onReset();
                }
            }
        });
    }

    /**
     * 根据传入的日期进行展示.
     */
    public void showWithDate(String specifiedDate) {
        // Later calls skip this block and ignore specifiedDate, reopening the picker without
        // resetting its selection.
        if (!shown) {
            shown = true;
            //设置默认日期
            setDefaultDate(specifiedDate);
        }
        super.show();
    }

    /**
     * 展示并指定默认日期.
     *
     * @param title
     * @param specifiedDate
     */
    public void showWithTitle(String title, String specifiedDate) {
        if (!shown) {
            shown = true;
            setDefaultDate(specifiedDate);
            setTitleText(title);
        }
        super.show();
    }

    /**
     * 设置默认日期
     *
     * @param specifiedDate
     */
    private void setDefaultDate(String specifiedDate) {
        // Empty input and the "please select" or "all" placeholder texts fall back to the current
        // date, so a target still showing a placeholder opens on the current date.
        String selectString = activity.getString(R.string.lib_please_select);
        String allString = activity.getString(R.string.lib_all);
        int year, month, day;
        switch (mode) {
            case 0:
                // PATTERN is static; it is set before the date is parsed.
                DateUtils.PATTERN = "yyyy-MM-dd";
                if (TextUtils.isEmpty(specifiedDate) || selectString.equals(specifiedDate) || allString.equals(specifiedDate)) {
                    specifiedDate = DateUtils.getCurrentDate();
                }
                year = DateUtils.getYear(specifiedDate);
                month = DateUtils.getMonth(specifiedDate);
                day = DateUtils.getDay(specifiedDate);
                // The +1 treats DateUtils' month as zero-based: a returned 0 selects month 1.
                setSelectedItem(year, month + 1, day);
                break;
            case 1:
                DateUtils.PATTERN = "yyyy-MM";
                if (TextUtils.isEmpty(specifiedDate) || selectString.equals(specifiedDate) || allString.equals(specifiedDate)) {
                    specifiedDate = DateUtils.getCurrentDate();
                }
                year = DateUtils.getYear(specifiedDate);
                month = DateUtils.getMonth(specifiedDate);
                setSelectedItem(year, month + 1);
                break;
            case 2:
                DateUtils.PATTERN = "MM-dd";
                if (TextUtils.isEmpty(specifiedDate) || selectString.equals(specifiedDate) || allString.equals(specifiedDate)) {
                    specifiedDate = DateUtils.getCurrentDate();
                }
                // Month-day mode selects no year, so only month and day are read from the string.
                month = DateUtils.getMonth(specifiedDate);
                day = DateUtils.getDay(specifiedDate);
                setSelectedItem(month + 1, day);
                break;
            default:
                break;
        }
    }

    /**
     * Shows without calling setDefaultDate; showWithDate and showWithTitle set the default date
     * first.
     */
    @Deprecated
    @Override
    public void show() {
        super.show();
    }

    public void setResetText(String resetText) {
        this.resetText = resetText;
    }

    public void setResetTextRes(int resId) {
        this.resetText = activity.getString(resId);
    }

    /**
     * 和指定的TextView绑定，用于文本填充.
     */
    public class TextFillingPickListener implements OnYearMonthDayPickListener, OnYearMonthPickListener, OnMonthDayPickListener {

        /**
         * Writes year, month and day joined by hyphens, in the string form the library passes; a
         * target that is not a TextView is left unchanged.
         */
        @Override
        public void onDatePicked(String year, String month, String day) {
            if (target != null && target instanceof TextView) {
                ((TextView) target).setText(year + "-" + month + "-" + day);
            }
        }

        /**
         * This single two-string method serves every implemented interface that declares
         * onDatePicked(String, String), writing both parts joined by one hyphen.
         */
        @Override
        public void onDatePicked(String year, String month) {
            if (target != null && target instanceof TextView) {
                ((TextView) target).setText(year + "-" + month);
            }
        }
    }

    private void setResetListener(OnResetListener resetListener) {
        this.resetListener = resetListener;
    }

    /**
     * Null installs a new TextFillingPickListener, so the target is still filled; a non-null
     * instance replaces the current listener.
     */
    public void setPickListener(TextFillingPickListener pickListener) {
        this.pickListener = pickListener;
        setOnDatePickListener((OnDatePickListener) (pickListener == null ? new TextFillingPickListener() : pickListener));
    }

    private class ResetTextSetter implements OnResetListener {

        /**
         * Writes resetText as it stands, which stays null unless setResetText or setResetTextRes
         * ran.
         */
        @Override
        public void onReset() {
            if (target != null && target instanceof TextView) {
                ((TextView) target).setText(resetText);
            }
        }
    }

    /**
     * 重置监听.
     */
    private interface OnResetListener {

        void onReset();
    }
}
