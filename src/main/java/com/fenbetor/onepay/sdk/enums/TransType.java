package com.fenbetor.onepay.sdk.enums;

/**
 * Description: 接口名称（报文transType）<br>
 */
public enum TransType {

	/*支付*/
	CHARGE("onepay.trade.charge"),
	/*退款*/
	REFUND("onepay.trade.refund"),
	/*关闭订单*/
	CLOSE("onepay.trade.close"),
	/*撤销订单*/
	CANCEL("onepay.trade.cancel"),
	/*查询支付订单*/
	QUERY_CHARGE("onepay.query.charge"),
	/*查询退款单*/
	QUERY_REFUND("onepay.query.refund"),
	/*查询支付订单列表*/
	QUERY_CHARGE_LIST("onepay.query.charge.list"),
	/*查询退款单列表*/
	QUERY_REFUND_LIST("onepay.query.refund.list"),
	/*查询支付渠道*/
	QUERY_CHANNEL_LIST("onepay.query.channel.list"),
	/*下载对账单*/
	DOWNLOAD_BILL("onepay.bill.download"),
	/*收银台支付*/
	CASHIER_CHARGE("onepay.cashier.charge"),
	/*收银台预下单*/
	CASHIER_PREORDER("onepay.cashier.preorder"),
	/*查询二维码*/
	QUERY_QRCODE("onepay.query.qrcode"),
	/*转账*/
	OP_TRADE_TRANSFER("onepay.trade.transfer"),
	/*实名认证*/
	OP_TRADE_AUTHENTICATION("onepay.trade.authentication"),
	/*社保卡信息查询*/
	HOS_SOCIAL_CARD_QUERY("onepay.sicard.info"),
	/*社保卡被动查询*/
	HOS_SOCIAL_BIND_QUERY("onepay.sicard.passive.info"),
	/*签约信息查询*/
	SIGN_INFO("onepay.sign.info"),
	/*按用户查询签约信息*/
	SIGN_INFO_USERID("onepay.sign.info.userid"),
	/*保存签约信息*/
	SAVE_SIGNINFO("onepay.sign.save"),
	/*POS签到*/
	POS_SIGN_INFO("onepay.pos.sign"),
	/*腕带退款*/
	WRISTBAND_REFUND("onepay.wristband.refund"),
	/*POS透传*/
	DLL_POS_TRANSMIT("onepay.pos.transmit"),
	/*充值*/
	EXT_HOP_TRADE_RECHARGE("onepay.hop.trade.recharge"),
	/*消费*/
	EXT_HOP_TRADE_PAY("onepay.hop.trade.pay"),
	/*消费撤销*/
	EXT_HOP_TRADE_PAY_CANCEL("onepay.hop.trade.pay.cancel"),
	/*充值消费*/
	EXT_HOP_TRADE_RECPAY("onepay.hop.trade.recpay"),
	/*充值消费撤销*/
	EXT_HOP_TRADE_RECPAY_CANCEL("onepay.hop.trade.recpay.cancel"),
	/*账户查询*/
	EXT_HOP_ACCOUNT_INFO("onepay.hop.account.info"),
	/*交易查询*/
	EXT_HOP_TRADE_QUERY("onepay.hop.trade.query"),
	/*交易明细查询*/
	EXT_HOP_TRADE_DETAILS("onepay.hop.trade.details"),
	/*卡校验*/
	EXT_HOP_CARD_CHECK("onepay.hop.card.check"),
	/*建档费用查询*/
	EXT_HOP_FILE_FEE("onepay.hop.file.fee"),
	/*建档信息查询*/
	EXT_HOP_FILE_INFO("onepay.hop.file.info"),
	/*余额查询*/
	EXT_HOP_QUERY_BALANCE("onepay.hop.query.balance"),
	/*测试通讯*/
	EXT_HOP_TEST_CALL("onepay.hop.test.call"),
	/*终端注册*/
	EXT_HOP_REGISTER_TERM("onepay.hop.register.term"),
	/*账户开立*/
	EXT_HOP_ACCOUNT_OPEN("onepay.hop.account.open"),
	/*预退费*/
	EXT_HOP_TRADE_PREPARE_REFUND("onepay.hop.trade.prepare.refund"),
	/*退款确认*/
	EXT_HOP_TRADE_CONFIRM_REFUND("onepay.hop.trade.confirm.refund"),
	/*一步退款*/
	EXT_HOP_TRADE_REFUND("onepay.hop.trade.refund"),
	/*医保结算*/
	EXT_HOP_TRADE_MEDICAL_SETTLE("onepay.hop.trade.medical.settle"),
	/*医保结算查询*/
	EXT_HOP_TRADE_MEDICAL_SETTLE_QUERY("onepay.hop.trade.medical.settle.query"),
	/*充值关闭*/
	EXT_HOP_TRADE_RECHARGE_CLOSE("onepay.hop.trade.recharge.close"),
	/*结算*/
	EXT_HOP_MANAGE_SETTLE("onepay.hop.manage.settle"),
	/*待缴费查询*/
	EXT_HOP_QUERY_WAIT_PAY("onepay.hop.query.wait.pay"),
	/*健康账户查询*/
	EXT_HOP_QUERY_HEA_SYS_ACCOUNT("onepay.hop.query.hea.sys.account"),
	/*监护人查询*/
	EXT_HOP_QUERY_GUARDER("onepay.hop.query.guarder"),
	/*住院押金缴纳*/
	EXT_HOP_PAY_MEDICAL_DEPOSIT("onepay.hop.pay.medical.deposit"),
	/*病历打印*/
	EXT_HOP_PRINT_MEDICAL_RECORD("onepay.hop.print.medical.record"),
	/*待打印凭证查询*/
	EXT_HOP_QUERY_WAIT_VOUCHER("onepay.hop.query.wait.voucher"),
	/*短信发送*/
	EXT_HOP_SEND_SMS("onepay.hop.send.sms"),
	/*移动支付*/
	EXT_HOP_TRADE_MMPAY("onepay.hop.trade.mmpay"),
	/*移动支付消息推送*/
	EXT_HOP_MMPAY_MSG_PUSH("onepay.hop.mmpay.msg.push");

	private final String code;

	TransType(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
