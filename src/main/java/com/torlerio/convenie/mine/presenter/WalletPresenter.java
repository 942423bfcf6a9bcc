/*
 * Drives a withdrawal screen through WithdrawApi: it submits a withdrawal, reads UPP info, lists
 * bank cards, reads the cash limit and fetches a UPP token. Each method is an independent Rx
 * chain. Its filter passes only respCode "000000" with a non-null param and reports most
 * rejections to the view from inside the filter. Subscriptions are handed to the UppCashView
 * through bind2Lifecycle. Values captured from arguments, such as amount and orderId, are echoed
 * back in the success callbacks.
 */
package com.torlerio.convenie.mine.presenter;

import android.util.ArrayMap;

import com.torlerio.convenie.home.bean.UppInfoResponseBean;
import com.torlerio.convenie.mine.api.WithdrawApi;
import com.torlerio.convenie.mine.bean.BankCardResponseBean;
import com.torlerio.convenie.mine.bean.CashLimitResponseBean;
import com.torlerio.convenie.mine.bean.UPPTokenResponse;
import com.torlerio.convenie.mine.view.UppCashView;
import com.torlerio.convenie.utils.ResponseErrorHandler;
import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.lorvivan.ehui.utils.StringUtils2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 *
 * @Description:    银联提现presenter
 *
 */

public class WalletPresenter extends BasePresenter<UppCashView> {



    /**
     * 申请提现
     * @param map
     */
    public void requestCashWithdraw(Map map, final String amount) {

        // The request map goes to withdraw unchanged. amount is not sent; it only reaches
        // requestCashSuccess.
        Disposable disposable = new WithdrawApi().withdraw(map)
                .filter(new Predicate<BaseEntity>() {
                    @Override
                    public boolean test(BaseEntity response) throws Exception {
                        // Codes "030001" and "200010" are tested first. They go to
                        // requestCashError instead of onError and never reach the re-login check.
                        if ("030001".equals(response.getRespCode()) || "200010".equals(response.getRespCode())) {
                            getView().requestCashError(response.getRespMsg());
                            return false;
                        }
                        // Reaching here means neither special code matched. Success still needs a
                        // non-null param, even though the subscriber does not read it.
                        if ("000000".equals(response.getRespCode()) && response.getParam() != null) {
                            return true;
                        } else {
                            // A re-login case only dismisses the dialog; every other failure shows
                            // the server's respMsg.
                            if (ResponseErrorHandler.isReLoginRequired(response)) {
                                getView().dismissDialog();
                            } else {
                                getView().onError(response.getRespMsg());
                            }
                        }
                        return false;
                    }
                }).subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity response) throws Exception {
                        // amount is the caller's string, passed back unchanged.
                        getView().requestCashSuccess(amount);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing errors show a fixed retry message through onError,
                        // not requestCashError.
                        getView().onError("加载失败，请稍后重试");
                    }
                });
        getView().bind2Lifecycle(disposable);
    }






    /**
     * 查询银联信息
     */
    public void queryUppInfo() {
        // Failures go to queryUppInfoSuccessError instead of onError, except re-login cases, which
        // only dismiss the dialog.
        Disposable disposable = new WithdrawApi().queryUppInfo(null)
                .filter(new Predicate<UppInfoResponseBean>() {
                    @Override
                    public boolean test(UppInfoResponseBean response) throws Exception {
                        if ("000000".equals(response.getRespCode()) && response.getParam() != null) {
                            return true;
                        } else {
                            if (ResponseErrorHandler.isReLoginRequired(response)) {
                                getView().dismissDialog();
                            } else {
                                getView().queryUppInfoSuccessError(response.getRespMsg());
                            }
                        }
                        return false;
                    }
                }).subscribe(new Consumer<UppInfoResponseBean>() {
                    @Override
                    public void accept(UppInfoResponseBean response) throws Exception {
                        // Only a non-null param reaches the view here.
                        getView().queryUppInfoSuccess(response.getParam());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A stream error uses the same callback with a fixed retry message, so the
                        // view cannot tell it from a server rejection except by the text.
                        getView().queryUppInfoSuccessError("加载失败，请稍后重试");
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * 获取银行卡列表
     */
    public void queryBankCard() {
        // Requests cards with cardOwner "1"; ArrayMap is used through a raw Map.
        Map map = new ArrayMap();
        map.put("cardOwner", "1");
        Disposable disposable = new WithdrawApi().getBankCardList(map)
                .filter(new Predicate<BankCardResponseBean>() {
            @Override
            public boolean test(BankCardResponseBean responseBean) throws Exception {
                if ("000000".equals(responseBean.getRespCode()) && responseBean.getParam() != null) {
                    return true;
                } else {
                    // Bank-card failures share queryUppInfoSuccessError with queryUppInfo, and
                    // this filter has no re-login check.
                    getView().queryUppInfoSuccessError(responseBean.getRespMsg());
                }
                return false;
            }
        }).subscribe(new Consumer<BankCardResponseBean>() {
            @Override
            public void accept(BankCardResponseBean bankCardResponseBean) throws Exception {
                // The whole response bean is passed to the view, not just its param.
                getView().loadBankSummary(bankCardResponseBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().queryUppInfoSuccessError("获取银行卡失败，请稍后重试");
            }
        });

        getView().bind2Lifecycle(disposable);
    }


    /**
     * 查询提现额度
     */
    public void queryCashLimit() {
        // Sends no parameters. Only a passing response produces a view call; rejected codes and
        // stream errors leave the view unchanged.
        Disposable disposable = new WithdrawApi().queryCashLimit(null)
                .filter(new Predicate<CashLimitResponseBean>() {
                    @Override
                    public boolean test(CashLimitResponseBean bean) throws Exception {
                        if ("000000".equals(bean.getRespCode()) && bean.getParam() != null) {
                            return true;
                        }
                        return false;
                    }
                }).subscribe(new Consumer<CashLimitResponseBean>() {
                    @Override
                    public void accept(CashLimitResponseBean cashLimitResponseBean) throws Exception {
                        // Only the param object reaches the view; respCode and respMsg are not
                        // passed on.
                        getView().requestLimitInfoSuccess(cashLimitResponseBean.getParam());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        getView().bind2Lifecycle(disposable);
    }


    /**获取银联token
     *
     */
    public void fetchUppToken(final String orderId) {
        // orderId is not sent with the request. It is captured and handed back with the token to
        // feathTokenSuccess.
        Disposable disposable = new WithdrawApi().fetchUppToken(null)
                .filter(new Predicate<UPPTokenResponse>() {
                    @Override
                    public boolean test(UPPTokenResponse bean) throws Exception {
                        if ("000000".equals(bean.getRespCode()) && bean.getParam() != null) {
                            // A "000000" response whose token StringUtils2.isEmpty reports as
                            // empty is rejected with a fixed retry message. So feathTokenSuccess
                            // only sees tokens that pass that check.
                            if (StringUtils2.isEmpty(bean.getParam().getToken())) {
                                getView().onError("加载失败，请稍后重试");
                            } else {
                                return true;
                            }
                        } else {
                            // Same re-login handling as requestCashWithdraw: the dialog is
                            // dismissed and no message is shown.
                            if (ResponseErrorHandler.isReLoginRequired(bean)) {
                                getView().dismissDialog();
                            } else {
                                getView().onError(bean.getRespMsg());
                            }
                        }
                        return false;
                    }
                }).subscribe(new Consumer<UPPTokenResponse>() {
                    @Override
                    public void accept(UPPTokenResponse o) throws Exception {
                        getView().feathTokenSuccess(orderId, o.getParam());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A stream error shows the same fixed message as the empty-token case.
                        getView().onError("加载失败，请稍后重试");
                    }
                });
        getView().bind2Lifecycle(disposable);
    }
}
