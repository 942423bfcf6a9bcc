/* Stand-in for com.xys.libzxing's CaptureActivity (a local zxing demo module, not served; the camera
 * can't run here): the scan screen reads no camera; a code fed to it by a run (the intent extra
 * "scan.result") is read as the scan result, through readCode(String). */
package com.xys.libzxing.zxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {

    private static final String EXTRA_FED_RESULT = "scan.result";

    private String mResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setGravity(Gravity.CENTER);
        hint.setText("将二维码放入框内，即可自动扫描");
        setContentView(hint);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String code = getIntent().getStringExtra(EXTRA_FED_RESULT);
        if (code != null && mResult == null) {
            readCode(code);
        }
    }

    /** A code was read: it is kept and handed back to a caller that asked for a result. */
    public void readCode(String res) {
        mResult = res;
        Intent data = new Intent();
        data.putExtra("result", res);
        setResult(RESULT_OK, data);
    }
}
