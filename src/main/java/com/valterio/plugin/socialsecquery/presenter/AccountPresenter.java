/*
 * Loads account data into an AccountCallback view. A filter drops replies whose respCode is not
 * "000000" or whose param is null, after reporting each one through onError with the server's
 * respMsg. Replies that pass go to showAccount. A transport or parsing failure reaches the second
 * consumer, which shows a fixed toast. The Disposable goes to the view's bind2Lifecycle.
 */
package com.valterio.plugin.socialsecquery.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.socialsecquery.api.AccountApi;
import com.valterio.plugin.socialsecquery.view.AccountCallback;
import com.valterio.plugin.socialsecquery.entity.AccountEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.Map;

public class AccountPresenter extends BasePresenter<AccountCallback> {

    /**
     * Every getView() call in this method assumes a view is attached, both at subscribe time and
     * when the reply or error arrives.
     */
    public void loadAccount(Map body) {
        Disposable disposable = new AccountApi().queryAccount(body)
                .filter(new Predicate<AccountEntity>() {
                    @Override
                    public boolean test(AccountEntity accountEntity) throws Exception {
                        // Example: respCode "000000" with a non-null param passes. "000000" with a
                        // null param, or a code like "000001", calls onError and returns false, so
                        // showAccount is not called for that reply.
                        if (!"000000".equals(accountEntity.getRespCode())
                                || accountEntity.getParam() == null ){
                            getView().onError(accountEntity.getRespMsg());
                            return false;
                        }
                        return true;
                    }
                })
                .subscribe(new Consumer() {
                           @Override
                           public void accept(Object o) throws Exception {
                               handleAccount((AccountEntity) o);
                           }

                           public void handleAccount(AccountEntity entity) throws Exception {
                               getView().showAccount(entity);
                           }
                       },
                        new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                handleError((Throwable) o);
                            }

                            public void handleError(Throwable throwable) throws Exception {
                                // Shows a fixed message ("data fetch failed, please try again
                                // later") instead of the throwable's own text.
                                getView().showToast("数据获取失败，请稍后重试");
                            }
                        });

        getView().bind2Lifecycle(disposable);

    }

}
