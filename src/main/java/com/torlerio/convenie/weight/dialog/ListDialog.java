/*
 * Builds a dialog entirely in code, anchored to the bottom of the screen: a title TextView, a
 * ListView fed by the given adapter and a cancel TextView, stacked vertically. The chained setters
 * title, titleTextSize, layoutAnimation and cancelText restyle those views and return the dialog.
 * setOnItemClickListener returns nothing, so it must come last in a chain or stand on its own
 * line. A row tap calls the listener, if one is set, and then dismisses; the cancel line only
 * dismisses.
 */
package com.torlerio.convenie.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torlerio.convenie.weight.dialog.listener.OnItemClickListener2;

/**
 * A sheet at the bottom of the screen: a title, the adapter's rows and a cancel line. A chosen row
 * goes to the OnItemClickListener2 and closes the sheet.
 */
public class ListDialog extends Dialog {
    private final TextView mTitle;
    private final ListView mList;
    private final TextView mCancel;
    /**
     * May stay null; a row tap then just closes the dialog.
     */
    private OnItemClickListener2 mListener;

    public ListDialog(Context context, BaseAdapter adapter, View anchor) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, so the gap changes with screen density.
        mTitle.setPadding(0, 24, 0, 24);
        root.addView(mTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mList = new ListView(context);
        mList.setAdapter(adapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is called before dismiss(), with the adapter's own position and id.
                if (mListener != null) mListener.onItemClick(parent, view, position, id);
                dismiss();
            }
        });
        root.addView(mList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mCancel = new TextView(context);
        mCancel.setGravity(Gravity.CENTER);
        mCancel.setPadding(0, 24, 0, 24);
        // Default cancel text; cancelText() replaces it.
        mCancel.setText("取消");
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(mCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // Bottom gravity places the sheet at the bottom edge of the screen; the null check skips
        // this step when there is no window.
        if (getWindow() != null) getWindow().setGravity(Gravity.BOTTOM);
    }

    public ListDialog title(String title) {
        mTitle.setText(title);
        return this;
    }

    public ListDialog titleTextSize(float size) {
        mTitle.setTextSize(size);
        return this;
    }

    public ListDialog layoutAnimation(LayoutAnimationController controller) {
        mList.setLayoutAnimation(controller);
        return this;
    }

    public ListDialog cancelText(String text) {
        mCancel.setText(text);
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        mListener = listener;
    }
}
