/*
 * Dialog with a title, a text field and a submit button that hands the typed text to an
 * OnSubmitListener and then closes. Optional title, hint and button text come from the
 * four-argument constructor and are applied when initViews finds the views, so they must be given
 * before that.
 */
package com.torlerio.convenie.weight.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.listview.MultiClickListener;

/**
 * 输入框弹出框
 */
public class InputDialog extends BaseDialog {

    TextView titleView;
    EditText inputEdit;
    Button submitButton;

    String title, hint, submitText;

    OnSubmitListener listener;

    public InputDialog(Context context) {
        super(context, R.style.dialogFull);
        // Only this constructor turns off dismissal by touching outside; the four-argument one
        // keeps the dialog default.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public View createView() {
        return View.inflate(context, R.layout.input_dialog, null);
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.input_title);
        // A null value keeps the text from the layout; the same holds for hint and button text
        // below.
        if (title != null) titleView.setText(title);

        inputEdit = (EditText) findViewById(R.id.input_edit);
        if (hint != null) inputEdit.setHint(hint);

        submitButton = (Button) findViewById(R.id.input_submit);
        if (submitText != null) submitButton.setText(submitText);
        submitButton.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // With no listener the click only dismisses; missing text reaches the listener as
                // "".
                if(listener != null){
                    if(inputEdit != null && inputEdit.getText() != null) {
                        listener.onSubmit(inputEdit.getText().toString());
                    }else{
                        listener.onSubmit("");
                    }
                }
                // Runs whether or not a listener was set.
                dismiss();
            }
        });
    }

    public InputDialog(Context context, String title, String hint, String submitText){
        super(context, R.style.dialogFull);
        this.title = title;
        this.hint = hint;
        this.submitText = submitText;
    }

    public void setOnSubmitListener(OnSubmitListener listener){
        this.listener = listener;
    }

    public interface OnSubmitListener{
        void onSubmit(String content);
    }
}
