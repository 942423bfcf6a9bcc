/*
 * Connects CommonH5Activity to its layout. The constructor finds the title bar and the three
 * title-bar buttons, stores the title bar in the activity's mTitleBar and routes each button's
 * click to the activity's single onClick, which tells them apart by view id.
 * DebouncingOnClickListener drops a click that follows another too closely. unbind reverses all of
 * this and may be called only once.
 */
package com.lorvivan.homesignuser.activity.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.titlebar.Titlebar;

public class CommonH5Activity_ViewBinding implements Unbinder
{
    private CommonH5Activity target;
    private View viewTitlebarLeft;
    private View viewTitlebarLeftSecond;
    private View viewTitlebarRight;

    public CommonH5Activity_ViewBinding(CommonH5Activity target)
    {
        // The one-argument form looks the views up in the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CommonH5Activity_ViewBinding(final CommonH5Activity target, View source)
    {
        this.target = target;

        // The findRequired lookups throw if an id is absent, so the layout must contain all four
        // views.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Titlebar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ctv_titlebar_left, "method 'onClick'");
        viewTitlebarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ctv_titlebar_left_second, "method 'onClick'");
        viewTitlebarLeftSecond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ctv_titlebar_right, "method 'onClick'");
        viewTitlebarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind()
    {
        CommonH5Activity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;

        // Removing the listeners stops the views from keeping references to the activity.
        viewTitlebarLeft.setOnClickListener(null);
        viewTitlebarLeft = null;
        viewTitlebarLeftSecond.setOnClickListener(null);
        viewTitlebarLeftSecond = null;
        viewTitlebarRight.setOnClickListener(null);
        viewTitlebarRight = null;
    }
}
