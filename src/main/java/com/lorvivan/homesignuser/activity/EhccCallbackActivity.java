/*
 * Shows no screen of its own: on creation it sends the user to HomeSignMainActivity and closes
 * itself.
 */
package com.lorvivan.homesignuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorvivan.homesignuser.entrance.HomeSignMainActivity;

/**
 * EhccCallbackActivity：领取电子健康卡后的回调页，回到家庭签约首页
 */
public class EhccCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, HomeSignMainActivity.class);
        // CLEAR_TOP removes activities stacked above an existing HomeSignMainActivity, and
        // SINGLE_TOP reuses that instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
