/*
 * Keeps two values in a private shared-preferences file: the chosen city index, which is 0 when
 * none was saved, and the search history stored as one newline-joined string. Reading splits that
 * string and drops empty pieces. addSearchHistory reads the list, edits it and rewrites the whole
 * string.
 */
package com.valterio.plugin.socialsecquery.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvivan.ehui.utils.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 定点查询的本地记录：选中的地市序号和搜索历史
 */
public class SearchPrefs {

    private static final String PREFS_NAME = "social_poi_med_local";
    private static final String KEY_CITY_INDEX = "cityIndex";
    private static final String KEY_HISTORY = "searchHistory";
    /**
     * Keywords are stored newest first, one a line; only the latest ten are kept.
     */
    private static final int MAX_HISTORY = 10;

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getCityIndex() {
        return prefs().getInt(KEY_CITY_INDEX, 0);
    }

    public static void saveCityIndex(int index) {
        prefs().edit().putInt(KEY_CITY_INDEX, index).apply();
    }

    public static List<String> getSearchHistory() {
        List<String> history = new ArrayList<>();
        String saved = prefs().getString(KEY_HISTORY, "");
        for (String keyword : saved.split("\n")) {
            if (!keyword.isEmpty()) {
                history.add(keyword);
            }
        }
        return history;
    }

    /**
     * A repeated keyword moves to the top instead of being stored twice.
     */
    public static void addSearchHistory(String keyword) {
        // A newline would split one keyword into two on the next read, so newlines become spaces
        // before trimming. A keyword made only of whitespace is not stored.
        String key = keyword.replace('\n', ' ').trim();
        if (key.isEmpty()) {
            return;
        }
        List<String> history = getSearchHistory();
        history.remove(key);
        history.add(0, key);
        // Example: with ten keywords stored, a new one goes first and makes eleven, and the loop
        // drops the oldest. Repeating a stored keyword only moves it, so the count stays at ten.
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        StringBuilder sb = new StringBuilder();
        for (String item : history) {
            sb.append(item).append('\n');
        }
        // apply updates the in-memory preferences at once, so a getSearchHistory call right after
        // this already sees the new order.
        prefs().edit().putString(KEY_HISTORY, sb.toString()).apply();
    }
}
