/*
 * Runs a contactless EMV transaction on the device with one blocking QpbocCommand. Each start call
 * first rebuilds the request field from the transaction type, card-check mode, optional amount and
 * app-list flag. It then sends the request and returns the EmvData from the reply. The kernel
 * configuration sent each time is the tag bytes built once, at class load, from
 * EmvData.collectTags.
 */
package com.newland.device.module.emv;

import com.newland.me.command.emv.QpbocCommand;
import com.newland.me.emv.EmvTransactionParams;
import com.newland.mtype.ModuleType;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.emv.EmvData;
import com.newland.mtype.module.common.emv.EmvTimedProcessor;
import com.newland.mtype.module.common.emv.EmvWorkingMode;
import com.newland.mtype.util.HexUtils;
import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.DeviceCommManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.TimeUnit;

public class QpbocModule extends AbstractDeviceModule implements EmvTimedProcessor {

	private static DeviceLogger logger = DeviceLoggerFactory.getLogger(QpbocModule.class);

	/**
	 * Static and shared by all instances; filled once by the static block below and set as the
	 * kernel config of every request.
	 */
	protected static byte[] transContext;

	static {
		transContext = TransContextBase.buildTagBytes(EmvData.collectTags(EmvData.class));
		logger.d("trans context:" + HexUtils.toHexString(transContext));
	}

	/**
	 * Overwritten by buildRequest at the start of each start call, so calls on one instance share
	 * it.
	 */
	protected EmvTransactionParams request;

	public QpbocModule(DeviceCommManager deviceCommManager) {
		super(deviceCommManager);
	}

	/**
	 * 格式化交易金额数据
	 * @param transAmt    交易金额
	 * @return 以分为单位的金额，不包括小数点
	 */
	private String formatAmount(BigDecimal transAmt) {
		// Rounds half-up to two places before scaling: 12.345 becomes 12.35, then 1235.00, and is
		// returned as "1235".
		BigDecimal integerAmt = transAmt.setScale(2, RoundingMode.HALF_UP).multiply(new BigDecimal("100"));

		// The cap is twelve digits of minor units: 10000000000.00 scales to 1000000000000 and is
		// rejected.
		if (integerAmt.compareTo(BigDecimal.valueOf(999999999999L)) > 0) {
			throw new IllegalArgumentException("amt out of range:" + integerAmt.toBigInteger());
		}
		long amt = integerAmt.toBigInteger().longValue();
		String amtStr = Long.toString(amt);
		return amtStr;
	}

	@Override
	public EmvData startProcessWithTimeout(int transType, int checkCardMode,
			BigDecimal transAmt, long timeout, TimeUnit unit) {
		// Delegates with isNeedAppList false; startProcessAsync also blocks in execute.
		return startProcessAsync(transType, checkCardMode, transAmt, timeout, unit, false);
	}

	@Override
	public EmvData startProcessAsync(int transType, int checkCardMode, BigDecimal transAmt,
			long timeout, TimeUnit unit, boolean isNeedAppList) {
		buildRequest(transType, checkCardMode, transAmt, isNeedAppList);
		QpbocCommand quickPbocRequest = new QpbocCommand(request);
		// Waits exactly the caller's timeout, with none of the three-second margin the card reader
		// modules add.
		QpbocCommand.Response response = (QpbocCommand.Response) execute(quickPbocRequest, timeout, unit);

		return response.getEmvData();
	}

	@Override
	public EmvData startAmountProcess(BigDecimal transAmt, long timeout, TimeUnit unit) {
		// Fixed type and card-check values with no app list; only the amount comes from the
		// caller.
		buildRequest(0x00, 0x0B, transAmt, false);
		QpbocCommand quickPbocRequest = new QpbocCommand(request);
		QpbocCommand.Response response = (QpbocCommand.Response) execute(quickPbocRequest, timeout, unit);

		return response.getEmvData();
	}

	protected void buildRequest(int transType, int checkCardMode, BigDecimal transAmt, boolean isNeedAppList) {
		request = new EmvTransactionParams();
		request.setTransactionType(transType);
		request.setTransactionFlags(checkCardMode);

		if (isNeedAppList) {
			// 需要应用列表时填入终端参数
			request.setTerminalData(new byte[]{0x36, (byte) 0x80, 0x00, (byte) 0x80});
		}

		// A null amount leaves the account data unset instead of sending a zero.
		if (transAmt != null) {
			request.setAccountData(formatAmount(transAmt));
		}
		request.setKernelConfig(transContext);
	}

	@Override
	public void setWorkingMode(EmvWorkingMode workingMode) {
		this.workingMode = workingMode;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public ModuleType getModuleType() {
		return ModuleType.COMMON_QPBOC;
	}

	@Override
	public String getVersion() {
		return null;
	}

}
