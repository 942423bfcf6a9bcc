package com.lorvivan.ehui.ui.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.lorvivan.ehui.ui.mvp.view.BaseView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one presenter per class for each view that asks for it, until that view releases it. The
 * map has no synchronization.
 */
public class PresenterManager {

    private static final PresenterManager INSTANCE = new PresenterManager();

    public static PresenterManager getInstance() {
        return INSTANCE;
    }

    private Map<List<Object>, Object> presenters;

    private PresenterManager() {
        presenters = new HashMap<>();
    }

    /**
     * The class needs an accessible no-arg constructor. On failure nothing is stored, so
     * getPresenter then reads null and throws NullPointerException.
     */
    public void createPresenter(Class clazz, BaseView view) {
        try {
            presenters.put(Arrays.asList(clazz, view), clazz.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public <T> T getPresenter(Class clazz, BaseView view) {
        List<Object> key = Arrays.asList(clazz, view);
        if (!presenters.containsKey(key)) createPresenter(clazz, view);

        BasePresenter presenter = (BasePresenter) presenters.get(key);
        // A presenter just built is attached to the view that asked for it.
        if (presenter.getView() == null)
            presenter.attachView(view);
        return (T) presenter;
    }

    public void releasePresenter(Class clazz, BaseView view) {
        List<Object> key = Arrays.asList(clazz, view);
        if (presenters.containsKey(key)) {
            BasePresenter presenter = (BasePresenter) presenters.get(key);
            if (presenter.getView() != null)
                presenter.detachView();
            // The next getPresenter call for this class and view builds a new instance.
            presenters.remove(key);
        }
    }
}
