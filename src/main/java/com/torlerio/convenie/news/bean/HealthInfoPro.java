/*
 * Holds the content of a health information screen as seven separate HealthInfoDTO lists, one per
 * named section. All sections share the item type the news adapters bind, so any of these lists
 * can back a List<HealthInfoDTO> adapter.
 */
package com.torlerio.convenie.news.bean;

import com.torlerio.convenie.base.bean.BaseDTO;

import java.util.List;

/**
 * 描述：健康资讯显示数据
 */

public class HealthInfoPro extends BaseDTO {

    /**
     * No list is initialised, so each getter returns null until its setter has run.
     */
    private List<HealthInfoDTO> healthHeadline;
    private List<HealthInfoDTO> healthInfoBaike;
    private List<HealthInfoDTO> healthScience;
    private List<HealthInfoDTO> healthSelfTest;
    private List<HealthInfoDTO> news;
    private List<HealthInfoDTO> notice;
    private List<HealthInfoDTO> slideshow;

    public List<HealthInfoDTO> getHealthHeadline() {
        return healthHeadline;
    }

    /**
     * Setters keep the caller's list reference itself, so later changes to that list show through
     * the getter.
     */
    public void setHealthHeadline(List<HealthInfoDTO> healthHeadline) {
        this.healthHeadline = healthHeadline;
    }

    public List<HealthInfoDTO> getHealthInfoBaike() {
        return healthInfoBaike;
    }

    public void setHealthInfoBaike(List<HealthInfoDTO> healthInfoBaike) {
        this.healthInfoBaike = healthInfoBaike;
    }

    public List<HealthInfoDTO> getHealthScience() {
        return healthScience;
    }

    public void setHealthScience(List<HealthInfoDTO> healthScience) {
        this.healthScience = healthScience;
    }

    public List<HealthInfoDTO> getHealthSelfTest() {
        return healthSelfTest;
    }

    public void setHealthSelfTest(List<HealthInfoDTO> healthSelfTest) {
        this.healthSelfTest = healthSelfTest;
    }

    public List<HealthInfoDTO> getNews() {
        return news;
    }

    public void setNews(List<HealthInfoDTO> news) {
        this.news = news;
    }

    public List<HealthInfoDTO> getNotice() {
        return notice;
    }

    public void setNotice(List<HealthInfoDTO> notice) {
        this.notice = notice;
    }

    public List<HealthInfoDTO> getSlideshow() {
        return slideshow;
    }

    public void setSlideshow(List<HealthInfoDTO> slideshow) {
        this.slideshow = slideshow;
    }
}
