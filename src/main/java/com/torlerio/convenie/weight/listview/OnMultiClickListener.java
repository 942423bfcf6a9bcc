package com.torlerio.convenie.weight.listview;

/**
 * Same as MultiClickListener (one click every 500 ms at most), under the name some screens use.
 */
public abstract class OnMultiClickListener extends MultiClickListener {
}
