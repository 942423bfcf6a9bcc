/*
 * Base screen that sets up a fixed sequence in onCreate. It sets the secure flag and the content
 * view, binds ButterKnife views, colours the status bar, creates the dialog, and gets the
 * presenter from PresenterManager. Then it runs onInitialization, wraps registerTarget's view in a
 * LoadService and registers with EventBus. onDestroy undoes these in turn. The presenter class
 * comes by reflection from the type argument of the subclass's direct superclass.
 */
package com.lorvivan.ehui.ui.mvp.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvivan.ehui.base_ui.R;
import com.lorvivan.ehui.ui.dialog.BaseDialogFragment;
import com.lorvivan.ehui.ui.dialog.WaitDialog;
import com.lorvivan.ehui.ui.loadSir.LoadService;
import com.lorvivan.ehui.ui.loadSir.LoadSir;
import com.lorvivan.ehui.ui.loadSir.callback.Callback;
import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.lorvivan.ehui.ui.presenter.PresenterManager;
import com.lorvivan.ehui.utils.ToastUtils2;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens: sets the layout of {@link #getLayoutResource()}, binds its views, colours
 * the status bar, gives the screen its presenter (the type argument) and a wait dialog; then
 * {@link #onInitialization}, after which the view {@link #registerTarget()} names (if any) gets a
 * load service (mLoadService) over it.
 * Subscriptions bound with bind2Lifecycle end with the screen; the screen gets the EventBus
 * events in handleEvent while it lives.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Null when no presenter class can be read from the type argument.
     */
    protected BasePresenter presenter;
    protected LoadService mLoadService;
    private Unbinder unbinder;
    private BaseDialogFragment dialog;
    /**
     * Subscriptions passed to bind2Lifecycle, disposed in onDestroy.
     */
    private final List<Disposable> disposables = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the content is shown, so the first frame is already protected.
        if (openScreenSecure()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // 0 skips setContentView, so a subclass can set its content itself.
        if (getLayoutResource() != 0) {
            setContentView(getLayoutResource());
        }
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // content.
        unbinder = ButterKnife.bind(this);
        int statusBarColor = initStatusBarColor();
        if (isShowStatusBar() && statusBarColor != 0) {
            // a colour resource or a colour value
            try {
                // getColor treats the value as a resource id. If no such resource exists, the
                // NotFoundException means the value is taken as a raw colour: R.color.x resolves,
                // 0xFF3366FF falls to the catch.
                getWindow().setStatusBarColor(getResources().getColor(statusBarColor));
            } catch (Resources.NotFoundException e) {
                getWindow().setStatusBarColor(statusBarColor);
            }
        }
        dialog = createDialog();
        if (getPresenterClass() != null) {
            // The presenter is ready before onInitialization, so initialization code can use it.
            presenter = PresenterManager.getInstance().getPresenter(getPresenterClass(), this);
        }
        onInitialization(savedInstanceState);
        // the target is one of the views onInitialization finds
        Object target = registerTarget();
        if (target != null) {
            mLoadService = LoadSir.getDefault().register(target, new Callback.OnReloadListener() {
                @Override
                public void onReload(View v) {
                    onReload2();
                }
            });
        }
        // a screen may have registered itself in onInitialization
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** Subclasses override this to handle the events sent to the screens. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Object event) {
    }

    /** Whether the screen's content is kept out of screenshots and recents (FLAG_SECURE). */
    protected boolean openScreenSecure() {
        return false;
    }

    /** The back action (the back key and the title bar's back); leaves the screen by default. */
    protected void doBack() {
        // Calls the framework's back handling directly; going through onBackPressed would loop
        // back into doBack.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    @SuppressWarnings("unchecked")
    private Class<T> getPresenterClass() {
        // Example: LoginActivity extends BaseActivity<LoginPresenter> yields LoginPresenter.class.
        // A subclass of LoginActivity sees a plain superclass, not a ParameterizedType, so the
        // result is null and it gets no presenter.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class) return (Class<T>) arg;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected T getPresenter() {
        // A presenter that was detached is fetched again from PresenterManager; a null presenter
        // stays null.
        if (presenter != null && !presenter.isViewBind() && getPresenterClass() != null) {
            presenter = PresenterManager.getInstance().getPresenter(getPresenterClass(), this);
        }
        return (T) presenter;
    }

    /** The root of the screen's layout. */
    protected View getRootView() {
        // The first child of android.R.id.content is the layout passed to setContentView.
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The view the load service (empty/error states) covers; none by default. */
    protected Object registerTarget() {
        return null;
    }

    protected void onReload2() {
    }

    /** Colour of the status bar (a resource or a value); 0 leaves the theme's. */
    protected int initStatusBarColor() {
        return 0;
    }

    protected boolean isShowStatusBar() {
        return true;
    }

    protected BaseDialogFragment createDialog() {
        return new WaitDialog();
    }

    @Override
    public void showDialog() {
        // Skipped while the activity is finishing.
        if (dialog != null && !isFinishing()) dialog.show(this);
    }

    @Override
    public void dismissDialog() {
        if (dialog != null) dialog.dismiss(this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils2.showToast(msg);
    }

    @Override
    public void onError(String errorMessage) {
    }

    @Override
    public void bind2Lifecycle(Disposable disposable) {
        // Duplicates are ignored, so a subscription is disposed once.
        if (!disposables.contains(disposable)) disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Already disposed subscriptions are skipped, and the list is cleared so nothing is held
        // after destroy.
        for (Disposable d : disposables) {
            if (!d.isDisposed()) d.dispose();
        }
        disposables.clear();
        if (unbinder != null) unbinder.unbind();
        // The same reflected class identifies the presenter to release.
        PresenterManager.getInstance().releasePresenter(getPresenterClass(), this);
    }

    /** The screen's layout; by default the flexible-title frame that FlexibleTitleBar drives. */
    protected int getLayoutResource() {
        return R.layout.ehui_common_flexible_space_title;
    }

    protected abstract void onInitialization(Bundle savedInstanceState);
}
