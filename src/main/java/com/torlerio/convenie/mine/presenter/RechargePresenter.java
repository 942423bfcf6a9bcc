/*
 * Drives the recharge screen through RechargeApi: loading recharge info and payment channels,
 * checking order status, and starting a charge. Each method builds its own Rx chain. The chain's
 * filter accepts only respCode "000000" with a non-null param, and most methods report rejections
 * to the view from inside that filter. Surviving responses go to a view callback. Every
 * subscription is handed to the view via bind2Lifecycle, so getView() must return a bound view
 * both when a method is called and when its results arrive.
 */
package com.torlerio.convenie.mine.presenter;

import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.torlerio.convenie.mine.api.RechargeApi;
import com.torlerio.convenie.mine.bean.ChannelResponseBean;
import com.torlerio.convenie.mine.bean.PayOrderResponse;
import com.torlerio.convenie.mine.bean.RechargeResponseBean;
import com.torlerio.convenie.mine.view.RechargeView;
import com.torlerio.convenie.utils.ResponseErrorHandler;
import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RechargePresenter  extends BasePresenter<RechargeView>{

    /**
     * 获取充值信息
     */
    public void loadRechargeInfo() {
        // Sends no parameters. Responses that fail the filter and stream errors produce no view
        // call, so the view only hears about a usable param.
        Disposable disposable = new RechargeApi().getRechargeBankInfo(null)
                .filter(new Predicate<RechargeResponseBean>() {
                    @Override
                    public boolean test(RechargeResponseBean response) throws Exception {
                        if ("000000".equals(response.getRespCode()) && response.getParam() != null) {
                            return true;
                        }
                        return false;
                    }
                }).subscribe(new Consumer<RechargeResponseBean>() {
                    @Override
                    public void accept(RechargeResponseBean rechargeResponseBean) throws Exception {
                        // Only responses with a non-null param get this far, so getParam() here is
                        // not null.
                        getView().onRechargeResult(rechargeResponseBean.getParam());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        getView().bind2Lifecycle(disposable);
    }


    /**
     * 获取支付渠道
     */
    public void loadChannels() {
        // Unlike loadRechargeInfo, a rejected response is reported from inside the filter with the
        // server's respMsg. A stream error shows a fixed retry message instead.
        Disposable disposable = new RechargeApi().getChargeChannels(null)
                .filter(new Predicate<ChannelResponseBean>() {
                    @Override
                    public boolean test(ChannelResponseBean bean) throws Exception {
                        if ("000000".equals(bean.getRespCode())&& bean.getParam() != null) {
                            return true;
                        } else {
                            getView().onError(bean.getRespMsg());
                        }
                        return false;
                    }
                }).subscribe(new Consumer<ChannelResponseBean>() {
                    @Override
                    public void accept(ChannelResponseBean channelResponseBean) throws Exception {
                        getView().showChannels(channelResponseBean.getParam());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onError("获取支付渠道失败，请稍后重试");
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * 查询订单支付是否成功
     */
    public void queryPayOrder(String orderNo) {
        // The order number is the only request field; ArrayMap is used through a raw Map.
        Map map = new ArrayMap();
        map.put("orderNo", orderNo);
        Disposable disposable = new RechargeApi().queryChargeStatus(map)
                .filter(new Predicate<PayOrderResponse>() {
                    @Override
                    public boolean test(PayOrderResponse response) throws Exception {
                        if ("000000".equals(response.getRespCode())&& response.getParam() != null) {
                            // Only orderStatus "1" reaches onPayOrderResult. With code "000000",
                            // any other status shows the same unknown-result message as a stream
                            // error, so the view cannot tell these cases apart.
                            if ("1".equals(response.getParam().getOrderStatus())) {
                                return true;
                            } else {
                                getView().onError("支付结果未知，请前往账单查询");
                            }
                        } else {
                            getView().onError(response.getRespMsg());
                        }
                        return false;
                    }
                }).subscribe(new Consumer<PayOrderResponse>() {
                    @Override
                    public void accept(PayOrderResponse response) throws Exception {
                        getView().onPayOrderResult(response.getParam());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onError("支付结果未知，请前往账单查询");
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     *  发起充值
     * @param map
     */
    public void loadPayResult(Map map) {
        // The caller's map is passed to charge unchanged; this method adds no keys.
        Disposable disposable = new RechargeApi().charge(map)
                .filter(new Predicate<BaseEntity>() {
                    @Override
                    public boolean test(BaseEntity bean) throws Exception {
                        if ("000000".equals(bean.getRespCode())&& bean.getParam() != null) {
                            return true;
                        } else {
                            // When ResponseErrorHandler reports that re-login is needed, only the
                            // dialog is dismissed and respMsg is not shown.
                            if (ResponseErrorHandler.isReLoginRequired(bean)) {
                                getView().dismissDialog();
                            } else {
                                getView().onError(bean.getRespMsg());
                            }
                        }
                        return false;
                    }
                })
                .map(new Function<BaseEntity, ArrayList<String>>() {
                    @Override
                    public ArrayList<String> apply(BaseEntity baseEntity) throws Exception {
                        ArrayList<String> list = new ArrayList<String>();
                        // fastjson serialises param and org.json parses it again. If "orderNo" is
                        // missing, getString throws JSONException, which sends the chain to the
                        // error consumer and its unknown-result message. For example, param
                        // {"orderNo":"R1","amt":5} gives the list [that JSON, "R1"].
                        String json = JSON.toJSONString(baseEntity.getParam());
                        list.add(json);
                        JSONObject jsonObject = new JSONObject(json);
                        String orderId = jsonObject.getString("orderNo");
                        list.add(orderId);
                        return list;
                    }
                })

                .subscribe(new Consumer<ArrayList<String>>() {

                    @Override
                    public void accept(ArrayList<String> baseEntity) throws Exception {
                        // Index 0 holds the param JSON and index 1 the order number, in the order
                        // the map step adds them.
                        getView().onRechargeError(baseEntity.get(0),baseEntity.get(1));

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onError("支付结果未知，请前往账单查询");
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

}
