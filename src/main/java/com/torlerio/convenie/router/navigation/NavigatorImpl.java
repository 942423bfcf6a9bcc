/*
 * Turns a menu entry, index item or notice into a screen change, choosing the target by a string
 * type code: ShareWebViewActivity with a URL, an activity named by class, another app's launch
 * intent, a static method, an ARouter path or HospitalActivity. Map-driven callers use the static
 * dispatchByType, while the three navigate overloads copy their item into a MedicalGuideMenuDTO
 * and share dispatchDto. Each overload first records the calling activity in a static weak
 * reference that openShareWebView and the socialsec branch read later, so those paths depend on
 * navigate having run. Failures end in an error message via showErrorMessage or a printed stack
 * trace.
 */
package com.torlerio.convenie.router.navigation;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.base.activity.ShareWebViewActivity;
import com.torlerio.convenie.guide.activity.HospitalActivity;
import com.torlerio.convenie.guide.bean.MedicalGuideMenuDTO;
import com.torlerio.convenie.guide.bean.MedicalIndexDTO;
import com.torlerio.convenie.home.activity.CheckSbCardActivity;
import com.torlerio.convenie.home.bean.Notice;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.AppConfig;
import com.torlerio.convenie.utils.LogUtil2;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.utils.crypto.PasswordEncryptor;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.lorvivan.ehui.http.config.EhuiHttpConfig;
import com.taltalio.plannedimmunity.config.PlannedImmunityConfig;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class NavigatorImpl implements Navigator {

    private static final int FLAG_DEFAULT = 1;
    /**
     * Held weakly so a finished activity can still be collected; every navigate call overwrites
     * it, so it always holds the most recent caller, and get() returns null once that activity is
     * gone.
     */
    private static WeakReference<Activity> currentActivity;

    /**
     * Entry point for items described as string maps; no extra object is passed on.
     */
    public static void openFromMap(BaseActivity context, Map<String, String> map) {
        dispatchByType(context, map, null);
    }

    /**
     * 按 type 分发导航：网页/Activity/外部应用/账单页等。
     */
    public static void dispatchByType(BaseActivity context, Map<String, String> map, Object object) {
        // Any exception in the branches below is caught at the end and shown as the default
        // message, ignoring the item's tip.
        try {
            // When present, the tip replaces the default error text in every message below.
            String tip = map.get("tip");

            String type = map.get("type");

            // Types 1 and 5 open ShareWebViewActivity; an empty url is replaced in the caller's
            // own map by ApiConfig.defaultUrl before use.
            if ("1".equals(type) || "5".equals(type)) {
                if (StringUtils.isEmpty(map.get("url"))) {
                    map.put("url", ApiConfig.defaultUrl);
                }
                Map<String, String> params = new HashMap<>();
                // A fresh PasswordEncryptor result is sent as the PWEBAPPLOGIN parameter, appended
                // to the URL only after formatUrl has run.
                params.put("PWEBAPPLOGIN", new PasswordEncryptor().encrypt());
                String openUrl = ApiConfig.formatUrl(map.get("url"));
                openUrl = ApiConfig.appendParams(openUrl, params);
                ContentValues values = new ContentValues();
                values.put("url", openUrl);
                ActivityNavigator.start(context, ShareWebViewActivity.class, values);
            } else if ("2".equals(type)) {
                String androidUrl = map.get("url");
                if (StringUtils.isEmpty(androidUrl)) {
                    showErrorMessage(context, tip, "异常,暂时无法使用该功能!");
                    return;
                }
                // Example: "a.b.FooActivity#7" gives cName "a.b.FooActivity" and param "7";
                // "a.b.FooActivity" alone gives an empty param because split yields one element.
                String[] arr = androidUrl.split("#");
                String cName = arr.length > 0 ? arr[0] : "";
                String param = arr.length > 1 ? arr[1] : "";

                // Items naming this one class open BillActivity instead.
                if (cName.equals("com.fenbetor.ylzpayment.app.ui.RecordActivity")) {
                    cName = "com.torlerio.convenie.home.activity.BillActivity";
                }

                cName = !cName.equals("") ? cName : "";
                Class clazz = null;
                try {
                    // A missing class, including an empty name, only prints the stack trace and
                    // leaves clazz null, which leads to the error message below.
                    clazz = Class.forName(cName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (clazz != null) {
                    // The parameter travels under the "param" key only when it is non-empty.
                    if (!StringUtils.isEmpty(param)) {
                        ContentValues values = new ContentValues();
                        values.put("param", param);
                        ActivityNavigator.start(context, clazz, values);
                    } else {
                        ActivityNavigator.start(context, clazz);
                    }
                } else {
                    showErrorMessage(context, tip, "异常,暂时无法使用该功能!");
                }
            } else if ("3".equals(type)) {
                String packageName = map.get("url");
                String androidUrl = map.get("attrUrl");
                launchApp(context, packageName, androidUrl, tip);
            } else if ("4".equals(type)) {
                String androidUrl = map.get("url");
                showErrorMessage(context, tip, "异常,暂时无法使用该功能!");
            } else if ("7".equals(type)) {
                Map<String, String> params = new HashMap<>();
                params.put("PWEBAPPLOGIN", new PasswordEncryptor().encrypt());
                String openUrl = ApiConfig.formatUrl(map.get("url"));
                openUrl = ApiConfig.appendParams(openUrl, params);
                ContentValues values = new ContentValues();
                values.put("param", "feebill");
                values.put("url", openUrl);
                ActivityNavigator.start(context, HospitalActivity.class, values);
            }
        } catch (Exception e) {
            showErrorMessage(context, null, "异常,暂时无法使用该功能!");
        }
    }

    /**
     * Copies isAndroidUrl into the item's type field, changing the caller's object, then
     * dispatches it. Runtime exceptions reach the caller; only checked exceptions become the
     * default message.
     */
    @Override
    public <T extends BaseActivity> void navigate(T context, MedicalGuideMenuDTO dto, Intent intent) {
        // Must be set before dispatchDto, which reads it in openShareWebView and the socialsec
        // branch.
        currentActivity = new WeakReference<>(context);
        try {
            dto.setType(dto.getIsAndroidUrl());
            if (dispatchDto(context, intent, "异常,暂时无法使用该功能!", dto)) return;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            showErrorMessage(context, null, "异常,暂时无法使用该功能!");
        }
    }

    /**
     * Builds a MedicalGuideMenuDTO from the index item so the same dispatch applies, with type
     * again taken from isAndroidUrl; the tip is not copied.
     */
    @Override
    public <T extends BaseActivity> void navigate(T context, MedicalIndexDTO dto, Intent intent) {
        currentActivity = new WeakReference<>(context);
        try {
            MedicalGuideMenuDTO medicalGuideMenuDTO = new MedicalGuideMenuDTO();
            medicalGuideMenuDTO.setType(dto.getIsAndroidUrl());
            medicalGuideMenuDTO.setUrl(dto.getUrl());
            medicalGuideMenuDTO.setAndroidUrl(dto.getAndroidUrl());
            medicalGuideMenuDTO.setPluginName(dto.getPluginName());
            medicalGuideMenuDTO.setTitle(dto.getTitle());
            medicalGuideMenuDTO.setClassify(dto.getClassify());
            if (dispatchDto(context, intent, "异常,暂时无法使用该功能!", medicalGuideMenuDTO)) return;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            showErrorMessage(context, null, "异常,暂时无法使用该功能!");
        }

    }


    /**
     * Only type, url and androidUrl are copied from the notice; title, classify, plugin name and
     * tip are not.
     */
    @Override
    public <T extends BaseActivity> void navigate(T context, Notice notice, Intent intent) {
        currentActivity = new WeakReference<>(context);
        try {
            MedicalGuideMenuDTO medicalGuideMenuDTO = new MedicalGuideMenuDTO();
            medicalGuideMenuDTO.setType(notice.getIsAndroidUrl());
            medicalGuideMenuDTO.setUrl(notice.getUrl());
            medicalGuideMenuDTO.setAndroidUrl(notice.getAndroidUrl());
            if (dispatchDto(context, intent, "异常,暂时无法使用该功能!", medicalGuideMenuDTO)) return;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            showErrorMessage(context, null, "异常,暂时无法使用该功能!");
        }
    }


    /**
     * 按 MedicalGuideMenuDTO 的 type/url 分发导航。
     */
    /**
     * @return {@code true} 表示不继续向上执行（提前 return）
     */
    private <T extends BaseActivity> boolean dispatchDto(T context, Intent itnt, String message, MedicalGuideMenuDTO dto) {
        // Types 1 and 5 open ShareWebViewActivity with the item's title; an empty url shows the
        // tip or message and returns true.
        if ("1".equals(dto.getType()) || "5".equals(dto.getType())) {
            if (StringUtils.isEmpty(dto.getUrl())) {
                showErrorMessage(context, dto.getTip(), message);
                return true;
            }
            Map<String, String> params = new HashMap<>();
            params.put("PWEBAPPLOGIN", new PasswordEncryptor().encrypt());
            params.put("title", dto.getTitle());
            // Classify 3 or 4 clears the global AppConfig.showShareTitle flag; this method never
            // sets it back to true.
            if ("3".equals(dto.getClassify()) || "4".equals(dto.getClassify())) {
                AppConfig.showShareTitle = false;
            }
            // Uses formatWebUrl rather than the formatUrl of dispatchByType, and starts from
            // currentActivity.
            openShareWebView(dto.getUrl(), params);
        } else if ("2".equals(dto.getType())) {
            // Type 2 reads "className#param" from androidUrl as in dispatchByType, but without the
            // BillActivity redirect; an empty androidUrl returns false after the message.
            if (StringUtils.isEmpty(dto.getAndroidUrl())) {
                showErrorMessage(context, dto.getTip(), message);
                return false;
            }
            String [] arr = dto.getAndroidUrl().split("#");
            String cName = arr.length > 0 ? arr[0] : "";
            String param = arr.length > 1 ? arr[1] : "";

            Class clazz = null;
            try {
                clazz = Class.forName(cName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (clazz != null) {
                // The caller's intent is reused when given, keeping its extras and flags; setClass
                // then replaces any component it already named.
                Intent intent = itnt;
                if (intent == null) {
                    intent = new Intent();
                }
                intent.setClass(context, clazz);
                // Both branches start the same intent; the param extra is added only when
                // non-empty.
                if (!StringUtils.isEmpty(param)) {
                    intent.putExtra("param", param);
                    ActivityNavigator.start(context, intent);
                } else {
                    ActivityNavigator.start(context, intent);
                }
            } else {
                showErrorMessage(context, dto.getTip(), message);
            }
        } else if ("3".equals(dto.getType())) {
            // Type 3: url is the package name and androidUrl the browser fallback.
            launchApp(context, dto.getUrl(), dto.getAndroidUrl(), dto.getTip());
        } else if ("4".equals(dto.getType())) {
            // Type 4 calls a static method named in url as "className#methodName", e.g.
            // "a.b.Helper#open" runs Helper.open(activity); the method must be public and take
            // exactly one Activity.
            if (StringUtils.isEmpty(dto.getUrl())) {
                return false;
            }
            String[] arr = dto.getUrl().split("#");
            if (arr != null && arr.length >= 2) {
                Class clazz = null;
                try {
                    clazz = Class.forName(arr[0]);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                if (clazz != null) {
                    try {
                        Method method = clazz.getMethod(arr[1], Activity.class);
                        // The receiver argument is ignored for static methods; any failure is only
                        // printed and falls through to return false, with no message.
                        method.invoke(clazz, context);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if ("6".equals(dto.getType())) {
            // Type 6 routes by plugin name; errors are only printed, and the method returns true
            // either way.
            try {
                if ("appointment".equals(dto.getPluginName())) {
                    // androidUrl holds "path#funcType"; without '#', arr[1] throws and the catch
                    // below absorbs it.
                    String[] arr = dto.getAndroidUrl().split("#");
                    ARouter.getInstance()
                            .build(arr[0])
                            .withString("funcType", arr[1]).navigation();
                } else if ("PlannedImmunity".equals(dto.getPluginName())) {
                    LogUtil2.debug("token: ***");
                    // The PlannedImmunity address is chosen by whether ApiConfig.hosts contains
                    // any of three host names; EhuiHttpConfig and PlannedImmunityConfig both
                    // receive the same rebased address before routing to androidUrl.
                    if (ApiConfig.hosts.contains("health-portal.example") || ApiConfig.hosts.contains("care-gateway.example") || ApiConfig.hosts.contains("clinic-service.example")) {
                        EhuiHttpConfig.getInstance().setServiceUrl("PlannedImmunity", ApiConfig.rebase("http://health-portal.example:8090"));
                        new PlannedImmunityConfig()
                                .setEnvironment(ApiConfig.rebase("http://health-portal.example:8090"))
                                .setBasePath(AppConfig.plannedImmunityToken)
                                .build();
                    } else {
                        EhuiHttpConfig.getInstance().setServiceUrl("PlannedImmunity", ApiConfig.rebase("http://vaccine-app.example"));
                        new PlannedImmunityConfig()
                                .setEnvironment(ApiConfig.rebase("http://vaccine-app.example"))
                                .setBasePath(AppConfig.plannedImmunityToken)
                                .build();
                    }
                    ARouter.getInstance()
                            .build(dto.getAndroidUrl()).navigation();
                } else if ("socialsec".equals(dto.getPluginName())) {
                    // Starts from the activity stored by navigate, passing androidUrl under the
                    // "androidUrl" key.
                    ContentValues values = new ContentValues();
                    values.put("androidUrl", dto.getAndroidUrl());
                    ActivityNavigator.start(currentActivity.get(), CheckSbCardActivity.class, values);
                } else {
                    // Any other plugin name treats androidUrl directly as an ARouter path.
                    ARouter.getInstance()
                            .build(dto.getAndroidUrl()).navigation();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if ("7".equals(dto.getType())) {
            // Type 7 matches the dispatchByType bill page but reads the address from androidUrl,
            // not url.
            Map<String, String> params = new HashMap<>();
            params.put("PWEBAPPLOGIN", new PasswordEncryptor().encrypt());
            String openUrl = ApiConfig.formatUrl(dto.getAndroidUrl());
            openUrl = ApiConfig.appendParams(openUrl, params);
            ContentValues values = new ContentValues();
            values.put("param", "feebill");
            values.put("url", openUrl);
            ActivityNavigator.start(context, HospitalActivity.class, values);
        }
        // Reached after types 1, 5, 2, 3 and 7, a failed type 4 and any unknown type.
        return false;
    }


    /**
     * A null context drops the message without error.
     */
    public static <T extends BaseActivity> void showErrorMessage(T context, String tip, String message) {
        // the item's own tip when it has one, else the message
        if (context != null) {
            ToastUtils2.show(context, StringUtils.isEmpty(tip) ? message : tip);
        }
    }

    /**
     * An empty package name shows the tip or default message instead of launching.
     */
    public static void launchApp(BaseActivity context, String packageName, String androidUrl, String tip) {
        if (StringUtils.isEmpty(packageName)) {
            showErrorMessage(context, tip, "异常,暂时无法使用该功能!");
            return;
        }
        try {
            Intent mIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(mIntent);
        } catch (Exception e) {
            // Any exception while getting or starting the launch intent leads to opening
            // androidUrl through NavigationHelper.openInBrowser.
            NavigationHelper.openInBrowser(context, androidUrl);
        }
    }

    /**
     * Starts from currentActivity, so a navigate call must have stored it first.
     */
    private static void openShareWebView(String url, Map<String, String> params) {
        // Formats first, then appends PWEBAPPLOGIN and the title; the title is also passed
        // separately under "title".
        String openUrl = ApiConfig.formatWebUrl(url);
        openUrl = ApiConfig.appendParams(openUrl, params);
        ContentValues values = new ContentValues();
        values.put("url", openUrl);
        values.put("title", params.get("title"));
        ActivityNavigator.startWithFlag(currentActivity.get(), ShareWebViewActivity.class, true, values);
    }

}
