/*
 * Declares an activity on BaseActivity whose init, refresh and destroy hooks are empty, and which
 * sets no layout of its own.
 */
package com.torlerio.convenie.base.activity;

import android.os.Bundle;
import android.os.PersistableBundle;

import com.torlerio.convenie.base.BaseActivity;

public class ImageActivity extends BaseActivity{
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void doInitView() {

    }

    @Override
    public void doDestory() {

    }

    @Override
    public void doRefresh() {

    }
}
