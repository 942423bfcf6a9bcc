/*
 * Base fragment that adds shared UI helpers and lifecycle plumbing for the screens built on it. It
 * registers on the default EventBus in onCreate and unregisters in onDestroy, forwarding each
 * DataEvent on the main thread to the overridable onEvent. The host activity captured in onAttach
 * backs the loading dialog and the startActivity shortcut, so those need the fragment attached.
 * Visibility hints from a pager drive lazy loading: the first visible hint fires
 * OnLazyLoadListener once, and every hint is reported to onVisibilityListener. Other helpers
 * toggle views and checked text views, and convert between ';'-joined strings and lists of checked
 * options.
 */
package com.fenbetor.library.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenbetor.library.R;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.PermissionUtil;
import com.fenbetor.library.util.RegexUtils;
import com.fenbetor.library.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * fragment基类
 */
public class BaseFragment extends Fragment {

    private MaterialDialog progressDialog;

    /**
     * Set in onAttach by casting the context, so the host must be an Activity; it is null before
     * attach.
     */
    public Activity mActivity;

    /**
     * Stays true until the first lazy load; setting it back to true lets the next visible hint
     * load again.
     */
    public boolean isOnce = true;
    protected boolean isVisible;

    private OnLazyLoadListener listener;
    private onVisibilityListener vListener;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.notifyPermissionsChange(this, permissions, grantResults);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a class with no @Subscribe method; onEventOnMainThread supplies one, so
        // subclasses need not declare their own.
        EventBus.getDefault().register(this);
    }

    protected void setViewVisibility(View view) {
        if (view != null) {
            // Flips between VISIBLE and GONE; an INVISIBLE view counts as not visible and becomes
            // VISIBLE.
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置 view 的显示状态
     */
    protected void setViewVisibility(View view, boolean visible) {
        // Unlike the one-argument overload, this has no null check, so a null view throws.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置展开收缩时，指示器的图片改变
     */
    protected void setShowAndHideIndicator(View view, ImageView imageView) {
        // Reads the panel's current state, so call this after changing its visibility: a shown
        // panel gets the hide icon and a hidden one the show icon.
        imageView.setImageResource(view.getVisibility() == View.VISIBLE ?
                R.drawable.lib_icon_hide_more : R.drawable.lib_icon_show_more);
    }

    /**
     * 切换勾选状态
     * {@link #setChecked(AppCompatCheckedTextView) 勾选}
     * {@link #setUnChecked(AppCompatCheckedTextView) 取消勾选}
     */
    protected void toggleChecked(AppCompatCheckedTextView textView) {
        if (textView != null) {
            textView.setChecked(!textView.isChecked());
        }
    }

    /**
     * 检查 未勾选时才勾选
     * {@link #toggleChecked(AppCompatCheckedTextView) ♂切换勾选♂}
     * {@link #setUnChecked(AppCompatCheckedTextView) 取消勾选}
     */
    protected void setChecked(AppCompatCheckedTextView textView) {
        if (textView != null) {
            if (!textView.isChecked()) {
                textView.setChecked(true);
            }
        }
    }

    /**
     * 检查 勾选时才取消勾选
     * {@link #setChecked(AppCompatCheckedTextView) 勾选}
     * {@link #toggleChecked(AppCompatCheckedTextView) ♂切换勾选♂}
     */
    protected void setUnChecked(AppCompatCheckedTextView textView) {
        if (textView != null) {
            if (textView.isChecked()) {
                textView.setChecked(false);
            }
        }
    }

    /**
     * 获取 CheckedTextView 的值
     */
    protected String getCheckedTextViewText(AppCompatCheckedTextView checkedTextView) {
        // The text is trimmed and passed through RegexUtils.getTextString; a null view gives null
        // rather than an empty string.
        return checkedTextView != null ? RegexUtils.getTextString(checkedTextView.getText().toString().trim()) : null;
    }

    /**
     * 清理列表集合
     */
    protected void clearList(List<AppCompatCheckedTextView> list) {
        if (list != null && list.size() > 0) {
            list.clear();
        }
    }

    /**
     * 格式化联结符字符串 = 分割拼接字符串
     */
    protected String[] getValueFromJointStr(String jointStr, String splitStr) {

        if (TextUtils.isEmpty(jointStr)) {
            return null;
        } else {
            // Example with splitStr ",": ",a,b," loses its trailing separator to become ",a,b",
            // then its leading one to become "a,b", which splits to [a, b]. Each trim removes a
            // single character, so the separator is expected to be one character long. split
            // treats splitStr as a regular expression, so characters such as "." or "|" need
            // escaping.
            int lastIndex = jointStr.length() - 1;

            if (jointStr.lastIndexOf(splitStr) == lastIndex) {
                jointStr = jointStr.substring(0, lastIndex);
            }
            // The length check stops a lone remaining separator from being cut down to an empty
            // string.
            if (jointStr.indexOf(splitStr) == 0 && jointStr.length() > 1) {
                jointStr = jointStr.substring(1);
            }

            return jointStr.split(splitStr);
        }
    }

    /**
     * 获取多选控件选中项的拼接值 分隔符是；
     *
     * @param checkedTextViewList        多选项列表
     * @param checkedTextViewValueList   多选项值列表
     * @return 返回所有选中项的拼接字符串
     */
    protected String getCheckedTextViewValue(List<AppCompatCheckedTextView> checkedTextViewList,
                                             List<String> checkedTextViewValueList) {
        StringBuilder valueNew = new StringBuilder();
        // The two lists are matched by index, so the value list must be at least as long as the
        // view list. Example: with views [x, y, z] where x and z are checked and values [A, B, C],
        // the builder holds "A;C;" and cutting the last ';' gives "A;C". If nothing is checked,
        // the result is "".
        for (int i = 0; i < checkedTextViewList.size(); i++) {
            if (checkedTextViewList.get(i).isChecked()) {
                valueNew.append(checkedTextViewValueList.get(i)).append(";");
            }
        }
        String result = valueNew.toString();
        return result.length() > 0 ? result.substring(0, result.length() - 1) : result;
    }

    /**
     * 设置多选控件默认勾选项
     *
     * @param checkedTextViewList        多选项列表
     * @param checkedTextViewValueList   多选项值列表
     * @param value 勾选值，用;拼接
     */
    protected void setCheckedTextViewStatus(List<AppCompatCheckedTextView> checkedTextViewList,
                                            List<String> checkedTextViewValueList,
                                            String value) {
        // This only checks and shows options; options not named in value keep their current state,
        // so clear them first if the result must match value exactly.
        if (!TextUtils.isEmpty(value)) {
            //去除最后一个分号
            if (value.lastIndexOf(";") == value.length() - 1) {
                value = value.substring(0, value.length() - 1);
            }
            //去除第一个分号
            if (value.indexOf(";") == 0) {
                value = value.substring(1);
            }
            // Example: ";A;C;" is trimmed to "A;C" and split to [A, C]; each value is looked up in
            // the value list, and the view at the same index is checked.
            String[] defaultValues = value.split(";");
            for (int i = 0; i < defaultValues.length; i++) {
                // Values absent from checkedTextViewValueList (indexOf returns -1) are skipped.
                int index = checkedTextViewValueList.indexOf(defaultValues[i]);
                if (index < 0) {
                    continue;
                }
                checkedTextViewList.get(index).setChecked(true);
                checkedTextViewList.get(index).setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示进度条
     */
    public void showLoading() {
        showLoading("请稍候...");
    }

    public void showLoading(final String content) {
        // Posted to the UI thread, so this may be called from a background thread; if a dialog is
        // already showing it is kept, and the new content is not applied.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null || !progressDialog.isShowing()) {
                    // The dialog cannot be cancelled by the user and shows an indeterminate
                    // spinner, so only hideLoading removes it.
                    progressDialog = new MaterialDialog.Builder(mActivity).content(content)
                            .contentGravity(GravityEnum.CENTER).cancelable(false)
                            .canceledOnTouchOutside(false)
                            .progressIndeterminateStyle(false)
                            .progress(true,0)
                            .show();
                }
            }
        });
    }

    /**
     * 隐藏进度条
     */
    public void hideLoading() {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    public void toast(String toastStr) {
        ToastUtil.showShort(toastStr);
    }

    public void toast(int toastId) {
        ToastUtil.showShort(toastId);
    }

    public void toastLong(String toastStr) {
        ToastUtil.showLong(toastStr);
    }

    public void toastLong(int toastId) {
        ToastUtil.showLong(toastId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOnMainThread(DataEvent eventClass) {
        // ThreadMode.MAIN delivers the event on the main thread; subclasses override onEvent
        // rather than subscribing themselves.
        onEvent(eventClass);
    }

    public void onEvent(DataEvent eventClass) {

    }

    public void startActivity(Class clazz) {
        startActivity(new Intent(mActivity, clazz));
    }

    /**
     * 加载数据接口
     */
    public interface OnLazyLoadListener {
        void lazyLoad();
    }

    /**
     * 设置加载监听
     */
    public void setOnLazyLoadListener(OnLazyLoadListener listener) {
        this.listener = listener;
    }

    /**
     * 用于viewpager
     */
    public interface onVisibilityListener {
        void onVisibility(boolean mIsVisibility);
    }

    public void setonVisibilityListener(onVisibilityListener vListener) {
        this.vListener = vListener;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        //setUserVisibleHint()有可能在fragment的生命周期外被调用
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        if (listener != null) {
            // isOnce is cleared only after a listener has been called, so a visible hint that
            // arrives before setOnLazyLoadListener does not use up the single load.
            if (isOnce) {
                listener.lazyLoad();
                isOnce = false;
            }
        }

        if (vListener != null) {
            vListener.onVisibility(true);
        }
    }

    protected void onInvisible() {
        if (vListener != null) {
            vListener.onVisibility(false);
        }
    }

}
