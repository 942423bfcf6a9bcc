/*
 * Builds the whole dialog in code in the constructor. A vertical root holds the button bar and an
 * empty horizontal layout, which subclasses fill through addWheel. Cancel and confirm both route
 * to onClick, which calls returnData only for confirm and dismisses in either case. The stored
 * text size, scale, spacing and divider width are applied to every wheel added later.
 */
package com.valterio.plugin.medicineRemind.widget.picker.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valterio.plugin.medicineRemind.widget.wheelView.WheelView;

/**
 * A bottom dialog with a title bar (取消 / title / 确定) above a row of wheels. Subclasses add the
 * wheels and turn their positions into a result when 确定 is tapped.
 */
public abstract class BasePickerView implements View.OnClickListener {
    protected final Context context;
    protected final Dialog dialog;
    protected final LinearLayout wheelsLayout;
    private final TextView confirmView;
    private final float scale;
    /**
     * In sp; each wheel gets textSize × scale.
     */
    private final float textSize;
    private final float lineSpacing;
    private final float dividerWidth;

    protected BasePickerView(Context context, String title, float scale, float dimAmount,
                             float textSize, float lineSpacing, float dividerWidth) {
        this.context = context;
        this.scale = scale;
        this.textSize = textSize;
        this.lineSpacing = lineSpacing;
        this.dividerWidth = dividerWidth;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancelView = barText("取消", Gravity.START);
        cancelView.setOnClickListener(this);
        // A null title shows as an empty centre cell, which keeps the two buttons at the edges.
        TextView titleView = barText(title == null ? "" : title, Gravity.CENTER);
        confirmView = barText("确定", Gravity.END);
        confirmView.setOnClickListener(this);
        // Weights of 1:2:1 give the title half the bar's width and each button a quarter.
        bar.addView(cancelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        bar.addView(confirmView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        wheelsLayout = new LinearLayout(context);
        root.addView(wheelsLayout);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // getWindow may return null; the dialog then keeps its default window look and position.
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background, so only the white root shows; the window is pinned
            // to the bottom at full width.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The dim amount takes effect only with FLAG_DIM_BEHIND, which is added just below.
            params.dimAmount = dimAmount;
            window.setAttributes(params);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    private TextView barText(String text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(gravity);
        // 14 dp of padding converted to pixels for this screen's density; the bar text is fixed at
        // 16 sp.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(16);
        return view;
    }

    /** Adds a wheel column; scale is the part of the text size the wheels keep. */
    protected WheelView addWheel() {
        WheelView wheel = new WheelView(context);
        // Picker wheels stop at their ends instead of wrapping, unlike a bare WheelView, which is
        // cyclic by default.
        wheel.setCyclic(false);
        wheel.setTextSize(textSize * scale);
        wheel.setLineSpacingMultiplier(lineSpacing);
        wheel.setDividerWidth(dividerWidth);
        // Equal weights share the width evenly among however many wheels are added.
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public void onClick(View v) {
        // Cancel only dismisses; confirm reports first, so returnData reads the wheels before the
        // dialog goes away.
        if (v == confirmView) {
            returnData(v);
        }
        dismiss();
    }

    /** Hands the picked value to the listener. */
    protected abstract void returnData(View v);
}
