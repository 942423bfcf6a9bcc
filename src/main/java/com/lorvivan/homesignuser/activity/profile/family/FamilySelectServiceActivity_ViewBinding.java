/*
 * Connects the package screen's layout to its fields and sends clicks on the sign button, the next
 * row and the titlebar button to one onClick, which tells them apart by view id. Each clickable
 * view is kept so unbind can detach its listener. The titlebar button gets only a click binding
 * and no field. Required lookups throw if any id is missing from the layout, and unbind may run
 * only once.
 */
package com.lorvivan.homesignuser.activity.profile.family;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.widget.HorizontalListView;

public class FamilySelectServiceActivity_ViewBinding implements Unbinder {
    private FamilySelectServiceActivity target;
    private View viewBtnSignAgent;
    private View viewRlNext;
    private View viewTitlebarRight;

    public FamilySelectServiceActivity_ViewBinding(FamilySelectServiceActivity target) {
        // Lookups start from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FamilySelectServiceActivity_ViewBinding(final FamilySelectServiceActivity target, View source) {
        this.target = target;

        target.mHorListView = Utils.findRequiredViewAsType(source, R.id.hor_listview, "field 'mHorListView'", HorizontalListView.class);
        target.mRvServerMeal = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRvServerMeal'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.btn_sign_agent, "field 'mBtnSignAgent' and method 'onClick'");
        target.mBtnSignAgent = Utils.castView(view, R.id.btn_sign_agent, "field 'mBtnSignAgent'", Button.class);
        viewBtnSignAgent = view;
        // The debouncing listener keeps a quick double tap from calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_next, "field 'mRlNext' and method 'onClick'");
        target.mRlNext = Utils.castView(view, R.id.rl_next, "field 'mRlNext'", RelativeLayout.class);
        viewRlNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // onClick has no branch for this id, so taps on it reach the method and return without
        // action.
        view = Utils.findRequiredView(source, R.id.ctv_titlebar_right, "method 'onClick'");
        viewTitlebarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FamilySelectServiceActivity target = this.target;
        // A second call throws rather than working on a target that was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHorListView = null;
        target.mRvServerMeal = null;
        target.mBtnSignAgent = null;
        target.mRlNext = null;

        // Listeners are detached so the views no longer hold the anonymous listeners that capture
        // the activity.
        viewBtnSignAgent.setOnClickListener(null);
        viewBtnSignAgent = null;
        viewRlNext.setOnClickListener(null);
        viewRlNext = null;
        viewTitlebarRight.setOnClickListener(null);
        viewTitlebarRight = null;
    }
}
