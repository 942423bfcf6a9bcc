/*
 * Single-field name editor. initViews fills the box from the launching intent, and the left title
 * button closes without a result. Saving trims the text and refuses it with a toast when empty;
 * otherwise it hands the name back to the caller and finishes.
 */
package com.lorvivan.homesignuser.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.fenbetor.library.widget.titlebar.Titlebar;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;

/**
 * Edits the name shown on the profile screen: opened with the current name under
 * "intent_edit_name", it returns the new one under "intent_edit_name_done" with result code 274.
 */
public class EditNameActivity extends BaseActivity {
    /** The result code CompleteDataActivity waits for. */
    public static final int RESULT_NAME_DONE = 274;

    private EditText mEtName;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_edit_name;
    }

    @Override
    public void initViews() {
        super.initViews();
        Titlebar titlebar = findViewById(R.id.titlebar);
        titlebar.setTitle("修改姓名");
        mEtName = findViewById(R.id.et_name);
        // getStringExtra gives null when the extra is missing, and setText(null) leaves the box
        // empty.
        mEtName.setText(getIntent().getStringExtra("intent_edit_name"));
        // Finishing here sets no result, so the caller receives RESULT_CANCELED.
        findViewById(R.id.ctv_titlebar_left).setOnClickListener(v -> finish());
        findViewById(R.id.btn_save_name).setOnClickListener(this::onSave);
    }

    private void onSave(View view) {
        // Trimming first means spaces alone count as empty, and "  Li " is returned as "Li".
        String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showShortToast("请输入姓名");
            return;
        }
        // The code is 274, not RESULT_OK, so only a caller that checks for 274 picks up the name.
        setResult(RESULT_NAME_DONE, new Intent().putExtra("intent_edit_name_done", name));
        finish();
    }
}
