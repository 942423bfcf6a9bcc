/*
 * Issues the payment screen's PortalApi requests: merchant info, charge channels, card balance, a
 * token, and a charge, each reporting to a PaymentView. Each method's Rx filter passes a response
 * only when respCode is "000000", and most also require a non-null param. Any other response goes
 * to a view callback specific to that method and is dropped, while passing ones hand their param
 * to the subscriber. Stream errors always get a fixed message rather than the exception text. No
 * method shows a loading dialog, and every Disposable goes to bind2Lifecycle.
 */
package com.torlerio.convenie.home.presenter;

import com.torlerio.convenie.home.bean.BalanceEntity;
import com.torlerio.convenie.home.bean.MerchInfoEntity;
import com.torlerio.convenie.home.portal.PortalApi;
import com.torlerio.convenie.home.view.PaymentView;
import com.torlerio.convenie.mine.bean.ChannelResponseBean;
import com.torlerio.convenie.mine.bean.UPPTokenResponse;
import com.torlerio.convenie.net.utils.StringUtils;
import com.torlerio.convenie.utils.ResponseErrorHandler;
import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class HomePayPresenter extends BasePresenter<PaymentView> {
    public void queryMerchInfo(Map params) {
        // Each call creates a new PortalApi and a new subscription, and forwards params untouched
        // without adding keys.
        Disposable disposable = new PortalApi()
                .queryMerchInfo(params)
                .filter(new Predicate<MerchInfoEntity>() {
                    @Override
                    public boolean test(MerchInfoEntity merchInfoEntity) throws Exception {
                        if ("000000".equals(merchInfoEntity.getRespCode()) && merchInfoEntity.getParam() != null) {
                            return true;
                        } else {
                            // Rejected responses and stream errors both end in
                            // queryMerchInfoError: the first with the server's respMsg, the second
                            // with a fixed retry message.
                            getView().queryMerchInfoError(merchInfoEntity.getRespMsg());
                            return false;
                        }
                    }
                })
                .subscribe(new Consumer<MerchInfoEntity>() {
                    @Override
                    public void accept(MerchInfoEntity merchInfoEntity) throws Exception {
                        getView().queryMerchInfoSuccess(merchInfoEntity.getParam());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().queryMerchInfoError("获取商户名称失败，请稍后重试");
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    public void queryChannels() {
        // Passes null as the parameter map, so no request values come from this method.
        Disposable disposable =  new PortalApi()
                .chargeChannel(null)
                .filter(new Predicate<ChannelResponseBean>() {
                    @Override
                    public boolean test(ChannelResponseBean baseEntity) throws Exception {
                        if ("000000".equals(baseEntity.getRespCode()) && baseEntity.getParam() != null) {
                            return true;
                        } else {
                            getView().onError(baseEntity.getRespMsg());
                            return false;
                        }
                    }
                })
                .subscribe(new Consumer<ChannelResponseBean>() {
                    @Override
                    public void accept(ChannelResponseBean channelResponseBean) throws Exception {
                        getView().loadChannelInfo(channelResponseBean.getParam());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The Throwable is ignored: the user sees a fixed message and nothing is
                        // logged, unlike in HomeModulePresenter.
                        getView().onError("获取支付渠道失败，请稍后重试");
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * showDetail is not sent; it is captured and returned with the balance through
     * getBalanceSuccess.
     */
    public void queryBalance(Map params, boolean showDetail) {
        Disposable disposable = new PortalApi()
                .queryBalanceByCardId(params)
                .filter(new Predicate<BalanceEntity>() {
                    @Override
                    public boolean test(BalanceEntity balanceEntity) throws Exception {
                        if ("000000".equals(balanceEntity.getRespCode()) && balanceEntity.getParam() != null) {
                            return true;
                        } else {
                            // The codes "200003" and "200002" open showUnsetPayPasswordDialog with
                            // respMsg, and any other failing code goes to getBalanceError; for
                            // example, "200002" opens the dialog while "100001" reports an error.
                            if ("200003".equals(balanceEntity.getRespCode()) || "200002".equals(balanceEntity.getRespCode())) {
                                getView().showUnsetPayPasswordDialog(balanceEntity.getRespMsg());
                            } else {
                                getView().getBalanceError(balanceEntity.getRespMsg());
                            }
                            return false;
                        }
                    }
                })
                .subscribe(new Consumer<BalanceEntity>() {
                    @Override
                    public void accept(BalanceEntity balanceEntity) throws Exception {
                        getView().getBalanceSuccess(balanceEntity.getParam(), showDetail);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().getBalanceError("加载余额失败，请稍后重试");
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * tokenType is not sent; it is captured and passed to feathTokenSuccess along with the token
     * param.
     */
    public void fetchToken(String tokenType) {
        Disposable disposable = new PortalApi()
                .fetchToken(null)
                .filter(new Predicate<UPPTokenResponse>() {
                    @Override
                    public boolean test(UPPTokenResponse uppTokenResponse) throws Exception {
                        if ("000000".equals(uppTokenResponse.getRespCode()) && uppTokenResponse.getParam() != null) {
                            // A "000000" response still fails when StringUtils.isEmpty reports its
                            // token empty, and the user then sees a generic retry message instead
                            // of respMsg.
                            if (StringUtils.isEmpty(uppTokenResponse.getParam().getToken())) {
                                getView().onError("加载失败，请稍后重试");
                                return false;
                            } else {
                                return true;
                            }
                        } else {
                            // Checks run in order: the two codes first, then
                            // ResponseErrorHandler.handle, then onError, so a "200003" response
                            // never reaches the handler.
                            if ("200003".equals(uppTokenResponse.getRespCode()) || "200002".equals(uppTokenResponse.getRespCode())) {
                                getView().showUnsetPayPasswordDialog(uppTokenResponse.getRespMsg());
                            } else if (ResponseErrorHandler.handle(uppTokenResponse)) {
                                // When the handler returns true, only dismissDialog is called and
                                // respMsg is not shown.
                                getView().dismissDialog();
                            } else {
                                getView().onError(uppTokenResponse.getRespMsg());
                            }
                            return false;
                        }
                    }
                })
                .subscribe(new Consumer<UPPTokenResponse>() {
                    @Override
                    public void accept(UPPTokenResponse uppTokenResponse) throws Exception {
                        getView().feathTokenSuccess(tokenType, uppTokenResponse.getParam());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onError("加载失败，请稍后重试");
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * params goes unchanged to PortalApi.charge4PeacefulDoctor.
     */
    public void charge4PeacefulDoctor(Map params) {
        Disposable disposable =  new PortalApi()
                .charge4PeacefulDoctor(params)
                .filter(new Predicate<BaseEntity>() {
                    @Override
                    public boolean test(BaseEntity baseEntity) throws Exception {
                        // Only the code is checked, not the param, so charge4PeacefulDoctorSuccess
                        // can receive a null param from a "000000" response.
                        if ("000000".equals(baseEntity.getRespCode())) {
                            return true;
                        } else {
                            // The same two codes as in queryBalance open
                            // showUnsetPayPasswordDialog; every other failing code goes to
                            // charge4PeacefulDoctorError with respMsg.
                            if ("200003".equals(baseEntity.getRespCode()) || "200002".equals(baseEntity.getRespCode())) {
                                getView().showUnsetPayPasswordDialog(baseEntity.getRespMsg());
                            } else {
                                getView().charge4PeacefulDoctorError(baseEntity.getRespMsg());
                            }
                            return false;
                        }
                    }
                })
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        // BaseEntity is raw here, so getParam is passed on with no specific type.
                        getView().charge4PeacefulDoctorSuccess(baseEntity.getParam());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stream errors share the callback used for rejected responses but carry a
                        // fixed message instead of respMsg.
                        getView().charge4PeacefulDoctorError("支付失败，请稍后重试");
                    }
                });
        getView().bind2Lifecycle(disposable);
    }
}
