/*
 * Passes the tapped view, its adapter position and the entry bound there, so the listener needs no
 * list lookup.
 */
package com.fenbetor.library.interfaces;

import android.view.View;

import com.fenbetor.library.entity.MenuRole;

/** A tap on a menu entry. */
public interface OnItemClickListener {
    void onItemClick(View view, int position, MenuRole menuRole);
}
