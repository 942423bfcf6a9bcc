/*
 * Stand-in for ActionSheet (com.baoyz.actionsheet, not served): a bottom sheet of buttons with a
 * cancel button; the tapped index (or the cancel) goes to the listener. ProGuard names as the
 * callers use them: a(Context, FragmentManager) = createBuilder, builder c_2 with a(boolean) =
 * setCancelableOnTouchOutside, a(String) = setCancelButtonTitle, a(String...) =
 * setOtherButtonTitles, a(a_2) = setListener; a_2 = ActionSheetListener.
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

    /** ActionSheetListener: a(sheet, boolean) = onDismiss, a(sheet, int) = onOtherButtonClick. */
    public interface a_2 {
        void a(ActionSheet actionSheet, boolean isCancel);

        void a(ActionSheet actionSheet, int index);
    }

    private final Dialog dialog;

    private ActionSheet(final c_2 b) {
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
                    b.listener.a(ActionSheet.this, index);
                    b.listener.a(ActionSheet.this, false);
                }
            });
            list.addView(item);
        }
        Button cancel = new Button(b.context);
        cancel.setText(b.cancelTitle == null ? "取消" : b.cancelTitle);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (b.listener != null) b.listener.a(ActionSheet.this, true);
        });
        list.addView(cancel);
        dialog.setContentView(list);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** createBuilder */
    public static c_2 a(Context context, FragmentManager fragmentManager) {
        return new c_2(context);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** ActionSheet.Builder */
    public static class c_2 {
        final Context context;
        boolean cancelableOnTouchOutside;
        String cancelTitle;
        String[] titles;
        a_2 listener;

        c_2(Context context) {
            this.context = context;
        }

        public c_2 a(boolean cancelable) {
            this.cancelableOnTouchOutside = cancelable;
            return this;
        }

        public c_2 a(String cancelTitle) {
            this.cancelTitle = cancelTitle;
            return this;
        }

        public c_2 a(String... titles) {
            this.titles = titles;
            return this;
        }

        public c_2 a(a_2 listener) {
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
