/*
 * Injects the pager and indicator into SignManagerActivity and wires three buttons (learning,
 * submit, title-bar right) to its single onClick, which switches on the view id. Each clickable
 * view is kept in a field so unbind can remove its listener and drop the reference. Every listener
 * is a DebouncingOnClickListener, so a fast double tap on any button triggers onClick once. unbind
 * clears target first and throws if it was already cleared.
 */
package com.lorvivan.homesignuser.activity.signmanager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

import me.relex.circleindicator.CircleIndicator;

public class SignManagerActivity_ViewBinding implements Unbinder {
    private SignManagerActivity target;

    private View learningView;

    private View submitView;

    private View titlebarRightView;

    public SignManagerActivity_ViewBinding(SignManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignManagerActivity_ViewBinding(final SignManagerActivity target, View source) {
        this.target = target;

        // The same local variable is reused for each button; the field copies are what unbind
        // relies on.
        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.guide_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
        view = Utils.findRequiredView(source, R.id.btn_learning, "method 'onClick'");
        learningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ctv_titlebar_right, "method 'onClick'");
        titlebarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SignManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it from holding on to views after unbind.
        target.mViewPager = null;
        target.mIndicator = null;

        // Each of the three views has its listener removed before its reference is dropped.
        learningView.setOnClickListener(null);
        learningView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        titlebarRightView.setOnClickListener(null);
        titlebarRightView = null;
    }
}
