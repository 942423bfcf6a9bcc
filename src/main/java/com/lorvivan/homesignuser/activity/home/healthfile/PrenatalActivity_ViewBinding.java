/*
 * Binds PrenatalActivity's recycler view and header text to their layout views, and routes clicks
 * on the down-arrow area to its onClick through a debouncing listener. unbind reverses this and
 * throws IllegalStateException if it is called a second time.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

public class PrenatalActivity_ViewBinding implements Unbinder
{
    private PrenatalActivity target;

    private View downArrowView;

    public PrenatalActivity_ViewBinding(PrenatalActivity target)
    {
        // Looks views up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PrenatalActivity_ViewBinding(final PrenatalActivity target, View source)
    {
        this.target = target;

        View view;
        // The required-view lookups fail with an exception naming the field when the id is absent
        // or the view has another type.
        target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycler_view_prenatal, "field 'mRvSuper'", SuperRecyclerView.class);
        target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_down_arrow, "method 'onClick'");
        // Kept so that unbind can detach the listener.
        downArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind()
    {
        PrenatalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the check above.
        this.target = null;

        target.mRvSuper = null;
        target.mTvValue = null;

        downArrowView.setOnClickListener(null);
        downArrowView = null;
    }
}
