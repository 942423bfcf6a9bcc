/*
 * An activity whose hooks are all empty: onCreate only defers to the base class and sets no
 * layout, and doInitView, doRefresh and doDestory do nothing.
 */
package com.torlerio.convenie.mine.activity;

import android.os.Bundle;

import com.torlerio.convenie.base.BaseActivity;

public class RegisterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {

    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
