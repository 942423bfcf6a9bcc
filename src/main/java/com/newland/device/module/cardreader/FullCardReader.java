/*
 * Extends the basic reader so that every read, blocking or async, goes to the device as an
 * ExtendedReadCardCommand. It keeps its own private currentRequest and supportedTypes, apart from
 * the fields of the same names in BasicCardReader, and its cancelRead and getSupportedTypes use
 * only these. The three async entry points share one pattern: reset supportedTypes, send with a
 * wait three seconds past the device timeout, then map the reply to an event in a handler. The
 * extended handlers also turn an ErrorResponse into an event carrying its result.
 * setSupportedTypes lets callers overwrite the stored types directly.
 */
package com.newland.device.module.cardreader;

import com.newland.device.command.cardreader.InitializeCommand;
import com.newland.device.command.extension.cardreader.ExtendedReadCardCommand;
import com.newland.mtype.ModuleType;
import com.newland.mtype.event.DeviceEvent;
import com.newland.mtype.event.ResultCallback;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.cardreader.CardReadEvent;
import com.newland.mtype.module.common.cardreader.CardReadResult;
import com.newland.mtype.module.common.cardreader.ExtendedCardReadEvent;
import com.newland.mtype.module.common.cardreader.ExtendedCardReader;
import com.newland.mtype.module.common.rfcard.RFCardType;
import com.newland.mtype.module.common.swiper.SwiperReadModel;
import com.newland.mtypex.CommandSupport;
import com.newland.mtypex.DeviceCommManager;
import com.newland.mtypex.command.DeviceCommand;
import com.newland.mtypex.protocol.CommandResponse;

import java.util.concurrent.TimeUnit;

public class FullCardReader extends BasicCardReader implements ExtendedCardReader {
    private DeviceLogger logger = DeviceLoggerFactory.getLogger(FullCardReader.class);
    /**
     * Hides the parent field of the same name; every read method here sets this one, and
     * cancelRead below reads it.
     */
    private DeviceCommand currentRequest = null;
    /**
     * Hides the parent field; set from replies, cleared at the start of each async read, or
     * replaced through setSupportedTypes.
     */
    private ModuleType[] supportedTypes = null;

    public FullCardReader(DeviceCommManager deviceCommManager) {
        super(deviceCommManager);
    }

    @Override
    public CardReadResult readCard(String accountText, ModuleType[] checkModule, RFCardType[] acceptRFCardTypes, boolean disableSecondGenerateAC, boolean checkCardResultInClear, long timeout, TimeUnit timeoutUnit) {
        CardReadResult cardReadResult;
        int timeoutSeconds = (int) timeoutUnit.toSeconds(timeout);
        this.logger.d("start card reader,timeout:" + timeoutSeconds);
        ExtendedReadCardCommand request = new ExtendedReadCardCommand(accountText, checkModule, false, checkCardResultInClear, timeoutSeconds);
        this.currentRequest = request;
        // Blocks until the reply or timeoutSeconds + 3 seconds; a one-minute timeout sends 60 and
        // waits 63. Unlike the async handlers, this path has no ErrorResponse branch and casts the
        // reply straight to Response.
        ExtendedReadCardCommand.Response response = (ExtendedReadCardCommand.Response) execute(request, timeoutSeconds + 3, TimeUnit.SECONDS);
        if (response == null) {
            cardReadResult = null;
        } else {
            this.supportedTypes = response.getModuleTypes();
            cardReadResult = response.getResult();
        }
        return cardReadResult;
    }

    @Override
    public void readCardExtendedAsync(String accountText, ModuleType[] checkModule, boolean disableSecondGenerateAC, boolean checkCardResultInClear, long timeout, TimeUnit timeoutUnit, ResultCallback<ExtendedCardReadEvent> callback) {
        final int timeoutSeconds = (int) timeoutUnit.toSeconds(timeout);
        this.logger.d("start card reader,timeout:" + timeoutSeconds);
        ExtendedReadCardCommand request = new ExtendedReadCardCommand(accountText, checkModule, false, checkCardResultInClear, timeoutSeconds);
        // Cleared before sending so a list from an earlier read is not reported while this one is
        // pending.
        supportedTypes = null;
        executeAsync(request, timeoutSeconds + 3, TimeUnit.SECONDS, callback, new CommandSupport.ResponseHandler() {

            // Maps the reply in three ways: a null from checkResponse gives an empty event, an
            // ErrorResponse gives an event with its result, and any other reply is cast to
            // Response, whose module types are stored before the event is built. An exception at
            // any step becomes an event carrying that exception.
            public ExtendedCardReadEvent toEvent(CommandResponse packet) {
                ExtendedCardReadEvent readResult;
                try {
                    CommandResponse response = FullCardReader.this.checkResponse(packet);
                    if (response == null) {
                        readResult = new ExtendedCardReadEvent();
                    } else if (response instanceof ExtendedReadCardCommand.ErrorResponse) {
                        ExtendedReadCardCommand.ErrorResponse errorPacket = (ExtendedReadCardCommand.ErrorResponse) response;
                        readResult = new ExtendedCardReadEvent(errorPacket.getResult());
                    } else {
                        ExtendedReadCardCommand.Response devicePacket = (ExtendedReadCardCommand.Response) response;
                        FullCardReader.this.supportedTypes = devicePacket.getModuleTypes();
                        readResult = new ExtendedCardReadEvent(devicePacket.getResult());
                    }
                } catch (Exception e) {
                    readResult = new ExtendedCardReadEvent(e);
                }
                return readResult;
            }

            @Override
            public DeviceEvent handle(CommandResponse packet) {
                return toEvent(packet);
            }
        });

        // Set after executeAsync returns, so cancelRead during that call still sees the earlier
        // request.
        this.currentRequest = request;
    }

    @Override
    public void readCardWithSwiperModelsAsync(String accountText, ModuleType[] checkModule, boolean disableSecondGenerateAC, SwiperReadModel[] swiperReadModels, long timeout, TimeUnit timeoutUnit, ResultCallback<ExtendedCardReadEvent> callback) {
        final int timeoutSeconds = (int) timeoutUnit.toSeconds(timeout);
        this.logger.d("start card reader,timeout:" + timeoutSeconds);
        // Same flow as readCardExtendedAsync, but the command carries the caller's swiper read
        // models in place of the clear-result flag.
        ExtendedReadCardCommand request = new ExtendedReadCardCommand(accountText, checkModule, false, swiperReadModels, timeoutSeconds);
        supportedTypes = null;
        executeAsync(request, timeoutSeconds + 3, TimeUnit.SECONDS, callback, new CommandSupport.ResponseHandler() {

            // Same mapping as the extended handler above; an ErrorResponse likewise leaves
            // supportedTypes null after the reset.
            public ExtendedCardReadEvent toEvent(CommandResponse packet) {
                ExtendedCardReadEvent readResult;
                try {
                    CommandResponse response = FullCardReader.this.checkResponse(packet);
                    if (response == null) {
                        readResult = new ExtendedCardReadEvent();
                    } else if (response instanceof ExtendedReadCardCommand.ErrorResponse) {
                        ExtendedReadCardCommand.ErrorResponse errorPacket = (ExtendedReadCardCommand.ErrorResponse) response;
                        readResult = new ExtendedCardReadEvent(errorPacket.getResult());
                    } else {
                        ExtendedReadCardCommand.Response devicePacket = (ExtendedReadCardCommand.Response) response;
                        FullCardReader.this.supportedTypes = devicePacket.getModuleTypes();
                        readResult = new ExtendedCardReadEvent(devicePacket.getResult());
                    }
                } catch (Exception e) {
                    readResult = new ExtendedCardReadEvent(e);
                }
                return readResult;
            }

            @Override
            public DeviceEvent handle(CommandResponse packet) {
                return toEvent(packet);
            }
        });

        // Stored after sending, as in the other read methods, so cancelRead targets this command.
        this.currentRequest = request;
    }

    @Override
    public void readCardAsync(String accountText, ModuleType[] checkModule, RFCardType[] acceptRFCardTypes, boolean disableSecondGenerateAC, boolean checkCardResultInClear, long timeout, TimeUnit timeoutUnit, ResultCallback<CardReadEvent> callback) {
        final int timeoutSeconds = (int) timeoutUnit.toSeconds(timeout);
        this.logger.d("start card reader,timeout:" + timeoutSeconds);
        // Uses the extended command but still reports a plain CardReadEvent to the callback.
        ExtendedReadCardCommand request = new ExtendedReadCardCommand(accountText, checkModule, false, checkCardResultInClear, timeoutSeconds);
        supportedTypes = null;
        executeAsync(request, timeoutSeconds + 3, TimeUnit.SECONDS, callback, new CommandSupport.ResponseHandler() {

            // Unlike the extended handlers there is no ErrorResponse branch: every non-null reply
            // goes through the Response cast, and an exception there is returned inside the event.
            public CardReadEvent toEvent(CommandResponse packet) {
                CardReadEvent readResult;
                try {
                    CommandResponse response = FullCardReader.this.checkResponse(packet);
                    if (response == null) {
                        readResult = new CardReadEvent();
                    } else {
                        ExtendedReadCardCommand.Response devicePacket = (ExtendedReadCardCommand.Response) response;
                        FullCardReader.this.supportedTypes = devicePacket.getModuleTypes();
                        readResult = new CardReadEvent(devicePacket.getResult());
                    }
                } catch (Exception e) {
                    readResult = new CardReadEvent(e);
                }
                return readResult;
            }

            @Override
            public DeviceEvent handle(CommandResponse packet) {
                return toEvent(packet);
            }
        });

        this.currentRequest = request;
    }

    /**
     * Replaces the stored types directly; the next async read resets them to null again.
     */
    public void setSupportedTypes(ModuleType[] supportedTypes) {
        this.supportedTypes = supportedTypes;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.COMMON_CARDREADER;
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public void initialize() {
        send(new InitializeCommand());
    }

    @Override
    public void cancelRead() {
        // Copies and clears this class's currentRequest before cancelling, so a repeated call does
        // nothing.
        DeviceCommand oldRequest = this.currentRequest;
        if (oldRequest != null) {
            this.currentRequest = null;
            oldRequest.cancel(1);
        }
    }

    @Override
    public ModuleType[] getSupportedTypes() {
        return this.supportedTypes;
    }

    @Override
    public ModuleType[] getRequiredModules() {
        // Lists the contactless reader on top of the two modules the base class requires.
        return new ModuleType[]{ModuleType.COMMON_SWIPER, ModuleType.COMMON_ICCARDREADER, ModuleType.COMMON_RFCARDREADER};
    }
}
