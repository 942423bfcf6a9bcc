/*
 * Base MVP fragment. onCreateView inflates the layout and binds views with ButterKnife. It then
 * resets the subscription list, creates the wait dialog and gets a presenter from PresenterManager
 * using the class's generic type argument. After that it runs the subclass's initData and returns
 * a LoadService wrapper around the load target. Subscriptions from bind2Lifecycle, the view
 * binding and the presenter are released in release(). The released flag makes that happen once
 * per view, on destroy or on a pause while detached. The fragment is registered with EventBus from
 * onCreate to onDestroy, so handleEvent receives posted objects on the main thread.
 */
package com.lorvivan.ehui.ui.mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.lorvivan.ehui.ui.dialog.BaseDialogFragment;
import com.lorvivan.ehui.ui.dialog.WaitDialog;
import com.lorvivan.ehui.ui.loadSir.LoadService;
import com.lorvivan.ehui.ui.loadSir.callback.Callback;
import com.lorvivan.ehui.ui.loadSir.LoadSir;
import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.lorvivan.ehui.ui.presenter.PresenterManager;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<T extends BasePresenter> extends RxFragment implements BaseView {
    protected Context activity = null;
    protected BasePresenter presenter;

    private Unbinder unbinder;
    private boolean released = false;
    private List<Disposable> disposables;

    protected View rootView;
    private BaseDialogFragment dialog;
    protected LoadService loadService;


    /**
     * Reads the first type argument of the direct generic superclass; for example, a subclass
     * declared as extends BaseFragment<HomePresenter> yields HomePresenter. A subclass of that
     * subclass, or a raw subclass, gets a plain Class here and the method returns null, so no
     * presenter is injected.
     */
    private Class<T> getPresenterClass() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return null;
    }

    /**
     * Runs in onCreateView before initData, so subclasses can already use getPresenter while
     * initialising data.
     */
    protected void initPresenter() {
        if (getPresenterClass() != null) {
            presenter = injectPresenter();
        }
    }

    /**
     * Returns null when no presenter was injected.
     */
    protected T getPresenter() {
        return presenter != null ? (T) presenter : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A layout id of 0 means the subclass supplies no layout, and the default fragment view is
        // used instead.
        if (getLayoutResId() != 0) {
            rootView = inflater.inflate(getLayoutResId(), null);
        } else {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        unbinder = ButterKnife.bind(this, rootView);
        // The same fragment instance can create its view more than once, so subscriptions left
        // from an earlier view are disposed before the list is replaced.
        if (disposables != null) {
            for (Disposable disposable : disposables) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
        disposables = new ArrayList<>();
        // Cleared so that release() runs again for the newly created view.
        released = false;
        dialog = createDialog();
        //初始化
        initPresenter();
        //初始化数据
        initData(savedInstanceState);
        //初始化loadService
        loadService = LoadSir.getDefault().register(getLoadTarget(), new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onReload2();
            }
        });
        // Starts in the success state, so the real content is visible until a subclass switches
        // state.
        loadService.showSuccess();
        return loadService.getLoadLayout();
    }


    /**
     * Subclasses can override this to return a different object for LoadSir to wrap; by default it
     * is the whole root view.
     */
    protected Object getLoadTarget() {
        return rootView;
    }

    /**
     * No-op by default; override to react when the user taps reload on a state view.
     */
    protected void onReload2() {
    }

    /**
     * @return 使用自定义的dialog，可以重写方法返回
     */
    protected BaseDialogFragment createDialog() {
        return new WaitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. EventBus needs at least one @Subscribe method
        // on this object, which handleEvent provides.
        EventBus.getDefault().register(this);
        activity = getActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases early only when the fragment has already been detached while pausing; otherwise
        // onDestroy does it.
        if (isDetached()) {
            release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The released flag makes this a no-op if onPause already released.
        release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 子类可以重写这个方法，处理由外部发来的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Object event) {
    }


    @Override
    public void showDialog() {
        // The dialog is null only when createDialog is overridden to return null, in which case
        // showing and dismissing do nothing.
        if (dialog != null) {
            dialog.show(getActivity());
        }
    }

    @Override
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss(getActivity());
        }
    }

    /**
     * 资源释放
     */
    private void release() {
        // Guards against running twice between one view creation and the next.
        if (released) {
            return;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (disposables != null) {
            //解除订阅
            for (Disposable disposable : disposables) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            disposables.clear();
        }
        // Asks PresenterManager to release the presenter for this fragment's presenter class; the
        // class argument is null for fragments without a type argument.
        PresenterManager.getInstance().releasePresenter(getPresenterClass(), this);
        released = true;
    }

    @Override
    public void bind2Lifecycle(Disposable disposable) {
        // The list exists only after onCreateView has run, so this must be called after view
        // creation; adding the same disposable twice is ignored.
        if (!disposables.contains(disposable)) {
            disposables.add(disposable);
        }
    }

    /**
     * Looks up the presenter by the class from getPresenterClass, passing this fragment as its
     * view.
     */
    public <T> T injectPresenter() {
        return PresenterManager.getInstance().getPresenter(getPresenterClass(), this);
    }

    /**
     * presenter 未绑定视图时重新绑定
     */
    @Override
    public void onStart() {
        // When the presenter has lost its view binding, the manager is asked again with this
        // fragment; the returned instance is discarded and the presenter field is unchanged.
        if (presenter != null && !presenter.isViewBind()) {
            PresenterManager.getInstance().getPresenter(getPresenterClass(), this);
        }
        super.onStart();
    }


    /**
     * 必须实现的方法
     *
     * @return 控件view id
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public void onError(String errorMessage) {

    }


}
