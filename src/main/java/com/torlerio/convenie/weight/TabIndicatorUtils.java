/*
 * Collects tab styling options on a chained Builder and applies them to one TabLayout in build().
 * Each setter only stores a value and returns the builder, and nothing touches the TabLayout until
 * build() runs, so the setters may be called in any order. build() applies the indicator drawable,
 * colour and height when they are set, then the unselected and selected text colours.
 */
package com.torlerio.convenie.weight;

import android.content.Context;
import android.content.res.ColorStateList;

import com.google.android.material.tabs.TabLayout;

/**
 * Styles a TabLayout: the indicator's colour, height and drawable, the selected and unselected
 * text colours, and the tabs' side padding.
 */
public class TabIndicatorUtils {

    /**
     * Private constructor: the class only hosts the nested Builder.
     */
    private TabIndicatorUtils() {
    }

    public static class Builder {
        private final Context context;
        private final TabLayout tabLayout;
        private int indicatorColor;
        /**
         * -1 marks the height as unset; build() applies it only when it is 0 or more, so an
         * explicit 0 still reaches the TabLayout.
         */
        private int indicatorHeight = -1;
        private int indicatorWidth;
        private int indicatorDrawable;
        private int unselectedTextColor = 0xFF8693AB;
        private int selectedTextColor = 0xFF2D343D;
        private boolean selectedBold;
        private boolean allCaps;
        private int unselectedTextSize;
        private int selectedTextSize;
        private int paddingStart = -1;
        private int paddingEnd = -1;

        public Builder(Context context, TabLayout tabLayout) {
            this.context = context;
            this.tabLayout = tabLayout;
        }

        public Builder setIndicatorColor(int color) {
            indicatorColor = color;
            return this;
        }

        public Builder setIndicatorHeight(int height) {
            indicatorHeight = height;
            return this;
        }

        public Builder setIndicatorWidth(int width) {
            indicatorWidth = width;
            return this;
        }

        public Builder setIndicatorDrawable(int drawable) {
            indicatorDrawable = drawable;
            return this;
        }

        public Builder setUnselectedTextColor(int color) {
            unselectedTextColor = color;
            return this;
        }

        public Builder setSelectedTextColor(int color) {
            selectedTextColor = color;
            return this;
        }

        public Builder setSelectedBold(boolean bold) {
            selectedBold = bold;
            return this;
        }

        public Builder setAllCaps(boolean caps) {
            allCaps = caps;
            return this;
        }

        public Builder setUnselectedTextSize(int size) {
            unselectedTextSize = size;
            return this;
        }

        public Builder setSelectedTextSize(int size) {
            selectedTextSize = size;
            return this;
        }

        public Builder setTabPaddingStart(int padding) {
            paddingStart = padding;
            return this;
        }

        public Builder setTabPaddingEnd(int padding) {
            paddingEnd = padding;
            return this;
        }

        public void build() {
            // A resource id of 0 means no drawable was given, so the TabLayout keeps its own
            // indicator.
            if (indicatorDrawable != 0) {
                tabLayout.setSelectedTabIndicator(context.getResources().getDrawable(indicatorDrawable));
            }
            // A colour of 0 (fully transparent) counts as unset, so a transparent indicator can't
            // be chosen this way.
            if (indicatorColor != 0) tabLayout.setSelectedTabIndicatorColor(indicatorColor);
            if (indicatorHeight >= 0) tabLayout.setSelectedTabIndicatorHeight(indicatorHeight);
            tabLayout.setTabTextColors(ColorStateList.valueOf(unselectedTextColor).withAlpha(255));
            // The two-colour call replaces the list set on the line above: the selected tab gets
            // selectedTextColor and all other tabs get unselectedTextColor.
            tabLayout.setTabTextColors(unselectedTextColor, selectedTextColor);
        }
    }
}
