/*
 * Requests a card's dynamic QR code, its card information and a card record for a CardRecordView,
 * with one independent subscription per method. Each method puts a single id or code into a fresh
 * map, calls EhcApi, filters the reply on respCode and param, shows the result and hands the
 * Disposable to the view's bind2Lifecycle. The QR code and card-info paths report every rejection
 * and failure to the view. The record lookup drops rejected replies, and its error consumer does
 * nothing.
 */
package com.valterio.healthcard.cardlib.presenter;

import android.util.ArrayMap;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.lorvivan.ehui.utils.StringUtils2;
import com.valterio.healthcard.cardlib.api.EhcApi;
import com.valterio.healthcard.cardlib.constants.ApiConstants;
import com.valterio.healthcard.cardlib.view.CardRecordView;
import com.valterio.healthcard.cardlib.entity.CardRecordEntity;
import com.valterio.healthcard.cardlib.entity.EhcInfoResponseEntity;
import com.valterio.healthcard.cardlib.entity.EhcQrCodeResponseEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.HashMap;
import java.util.Map;

public class EhcPresenter extends BasePresenter<CardRecordView> {

    /**
     * 请求二维码
     *
     * @param ehcId 健康卡id
     */
    public void queryQrCode(String ehcId) {
        Map<String, Object> parameters = new ArrayMap<>();
        // The key is ehcId, the same key queryEhcInfo uses for its ehcNo argument.
        parameters.put("ehcId", ehcId);

        Disposable requestSubscription = new EhcApi().requestDynamicQrcode(parameters)
                .filter(new Predicate<EhcQrCodeResponseEntity>() {
                    @Override
                    public boolean test(EhcQrCodeResponseEntity ehcQrCodeResponseEntity) throws Exception {
                        return isQrCodeValid(ehcQrCodeResponseEntity);
                    }

                    private boolean isQrCodeValid(EhcQrCodeResponseEntity data) throws Exception {
                        // A null respCode also fails SUCCESS_CODE.equals. The server's own respMsg
                        // goes to showError and the item is dropped.
                        if (!ApiConstants.SUCCESS_CODE.equals(data.getRespCode()) || data.getParam() == null) {
                            getView().showError(data.getRespMsg());
                            return false;
                        }

                        // A successful reply whose qrCode StringUtils2.isEmpty reports as empty is
                        // also rejected with a fixed message, so showQrCode never receives such a
                        // code.
                        if (StringUtils2.isEmpty(data.getParam().getQrCode())) {
                            getView().showError("二维码数据获取失败，请稍后重试");
                            return false;
                        }
                        return true;
                    }
                }).subscribe(new Consumer<EhcQrCodeResponseEntity>() {
                    @Override
                    public void accept(EhcQrCodeResponseEntity data) throws Exception {
                        showQrCode(data);
                    }

                    private void showQrCode(EhcQrCodeResponseEntity data) throws Exception {
                        // The qrCode value of the param goes to the view through showMessage.
                        getView().showMessage(data.getParam().getQrCode());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showQrCodeError(throwable);
                    }

                    private void showQrCodeError(Throwable throwable) throws Exception {
                        // Network or parsing failures get the same fixed text as an empty QR code.
                        getView().showError("二维码数据获取失败，请稍后重试");
                    }
                });

        getView().bind2Lifecycle(requestSubscription);
    }

    /**
     * 请求健康卡数据
     *
     * @param ehcNo 健康卡号
     */
    public void queryEhcInfo(String ehcNo) {
        Map<String, Object> parameters = new ArrayMap<>();
        // The card number is sent under the key ehcId.
        parameters.put("ehcId", ehcNo);

        Disposable requestSubscription = new EhcApi().requestEhcInfo(parameters)
                .filter(new Predicate<EhcInfoResponseEntity>() {
                    @Override
                    public boolean test(EhcInfoResponseEntity data) throws Exception {
                        return isEhcInfoValid(data);
                    }

                    private boolean isEhcInfoValid(EhcInfoResponseEntity data) throws Exception {
                        if (!ApiConstants.SUCCESS_CODE.equals(data.getRespCode()) || data.getParam() == null) {
                            // Unlike queryQrCode, rejections here go to onError rather than
                            // showError.
                            getView().onError(data.getRespMsg());
                            return false;
                        }
                        return true;
                    }
                }).subscribe(new Consumer<EhcInfoResponseEntity>() {
                    @Override
                    public void accept(EhcInfoResponseEntity data) throws Exception {
                        showEhcInfo(data);
                    }

                    private void showEhcInfo(EhcInfoResponseEntity data) throws Exception {
                        // Only the reply's param is shown, and the filter has already ensured it
                        // is non-null.
                        getView().showCardInfo(data.getParam());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showEhcInfoError(throwable);
                    }

                    private void showEhcInfoError(Throwable throwable) throws Exception {
                        getView().onError("健康卡数据获取失败，请稍后重试");
                    }
                });

        getView().bind2Lifecycle(requestSubscription);
    }

    /**
     * 查询卡记录
     *
     * @param code 查询码
     */
    public void queryCardRecord(String code) {
        // This is a HashMap, while the other methods use ArrayMap; it carries only code.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("code", code);

        Disposable requestSubscription = new EhcApi().requestCardRecord(parameters)
                .filter(new Predicate<CardRecordEntity>() {
                    @Override
                    public boolean test(CardRecordEntity data) throws Exception {
                        return isCardRecordValid(data);
                    }

                    private boolean isCardRecordValid(CardRecordEntity data) throws Exception {
                        // This rejects a non-success respCode or a null param without calling the
                        // view, so a rejected record produces no callback at all.
                        return (ApiConstants.SUCCESS_CODE.equals(data.getRespCode()) && data.getParam() != null);
                    }
                }).subscribe(new Consumer<CardRecordEntity>() {
                    @Override
                    public void accept(CardRecordEntity data) throws Exception {
                        showCardRecord(data);
                    }

                    private void showCardRecord(CardRecordEntity data) {
                        // The whole entity, not its param, is handed to showCardRecord.
                        getView().showCardRecord(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showCardRecordError(throwable);
                    }

                    // The body is empty, so failures of the record request leave the view
                    // unchanged and are not reported.
                    private void showCardRecordError(Throwable throwable) {

                    }
                });
        getView().bind2Lifecycle(requestSubscription);
    }
}
