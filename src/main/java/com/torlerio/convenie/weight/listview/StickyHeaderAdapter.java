/*
 * Extends ListAdapter with a header id for each position, where adjacent rows with equal ids share
 * one header, and the header view for a position.
 */
package com.torlerio.convenie.weight.listview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A list adapter whose rows fall into groups, each with a header row (e.g. the month of a bill).
 */
public interface StickyHeaderAdapter extends ListAdapter {
    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);
}
