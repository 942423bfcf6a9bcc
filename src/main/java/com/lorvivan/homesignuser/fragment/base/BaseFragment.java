/*
 * Supplies the shared lifecycle plumbing and view helpers that subclasses build on. onAttach keeps
 * the host Activity, which the toast, loading dialog and startActivity helpers need. The
 * ButterKnife binding and EventBus registration made in onCreateView are both undone in
 * onDestroyView, so they live exactly as long as the view. The check-view helpers work on parallel
 * lists, matching views.get(i) with codes.get(i) or labels.get(i), to turn stored code strings
 * into checked states and checked states back into label text.
 */
package com.lorvivan.homesignuser.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.fragment.app.Fragment;

import com.fenbetor.library.entity.DataEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the module's fragments: inflates getLayoutId() into rootView, binds the views, then
 * runs initData, initView and initListener; DataEvents posted on the EventBus arrive in onEvent
 * on the main thread while the view exists.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set only in onAttach and never cleared in this class, so after detach it still points at the
     * old Activity; the helpers test it for null only to cover calls made before attach.
     */
    protected Activity mActivity;
    protected View rootView;
    /** Whether the data the page waits for arrived; setLoadSuccess(false) marks a failed load. */
    protected boolean isLoaded;
    /**
     * Created on the first showLoading and reused afterwards, so repeated calls show one spinner,
     * not several.
     */
    private android.app.Dialog loadingDialog;
    /** True until the view has been built once. */
    protected boolean isFirstLoad = true;
    /**
     * Holds the ButterKnife binding from onCreateView so that onDestroyView can release the bound
     * view references.
     */
    private Unbinder unbinder;

    /**
     * The layout resource inflated as the root view; each subclass must return a valid layout id
     * or inflation fails.
     */
    public abstract int getLayoutId();

    /**
     * First of the three hooks; it runs after binding, so bound views already exist, and before
     * initView.
     */
    public void initData() {
    }

    public void initView() {
    }

    public void initListener() {
    }

    /** Handles the DataEvents this fragment listens for. */
    public void onEvent(DataEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOnMainThread(DataEvent event) {
        onEvent(event);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; container is passed only to resolve layout parameters.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // EventBus throws if the same subscriber registers twice, so the check keeps a second
        // registration from failing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // The hooks run in this fixed order, all before the view is returned, so initView may use
        // whatever initData prepared.
        initData();
        initView();
        initListener();
        // Cleared after the first pass only, so the hooks see true during the first onCreateView
        // and false on every later recreation of the view.
        isFirstLoad = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in onCreateView; events posted while the
        // fragment has no view are lost to it.
        EventBus.getDefault().unregister(this);
        // Unbinding drops the bound view fields so the destroyed view can be freed.
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * Only stores the flag; nothing here triggers a reload or a view change.
     */
    public void setLoadSuccess(boolean success) {
        isLoaded = success;
    }

    /** Shows the waiting spinner over the page. */
    public void showLoading() {
        // A dialog needs a live Activity window, so the call is skipped when there is none or it
        // is finishing.
        if (mActivity == null || mActivity.isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new android.app.Dialog(mActivity);
            loadingDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new android.widget.ProgressBar(mActivity));
            // Cancelable lets Back dismiss the dialog; hideLoading then finds it not showing and
            // does nothing.
            loadingDialog.setCancelable(true);
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing when showLoading never ran or the dialog is already gone.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /** The option text of a check view. */
    protected String getCheckedTextViewText(CheckedTextView view) {
        return view.getText().toString();
    }

    /** The labels (labels.get(i) for views.get(i)) of the checked views, joined by ",". */
    protected String getCheckedTextViewValue(List<AppCompatCheckedTextView> views, List<String> labels) {
        StringBuilder sb = new StringBuilder();
        // Pairs views and labels by index and stops at the shorter list. With checked states true,
        // false, true and labels "A", "B", "C" the result is "A,C"; with none checked it is "".
        for (int i = 0; i < views.size() && i < labels.size(); i++) {
            if (views.get(i).isChecked()) {
                if (sb.length() > 0) sb.append(",");
                sb.append(labels.get(i));
            }
        }
        return sb.toString();
    }

    public void toast(String text) {
        // Skipped before onAttach, when there is no Activity to show the toast on.
        if (mActivity != null) Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> target) {
        startActivity(new Intent(mActivity, target));
    }

    /** Shows the view (VISIBLE) or hides it (INVISIBLE). */
    protected void setViewVisibility(View view, boolean isVisible) {
        // INVISIBLE keeps the view's space in the layout, unlike the one-argument overload below,
        // which uses GONE.
        view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Checks each view whose code (codes.get(i) for views.get(i)) is in value, a code list joined
     * by "," or ";", and unchecks the others.
     */
    protected void setCheckedTextViewStatus(List<AppCompatCheckedTextView> views, List<String> codes, String value) {
        // value is split on either separator, so "1;3" and "1,3" with codes "1", "2", "3" both
        // check the first and third views, and a null value unchecks every view. Codes must match
        // exactly: " 3" with a space does not match "3".
        List<String> chosen = value == null ? new ArrayList<String>() : Arrays.asList(value.split("[,;]"));
        // Pairs by index like the reader above; views beyond the shorter list keep their old
        // state.
        for (int i = 0; i < views.size() && i < codes.size(); i++) {
            views.get(i).setChecked(chosen.contains(codes.get(i)));
        }
    }

    /** The parts of a joined value ("1;2;"), without empty ends; null for an empty value. */
    protected String[] getValueFromJointStr(String str, String separator) {
        // Returns null, not an empty array, so callers must check for null before looping.
        if (str == null || str.isEmpty()) return null;
        List<String> parts = new ArrayList<>();
        // Pattern.quote makes the separator literal, so "." or "|" splits on that character
        // instead of acting as regex syntax. Every empty part is dropped, inner ones too, so
        // "1;;2;" with ";" gives "1" and "2".
        for (String part : str.split(java.util.regex.Pattern.quote(separator))) {
            if (!part.isEmpty()) parts.add(part);
        }
        return parts.toArray(new String[0]);
    }

    protected void setUnChecked(CheckedTextView view) {
        view.setChecked(false);
    }

    protected void toggleChecked(CheckedTextView view) {
        view.setChecked(!view.isChecked());
    }

    /** Empties a view list before it is filled again. */
    protected void clearList(List<?> list) {
        // Tolerates null; the list is emptied in place, so every other holder of it sees the
        // change.
        if (list != null) list.clear();
    }

    /** Points a section's arrow down while the section shows, and right while it is folded. */
    protected void setShowAndHideIndicator(View section, ImageView indicator) {
        // Reads the section's current visibility, so call it after the visibility changes: VISIBLE
        // gives 90 degrees, while GONE or INVISIBLE gives 0.
        indicator.setRotation(section.getVisibility() == View.VISIBLE ? 90f : 0f);
    }

    /** Toggles the view between shown and gone. */
    protected void setViewVisibility(View view) {
        // Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE.
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
