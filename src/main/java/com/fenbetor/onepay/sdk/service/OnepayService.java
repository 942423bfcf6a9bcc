/*
 * Turns each payment call into a transaction-type code and a parameter object, and hands both,
 * with the expected result class, to the inherited doBusiness or doBusinessArray, which return a
 * typed ResponseParams. The constructors pass the credentials and settings to MainService, and
 * this class reads them back as appId, appSecret, signType, encryptType and the base URL fields.
 * The cashier helpers build a signed, encrypted request envelope on the client and append it to
 * payPlatUrl. The three URL builders encrypt the caller's JSON and append it to a fixed base
 * address, with no server round trip. The single-record queries wrap one order number in a map
 * before the shared dispatch.
 */
package com.fenbetor.onepay.sdk.service;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;
import com.fenbetor.onepay.sdk.domain.AuthenticationParams;
import com.fenbetor.onepay.sdk.domain.AuthenticationResult;
import com.fenbetor.onepay.sdk.domain.CancelParams;
import com.fenbetor.onepay.sdk.domain.CancelResult;
import com.fenbetor.onepay.sdk.domain.ChargeParams;
import com.fenbetor.onepay.sdk.domain.ChargeResult;
import com.fenbetor.onepay.sdk.domain.ChargeVO;
import com.fenbetor.onepay.sdk.domain.CloseParams;
import com.fenbetor.onepay.sdk.domain.CloseResult;
import com.fenbetor.onepay.sdk.domain.DownloadBillParams;
import com.fenbetor.onepay.sdk.domain.DownloadBillResult;
import com.fenbetor.onepay.sdk.domain.PosSignInfoParams;
import com.fenbetor.onepay.sdk.domain.PosSignInfoResult;
import com.fenbetor.onepay.sdk.domain.QRCodeParams;
import com.fenbetor.onepay.sdk.domain.QRCodeResult;
import com.fenbetor.onepay.sdk.domain.QueryParams;
import com.fenbetor.onepay.sdk.domain.RefundParams;
import com.fenbetor.onepay.sdk.domain.RefundResult;
import com.fenbetor.onepay.sdk.domain.RefundVO;
import com.fenbetor.onepay.sdk.domain.RequestParams;
import com.fenbetor.onepay.sdk.domain.ResponseParams;
import com.fenbetor.onepay.sdk.domain.SignInfoParams;
import com.fenbetor.onepay.sdk.domain.SignInfoResult;
import com.fenbetor.onepay.sdk.domain.SocialCardParams;
import com.fenbetor.onepay.sdk.domain.TransferParams;
import com.fenbetor.onepay.sdk.domain.TransferResult;
import com.fenbetor.onepay.sdk.domain.TransmitParams;
import com.fenbetor.onepay.sdk.domain.TransmitResult;
import com.fenbetor.onepay.sdk.domain.WristbandRefundParams;
import com.fenbetor.onepay.sdk.domain.WristbandRefundResult;
import com.fenbetor.onepay.sdk.enums.TransType;
import com.fenbetor.onepay.sdk.exception.PayException;
import com.fenbetor.onepay.sdk.utils.DateUtil;
import com.fenbetor.onepay.sdk.utils.SecurityUtil;
import com.fenbetor.onepay.sdk.utils.Signature;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * pay接口类实现，消费者开发接口，
 */
public class OnepayService extends MainService {
    /**
     * 构造方法，供开发者使用
     *
     * @param appId
     * @param appSecret
     * @param signType
     * @param encryptType
     * @param payPlatUrl
     */
    public OnepayService(String appId, String appSecret, String signType, String encryptType, String payPlatUrl) {
        // All five settings go to MainService, and the payPlatUrl given here is the base that
        // createCashier puts in front of the encrypted envelope.
        super(appId, appSecret, signType, encryptType, payPlatUrl);
    }

    /**
     * 构造方法，供开发者使用
     *
     * @param appId
     * @param appSecret
     * @param signType
     * @param encryptType
     */
    public OnepayService(String appId, String appSecret, String signType, String encryptType) {
        // payPlatUrl is not passed here, so createCashier uses whatever value MainService gives
        // that field under this constructor.
        super(appId, appSecret, signType, encryptType);
    }

    /**
     * 统一下单
     *
     * @param chargeParams
     * @return
     * @throws PayException
     */
    public ResponseParams<ChargeResult> charge(ChargeParams chargeParams) throws PayException {
        // Each dispatching method differs only in its TransType code and the class the reply is
        // parsed into. A new operation pairs a new code with its params and result types in the
        // same way.
        return doBusiness(TransType.CHARGE.getCode(), chargeParams, ChargeResult.class);
    }

    /**
     * 统一退款
     *
     * @param refundParams
     * @return
     * @throws PayException
     */
    public ResponseParams<RefundResult> refund(RefundParams refundParams) throws PayException {
        return doBusiness(TransType.REFUND.getCode(), refundParams, RefundResult.class);
    }

    /**
     * 下载企业对账单
     *
     * @param downloadBillParams
     * @return
     * @throws PayException
     */
    public ResponseParams<DownloadBillResult> downloadBill(DownloadBillParams downloadBillParams) throws PayException {
        return doBusiness(TransType.DOWNLOAD_BILL.getCode(), downloadBillParams, DownloadBillResult.class);
    }

    /**
     * 关闭交易
     *
     * @param closeParams
     * @return
     * @throws PayException
     */
    public ResponseParams<CloseResult> close(CloseParams closeParams) throws PayException {
        return doBusiness(TransType.CLOSE.getCode(), closeParams, CloseResult.class);
    }

    /**
     * 撤销交易
     *
     * @param cancelParams
     * @return
     * @throws PayException
     */
    public ResponseParams<CancelResult> cancel(CancelParams cancelParams) throws PayException {
        return doBusiness(TransType.CANCEL.getCode(), cancelParams, CancelResult.class);
    }

    /**
     * 批量查询支付
     *
     * @param queryParams
     * @return
     * @throws PayException
     */
    public ResponseParams<List<ChargeVO>> queryChargeList(QueryParams queryParams) throws PayException {
        // doBusinessArray is used instead of doBusiness because the reply is a list; ChargeVO
        // gives the element type, so the response holds a List<ChargeVO>.
        return doBusinessArray(TransType.QUERY_CHARGE_LIST.getCode(), queryParams, ChargeVO.class);
    }

    /**
     * 批量查询退款
     *
     * @param queryParams
     * @return
     * @throws PayException
     */
    public ResponseParams<List<RefundVO>> queryRefundList(QueryParams queryParams) throws PayException {
        return doBusinessArray(TransType.QUERY_REFUND_LIST.getCode(), queryParams, RefundVO.class);
    }

    /**
     * 单笔支付查询
     *
     * @param outChargeNo
     * @return
     * @throws PayException
     */
    public ResponseParams<ChargeVO> queryCharge(String outChargeNo) throws PayException {
        String transType = TransType.QUERY_CHARGE.getCode();
        // The order number is sent as a one-entry map keyed "outChargeNo", the same field name a
        // params object would serialize. A null number is stored as a null value, since HashMap
        // allows it.
        Map<String, Object> param = new HashMap<>();
        param.put("outChargeNo", outChargeNo);
        return doBusiness(transType, param, ChargeVO.class);
    }
    /**
     * 单笔退款查询
     *
     * @param outRefundNo
     * @return
     * @throws PayException
     */
    public ResponseParams<RefundVO> queryRefund(String outRefundNo) throws PayException {
        String transType = TransType.QUERY_REFUND.getCode();
        Map<String, Object> param = new HashMap<>();
        // Same pattern as queryCharge, but keyed "outRefundNo". The key spelling must match the
        // field the QUERY_REFUND call expects.
        param.put("outRefundNo", outRefundNo);
        return doBusiness(transType, param, RefundVO.class);
    }

    /**
     * 获取统一收银台加密参数
     *
     * @param chargeParams
     * @throws PayException
     */
    public String getCashierParams(ChargeParams chargeParams) throws PayException {
        try {
            // Builds the envelope entirely on the client; unlike the doBusiness methods, nothing
            // is sent here, and the returned string is what createCashier places in the URL.
            RequestParams requestParams = new RequestParams();
            String timestamp = DateUtil.getCurrentDateTime();
            requestParams.setAppId(appId);
            requestParams.setSignType(signType);
            requestParams.setEncryptType(encryptType);
            requestParams.setTimestamp(timestamp);
            requestParams.setParam(chargeParams);
            requestParams.setTransType(TransType.CASHIER_CHARGE.getCode());
            // The signature is computed while param still holds the ChargeParams, so whatever
            // createSign reads from requestParams includes the order data. Moving this after
            // setParam(null) would sign an envelope without it.
            String sign = Signature.createSign(requestParams, appSecret);
            requestParams.setSign(sign);
            // 加密前报文
            System.out.println("加密前报文：" + JSONObject.toJSONString(requestParams.getParam()));
            // Only the param part is serialized and encrypted, with the configured encryptType and
            // with appSecret and appId as inputs. The envelope's other fields stay readable.
            String encryptData = SecurityUtil.encrypt(JSONObject.toJSONString(requestParams.getParam()), this.encryptType, this.appSecret, this.appId);
            // 加密后报文
            System.out.println("加密后报文：" + encryptData);
            requestParams.setEncryptData(encryptData);
            // Clearing param after encryption removes the plaintext order from the serialized
            // envelope, so encryptData holds the only copy of the business fields.
            requestParams.setParam(null);
            return JSON.toJSONString(requestParams);
        } catch (Exception e) {
            // A failure in timestamp creation, signing, serialization or encryption is wrapped in
            // PayException, so callers handle a single checked type.
            throw new PayException(e);
        }
    }

    /**
     * 获取统一收银台地址
     *
     * @param chargeParams
     * @param isEncode 是否对参数进行URL编码
     * @throws PayException
     */
    public String createCashier(ChargeParams chargeParams, boolean isEncode) throws PayException {
        try {
            String urlEncoding;
            if (isEncode) {
                // With isEncode true, characters in the JSON such as '{', '"' and ':' become %7B,
                // %22 and %3A, so the whole envelope travels as one query value. With false, the
                // raw JSON is appended and the caller must encode it later.
                urlEncoding = URLEncoder.encode(getCashierParams(chargeParams), "utf-8");
            } else {
                urlEncoding = getCashierParams(chargeParams);
            }
            // Example: a payPlatUrl of B and an envelope E give "B?param=E"; a '?' is always
            // inserted between them.
            return payPlatUrl + "?param=" + urlEncoding;
        } catch (UnsupportedEncodingException e) {
            // Only the encoding exception is caught here. A PayException from getCashierParams
            // passes through unchanged with its original cause.
            throw new PayException("收银地址生成失败");
        }
    }

    /**
     * 统一收银台初始化
     *
     * @param chargeParams
     * @return
     * @throws PayException
     */
    public ResponseParams<ChargeResult> initCashier(ChargeParams chargeParams) throws PayException {
        // Unlike createCashier, this sends the order through doBusiness under the cashier preorder
        // code and parses the reply as a ChargeResult.
        return doBusiness(TransType.CASHIER_PREORDER.getCode(), chargeParams, ChargeResult.class);
    }

    /**
     * 二维码查询交易结果
     *
     * @param queryQRCodeParams
     * @return
     * @throws PayException
     */
    public ResponseParams<QRCodeResult> queryQRCode(QRCodeParams queryQRCodeParams) throws PayException {
        return doBusiness(TransType.QUERY_QRCODE.getCode(), queryQRCodeParams, QRCodeResult.class);
    }

    /**
     * 转账
     *
     * @param transferParams
     * @return
     * @throws PayException
     */
    public ResponseParams<TransferResult> transfer(TransferParams transferParams) throws PayException {
        return doBusiness(TransType.OP_TRADE_TRANSFER.getCode(), transferParams, TransferResult.class);
    }

    /**
     * 获取社保卡信息
     *
     * @param socialCardParams
     * @return
     * @throws PayException
     */
    public ResponseParams<Object> siCardInfo(SocialCardParams socialCardParams) throws PayException {
        // Object.class leaves the reply shape open, so callers get whatever doBusiness produces
        // for an untyped target and must inspect it themselves; passiveSiCardInfo does the same
        // under its own code.
        return doBusiness(TransType.HOS_SOCIAL_CARD_QUERY.getCode(), socialCardParams, Object.class);
    }

    /**
     * 通过绑定查询获取社保卡信息
     *
     * @param socialCardParams
     * @return
     * @throws PayException
     */
    public ResponseParams<Object> passiveSiCardInfo(SocialCardParams socialCardParams) throws PayException {
        return doBusiness(TransType.HOS_SOCIAL_BIND_QUERY.getCode(), socialCardParams, Object.class);
    }

    /**
     * 创建社保卡支付跳转URL
     *
     * @param requestData
     * @return
     * @throws PayException
     */
    public ResponseParams<JSONObject> createSicardPayUrl(JSONObject requestData) throws PayException {
        ResponseParams<JSONObject> info = new ResponseParams<>();
        String jumpPayUrl;
        try {
            // The caller's JSON is encrypted as it is; unlike getCashierParams, no signature,
            // timestamp or transaction type is added.
            String result = SecurityUtil.encrypt(JSONObject.toJSONString(requestData), encryptType, this.appSecret, this.appId);
            // The encrypted text is appended without URL encoding after the inherited mmpayUrl
            // base, with appId as a separate query value.
            jumpPayUrl = mmpayUrl + "?appId=" + appId + "&aesdata=" + result;
        } catch (Exception e) {
            throw new PayException(e);
        }
        JSONObject json = new JSONObject();
        json.put("payUrl", jumpPayUrl);
        // The success code "000000" is set locally because no request is made. A response from
        // this method never carries a server error; an encryption failure surfaces only as a
        // PayException.
        info.setRespCode("000000");
        info.setParam(json);
        return info;
    }

    /**
     * 创建医保支付URL
     *
     * @param requestData
     * @return
     * @throws PayException
     */
    public ResponseParams<JSONObject> createMedPayUrl(JSONObject requestData) throws PayException {
        ResponseParams<JSONObject> info = new ResponseParams<>();
        String jumpPayUrl;
        try {
            String result = SecurityUtil.encrypt(JSONObject.toJSONString(requestData), encryptType, this.appSecret, this.appId);
            // Same as createSicardPayUrl except for the base address medPayUrl, so a change to the
            // URL layout belongs here, there and in createMedQrUrl.
            jumpPayUrl = medPayUrl + "?appId=" + appId + "&aesdata=" + result;
        } catch (Exception e) {
            throw new PayException(e);
        }
        JSONObject json = new JSONObject();
        json.put("payUrl", jumpPayUrl);
        info.setRespCode("000000");
        info.setParam(json);
        return info;
    }

    /**
     * 获取用户签名信息
     *
     * @param signInfoParams
     * @return
     * @throws PayException
     */
    public ResponseParams<SignInfoResult> signInfo(SignInfoParams signInfoParams) throws PayException {
        return doBusiness(TransType.SIGN_INFO.getCode(), signInfoParams, SignInfoResult.class);
    }

    /**
     * 获取用户签名信息通过userId
     *
     * @param signInfoParams
     * @return
     * @throws PayException
     */
    public ResponseParams<SignInfoResult> signInfoByUserId(SignInfoParams signInfoParams) throws PayException {
        // Uses the same request and result types as signInfo and saveSignInfo; the TransType code
        // alone selects the operation.
        return doBusiness(TransType.SIGN_INFO_USERID.getCode(), signInfoParams, SignInfoResult.class);
    }

    /**
     * 签章接口
     *
     * @param posSignInfoParams
     * @return
     * @throws PayException
     */
    public ResponseParams<PosSignInfoResult> posSignInfo(PosSignInfoParams posSignInfoParams) throws PayException {
        return doBusiness(TransType.POS_SIGN_INFO.getCode(), posSignInfoParams, PosSignInfoResult.class);
    }

    /**
     * 保存用户签名图片
     *
     * @param signInfoParams
     * @return
     * @throws PayException
     */
    public ResponseParams<SignInfoResult> saveSignInfo(SignInfoParams signInfoParams) throws PayException {
        return doBusiness(TransType.SAVE_SIGNINFO.getCode(), signInfoParams, SignInfoResult.class);
    }

    /**
     * 腕带退款
     * @param wristbandRefundParams
     * @return
     * @throws PayException
     */
    public ResponseParams<WristbandRefundResult> wristbandRefund(WristbandRefundParams wristbandRefundParams) throws PayException {
        // The wristband refund has its own params and result types and is not routed through
        // refund, even though both use doBusiness.
        return doBusiness(TransType.WRISTBAND_REFUND.getCode(), wristbandRefundParams, WristbandRefundResult.class);
    }

    /**
     * POS传输
     *
     * @return
     * @throws PayException
     */
    public ResponseParams<TransmitResult> transmit(TransmitParams transmitParams) throws PayException {
        // transmit and authentication follow the same dispatch. Their Javadoc lists no param, but
        // the single argument is the request body passed to doBusiness.
        return doBusiness(TransType.DLL_POS_TRANSMIT.getCode(), transmitParams, TransmitResult.class);
    }

    /**
     * 认证接口
     *
     * @return
     * @throws PayException
     */
    public ResponseParams<AuthenticationResult> authentication(AuthenticationParams authenticationParams) throws PayException {
        return doBusiness(TransType.OP_TRADE_AUTHENTICATION.getCode(), authenticationParams, AuthenticationResult.class);
    }

    /**
     * 获取医保码URL
     *
     * @param requestData
     * @return
     * @throws PayException
     */
    public ResponseParams<JSONObject> createMedQrUrl(JSONObject requestData) throws PayException {
        ResponseParams<JSONObject> info = new ResponseParams<>();
        String medQrUrl;
        try {
            String result = SecurityUtil.encrypt(JSONObject.toJSONString(requestData), encryptType, this.appSecret, this.appId);
            // The base here is medQrCodeUrl, and the appId and unencoded ciphertext follow it in
            // the same layout as the two pay-URL builders.
            medQrUrl = medQrCodeUrl + "?appId=" + appId + "&aesdata=" + result;
        } catch (Exception e) {
            throw new PayException(e);
        }
        JSONObject json = new JSONObject();
        // The URL is stored under "medQrUrl" rather than "payUrl", so callers reading the returned
        // map must use this key.
        json.put("medQrUrl", medQrUrl);
        info.setRespCode("000000");
        info.setParam(json);
        return info;
    }
}
