/*
 * Declares timed EMV runs: each start method takes a timeout with its TimeUnit and returns
 * EmvData. startProcessWithTimeout is deprecated.
 */
package com.newland.mtype.module.common.emv;

import com.newland.mtype.DeviceModule;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public interface EmvTimedProcessor extends DeviceModule {

	@Deprecated
	EmvData startProcessWithTimeout(int type, int flag, BigDecimal amount, long timeout, TimeUnit timeUnit);

	EmvData startProcessAsync(int type, int flag, BigDecimal amount, long timeout, TimeUnit timeUnit, boolean online);

	EmvData startAmountProcess(BigDecimal amount, long timeout, TimeUnit timeUnit);
	
	void setWorkingMode(EmvWorkingMode mode);

}
