/*
 * Declares one EMV transaction run: setters pass amounts, card data, options and flags, then
 * startProcess and stopProcess drive it. Three members are deprecated.
 */
package com.newland.mtype.module.common.emv;

import java.math.BigDecimal;
import java.util.Set;

public interface EmvProcessor {
	@Deprecated
	EmvData fetchData(Set<Integer> tags);

	void setTransactionParams(int status, int amount, BigDecimal amountF, BigDecimal cashback, boolean cashbackF, boolean offline);

	void setCardData(byte[] data);

	@Deprecated
	EmvSettings fetchConfig(Set<Integer> tags);

	void setOptions(EmvCardInfo data);

	void setTransactionData(byte[] data);

	@Deprecated
	void setBasicParams(int amount, int atype, BigDecimal aratio, BigDecimal bamount, boolean bratio);

	void setAmount(BigDecimal amount);

	void setAmountAndCashback(BigDecimal amount, BigDecimal cashback, boolean cashbackType);

	void setExtraData(byte[] data);

	void setForceOnline(boolean data);

	void setSkipPin(boolean data);

	void startProcess();

	void stopProcess();
}
