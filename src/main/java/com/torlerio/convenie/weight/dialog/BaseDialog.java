/*
 * Runs the subclass's two hooks in order during Dialog.onCreate: createView supplies the content
 * view, then initViews sets it up. The constructor keeps the Context for subclasses to use.
 */
package com.torlerio.convenie.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Base of the app's picker and input dialogs: the subclass gives its content view (createView) and
 * sets it up once it is shown (initViews).
 */
public abstract class BaseDialog extends Dialog {
    protected Context context;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public abstract View createView();

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createView());
        // Must follow setContentView, so the views that initViews looks up already exist.
        initViews();
    }
}
