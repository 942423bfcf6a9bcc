/*
 * Finishes within onCreate after choosing a text: the launching intent's extra first, the static
 * fed value second. The result is set before finish so the caller's onActivityResult receives it.
 */
package com.lorvivan.homesignuser.util.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

/**
 * The code scanner opened from the home title bar. The camera can't run here, so a scan returns
 * what the run fed it: the text in {@link #EXTRA_SCAN_TEXT} (or, when there is none, the last text
 * given to {@link #feed(String)}); it is handed back under "result" and shown.
 */
public class ScanActivity extends Activity {
    public static final String EXTRA_SCAN_TEXT = "scan_text";
    private static String fed;

    /** What the next scan reads. */
    public static void feed(String text) {
        // The value stays set after use, so every later scan without an extra returns it until
        // feed is called again, with null included.
        fed = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(EXTRA_SCAN_TEXT);
        if (text == null) text = fed;
        if (text == null) {
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
            // The caller gets a cancel with no data, so it must not read "result" in that case.
            setResult(RESULT_CANCELED);
        } else {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK, new Intent().putExtra("result", text));
        }
        finish();
    }
}
