/*
 * Callbacks for the stages of a transaction run. onError and onAbort declare no exceptions; every
 * other callback may throw Exception.
 */
package com.newland.mtype.module.common.emv;

public interface EmvTransactionListener {

	void onStart(EmvProcessor processor, EmvData emvData) throws Exception;
	
	void onError(EmvProcessor processor, Exception e);
	
	void onComplete(EmvData emvData) throws Exception;
		
	void onResult(boolean success, EmvData emvData) throws Exception;
	
	void onStep(EmvProcessor processor, EmvData emvData) throws Exception;

	void onCardRead(EmvProcessor processor, EmvData emvData) throws Exception;
	
	void onPinInput(EmvProcessor processor, EmvData emvData) throws Exception;

	void onAbort(EmvProcessor processor, EmvData emvData);

}
