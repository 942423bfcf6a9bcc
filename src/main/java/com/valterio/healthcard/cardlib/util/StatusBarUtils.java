/*
 * Colours or clears the status bar across Android versions. On Lollipop and later it sets the
 * window's own status bar colour and flags. On KitKat, which lacks that call, it makes the bar
 * translucent, adds a coloured View tagged "statusBarView" to the decor view and pushes the
 * content's first child down with a top margin marked by the "marginAdded" tag. The tags let the
 * KitKat steps repeat safely: setStatusBarColor replaces any old fake bar and adds the margin
 * once, while setTranslucentStatusBar uses them to undo both. setLightStatusBarMode must run after
 * the other two, since they reset the system UI flags it extends.
 */
package com.valterio.healthcard.cardlib.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valterio.healthcard.cardlib.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * <pre>
 * 状态栏工具类
 * </pre>
 */
public class StatusBarUtils {

    /**
     * Lets removeFakeStatusBar find the fake bar in the decor view.
     */
    private static final String TAG_STATUS_BAR = "statusBarView";
    /**
     * Stays on the content child while it carries the extra top margin, so addTopMargin and
     * removeTopMargin each act at most once.
     */
    private static final String TAG_MARGIN_ADDED = "marginAdded";


    /**
     * 透明状态栏
     *
     * @param dark true时清除半透明标志，状态栏完全透明
     */
    public static void setTranslucentStatusBar(Activity activity, boolean dark) {
        // Below KitKat neither branch runs and the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (dark) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.TRANSPARENT);
                // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content draw under the now
                // transparent bar.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears every system UI flag, including a
                // light status bar flag set earlier.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }

            // With fitsSystemWindows false the first content child no longer pads itself below the
            // bar; requestApplyInsets makes an already laid-out view pick up the change.
            View contentView = ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
            if (contentView != null) {
                contentView.setFitsSystemWindows(false);
                ViewCompat.requestApplyInsets(contentView);
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View contentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // Undoes the KitKat branch of setStatusBarColor: the fake bar, and the extra top
            // margin if the marginAdded tag is present.
            removeFakeStatusBar(activity);
            removeTopMargin(contentView, getStatusBarHeight(activity));
            if (contentView != null) {
                contentView.setFitsSystemWindows(false);
            }
        }
    }


    /**
     * 设置状态栏背景色
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        // Starts as the raw argument, so if colorId is not a colour resource and getColor throws,
        // the value itself is used as an ARGB colour.
        int color = colorId;
        try {
            //获取color
            color = activity.getResources().getColor(colorId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View contentView = ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
            int statusBarHeight = getStatusBarHeight(activity);
            // Removing before adding keeps exactly one fake bar however often this is called.
            removeFakeStatusBar(activity);
            addFakeStatusBar(activity, color, statusBarHeight);
            addTopMargin(contentView, statusBarHeight);
            if (contentView != null) {
                // On KitKat the content fits system windows, the opposite of the Lollipop branch.
                contentView.setFitsSystemWindows(true);
            }
            //set content padding when R.id.action_bar exists
            View actionBar = activity.findViewById(activity.getResources().getIdentifier("action_bar", "id", activity.getPackageName()));
            if (actionBar != null) {
                TypedValue typedValue = new TypedValue();
                if (activity.getTheme().resolveAttribute(R.attr.actionBarSize, typedValue, true)) {
                    int actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, activity.getResources().getDisplayMetrics());
                    setContentPadding(activity, actionBarHeight);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The window colour has no effect while FLAG_TRANSLUCENT_STATUS is set, so a flag left
            // by setTranslucentStatusBar must be cleared first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            // This also clears any light status bar flag, as in setTranslucentStatusBar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

            View contentView = ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
            if (contentView != null) {
                contentView.setFitsSystemWindows(false);
                ViewCompat.requestApplyInsets(contentView);
            }

        }
    }

    private static void setContentPadding(Activity activity, int paddingTop) {
        ViewGroup contentView = ((ViewGroup) activity.getWindow().findViewById(android.R.id.content));
        // Sets all four paddings, so any left, right or bottom padding on the content container
        // becomes 0.
        contentView.setPadding(0, paddingTop, 0, 0);
    }

    /**
     * Removes only the first view carrying the tag; the remove-then-add order in setStatusBarColor
     * keeps there from being more than one.
     */
    private static void removeFakeStatusBar(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View oldFakeStatusBarView = decorView.findViewWithTag(TAG_STATUS_BAR);
        if (oldFakeStatusBarView != null) {
            decorView.removeView(oldFakeStatusBarView);
        }
    }


    private static void removeTopMargin(View contentChild, int statusBarHeight) {
        if (contentChild == null) {
            return;
        }
        Object isNeedRemove = contentChild.getTag();
        if (TAG_MARGIN_ADDED.equals(isNeedRemove)) {
            // The cast relies on the content container giving its children
            // FrameLayout.LayoutParams.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
            layoutParams.topMargin -= statusBarHeight;
            contentChild.setLayoutParams(layoutParams);
            // Clearing the tag lets a later addTopMargin apply the margin again.
            contentChild.setTag(null);
        }
    }

    private static void addFakeStatusBar(Activity activity, int statusBarColor, int statusBarHeight) {
        // With a navigation bar present the height grows by a third with integer division: 72
        // becomes 96 and 75 becomes 100.
        if (getNavigationBarHeight(activity) > 0) {
            //包含虚拟导航
            statusBarHeight += statusBarHeight / 3;
        }

        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

        View fakeStatusBarView = new View(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        // TOP gravity pins the view to the top of the decor view.
        layoutParams.gravity = Gravity.TOP;
        fakeStatusBarView.setLayoutParams(layoutParams);
        fakeStatusBarView.setBackgroundColor(statusBarColor);
        fakeStatusBarView.setTag(TAG_STATUS_BAR);
        decorView.addView(fakeStatusBarView);
    }


    private static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the resource is missing, leaving a height of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelOffset(resourceId);
        }
        return result;
    }


    private static void addTopMargin(View contentChild, int statusBarHeight) {
        if (contentChild == null) {
            return;
        }
        // This uses the view's single plain tag slot, so it replaces any tag the layout had set
        // there.
        Object hasAdd = contentChild.getTag();
        if (!TAG_MARGIN_ADDED.equals(hasAdd)) {
            //避免topMargin叠加
            FrameLayout.LayoutParams marginParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
            marginParams.topMargin += statusBarHeight;
            contentChild.setLayoutParams(marginParams);
            contentChild.setTag(TAG_MARGIN_ADDED);
        }

        // For a DrawerLayout the content (child 0) gets top padding, which also zeroes its other
        // sides, and the drawer (child 1) gets a top margin; both are assigned, not added, so
        // repeats don't accumulate.
        if (contentChild instanceof DrawerLayout) {
            ViewGroup contentParent = (ViewGroup) contentChild;
            View mContent = contentParent.getChildAt(0);
            mContent.setPadding(0, statusBarHeight, 0, 0);
            DrawerLayout drawerLayout = (DrawerLayout) contentChild;

            View drawer = drawerLayout.getChildAt(1);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) drawer.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            drawer.setLayoutParams(layoutParams);
        }

    }

    private static int getNavigationBarHeight(Context context) {
        int result = 0;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        try {
            Class displayClass = Class.forName("android.view.Display");
            // getRealMetrics, called by reflection, reports the full screen height while getHeight
            // leaves out system decorations, so 1920 and 1794 give a 126-pixel navigation bar; any
            // exception leaves 0.
            Method method = displayClass.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, metrics);
            result = metrics.heightPixels - display.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 修改状态栏为亮色模式 深色字体
     */
    public static void setLightStatusBarMode(Activity activity) {
        // Both vendor helpers always run; each catches its own exception when the vendor class or
        // field is absent, so on other devices they only print a stack trace.
        setMiuiStatusBarDarkMode(activity, true);
        setMeizuStatusBarDarkMode(activity, true);
        // 23 is the first API level with SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            // The light flag is added to the current flag set, keeping flags such as
            // LAYOUT_FULLSCREEN set by setTranslucentStatusBar.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 小米
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void setMiuiStatusBarDarkMode(Activity activity, boolean lightStatusBar) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // getInt on a static field ignores the object argument.
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The flag itself is always the second argument; the first is the flag or 0 depending
            // on lightStatusBar.
            extraFlagField.invoke(activity.getWindow(), lightStatusBar ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 魅族
     */
    private static void setMeizuStatusBarDarkMode(Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            // setAccessible lets the reflective reads and writes proceed whatever the fields'
            // visibility.
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // A static field, so no instance is needed.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                // Only this bit changes; other bits in meizuFlags are kept.
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // Writing the attributes back applies the changed LayoutParams to the window.
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
