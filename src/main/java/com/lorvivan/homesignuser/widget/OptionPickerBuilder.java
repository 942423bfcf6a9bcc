/*
 * Builds an OptionPicker over a key-to-label map: it shows the labels, writes the chosen label
 * into a TextView, and stores the label and its key in a Result. Labels are first put in the
 * natural order of their keys and, unless sorting is turned off, reordered by
 * StringUtil.oderByPinyinFirst. Because the picker only deals in labels, the chosen label is
 * mapped back to its key by searching the map.
 */
package com.lorvivan.homesignuser.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.Result;
import com.fenbetor.library.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 选择器生成工具类.
 */

public class OptionPickerBuilder {

    /**
     * Shown as the picker title; the one-argument constructor leaves it null.
     */
    private String title;
    private Activity activity;

    public OptionPickerBuilder(Activity activity) {
        this.activity = activity;
    }

    public OptionPickerBuilder(Activity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    /**
     * 生成数据字典选择器
     *
     * @param targetView 绑定的TextView
     * @param options    数据源
     * @param result     预留的值传递对象
     */
    public OptionPicker buildPicker(final TextView targetView, final Map<String, String> options, final Result result) {
        // Same as buildSortedPicker with pinyin ordering turned on.
        return buildSortedPicker(targetView, options, result, true);
    }

    /**
     * 生成数据字典选择器
     *
     * @param targetView 绑定的TextView
     * @param options    数据源
     * @param result     预留的值传递对象
     * @param needSort   是否需要排序（拼音）
     */
    public OptionPicker buildSortedPicker(final TextView targetView, final Map<String, String> options, final Result result, boolean needSort) {
        final String[] items = getSortedValues(options);
        getSortedKeys(options);
        // 排序
        final String[] sortedItems;
        // With needSort false the labels keep ascending key order; with it true, the order comes
        // from StringUtil.oderByPinyinFirst.
        if (needSort) {
            sortedItems = StringUtil.oderByPinyinFirst(items);
        } else {
            sortedItems = items;
        }
        final OptionPicker picker = new OptionPicker(activity, sortedItems);
        picker.setTitleText(title);
        // targetView is read here, so it must be non-null; its current text is passed as the item
        // to preselect.
        picker.setSelectedItem(targetView.getText().toString());
        picker.setCancelTextColor(activity.getResources().getColor(R.color.hsu_white));
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.hsu_white));
        picker.setTitleTextColor(activity.getResources().getColor(R.color.hsu_white));
        picker.setTopBackgroundColor(activity.getResources().getColor(R.color.hsu_bg_app));
        picker.setAnimationStyle(R.style.hsu_AnimBottom);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String item) {
                // 将控件中的文本和结果对象中的属性都赋值
                if (result != null && !StringUtil.isNull(item)) {
                    // The key is looked up by label in the map, so key and value stay paired
                    // whatever the display order.
                    result.setValue(item);
                    result.setKey(findKeyByValue(item, options));
                }
                if (targetView != null) {
                    targetView.setText(item);
                }

            }
        });
        return picker;
    }

    /**
     * Returns the first key in the map's iteration order whose label equals selectedValue; with
     * duplicate labels that order decides the winner, and no match gives an empty string.
     */
    private String findKeyByValue(String selectedValue, Map<String, String> options) {
        Set<?> set = options.keySet();
        Iterator<?> iter = set.iterator();// 获得迭代器
        while (iter.hasNext()) {
            Object key = iter.next();
            if (options.get(key.toString()).equals(selectedValue)) {
                return key.toString();
            }
        }
        return "";
    }

    /**
     * Worked example: {"2"="B", "1"="A"} gives ["A", "B"], the labels in ascending key order.
     */
    private String[] getSortedValues(Map<String, String> map) {
        String[] values = new String[map.size()];
        List<String> keys = getSortedKeys(map);
        for (int i = 0; i < keys.size(); i++) {
            values[i] = map.get(keys.get(i));
        }
        return values;
    }

    private List<String> getSortedKeys(Map<String, String> map) {
        // 排序
        List<String> keys = new ArrayList<>();
        Set<String> entrys = map.keySet();
        for (String entry : entrys) {
            keys.add(entry);
        }
        Collections.sort(keys);
        return keys;
    }

    /**
     * Returns the first position of value in values, or -1 when value is null, empty or absent.
     */
    private int indexOfValue(String[] values, String value) {
        if (!TextUtils.isEmpty(value)) {
            for (int i = 0; i < values.length; i++) {
                if (value.equals(values[i])) {
                    return i;
                }
            }
        }
        return -1;
    }
}
