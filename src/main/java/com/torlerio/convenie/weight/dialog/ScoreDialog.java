/*
 * Full-screen dialog showing a score text and one or two actions, configured only through its
 * Builder. The Builder collects the message, the button mode and a click listener, and create
 * copies them into a new dialog. onCreate then shows either the score or a no-score view,
 * depending on whether the message is empty, and labels and shows the buttons by mode.
 */
package com.torlerio.convenie.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.net.utils.StringUtils2;

public class ScoreDialog extends Dialog{
    private LinearLayout scoreLayout;
    private TextView scoreView;
    private TextView noScoreView;
    private TextView tipView;
    private TextView backView;
    private Button submitButton;
    private boolean singleButton = true;
    private String message;
    private View.OnClickListener submitClickListener;

    /**
     * Private so instances come only from Builder.create.
     */
    private ScoreDialog(Builder builder){
        super(builder.context, R.style.alert_dialog);
        applyBuilder(builder);
    }

    private void applyBuilder(Builder builder){
        this.message = builder.message;
        this.singleButton = builder.singleButton;
        this.submitClickListener = builder.clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jasmine_score);

        // Fills the screen and also closes on back or on a touch outside the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        scoreLayout = (LinearLayout)findViewById(R.id.llyt_score);
        scoreView = (TextView)findViewById(R.id.tv_score);
        noScoreView = (TextView)findViewById(R.id.tv_no_score);
        tipView = (TextView)findViewById(R.id.tv_open_credit_treatment_tip);

        backView = (TextView) findViewById(R.id.tv_back);

        submitButton = (Button)findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before the listener runs; the listener receives the submit button as
                // its view.
                dismiss();
                if(submitClickListener != null)
                    submitClickListener.onClick(view);
            }
        });

        // An empty message hides the score block and shows the no-score view instead.
        if(StringUtils2.isEmpty(message)){
            scoreLayout.setVisibility(View.GONE);
            noScoreView.setVisibility(View.VISIBLE);
        }else{
            scoreLayout.setVisibility(View.VISIBLE);
            noScoreView.setVisibility(View.GONE);
            scoreView.setText(message);
        }

        // Single mode shows one acknowledgement button and hides the tip and back views;
        // two-button mode turns submit into an open-now action, shows back, and leaves the tip at
        // its layout visibility.
        if(singleButton){
            submitButton.setText("我知道了");
            tipView.setVisibility(View.GONE);
            backView.setVisibility(View.GONE);
        }else{
            submitButton.setText("立即开通");
            backView.setVisibility(View.VISIBLE);
        }

        // Back only closes the dialog and never calls the submit listener.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public static class Builder{
        private String message;

        private Context context;

        /**
         * Defaults to the one-button mode when setSingleButton is never called.
         */
        private boolean singleButton = true;

        private View.OnClickListener clickListener;

        public Builder(Context context){
            this.context = context;
        }

        public Builder setMessage(String content){
            this.message = content;
            return this;
        }

        public Builder setSingleButton(boolean single){
            this.singleButton = single;
            return this;
        }

        public Builder setClickListener(View.OnClickListener clickListener){
            this.clickListener = clickListener;
            return this;
        }

        /**
         * Each call builds a new dialog from the Builder's current values, so one Builder can
         * create several dialogs.
         */
        public ScoreDialog create(){
            return new ScoreDialog(this);
        }
    }
}
