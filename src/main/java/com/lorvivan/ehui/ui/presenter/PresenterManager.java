package com.lorvivan.ehui.ui.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.lorvivan.ehui.ui.mvp.view.BaseView;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one shared presenter per class for the whole process. The map has no synchronization.
 */
public class PresenterManager {

    private static final PresenterManager INSTANCE = new PresenterManager();

    public static PresenterManager getInstance() {
        return INSTANCE;
    }

    private Map<Class, Object> presenters;

    private PresenterManager() {
        presenters = new HashMap<>();
    }

    /**
     * The class needs an accessible no-arg constructor. On failure nothing is stored, so
     * getPresenter then reads null and throws NullPointerException.
     */
    public void createPresenter(Class clazz) {
        try {
            presenters.put(clazz, clazz.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public <T> T getPresenter(Class clazz, BaseView view) {
        if (!presenters.containsKey(clazz)) createPresenter(clazz);

        BasePresenter presenter = (BasePresenter) presenters.get(clazz);
        // A presenter already attached keeps its view; the given view is then ignored.
        if (presenter.getView() == null)
            presenter.attachView(view);
        return (T) presenter;
    }

    public void releasePresenter(Class clazz, BaseView view) {
        if (presenters.containsKey(clazz)) {
            BasePresenter presenter = (BasePresenter) presenters.get(clazz);
            if (presenter.getView() != null)
                presenter.detachView();
            // The next getPresenter call for this class builds a new instance.
            presenters.remove(clazz);
        }
    }
}
