/*
 * The Builder collects settings whose defaults mean "leave the layout as it is": -1 for the
 * indicator height and the paddings, 0 for the indicator colour and drawable. build() applies the
 * indicator settings and the text colours, then gives each current tab a new centred TextView as
 * its custom view, styled for the tab's present state. Finally it registers a selection listener
 * that resizes and re-weights the text view of the tab selected or unselected. Text colour follows
 * selection through the colour state list, while size and boldness follow it through the listener.
 */
package com.torlerio.convenie.weight;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Styles a TabLayout: the indicator's colour, height and drawable, the selected and unselected
 * text colours, sizes (sp) and boldness, the text's caps, and the tabs' side padding. The text and
 * padding styles reach only the tabs the layout holds when build() is called.
 */
public class TabIndicatorUtils {

    private TabIndicatorUtils() {
    }

    public static class Builder {
        private final Context context;
        private final TabLayout tabLayout;
        private int indicatorColor;
        /**
         * -1 keeps the layout's indicator height; 0 is a real height and is applied.
         */
        private int indicatorHeight = -1;
        private int indicatorWidth;
        /**
         * 0 means no drawable resource is set.
         */
        private int indicatorDrawable;
        private int unselectedTextColor = 0xFF8693AB;
        private int selectedTextColor = 0xFF2D343D;
        private boolean selectedBold;
        private boolean allCaps;
        /**
         * The sizes are in sp, since TextView.setTextSize(float) takes scaled pixels.
         */
        private int unselectedTextSize = 14;
        private int selectedTextSize = 14;
        /**
         * -1 keeps the tab view's current padding on that side; any value of 0 or more replaces
         * it.
         */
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
            if (indicatorDrawable != 0) {
                tabLayout.setSelectedTabIndicator(context.getResources().getDrawable(indicatorDrawable));
            }
            // A colour of 0 leaves the layout's indicator colour unchanged.
            if (indicatorColor != 0) tabLayout.setSelectedTabIndicatorColor(indicatorColor);
            if (indicatorHeight >= 0) tabLayout.setSelectedTabIndicatorHeight(indicatorHeight);
            tabLayout.setTabTextColors(ColorStateList.valueOf(unselectedTextColor).withAlpha(255));
            // The unselected colour becomes the normal state and the selected colour the selected
            // state; this is the list the text views below take.
            tabLayout.setTabTextColors(unselectedTextColor, selectedTextColor);
            // TabView resets its own text view's size and appearance, so each tab gets a text view
            // of its own (text1 takes the tab's text) that the listener below sizes on selection.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                TextView text = new TextView(context);
                text.setId(android.R.id.text1);
                text.setGravity(Gravity.CENTER);
                // With the state list set, each text view changes colour with its tab's selected
                // state on its own, so styleText only handles size and weight.
                text.setTextColor(tabLayout.getTabTextColors());
                text.setAllCaps(allCaps);
                tab.setCustomView(text);
                // Styles the tab once now, because the listener only reacts to later changes; the
                // tab selected at build time gets the selected size and weight.
                styleText(tab, tab.isSelected());
                // Each side keeps the tab view's existing padding unless a value of 0 or more was
                // set for it.
                tab.view.setPaddingRelative(paddingStart >= 0 ? paddingStart : tab.view.getPaddingStart(), tab.view.getPaddingTop(),
                        paddingEnd >= 0 ? paddingEnd : tab.view.getPaddingEnd(), tab.view.getPaddingBottom());
            }
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    styleText(tab, true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    styleText(tab, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }

        private void styleText(TabLayout.Tab tab, boolean selected) {
            // Casts the custom view set in build, so it depends on build having given this tab its
            // TextView.
            TextView text = (TextView) tab.getCustomView();
            text.setTextSize(selected ? selectedTextSize : unselectedTextSize);
            // Bold only when the tab is selected and selectedBold is on; with selectedBold off,
            // both states are normal.
            text.setTypeface(Typeface.DEFAULT, selected && selectedBold ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
