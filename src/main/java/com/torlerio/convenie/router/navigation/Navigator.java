/*
 * Declares three navigate entry points, one per item kind; each takes the calling activity first,
 * which NavigatorInvocationHandler relies on when it checks login before forwarding the call.
 */
package com.torlerio.convenie.router.navigation;

import android.content.Intent;

import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.guide.bean.MedicalGuideMenuDTO;
import com.torlerio.convenie.guide.bean.MedicalIndexDTO;
import com.torlerio.convenie.home.bean.Notice;

public interface Navigator {

    <T extends BaseActivity> void navigate(T context, MedicalGuideMenuDTO medicalGuideMenuDTO, Intent intent);

    <T extends BaseActivity> void navigate(T context, MedicalIndexDTO medicalIndexDTO, Intent intent);

    <T extends BaseActivity> void navigate(T context, Notice notice, Intent intent);

}
