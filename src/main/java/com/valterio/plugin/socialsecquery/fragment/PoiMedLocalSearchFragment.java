/*
 * Turns the place list into a search result list. It skips the automatic load, refuses to query
 * while the keyword is null or empty, and adds the keyword to every query. Because of this, a
 * changeCity call after a search runs the same keyword again in the new city.
 */
package com.valterio.plugin.socialsecquery.fragment;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.socialsecquery.utils.StringUtils2;

import java.util.Map;

/**
 * 描述：定点医院/药店搜索结果列表（queryPoiMedLocal），按所选地市和关键词查询
 */
public abstract class PoiMedLocalSearchFragment<P extends BasePresenter> extends PoiMedLocalFragment<P> {

    /**
     * The keyword of the latest search; nothing is loaded until the first search.
     */
    String keyword;

    protected PoiMedLocalSearchFragment(String type) {
        super(type);
    }

    /** The list waits for the first search. */
    @Override
    protected void onListReady() {
    }

    /**
     * Looks the keyword up in the current city.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        load();
    }

    // Before the first search there is nothing to look up.
    @Override
    protected boolean canLoad() {
        // Only the length is checked, so a keyword of spaces, such as " ", passes and is sent.
        return !StringUtils2.isEmpty(keyword);
    }

    @Override
    protected void putParams(Map<String, String> map) {
        map.put("keyword", keyword);
    }
}
