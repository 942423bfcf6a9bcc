/*
 * Connects HealthFileActivity's view fields and click handling to its layout, and undoes those
 * links in unbind. The constructor looks up each view and stores it in the matching activity
 * field. The relation label, the unbind button and the two record rows also get a debouncing
 * listener that forwards to the activity's OnClick, which tells them apart by view id. Those four
 * clickable views are kept here so unbind can remove their listeners after nulling the fields.
 * unbind may run only once.
 */
package com.lorvivan.homesignuser.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.library.widget.viewpager.ViewPagerWithIndicator;

/**
 * 健康档案详情
 */

public class HealthFileActivity_ViewBinding implements Unbinder {
    private HealthFileActivity target;

    /**
     * Kept only so unbind can detach the click listeners. The two record rows have no activity
     * field at all.
     */
    private View relativeView;
    private View unbindView;
    private View serviceRecordView;
    private View healthRecordView;

    public HealthFileActivity_ViewBinding(HealthFileActivity target) {
        // Uses the window's decor view as the source when none is given.
        this(target, target.getWindow().getDecorView());
    }

    public HealthFileActivity_ViewBinding(final HealthFileActivity target_, View source) {
        this.target = target_;
        target_.mTitleBar = Utils.findRequiredViewAsType(source,
                R.id.title_bar, "field 'mTitleBar'", Titlebar.class);
        target_.mRlTitleInfo = Utils.findRequiredViewAsType(source,
                R.id.rl_title_info,"field 'mRlTitleInfo'",RelativeLayout.class);
        // tv_relative is both a field and a click source, so it is found untyped first, then cast
        // into the field and given a listener. The description string only feeds the error thrown
        // when the id is missing.
        View view1 = Utils.findRequiredView(source,
                R.id.tv_relative, "field 'mTvRelative' and method 'OnClick'");
        target_.mTvRelative = Utils.castView(view1,
                R.id.tv_relative, "field 'mTvRelative'", TextView.class);
        relativeView = view1;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a fast double tap reaches OnClick once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target_.OnClick(v);
            }
        });
        target_.mTvSex = Utils.findRequiredViewAsType(source,
                R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target_.mTvOld = Utils.findRequiredViewAsType(source,
                R.id.tv_old, "field 'mTvOld'", TextView.class);
        target_.mIvAvatar = Utils.findRequiredViewAsType(source,
                R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target_.mIvHypertension = Utils.findRequiredViewAsType(source,
                R.id.iv_hypertension, "field 'mIvHypertension'", ImageView.class);
        target_.mIvDiabetes = Utils.findRequiredViewAsType(source,
                R.id.iv_diabetes, "field 'mIvDiabetes'", ImageView.class);
        target_.mIvFlag = Utils.findRequiredViewAsType(source,
                R.id.iv_flag, "field 'mIvFlag'", ImageView.class);
        // The unbind button gets the same treatment as the relation label: it is stored as a field
        // and its clicks are forwarded.
        View view2 = Utils.findRequiredView(source,
                R.id.ctv_titlebar_right, "field 'mTvUnbind' and method 'OnClick'");
        target_.mTvUnbind = Utils.castView(view2,
                R.id.ctv_titlebar_right, "field 'mTvUnbind'", AppCompatCheckedTextView.class);
        unbindView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target_.OnClick(v);
            }
        });
        target_.mVPIndicator = Utils.findRequiredViewAsType(source,
                R.id.view_page_with_indicator, "field 'mVPIndicator'", ViewPagerWithIndicator.class);

        // The service and health record rows need click forwarding only. Both route to the same
        // OnClick, which branches on the id.
        serviceRecordView = Utils.findRequiredView(source, R.id.ll_service_record, "method 'OnClick'");
        serviceRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target_.OnClick(v);
            }
        });
        healthRecordView = Utils.findRequiredView(source, R.id.ll_health_record, "method 'OnClick'");
        healthRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target_.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HealthFileActivity target = this.target;
        // A second unbind throws, because target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRlTitleInfo = null;
        target.mTvRelative = null;
        target.mTvSex = null;
        target.mTvOld = null;
        target.mIvAvatar = null;
        target.mIvHypertension = null;
        target.mIvDiabetes = null;
        target.mIvFlag = null;
        target.mTvUnbind = null;
        target.mVPIndicator = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // back into the activity.
        relativeView.setOnClickListener(null);
        relativeView = null;
        unbindView.setOnClickListener(null);
        unbindView = null;
        serviceRecordView.setOnClickListener(null);
        serviceRecordView = null;
        healthRecordView.setOnClickListener(null);
        healthRecordView = null;
    }
}
