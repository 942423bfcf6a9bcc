/*
 * Two lifecycle paths meet in tryLoad: the view being ready (onActivityCreated) and the visible
 * hint changing. Whichever happens second triggers lazyLoad.
 */
package com.torlerio.convenie.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment that loads its data only once it is shown (in a pager, when its page is selected):
 * lazyLoad runs when the view exists and the fragment is visible. isLoad is for the subclass to
 * mark its data as loaded.
 */
public abstract class LazyLoadFragment extends BaseFragment {
    protected boolean isInit;
    protected boolean isLoad;

    protected abstract int setContentView();

    protected abstract void lazyLoad();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(setContentView(), container, false);
        // Marks the view as ready; tryLoad refuses to load before this.
        isInit = true;
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view exists. isInit is then false and nothing loads until
        // onActivityCreated.
        tryLoad();
    }

    private void tryLoad() {
        // Both paths can pass this check, and the hint can turn true again later. lazyLoad may
        // therefore run more than once, and subclasses guard with isLoad.
        if (isInit && getUserVisibleHint() && getActivity() != null) lazyLoad();
    }

    @Override
    public void onDestroyView() {
        // Both flags are reset, so a recreated view loads its data again.
        isInit = false;
        isLoad = false;
        super.onDestroyView();
    }
}
