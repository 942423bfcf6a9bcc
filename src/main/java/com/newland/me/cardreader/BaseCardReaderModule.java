/*
 * Runs a card read on the device, either blocking until a result arrives or asynchronously through
 * a result callback. Each read builds an RfCardReadRequest, passes it to the inherited execute
 * with a wait three seconds longer than the device timeout, and keeps it as currentTask so
 * interruptCardRead can cancel it. A successful read stores the module types the card was
 * presented on, and getModuleTypes returns them.
 */
package com.newland.me.cardreader;

import com.newland.me.command.cardreader.CancelCommand;
import com.newland.me.command.cardreader.RfCardReadRequest;
import com.newland.mtype.ModuleType;
import com.newland.mtype.event.DeviceEvent;
import com.newland.mtype.event.ResultCallback;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.cardreader.CardReader;
import com.newland.mtype.module.common.cardreader.CardReaderOpenEvent;
import com.newland.mtype.module.common.cardreader.CardReaderResult;
import com.newland.mtype.module.common.rfcard.RFCardType;
import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.DeviceAdaptor;
import com.newland.mtypex.ModuleSupport;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.task.CancelableTask;

import java.util.concurrent.TimeUnit;

public class BaseCardReaderModule extends AbstractDeviceModule implements CardReader {
	private DeviceLogger logger = DeviceLoggerFactory.getLogger(BaseCardReaderModule.class);

	/**
	 * Holds the last read request started. interruptCardRead clears it before cancelling, so a
	 * second interrupt does nothing.
	 */
	private CancelableTask currentTask = null;

	/**
	 * Holds the module types from the last successful read. It is null before any read and is
	 * cleared at the start of each callback read.
	 */
	private ModuleType[] moduleTypes = null;

	public BaseCardReaderModule(DeviceAdaptor adaptor) {
		super(adaptor);
	}

	@Override
	public CardReaderResult openCardReader(String pinInputPrompt, ModuleType[] cardPresentedTypes,
			RFCardType[] rfCardType, boolean onlyOnce, boolean supportEC, long timeout, TimeUnit timeunit) {
		// Truncates to whole seconds, so 1500 ms becomes 1 s. The extra 3 seconds on the execute
		// wait give the device time to answer after its own timeout.
		int timeoutS = (int) timeunit.toSeconds(timeout);
		logger.debug("start card reader,timeout:" + timeoutS);
		RfCardReadRequest cmd = new RfCardReadRequest(pinInputPrompt, cardPresentedTypes, rfCardType, onlyOnce,
				supportEC, timeoutS);
		// Stored before the blocking execute so another thread can interrupt the wait with
		// interruptCardRead.
		currentTask = cmd;
		CommandResponse rsp = execute(cmd, (timeoutS + 3), TimeUnit.SECONDS);
		if (rsp == null) {
			return null;
		}
		RfCardReadRequest.RfCardReadResult result = (RfCardReadRequest.RfCardReadResult) rsp;
		this.moduleTypes = result.getModuleTypes();
		return result.getResult();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void openCardReader(String pinInputPrompt, ModuleType[] cardPresentedTypes, RFCardType[] rfCardType,
			boolean onlyOnce, boolean supportEC, long timeout, final TimeUnit timeunit,
			ResultCallback<CardReaderOpenEvent> rfCardReaderResultCallback) {
		int timeoutS = (int) timeunit.toSeconds(timeout);
		logger.debug("start card reader,timeout:" + timeoutS);
		RfCardReadRequest cmd = new RfCardReadRequest(pinInputPrompt, cardPresentedTypes, rfCardType, onlyOnce,
				supportEC, timeoutS);
		// Cleared up front so getModuleTypes gives null until the converter stores the new result.
		this.moduleTypes = null;
		execute(cmd, (timeoutS + 3), TimeUnit.SECONDS, rfCardReaderResultCallback, new ModuleSupport.ResponseConverter() {

			// Runs when the response arrives. A null checked response becomes an empty event, and
			// a result becomes a result event after updating moduleTypes. Any exception, including
			// one from checkResponse or the cast, becomes an error event instead of reaching the
			// caller.
			public CardReaderOpenEvent toEvent(CommandResponse response) {
				try {
					CommandResponse rsp = BaseCardReaderModule.this.checkResponse(response);
					CardReaderOpenEvent cardReaderResult = null;
					if (rsp == null) {
						cardReaderResult = new CardReaderOpenEvent();
					} else {
						RfCardReadRequest.RfCardReadResult result = (RfCardReadRequest.RfCardReadResult) rsp;
						BaseCardReaderModule.this.moduleTypes = result.getModuleTypes();
						cardReaderResult = new CardReaderOpenEvent(result.getResult());
					}
					return cardReaderResult;
				} catch (Exception e) {
					return new CardReaderOpenEvent(e);
				}
			}

			@Override
			public DeviceEvent convert(CommandResponse response) {
				return toEvent(response);

			}
		});
		currentTask = cmd;
	}

	@Override
	public boolean isAvailable() {
		return true;
	}

	@Override
	public ModuleType getModuleType() {
		return ModuleType.COMMON_CARDREADER;
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public void cancelCardRead() {
		// Asks the device itself to stop reading, while interruptCardRead only cancels the local
		// task.
		execute(new CancelCommand());
	}

	@Override
	public void interruptCardRead() {
		if (null != currentTask) {
			CancelableTask task = currentTask;
			currentTask = null;
			task.cancel();
		}
	}

	@Override
	public ModuleType[] getModuleTypes() {
		return moduleTypes;
	}

	@Override
	public ModuleType[] getSupportedModuleTypes() {
		return new ModuleType[] { ModuleType.COMMON_SWIPER, ModuleType.COMMON_ICCARDREADER };
	}
}
