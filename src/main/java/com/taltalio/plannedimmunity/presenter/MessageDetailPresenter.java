/*
 * Loads one message's detail for a MessageDetailView. getMessageDetail shows a dialog and sends
 * the caller's map through NoticeDetailClient. On a respCode of "000000" it passes the reply's
 * param to afterGetMessageDetail. A null reply, a thrown error, or a failure code with a non-empty
 * respMsg calls afterGetMessageDetailError and shows a toast.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.taltalio.plannedimmunity.entity.MessageDetailEntity;
import com.taltalio.plannedimmunity.api2.NoticeDetailClient;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.MessageDetailView;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MessageDetailPresenter extends BasePresenter<MessageDetailView> {

    public MessageDetailPresenter() {
    }


    public void getMessageDetail(Map map) {
        getView().showDialog();
        Disposable disposable = new NoticeDetailClient().getNoticeDetail(map)
                .subscribe(new Consumer<MessageDetailEntity>() {
                    @Override
                    public void accept(MessageDetailEntity entity) throws Exception {
                        getView().dismissDialog();
                        if (entity == null) {
                            // A null reply shows a fixed failure message, then calls the error
                            // callback.
                            getView().showToast("查询消息详情失败");
                            getView().afterGetMessageDetailError();
                            return;
                        }
                        if ("000000".equals(entity.getRespCode())) {
                            if (getView() != null) {
                                getView().afterGetMessageDetail(entity.getParam());
                            }
                        } else if (!StringUtils2.isEmpty(entity.getRespMsg())) {
                            getView().afterGetMessageDetailError();
                            if (getView() != null) {
                                getView().showToast(entity.getRespMsg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissDialog();
                        // For every thrown error, the error callback runs before the toast.
                        getView().afterGetMessageDetailError();
                        if (getView() != null) {
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        // The presenter keeps no reference to the subscription; it goes to the view's
        // bind2Lifecycle.
        getView().bind2Lifecycle(disposable);
    }
}
