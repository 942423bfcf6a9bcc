/*
 * Callback Banner uses to report a tap on a page, passing the page's zero-based position.
 */
package com.torlerio.convenie.weight.viewpager.banner.listener;

public interface OnBannerListener {
    void onBannerClick(int position);
}
