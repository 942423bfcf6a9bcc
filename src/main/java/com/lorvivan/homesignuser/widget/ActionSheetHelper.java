/*
 * Builds bottom action sheets from a plain string list or from a string map and, when an entry is
 * tapped, writes the chosen text into an optional TextView and reports it to one shared
 * OnItemSelectedListener2. showSheet takes its context and fragment manager as arguments, while
 * showMapSheet uses the pair given to the two-argument constructor. For map sheets the keys are
 * sorted and the values are listed in that key order, so a tapped index leads back to both its key
 * and its value. Each method returns the configured builder; nothing here calls show on it.
 */
package com.lorvivan.homesignuser.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.baoyz.actionsheet.ActionSheet;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.Result;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

/**
 * 数据字典弹出工具类.
 */

public class ActionSheetHelper {

    /**
     * Read only by showMapSheet, together with fragmentManager; the no-argument constructor leaves
     * both null, so map sheets need the two-argument constructor.
     */
    private Context context;
    private FragmentManager fragmentManager;
    /**
     * Shared by every sheet this helper builds and read when an entry is tapped, not when the
     * sheet is built, so a listener set after building still receives the tap.
     */
    private OnItemSelectedListener2 listener;

    public ActionSheetHelper() {
    }

    public ActionSheetHelper(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    /**
     * 显示弹出层.
     *
     * @param context    上下文对象.
     * @param fragmentManager
     * @param textView   需要绑定的文本控件，点击条目后文本自动填充.
     * @param items      文本数组.
     */
    public ActionSheet.Builder showSheet(final Context context, FragmentManager fragmentManager, final TextView textView, final String... items) {
        return ActionSheet.createBuilder(context, fragmentManager)
                .setCancelableOnTouchOutside(true)
                .setCancelButtonTitle(context.getString(R.string.hsu_cancel))
                .setOtherButtonTitles(items)
                .setListener(new ActionSheet.ActionSheetListener() {

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    // index selects from items directly, and the listener gets a null key because
                    // a plain list has no keys.
                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        if (textView != null) {
                            textView.setText(items[index]);
                        }
                        if (listener != null) {
                            listener.onItemSelected(items[index], null, index);
                        }
                    }
                });
    }

    /**
     * 显示弹出层。Map中的键值对和弹出层中显示的文本是一一对应的.
     *
     * @param textView   需要绑定的文本控件，点击条目后文本自动填充.
     * @param map        Map数据源，每个条目为键值对.
     * @param result     请求参数实体对象.
     */
    public ActionSheet.Builder showMapSheet(final TextView textView, final Map<String, String> map, final Result result) {
        // values and keys come from the same sorted key order, so values[i] belongs to keys[i];
        // for {"b"="X","a"="Y"} the keys are [a, b] and the values [Y, X], and tapping index 1
        // reports X with key b.
        final String[] values = getSortedValues(map);
        final String[] keys = getSortedKeys(map);
        return ActionSheet.createBuilder(context, fragmentManager)
                .setCancelableOnTouchOutside(true)
                .setCancelButtonTitle(context.getString(R.string.hsu_cancel))
                .setOtherButtonTitles(values)
                .setListener(new ActionSheet.ActionSheetListener() {

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        if (textView != null) {
                            textView.setText(values[index]);
                        }
                        // result receives both the key and the displayed value of the tapped pair,
                        // in addition to the text put into textView.
                        if (result != null) {
                            result.setKey(keys[index]);
                            result.setValue(values[index]);
                        }
                        if (listener != null) {
                            listener.onItemSelected(values[index], keys[index], index);
                        }
                    }
                });
    }


    /**
     * 返回按排序后的文本.
     *
     * @param map 数据源.
     */
    private String[] getSortedValues(Map<String, String> map) {
        // Re-derives the sorted keys instead of taking them from the caller, which works because
        // getSortedKeys orders the same map the same way on every call.
        String[] values = new String[map.size()];
        String[] keys = getSortedKeys(map);
        for (int i = 0; i < keys.length; i++) {
            values[i] = map.get(keys[i]);
        }
        return values;
    }

    /**
     * 返回排序后的键.
     *
     * @param map
     */
    private String[] getSortedKeys(Map<String, String> map) {
        // Keys are copied in the map's own iteration order and then put into natural String order,
        // so the displayed order does not depend on the map implementation.
        String[] keys = new String[map.size()];
        Iterator<String> iterator = map.keySet().iterator();
        int i = 0;
        while (iterator.hasNext()) {
            keys[i] = iterator.next();
            i++;
        }
        Arrays.sort(keys);
        return keys;
    }

    /**
     * Replaces any earlier listener; null stops notifications, since both tap handlers check for
     * null.
     */
    public void setListener(OnItemSelectedListener2 listener) {
        this.listener = listener;
    }

    /**
     * Item选择监听.
     */
    public interface OnItemSelectedListener2 {
        /**
         * value is the displayed text, key is null for showSheet lists, and index is the tapped
         * position in the displayed order.
         */
        void onItemSelected(String value, String key, int index);
    }
}
