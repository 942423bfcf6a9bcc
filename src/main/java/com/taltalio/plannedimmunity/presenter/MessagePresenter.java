/*
 * Backs a MessageListView through three MessageClient requests: the unread count, the message
 * list, and markAllRead. None of the methods calls showDialog, yet every callback calls
 * dismissDialog first. clearMessages leads back into the view: on success it calls the view's
 * getUnreadMessageCount and then refresh. Only a respCode of "000000" counts as success, and each
 * Disposable is handed to the view's bind2Lifecycle.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.taltalio.plannedimmunity.entity.BaseTokenEntity;
import com.taltalio.plannedimmunity.entity.MessageListEntity;
import com.taltalio.plannedimmunity.entity.UnreadMessageCountEntity;
import com.taltalio.plannedimmunity.api2.MessageClient;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.MessageListView;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MessagePresenter extends BasePresenter<MessageListView> {

    public MessagePresenter() {
    }

    /**
     * Fetches the unread count and passes the reply's param to afterGetUnreadMessageCount.
     */
    public void getUnreadMessageCount2(Map map) {
        Disposable disposable = new MessageClient().getUnreadMessageCount(map)
                .subscribe(new Consumer<UnreadMessageCountEntity>() {
                    @Override
                    public void accept(UnreadMessageCountEntity entity) throws Exception {
                        getView().dismissDialog();
                        if (entity == null) {
                            getView().afterGetUnreadMessageCountError();
                            return;
                        }
                        if ("000000".equals(entity.getRespCode())) {
                            if (getView() != null) {
                                getView().afterGetUnreadMessageCount(entity.getParam());
                            }
                        } else {
                            // Any failure code calls the error callback; the toast follows only
                            // when respMsg is non-empty.
                            getView().afterGetUnreadMessageCountError();
                            if (!StringUtils2.isEmpty(entity.getRespMsg())) {
                                if (getView() != null) {
                                    getView().showToast(entity.getRespMsg());
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissDialog();
                        getView().afterGetUnreadMessageCountError();
                        if (getView() != null) {
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * Fetches the message list. Success passes the param to afterGetMessageList. A null reply, a
     * failure code, or a thrown error all call afterGetMessageListError.
     */
    public void getMessageList(Map map) {
        Disposable disposable = new MessageClient().listMessages(map)
                .subscribe(new Consumer<MessageListEntity>() {
                    @Override
                    public void accept(MessageListEntity entity) throws Exception {
                        getView().dismissDialog();
                        if (entity == null) {
                            getView().afterGetMessageListError();
                            return;
                        }
                        if ("000000".equals(entity.getRespCode())) {
                            if (getView() != null) {
                                getView().afterGetMessageList(entity.getParam());
                            }
                        } else {
                            getView().afterGetMessageListError();
                            if (!StringUtils2.isEmpty(entity.getRespMsg())) {
                                if (getView() != null) {
                                    getView().showToast(entity.getRespMsg());
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissDialog();
                        getView().afterGetMessageListError();
                        if (getView() != null) {
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * Sends markAllRead with the caller's map. The reply's param is not used; only its code and
     * message matter.
     */
    public void clearMessages(Map map) {
        Disposable disposable = new MessageClient().markAllRead(map)
                .subscribe(new Consumer<BaseTokenEntity>() {
                    @Override
                    public void accept(BaseTokenEntity entity) throws Exception {
                        getView().dismissDialog();
                        if (entity == null) {
                            // A null reply reuses afterGetMessageListError, because this method
                            // has no error callback of its own.
                            getView().afterGetMessageListError();
                            return;
                        }
                        // On success, respMsg is shown as a toast if present. Then
                        // getUnreadMessageCount and refresh are called on the view, in that order,
                        // and both run even when respMsg is empty.
                        if ("000000".equals(entity.getRespCode())) {
                            if (getView() != null) {
                                if (!StringUtils2.isEmpty(entity.getRespMsg())) {
                                    getView().showToast(entity.getRespMsg());
                                }
                            }
                            getView().getUnreadMessageCount();
                            getView().refresh();
                        } else {
                            if (!StringUtils2.isEmpty(entity.getRespMsg())) {
                                if (getView() != null) {
                                    getView().showToast(entity.getRespMsg());
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissDialog();
                        if (getView() != null){
                            // Here the throwable's message is checked for emptiness before the
                            // toast. The other two methods pass it to showToast without that
                            // check.
                            if (!StringUtils2.isEmpty(throwable.getMessage())){
                                getView().showToast(throwable.getMessage());
                            }
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }
}
