/*
 * Reads cards with CardReadRequest, which can also report a device-side failure. It offers one
 * blocking form and three callback forms, which differ in what they send (the EC flag or swiper
 * read models) and in the event type they deliver. Each form converts the timeout to whole
 * seconds, waits three seconds longer in execute, and records the request as this class's
 * currentTask for interruptCardRead. Successful reads store the presented module types in this
 * class's own moduleTypes, which getModuleTypes and setModuleTypes share.
 */
package com.newland.me.cardreader;

import com.newland.me.command.cardreader.CancelCommand;
import com.newland.me.command.extended.cardreader.CardReadRequest;
import com.newland.mtype.ModuleType;
import com.newland.mtype.event.DeviceEvent;
import com.newland.mtype.event.ResultCallback;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.cardreader.CardReaderOpenEvent;
import com.newland.mtype.module.common.cardreader.CardReaderReadEvent;
import com.newland.mtype.module.common.cardreader.CardReaderResult;
import com.newland.mtype.module.common.cardreader.ExtendedCardReader;
import com.newland.mtype.module.common.rfcard.RFCardType;
import com.newland.mtype.module.common.swiper.SwiperReadModel;
import com.newland.mtypex.DeviceAdaptor;
import com.newland.mtypex.ModuleSupport;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.task.CancelableTask;

import java.util.concurrent.TimeUnit;

public class CardReaderModule extends BaseCardReaderModule implements ExtendedCardReader {
	private DeviceLogger logger = DeviceLoggerFactory.getLogger(CardReaderModule.class);

	/**
	 * This is separate from the base class's private field of the same name. Every method in this
	 * class reads and writes this copy.
	 */
	private CancelableTask currentTask = null;

	/**
	 * This is also separate from the base class's field. It is null before a successful read and
	 * after the start of a callback read.
	 */
	private ModuleType[] moduleTypes = null;

	public CardReaderModule(DeviceAdaptor adaptor) {
		super(adaptor);
	}

	@Override
	public CardReaderResult openCardReader(String pinInputPrompt, ModuleType[] cardPresentedTypes,
			RFCardType[] rfCardType, boolean onlyOnce, boolean supportEC, long timeout, TimeUnit timeunit) {
		int timeoutS = (int) timeunit.toSeconds(timeout);
		logger.debug("start card reader,timeout:" + timeoutS);
		CardReadRequest cmd = new CardReadRequest(pinInputPrompt, cardPresentedTypes, false, supportEC, timeoutS);
		currentTask = cmd;
		// Blocks for up to timeoutS + 3 seconds, for example 30 s for a 27 s read. The task was
		// stored first so another thread can interrupt the wait.
		CommandResponse rsp = execute(cmd, (timeoutS + 3), TimeUnit.SECONDS);
		if (rsp == null) {
			return null;
		}
		// A device-side failure is returned as its failure info without touching moduleTypes, so
		// they keep the value from the previous read.
		if (rsp instanceof CardReadRequest.CardReadFailure) {
			return ((CardReadRequest.CardReadFailure) rsp).getFailureInfo();
		}
		CardReadRequest.CardReadResult result = (CardReadRequest.CardReadResult) rsp;
		this.moduleTypes = result.getModuleTypes();
		return result.getResult();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void openCardReader(String pinInputPrompt, ModuleType[] cardPresentedTypes, boolean onlyOnce,
			boolean supportEC, long timeout, TimeUnit timeunit,
			ResultCallback<CardReaderReadEvent> cardReaderResultCallback) {
		int timeoutS = (int) timeunit.toSeconds(timeout);
		logger.debug("start card reader,timeout:" + timeoutS);
		CardReadRequest cmd = new CardReadRequest(pinInputPrompt, cardPresentedTypes, false, supportEC, timeoutS);
		this.moduleTypes = null;
		execute(cmd, (timeoutS + 3), TimeUnit.SECONDS, cardReaderResultCallback, new ModuleSupport.ResponseConverter() {

			// Converts the arriving response. A null after checkResponse gives an empty event, and
			// a CardReadFailure gives an event carrying its failure info. A CardReadResult gives a
			// result event after saving its module types, and any exception becomes an error
			// event.
			public CardReaderReadEvent toEvent(CommandResponse response) {
				try {
					CommandResponse rsp = CardReaderModule.this.checkResponse(response);
					CardReaderReadEvent cardReaderResult = null;
					if (rsp == null) {
						cardReaderResult = new CardReaderReadEvent();
					} else if (rsp instanceof CardReadRequest.CardReadFailure) {
						CardReadRequest.CardReadFailure failure = (CardReadRequest.CardReadFailure) rsp;
						cardReaderResult = new CardReaderReadEvent(failure.getFailureInfo());
					} else {
						CardReadRequest.CardReadResult result = (CardReadRequest.CardReadResult) rsp;
						CardReaderModule.this.moduleTypes = result.getModuleTypes();
						cardReaderResult = new CardReaderReadEvent(result.getResult());
					}
					return cardReaderResult;
				} catch (Exception e) {
					return new CardReaderReadEvent(e);
				}
			}

			@Override
			public DeviceEvent convert(CommandResponse response) {
				return toEvent(response);

			}
		});
		// Set after execute returns, since this form does not wait for the card.
		currentTask = cmd;
	}

	@Override
	public void openCardReader(String pinInputPrompt, ModuleType[] cardPresentedTypes, boolean onlyOnce,
			SwiperReadModel[] swiperReadModel, long timeout, TimeUnit timeunit,
			ResultCallback<CardReaderReadEvent> cardReaderResultCallback) {
		int timeoutS = (int) timeunit.toSeconds(timeout);
		logger.debug("start card reader,timeout:" + timeoutS);
		// Follows the same flow as the form above, but sends the swiper read models in place of
		// the EC flag.
		CardReadRequest cmd = new CardReadRequest(pinInputPrompt, cardPresentedTypes, false, swiperReadModel,
				timeoutS);
		this.moduleTypes = null;
		execute(cmd, (timeoutS + 3), TimeUnit.SECONDS, cardReaderResultCallback, new ModuleSupport.ResponseConverter() {

			// Maps responses the same way as the other CardReaderReadEvent converter.
			public CardReaderReadEvent toEvent(CommandResponse response) {
				try {
					CommandResponse rsp = CardReaderModule.this.checkResponse(response);
					CardReaderReadEvent cardReaderResult = null;
					if (rsp == null) {
						cardReaderResult = new CardReaderReadEvent();
					} else if (rsp instanceof CardReadRequest.CardReadFailure) {
						CardReadRequest.CardReadFailure failure = (CardReadRequest.CardReadFailure) rsp;
						cardReaderResult = new CardReaderReadEvent(failure.getFailureInfo());
					} else {
						CardReadRequest.CardReadResult result = (CardReadRequest.CardReadResult) rsp;
						CardReaderModule.this.moduleTypes = result.getModuleTypes();
						cardReaderResult = new CardReaderReadEvent(result.getResult());
					}
					return cardReaderResult;
				} catch (Exception e) {
					return new CardReaderReadEvent(e);
				}
			}

			@Override
			public DeviceEvent convert(CommandResponse response) {
				return toEvent(response);

			}
		});
		currentTask = cmd;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void openCardReader(String pinInputPrompt, ModuleType[] cardPresentedTypes, RFCardType[] rfCardType,
			boolean onlyOnce, boolean supportEC, long timeout, final TimeUnit timeunit,
			ResultCallback<CardReaderOpenEvent> rfCardReaderResultCallback) {
		int timeoutS = (int) timeunit.toSeconds(timeout);
		logger.debug("start card reader,timeout:" + timeoutS);
		CardReadRequest cmd = new CardReadRequest(pinInputPrompt, cardPresentedTypes, false, supportEC, timeoutS);
		this.moduleTypes = null;
		execute(cmd, (timeoutS + 3), TimeUnit.SECONDS, rfCardReaderResultCallback, new ModuleSupport.ResponseConverter() {

			// Delivers CardReaderOpenEvent. This converter has no CardReadFailure branch, so only
			// a null or a CardReadResult gives a non-error event, and anything else ends in the
			// catch.
			public CardReaderOpenEvent toEvent(CommandResponse response) {
				try {
					CommandResponse rsp = CardReaderModule.this.checkResponse(response);
					CardReaderOpenEvent cardReaderResult = null;
					if (rsp == null) {
						cardReaderResult = new CardReaderOpenEvent();
					} else {
						CardReadRequest.CardReadResult result = (CardReadRequest.CardReadResult) rsp;
						CardReaderModule.this.moduleTypes = result.getModuleTypes();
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

	/**
	 * Lets callers replace the stored module types. getModuleTypes returns whatever was set last,
	 * either here or by a read.
	 */
	public void setModuleTypes(ModuleType[] moduleTypes) {
		this.moduleTypes = moduleTypes;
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
		// Sends a cancel command to the device and leaves currentTask unchanged.
		execute(new CancelCommand());
	}

	@Override
	public void interruptCardRead() {
		// Clears the field before cancelling, so a repeated call does nothing.
		if (null != currentTask) {
			CancelableTask task = currentTask;
			this.currentTask = null;
			task.cancel();
		}
	}

	@Override
	public ModuleType[] getModuleTypes() {
		return moduleTypes;
	}

	@Override
	public ModuleType[] getSupportedModuleTypes() {
		// Adds the contactless reader to the swiper and IC reader that the base class lists.
		return new ModuleType[] { ModuleType.COMMON_SWIPER, ModuleType.COMMON_ICCARDREADER,
				ModuleType.COMMON_RFCARDREADER };
	}
}
