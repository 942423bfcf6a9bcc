package com.fenbetor.onepay.sdk.service;

import com.alibaba.fastjson.JSONObject;
import com.fenbetor.onepay.sdk.domain.ResponseParams;
import com.fenbetor.onepay.sdk.domain.ext.AccountQueryParams;
import com.fenbetor.onepay.sdk.domain.ext.AccountQueryResult;
import com.fenbetor.onepay.sdk.domain.ext.CardCheckParams;
import com.fenbetor.onepay.sdk.domain.ext.CardCheckResult;
import com.fenbetor.onepay.sdk.domain.ext.ConsumeCancelParams;
import com.fenbetor.onepay.sdk.domain.ext.ConsumeCancelResult;
import com.fenbetor.onepay.sdk.domain.ext.ConsumeParams;
import com.fenbetor.onepay.sdk.domain.ext.ConsumeResult;
import com.fenbetor.onepay.sdk.domain.ext.GetPutFileFeeParams;
import com.fenbetor.onepay.sdk.domain.ext.GetPutFileFeeResult;
import com.fenbetor.onepay.sdk.domain.ext.GetPutFileInfoParams;
import com.fenbetor.onepay.sdk.domain.ext.GetPutFileInfoResult;
import com.fenbetor.onepay.sdk.domain.ext.MMPayParam;
import com.fenbetor.onepay.sdk.domain.ext.MMPayResult;
import com.fenbetor.onepay.sdk.domain.ext.MedicalSettleParams;
import com.fenbetor.onepay.sdk.domain.ext.MedicalSettleQueryParams;
import com.fenbetor.onepay.sdk.domain.ext.MedicalSettleQueryResult;
import com.fenbetor.onepay.sdk.domain.ext.MedicalSettleResult;
import com.fenbetor.onepay.sdk.domain.ext.MmpPushResult;
import com.fenbetor.onepay.sdk.domain.ext.OpenAccountParams;
import com.fenbetor.onepay.sdk.domain.ext.OpenAccountResult;
import com.fenbetor.onepay.sdk.domain.ext.PayForegiftParams;
import com.fenbetor.onepay.sdk.domain.ext.PayForegiftResult;
import com.fenbetor.onepay.sdk.domain.ext.PrepareRefundParams;
import com.fenbetor.onepay.sdk.domain.ext.PrepareRefundResult;
import com.fenbetor.onepay.sdk.domain.ext.PrintMediRecordParams;
import com.fenbetor.onepay.sdk.domain.ext.PrintMediRecordResult;
import com.fenbetor.onepay.sdk.domain.ext.QueryBalanceParams;
import com.fenbetor.onepay.sdk.domain.ext.QueryBalanceResult;
import com.fenbetor.onepay.sdk.domain.ext.QueryDetailParams;
import com.fenbetor.onepay.sdk.domain.ext.QueryDetailResult;
import com.fenbetor.onepay.sdk.domain.ext.QueryGuarderParam;
import com.fenbetor.onepay.sdk.domain.ext.QueryGuarderResult;
import com.fenbetor.onepay.sdk.domain.ext.QueryHeaSysAccountParams;
import com.fenbetor.onepay.sdk.domain.ext.QueryHeaSysAccountResult;
import com.fenbetor.onepay.sdk.domain.ext.QueryWaitPayParams;
import com.fenbetor.onepay.sdk.domain.ext.QueryWaitPayResult;
import com.fenbetor.onepay.sdk.domain.ext.QueryWaitVoucherParams;
import com.fenbetor.onepay.sdk.domain.ext.QueryWaitVoucherResult;
import com.fenbetor.onepay.sdk.domain.ext.RechargeCloseParams;
import com.fenbetor.onepay.sdk.domain.ext.RechargeCloseResult;
import com.fenbetor.onepay.sdk.domain.ext.RechargeConsumeCancelParams;
import com.fenbetor.onepay.sdk.domain.ext.RechargeConsumeCancelResult;
import com.fenbetor.onepay.sdk.domain.ext.RechargeConsumeParams;
import com.fenbetor.onepay.sdk.domain.ext.RechargeConsumeResult;
import com.fenbetor.onepay.sdk.domain.ext.RechargeParams;
import com.fenbetor.onepay.sdk.domain.ext.RechargeResult;
import com.fenbetor.onepay.sdk.domain.ext.RefundConfirmParams;
import com.fenbetor.onepay.sdk.domain.ext.RefundConfirmResult;
import com.fenbetor.onepay.sdk.domain.ext.RefundParams;
import com.fenbetor.onepay.sdk.domain.ext.RefundResult;
import com.fenbetor.onepay.sdk.domain.ext.RegisterTermParams;
import com.fenbetor.onepay.sdk.domain.ext.RegisterTermResult;
import com.fenbetor.onepay.sdk.domain.ext.SendSmsParams;
import com.fenbetor.onepay.sdk.domain.ext.SendSmsResult;
import com.fenbetor.onepay.sdk.domain.ext.SettleParams;
import com.fenbetor.onepay.sdk.domain.ext.SettleResult;
import com.fenbetor.onepay.sdk.domain.ext.TestCallParams;
import com.fenbetor.onepay.sdk.domain.ext.TestCallResult;
import com.fenbetor.onepay.sdk.domain.ext.TradeQueryParams;
import com.fenbetor.onepay.sdk.domain.ext.TradeQueryResult;
import com.fenbetor.onepay.sdk.enums.TransType;
import com.fenbetor.onepay.sdk.exception.PayException;

/**
 * 医院支付接口
 */
public class HisOnepayService extends MainService {

    /**
     * 获取政银支付接口实例
     * 
     * @param url 政银服务地址
     * @param appId 政银机构的代码
     * @param key 政银机构用于进行安全验证的key
     * @param secret 政银机构用于进行安全验证的token
     * @param charset 政银机构与政银接口报文传输的编码格式
     */
    public HisOnepayService(String url, String appId, String key, String secret, String charset) {
        // The url, credentials and charset are all handed to MainService. This class only picks
        // the transaction code and the result type per call.
        super(url, appId, key, secret, charset);
    }
    
    /**
     * 获取政银支付接口实例
     * 
     * @param url 政银服务地址
     * @param appId 政银机构的代码
     * @param key 政银机构用于进行安全验证的key
     * @param secret 政银机构用于进行安全验证的token
     */
    public HisOnepayService(String url, String appId, String key, String secret) {
        // This matches the five-argument form minus the charset, so the encoding is whatever
        // MainService uses for this constructor.
        super(url, appId, key, secret);
    }
    
	// -- 充值接口 -- //
    /**
     * 充值
     * @param params 传入充值接口参数构造的对象
     * @return 包含充值接口返回参数的对象
     * @throws PayException 
     */
	public ResponseParams<RechargeResult> recharge(RechargeParams params) throws PayException {
		// Every method here has one shape: a fixed transaction code, the caller's params, and the
		// class the reply is parsed into. The code and the result class must match, because
		// doBusiness gets no other hint of the reply's shape. Any PayException from doBusiness is
		// passed up unchanged, and nothing here catches or retries.
		return this.doBusiness(TransType.EXT_HOP_TRADE_RECHARGE.getCode(), params, RechargeResult.class);
	}
	
	// -- 消费 -- //
	/**
     * 消费
     * 
     * @param params 传入消费接口参数构造的对象
     * @return 包含消费接口返回参数的对象
     * @throws PayException 
     */
    public ResponseParams<ConsumeResult> consume(ConsumeParams params) throws PayException {
        return this.doBusiness(TransType.EXT_HOP_TRADE_PAY.getCode(), params, ConsumeResult.class);
    }
    
    // -- 消费撤销、充值消费撤销 -- //
    /**
     * 消费撤销
     * 
     * @param params 传入消费撤销接口参数构造的对象
     * @return 包含消费撤销接口返回参数的对象
     * @throws PayException 
     */
    public ResponseParams<ConsumeCancelResult> consumeCancel(ConsumeCancelParams params) throws PayException {
        // This code is separate from the one rechargeConsumeCancel sends. Calling the wrong method
        // submits the request under the other transaction type.
        return this.doBusiness(TransType.EXT_HOP_TRADE_PAY_CANCEL.getCode(), params, ConsumeCancelResult.class);
    }

    // -- 充值消费、充值消费撤销 -- //
    /**
     * 充值消费
     * 
     * @param params 传入充值消费接口参数构造的对象
     * @return 包含充值消费接口返回参数的对象
     * @throws PayException 
     */
    public ResponseParams<RechargeConsumeResult> rechargeConsume(RechargeConsumeParams params) throws PayException {
        return this.doBusiness(TransType.EXT_HOP_TRADE_RECPAY.getCode(), params, RechargeConsumeResult.class);
    }

    /**
     * 充值消费撤销
     * 
     * @param params 传入充值消费撤销接口参数构造的对象
     * @return 包含充值消费撤销接口返回参数的对象
     * @throws PayException 
     */
    public ResponseParams<RechargeConsumeCancelResult> rechargeConsumeCancel(RechargeConsumeCancelParams params) throws PayException {
        // This uses its own cancel code, distinct from consumeCancel, and parses the reply as
        // RechargeConsumeCancelResult.
        return this.doBusiness(TransType.EXT_HOP_TRADE_RECPAY_CANCEL.getCode(), params, RechargeConsumeCancelResult.class);
    }

	// -- 状态查询接口 -- //
	/**
     * 账户信息查询
     * 
     * @param params 传入账户信息查询接口参数构造的对象
     * @return 包含账户信息查询接口返回参数的对象
     * @throws PayException 
     */
    public ResponseParams<AccountQueryResult> accountInfo(AccountQueryParams params) throws PayException {
        return this.doBusiness(TransType.EXT_HOP_ACCOUNT_INFO.getCode(), params, AccountQueryResult.class);
    }
    
    /**
     * 交易流水结果查询
     * 
     * @param params 传入交易流水结果查询接口参数构造的对象
     * @return 包含交易流水结果查询接口返回参数的对象
     * @throws PayException 
     */
	public ResponseParams<TradeQueryResult> tradeQuery(TradeQueryParams params) throws PayException {
		return this.doBusiness(TransType.EXT_HOP_TRADE_QUERY.getCode(), params, TradeQueryResult.class);
	}
	
	/**
     * 流水详情查询
     * 
     * @param params 传入流水详情查询接口参数构造的对象
     * @return 包含流水详情查询接口返回参数的对象
     * @throws PayException 
     */
    public ResponseParams<QueryDetailResult> queryDetail(QueryDetailParams params) throws PayException {
        return this.doBusiness(TransType.EXT_HOP_TRADE_DETAILS.getCode(), params, QueryDetailResult.class);
    }

	
	/**
     * 卡片激活
     * 
     * @param params 传入卡片激活接口参数构造的对象
     * @return 包含卡片激活接口返回参数的对象
     * @throws PayException 
     */
	public ResponseParams<CardCheckResult> cardCheck(CardCheckParams params) throws PayException {
		return this.doBusiness(TransType.EXT_HOP_CARD_CHECK.getCode(), params, CardCheckResult.class);
	}
	
	/**
     * 获取上传文件费用
     * 
     * @param params 传入获取上传文件费用接口参数构造的对象
     * @return 包含获取上传文件费用接口返回参数的对象
     * @throws PayException 
     */
    public ResponseParams<GetPutFileFeeResult> getPutFileFee(GetPutFileFeeParams params) throws PayException {
        return this.doBusiness(TransType.EXT_HOP_FILE_FEE.getCode(), params, GetPutFileFeeResult.class);
    }
    
    /**
     * 获取文件参数与要素
     * 
     * @param params 传入获取文件参数与要素接口参数构造的对象
     * @return 包含获取文件参数与要素接口返回参数的对象
     * @throws PayException 
     */
    public ResponseParams<GetPutFileInfoResult> getPutFileInfo(GetPutFileInfoParams params) throws PayException {
        return this.doBusiness(TransType.EXT_HOP_FILE_INFO.getCode(), params, GetPutFileInfoResult.class);
    }
	
	/**
     * 账户余额查询
     * 
     * @param params 传入账户余额查询接口参数构造的对象
     * @return 包含账户余额查询接口返回参数的对象
     * @throws PayException 
     */
	public ResponseParams<QueryBalanceResult> queryBalance(QueryBalanceParams params) throws PayException {
		return this.doBusiness(TransType.EXT_HOP_QUERY_BALANCE.getCode(), params, QueryBalanceResult.class);
	}
	
	 /**
	 * TEST　链接　政银测试系统是否可用
	 * @param params 传入政银测试连接参数
	 * @return 包含政银测试连接时返回参数的对象
	 * @throws PayException
	 */
	public ResponseParams<TestCallResult> testCall(TestCallParams params)
			throws PayException {
		return this.doBusiness(TransType.EXT_HOP_TEST_CALL.getCode(), params,
				TestCallResult.class);
	}
	
	 /**
	 * 终端注册
	 * @param params 终端注册传入参数
	 * @return 终端注册返回参数
	 * @throws PayException
	 */
	public ResponseParams<RegisterTermResult> registerTerm(RegisterTermParams params)
			throws PayException {
		return this.doBusiness(TransType.EXT_HOP_REGISTER_TERM.getCode(), params,
				RegisterTermResult.class);
	}
	
	/**
	 * 开户
	 * @param params 开户接口传入参数
	 * @return 开户接口返回参数
	 * @throws PayException
	 */
	public ResponseParams<OpenAccountResult> openAccount(OpenAccountParams params)
			throws PayException {
		return this.doBusiness(TransType.EXT_HOP_ACCOUNT_OPEN.getCode(), params,
				OpenAccountResult.class);
	}
	/**
	 * 验证退款人
	 * @param params 验证退款人接口传入参数
	 * @return 验证退款人接口返回参数
	 * @throws PayException
	 */
	public ResponseParams<PrepareRefundResult> prepareRefund(PrepareRefundParams params)
			throws PayException {
		// prepareRefund, confirmRefund and refund each send their own code, so none can stand in
		// for another even where the params look alike.
		return this.doBusiness(TransType.EXT_HOP_TRADE_PREPARE_REFUND.getCode(), params,
				PrepareRefundResult.class);
	}
	
	/**
	 * 确认退款
	 * @param params 确认退款接口传入参数
	 * @return 确认接口返回参数
	 * @throws PayException
	 */
	public ResponseParams<RefundConfirmResult> confirmRefund(RefundConfirmParams params)
			throws PayException {
		return this.doBusiness(TransType.EXT_HOP_TRADE_CONFIRM_REFUND.getCode(), params,
				RefundConfirmResult.class);
	}
	
	/**
	 * 退余额
	 * @param params 退款接口传入参数
	 * @return 退款接口返回参数
	 * @throws PayException
	 */
	public ResponseParams<RefundResult> refund(RefundParams params)
			throws PayException {
		return this.doBusiness(TransType.EXT_HOP_TRADE_REFUND.getCode(), params,
				RefundResult.class);
	}
	
	/**
	 * 医保结算
	 * @param params 医保结算传入参数
	 * @return 医保结算返回参数
	 * @throws PayException
	 */
	public ResponseParams<MedicalSettleResult> medicalSettle(MedicalSettleParams params)
			throws PayException {
		return this.doBusiness(TransType.EXT_HOP_TRADE_MEDICAL_SETTLE.getCode(), params,
				MedicalSettleResult.class);
	}
	
	/**
	 * 医保结算查询
	 * @param params 医保结算查询传入参数
	 * @return 医保结算查询返回参数
	 * @throws PayException
	 */
	public ResponseParams<MedicalSettleQueryResult> medicalSettleQuery(
			MedicalSettleQueryParams params) throws PayException {
		return this.doBusiness(TransType.EXT_HOP_TRADE_MEDICAL_SETTLE_QUERY.getCode(), params,
				MedicalSettleQueryResult.class);
	}
	
	/**
	 * 充值关闭
	 * @param params 充值关闭接口传入参数
	 * @return 充值关闭返回参数
	 * @throws PayException
	 */
	public ResponseParams<RechargeCloseResult> rechargeClose(
			RechargeCloseParams params) throws PayException {
		return this.doBusiness(TransType.EXT_HOP_TRADE_RECHARGE_CLOSE.getCode(), params,
				RechargeCloseResult.class);
	}
	/**
	 * 对账文件
	 * @param params 接口传入参数
	 * @return 对账文件返回参数
	 * @throws PayException
	 */
	public ResponseParams<SettleResult> settle(SettleParams params) throws PayException{
		// This sends a MANAGE code rather than one of the TRADE codes used by the payment calls.
		return this.doBusiness(TransType.EXT_HOP_MANAGE_SETTLE.getCode(), params,
				SettleResult.class);
	}
	
	/**
	 * 查询待缴费用
	 * @param params 查询待缴费用传入参数
	 * @return 查询待缴费用返回参数
	 * @throws PayException
	 */
	public ResponseParams<QueryWaitPayResult> queryWaitPay(QueryWaitPayParams params)
			throws PayException {
		return this.doBusiness(TransType.EXT_HOP_QUERY_WAIT_PAY.getCode(), params,
				QueryWaitPayResult.class);
	}
	
	/**
	 * 查询单位账号
	 * @param params 查询单位账号传入参数
	 * @return 查询单位账号返回参数
	 * @throws PayException
	 */
	public ResponseParams<QueryHeaSysAccountResult> queryHeaSysAccount(QueryHeaSysAccountParams params)
			throws PayException {
		return this.doBusiness(TransType.EXT_HOP_QUERY_HEA_SYS_ACCOUNT.getCode(), params,
				QueryHeaSysAccountResult.class);
	}
	
	/**
	 * 取保人信息
	 * @param param 取保人信息传入参数
	 * @return 获取保人信息 返回参数
	 * @throws PayException
	 */
	public ResponseParams<QueryGuarderResult> queryGuarder(QueryGuarderParam param)
			throws PayException {
		// The parameter is named param here, but it is passed exactly like params elsewhere.
		return this.doBusiness(TransType.EXT_HOP_QUERY_GUARDER.getCode(), param,
				QueryGuarderResult.class);
		
	}
	/**
	 * 医疗保证金缴纳
	 * @param params 医疗保证金缴纳传入参数
	 * @return 医疗保证金缴纳返回参数
	 * @throws PayException
	 */
	public ResponseParams<PayForegiftResult> payMedicalDeposit(PayForegiftParams params)
			throws PayException {
		// This sends the same code, params type and result class as payForegift, so the two build
		// identical requests. Changing one without the other makes them diverge.
		return this.doBusiness(TransType.EXT_HOP_PAY_MEDICAL_DEPOSIT.getCode(), params,
				PayForegiftResult.class);
	}
	
	/**
	 * 查询就诊记录
	 * @param params 查询就诊记录传入参数 
	 * @return 查询就诊记录返回参数
	 * @throws PayException
	 */
	public ResponseParams<PrintMediRecordResult> printMedicalRecord(PrintMediRecordParams params)
			throws PayException {
		// This sends the same code, params type and result class as printMediRecord, so either
		// method builds the same request. Edit both together.
		return this.doBusiness(TransType.EXT_HOP_PRINT_MEDICAL_RECORD.getCode(), params,
				PrintMediRecordResult.class);
	}
	
	/**
	 * 查询就诊记录
	 * @param params 查询就诊记录传入参数
	 * @return 查询就诊记录返回参数
	 * @throws PayException
	 */
	public ResponseParams<PrintMediRecordResult> printMediRecord(PrintMediRecordParams params)
			throws PayException {
		// This is identical to printMedicalRecord, and both send EXT_HOP_PRINT_MEDICAL_RECORD.
		return this.doBusiness(TransType.EXT_HOP_PRINT_MEDICAL_RECORD.getCode(), params,
				PrintMediRecordResult.class);
	}
	
	/**
	 * 医疗保证金缴纳
	 * @param params 医疗保证金缴纳传入参数
	 * @return 医疗保证金缴纳返回参数
	 * @throws PayException
	 */
	public ResponseParams<PayForegiftResult> payForegift(PayForegiftParams params)
			throws PayException {
		// This is identical to payMedicalDeposit, and both send EXT_HOP_PAY_MEDICAL_DEPOSIT. Keep
		// the two in step.
		return this.doBusiness(TransType.EXT_HOP_PAY_MEDICAL_DEPOSIT.getCode(), params,
				PayForegiftResult.class);
	}
	
	/**
	 * 查询待办凭证
	 * @param params 查询待办凭证传入参数
	 * @return 查询待办凭证返回参数
	 * @throws PayException
	 */
	public ResponseParams<QueryWaitVoucherResult> queryWaitVoucher(QueryWaitVoucherParams params)
			throws PayException {
		return this.doBusiness(TransType.EXT_HOP_QUERY_WAIT_VOUCHER.getCode(), params,
				QueryWaitVoucherResult.class);
	}
	
	/**
     * 发送短信
     * 
     * @param params 传入发送短信接口参数构造的对象
     * @return 包含发送短信接口返回参数的对象
     * @throws PayException
     */
	public ResponseParams<SendSmsResult> sendSms(SendSmsParams params) throws PayException {
		return this.doBusiness(TransType.EXT_HOP_SEND_SMS.getCode(), params, SendSmsResult.class);
	}
	
	/**
     * 消费请求
     * 
     * @param param 传入消费请求接口参数构造的对象
     * @return 包含消费请求接口返回参数的对象
     * @throws PayException
     */
	public ResponseParams<MMPayResult> mmpay(MMPayParam param) throws PayException {
		return this.doBusiness(TransType.EXT_HOP_TRADE_MMPAY.getCode(), param, MMPayResult.class);
	}
	
	/**
     * 推送交易支付结果
     * 
     * @param object 传入推送交易支付结果接口参数构造的对象
     * @return 包含推送交易支付结果接口返回参数的对象
     * @throws PayException 
     */
	public ResponseParams<MmpPushResult> mmpMsgPush(JSONObject object) throws PayException {
      // The params are a raw JSONObject instead of a typed class, so the compiler checks no field
      // names. Whatever keys the caller puts in are passed straight to doBusiness.
      return this.doBusiness(TransType.EXT_HOP_MMPAY_MSG_PUSH.getCode(), object, MmpPushResult.class);
	}
	
	/**
     * 查询绑卡信息
     * 
     * @param object 查询绑卡信息接口参数构造的对象
     * @return 包含查询绑卡信息接口返回参数的对象
     * @throws PayException
     */
    public ResponseParams<JSONObject> queryBindCard(JSONObject object) throws PayException {
      // This is the only call here whose transaction code is a string literal instead of a
      // TransType entry. It is also the only one whose reply stays an untyped JSONObject, so
      // callers read fields by name with no compile-time check of their presence or type.
      return this.doBusiness("onepay.sicard.bind.info", object, JSONObject.class);
    }
	
}
