/*
 * Bottom-anchored six-digit PIN pad. Each key press goes through onClick to inputDigit, which
 * edits the input buffer and shows one filled dot per entered digit. When the sixth digit arrives
 * the whole string goes to PasswordListener.onInputOver. The close and forget buttons dismiss the
 * dialog, and every dismissal reports to the listener and wipes the buffer and dots. The listener
 * must be set before the dialog is first created, since onCreate calls onDialogCreate only if one
 * is present.
 */
package com.torlerio.convenie.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlerio.convenie.R;

/**
 *
 * 密码键盘弹出框
 */
public class PasswordDialog extends Dialog implements View.OnClickListener {

    /**
     * Six indicators, dot1 for the first digit through dot6 for the sixth; they show how many
     * digits are entered, never which ones.
     */
    View dot1, dot2, dot3, dot4, dot5, dot6;

    TextView key1, key2, key3, key4, key5, key6, key7, key8, key9, key0,
            keyDelete, keyDot, forgetView;

    ImageView dismissView;

    /**
     * Digits entered so far; clearInput replaces it with a new builder rather than emptying it.
     */
    StringBuilder input;
    
    PasswordListener listener;

    public PasswordDialog(Context context) {
        super(context, R.style.dialogFull);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_password);

        // Created before any key listener is attached so inputDigit always has a buffer to edit.
        input = new StringBuilder();
        getWindow().setGravity(Gravity.BOTTOM);

        dismissView = (ImageView) findViewById(R.id.input_password_dismiss);
        forgetView = (TextView) findViewById(R.id.input_password_forget);
        dismissView.setOnClickListener(this);
        forgetView.setOnClickListener(this);

        dot1 = findViewById(R.id.input_password_pwd_1);
        dot2 = findViewById(R.id.input_password_pwd_2);
        dot3 = findViewById(R.id.input_password_pwd_3);
        dot4 = findViewById(R.id.input_password_pwd_4);
        dot5 = findViewById(R.id.input_password_pwd_5);
        dot6 = findViewById(R.id.input_password_pwd_6);

        key0 = (TextView) findViewById(R.id.input_password_key_0);
        key1 = (TextView) findViewById(R.id.input_password_key_1);
        key2 = (TextView) findViewById(R.id.input_password_key_2);
        key3 = (TextView) findViewById(R.id.input_password_key_3);
        key4 = (TextView) findViewById(R.id.input_password_key_4);
        key5 = (TextView) findViewById(R.id.input_password_key_5);
        key6 = (TextView) findViewById(R.id.input_password_key_6);
        key7 = (TextView) findViewById(R.id.input_password_key_7);
        key8 = (TextView) findViewById(R.id.input_password_key_8);
        key9 = (TextView) findViewById(R.id.input_password_key_9);
        keyDot = (TextView) findViewById(R.id.input_password_key_dot);
        keyDelete = (TextView) findViewById(R.id.input_password_key_delete);

        key0.setOnClickListener(this);
        key1.setOnClickListener(this);
        key2.setOnClickListener(this);
        key3.setOnClickListener(this);
        key4.setOnClickListener(this);
        key5.setOnClickListener(this);
        key6.setOnClickListener(this);
        key7.setOnClickListener(this);
        key8.setOnClickListener(this);
        key9.setOnClickListener(this);
        keyDot.setOnClickListener(this);
        keyDelete.setOnClickListener(this);

        // Called only if the listener was already set at this point.
        if(listener != null) listener.onDialogCreate();

        // Goes through the overridden setOnDismissListener, which also runs clearInput once here,
        // after the dots have been found.
        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(listener != null) listener.onDismiss();
                // Clears after notifying, so the next showing starts with an empty buffer and
                // hidden dots.
                clearInput();
            }
        });
    }

    public void setListener(PasswordListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.input_password_dismiss:
                dismiss();
                break;
            case R.id.input_password_forget:
                // The dialog is dismissed first and onForget is called after that.
                dismiss();
                if(listener != null) listener.onForget();
                break;
            case R.id.input_password_key_0:
                inputDigit(0);
                break;
            case R.id.input_password_key_1:
                inputDigit(1);
                break;
            case R.id.input_password_key_2:
                inputDigit(2);
                break;
            case R.id.input_password_key_3:
                inputDigit(3);
                break;
            case R.id.input_password_key_4:
                inputDigit(4);
                break;
            case R.id.input_password_key_5:
                inputDigit(5);
                break;
            case R.id.input_password_key_6:
                inputDigit(6);
                break;
            case R.id.input_password_key_7:
                inputDigit(7);
                break;
            case R.id.input_password_key_8:
                inputDigit(8);
                break;
            case R.id.input_password_key_9:
                inputDigit(9);
                break;
            case R.id.input_password_key_delete:
                // -1 and 10 are the codes inputDigit uses for the delete key and the dot key.
                inputDigit(-1);
                break;
            case R.id.input_password_key_dot:
                inputDigit(10);
                break;
            default:
                break;
        }
    }

    /**
     * Codes: 0 to 9 append that digit, -1 removes the last digit, and 10 changes nothing but still
     * redraws the dots. Example: buffer "12" with -1 becomes "1", leaving only dot1 visible.
     */
    public void inputDigit(int digit){
        //退格
        if(digit == -1){
            // Backspace on an empty buffer is ignored.
            if(input.length() >= 1) input.deleteCharAt(input.length() - 1);
        }else if(digit != 10){
            // the dot key (10) adds nothing
            input.append(digit);
        }

        // Each case sets all six dots, so the display matches the length whatever it showed
        // before; no case matches a length above six, so the dots are then left as they were.
        switch (input.length()){
            case 0:
                dot1.setVisibility(View.INVISIBLE);
                dot2.setVisibility(View.INVISIBLE);
                dot3.setVisibility(View.INVISIBLE);
                dot4.setVisibility(View.INVISIBLE);
                dot5.setVisibility(View.INVISIBLE);
                dot6.setVisibility(View.INVISIBLE);
                break;
            case 1:
                dot1.setVisibility(View.VISIBLE);
                dot2.setVisibility(View.INVISIBLE);
                dot3.setVisibility(View.INVISIBLE);
                dot4.setVisibility(View.INVISIBLE);
                dot5.setVisibility(View.INVISIBLE);
                dot6.setVisibility(View.INVISIBLE);
                break;
            case 2:
                dot1.setVisibility(View.VISIBLE);
                dot2.setVisibility(View.VISIBLE);
                dot3.setVisibility(View.INVISIBLE);
                dot4.setVisibility(View.INVISIBLE);
                dot5.setVisibility(View.INVISIBLE);
                dot6.setVisibility(View.INVISIBLE);
                break;
            case 3:
                dot1.setVisibility(View.VISIBLE);
                dot2.setVisibility(View.VISIBLE);
                dot3.setVisibility(View.VISIBLE);
                dot4.setVisibility(View.INVISIBLE);
                dot5.setVisibility(View.INVISIBLE);
                dot6.setVisibility(View.INVISIBLE);
                break;
            case 4:
                dot1.setVisibility(View.VISIBLE);
                dot2.setVisibility(View.VISIBLE);
                dot3.setVisibility(View.VISIBLE);
                dot4.setVisibility(View.VISIBLE);
                dot5.setVisibility(View.INVISIBLE);
                dot6.setVisibility(View.INVISIBLE);
                break;
            case 5:
                dot1.setVisibility(View.VISIBLE);
                dot2.setVisibility(View.VISIBLE);
                dot3.setVisibility(View.VISIBLE);
                dot4.setVisibility(View.VISIBLE);
                dot5.setVisibility(View.VISIBLE);
                dot6.setVisibility(View.INVISIBLE);
                break;
            case 6:
                dot1.setVisibility(View.VISIBLE);
                dot2.setVisibility(View.VISIBLE);
                dot3.setVisibility(View.VISIBLE);
                dot4.setVisibility(View.VISIBLE);
                dot5.setVisibility(View.VISIBLE);
                dot6.setVisibility(View.VISIBLE);
                // Fires every time the length becomes exactly six, so deleting one digit and
                // typing another reports the new six-digit string again.
                if(listener != null) listener.onInputOver(input.toString());
                break;

        }
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        super.setOnDismissListener(listener);
        // Any change of dismiss listener also wipes the entered digits.
        clearInput();
    }

    public void clearInput(){
        // Null checks let this run before onCreate has found the dots, for example when
        // setOnDismissListener is called on a dialog not yet created.
        if(dot1 != null) dot1.setVisibility(View.INVISIBLE);
        if(dot2 != null) dot2.setVisibility(View.INVISIBLE);
        if(dot3 != null) dot3.setVisibility(View.INVISIBLE);
        if(dot4 != null) dot4.setVisibility(View.INVISIBLE);
        if(dot5 != null) dot5.setVisibility(View.INVISIBLE);
        if(dot6 != null) dot6.setVisibility(View.INVISIBLE);
        input = new StringBuilder();
    }

    /**
     * Callbacks: onDialogCreate once the views are wired, onInputOver with the six digits,
     * onForget after the forget button, and onDismiss on every dismissal.
     */
    public interface PasswordListener{
        void onDialogCreate();

        void onInputOver(String input);

        void onForget();

        void onDismiss();
    }
}
