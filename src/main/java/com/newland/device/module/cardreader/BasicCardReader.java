/*
 * Starts a card read on the device with a ReadCardCommand, either blocking through execute or
 * through executeAsync with a handler that turns the reply into a CardReadEvent. Both paths store
 * the command in currentRequest so cancelRead can cancel it. Both copy the module types from a
 * reply into supportedTypes for getSupportedTypes. The caller's timeout is turned into whole
 * seconds and sent to the device, and the local wait is three seconds longer.
 */
package com.newland.device.module.cardreader;

import com.newland.device.command.cardreader.InitializeCommand;
import com.newland.device.command.cardreader.ReadCardCommand;
import com.newland.mtype.ModuleType;
import com.newland.mtype.event.DeviceEvent;
import com.newland.mtype.event.ResultCallback;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.cardreader.CardReadEvent;
import com.newland.mtype.module.common.cardreader.CardReadResult;
import com.newland.mtype.module.common.cardreader.CardReader;
import com.newland.mtype.module.common.rfcard.RFCardType;
import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.CommandSupport;
import com.newland.mtypex.DeviceCommManager;
import com.newland.mtypex.command.DeviceCommand;
import com.newland.mtypex.protocol.CommandResponse;

import java.util.concurrent.TimeUnit;

public class BasicCardReader extends AbstractDeviceModule implements CardReader {
    private DeviceLogger logger = DeviceLoggerFactory.getLogger(BasicCardReader.class);
    protected final int readerType = 1;
    /**
     * Command of the read most recently started; cancelRead clears it, so a second cancel finds
     * null and does nothing.
     */
    private DeviceCommand currentRequest = null;
    /**
     * Module types from the last handled reply; null before any reply, and reset to null when an
     * async read begins.
     */
    private ModuleType[] supportedTypes = null;

    public BasicCardReader(DeviceCommManager deviceCommManager) {
        super(deviceCommManager);
    }

    @Override
    public CardReadResult readCard(String accountText, ModuleType[] checkModule, RFCardType[] acceptRFCardTypes, boolean disableSecondGenerateAC, boolean checkCardResultInClear, long timeout,
                        TimeUnit timeoutUnit) {
        CardReadResult cardReadResult;
        // toSeconds truncates, so 1500 ms becomes 1 second, and the long result is then cast to
        // int.
        int timeoutSeconds = (int) timeoutUnit.toSeconds(timeout);
        this.logger.d("start card reader,timeout:" + timeoutSeconds);
        ReadCardCommand request = new ReadCardCommand(accountText, checkModule, acceptRFCardTypes,
                disableSecondGenerateAC, checkCardResultInClear, timeoutSeconds);
        this.currentRequest = request;
        // The local wait is timeoutSeconds + 3, e.g. 30 s sent to the device means a 33 s wait
        // here; a null response returns null and leaves supportedTypes as it was.
        ReadCardCommand.Response response = (ReadCardCommand.Response) execute(request, timeoutSeconds + 3, TimeUnit.SECONDS);
        if (response == null) {
            cardReadResult = null;
        } else {
            this.supportedTypes = response.getModuleTypes();
            cardReadResult = response.getResult();
        }
        return cardReadResult;
    }

    @Override
    public void readCardAsync(String accountText, ModuleType[] checkModule, RFCardType[] acceptRFCardTypes, boolean disableSecondGenerateAC, boolean checkCardResultInClear, long timeout, TimeUnit timeoutUnit, ResultCallback<CardReadEvent> callback) {
        final int timeoutSeconds = (int) timeoutUnit.toSeconds(timeout);
        this.logger.d("start card reader,timeout:" + timeoutSeconds);
        ReadCardCommand request = new ReadCardCommand(accountText, checkModule, acceptRFCardTypes,
                disableSecondGenerateAC, checkCardResultInClear, timeoutSeconds);
        // Cleared before sending so getSupportedTypes returns null until this read's reply is
        // handled.
        supportedTypes = null;
        executeAsync(request, timeoutSeconds + 3, TimeUnit.SECONDS, callback, new CommandSupport.ResponseHandler() {

            // Runs on the reply: a null from checkResponse gives an empty event, and any
            // exception, from checkResponse or the cast, is wrapped in the event instead of being
            // thrown.
            public CardReadEvent toEvent(CommandResponse packet) {
                CardReadEvent readResult;
                try {
                    CommandResponse response = BasicCardReader.this.checkResponse(packet);
                    if (response == null) {
                        readResult = new CardReadEvent();
                    } else {
                        ReadCardCommand.Response devicePacket = (ReadCardCommand.Response) response;
                        BasicCardReader.this.supportedTypes = devicePacket.getModuleTypes();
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

        // Set only after executeAsync returns, so a cancelRead that runs during that call still
        // sees the earlier request.
        this.currentRequest = request;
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
        // The field is copied and cleared before cancel, so a repeated cancelRead finds null and
        // leaves the command alone.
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
        // A new array is built on each call.
        return new ModuleType[]{ModuleType.COMMON_SWIPER, ModuleType.COMMON_ICCARDREADER};
    }
}
