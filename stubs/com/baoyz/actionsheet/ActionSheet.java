/*
 * Stand-in for ActionSheet (com.baoyz.actionsheet, not served): a bottom sheet of buttons with a
 * cancel button; the tapped index (or the cancel) goes to the listener.
 */
package com.baoyz.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

public class ActionSheet {

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    private final Dialog dialog;

    private ActionSheet(final Builder b) {
        dialog = new Dialog(b.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(b.cancelableOnTouchOutside);
        LinearLayout list = new LinearLayout(b.context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; b.titles != null && i < b.titles.length; i++) {
            final int index = i;
            Button item = new Button(b.context);
            item.setText(b.titles[i]);
            item.setOnClickListener(v -> {
                dialog.dismiss();
                if (b.listener != null) {
                    b.listener.onOtherButtonClick(ActionSheet.this, index);
                    b.listener.onDismiss(ActionSheet.this, false);
                }
            });
            list.addView(item);
        }
        Button cancel = new Button(b.context);
        cancel.setText(b.cancelTitle == null ? "取消" : b.cancelTitle);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (b.listener != null) b.listener.onDismiss(ActionSheet.this, true);
        });
        list.addView(cancel);
        dialog.setContentView(list);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The FragmentManager argument is ignored here and the sheet is a plain Dialog; in the
     * library, ActionSheet is a Fragment that show() adds through that manager.
     */
    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context);
    }

    public static class Builder {
        final Context context;
        boolean cancelableOnTouchOutside;
        String cancelTitle;
        String[] titles;
        ActionSheetListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            this.cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setCancelButtonTitle(String cancelTitle) {
            this.cancelTitle = cancelTitle;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            this.titles = titles;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheet show() {
            ActionSheet sheet = new ActionSheet(this);
            sheet.dialog.show();
            return sheet;
        }
    }
}
