/*
 * Exposes an IC card reader by turning each slot operation into one device command, run through
 * the inherited execute methods, and unpacking the typed result: the ATR from power-on, raw bytes
 * from card data, the response bytes from an APDU and a slot-to-state map. Nothing here tracks
 * whether a slot is powered, so the order of power-on, APDU exchange and power-off is left to the
 * caller. Only transmitApdu sets its own executor wait; the other operations use plain execute.
 */
package com.newland.iccard;

import com.newland.driver.command.iccard.CardPowerOffCommand;
import com.newland.driver.command.iccard.CardPowerOnCommand;
import com.newland.driver.command.iccard.GetCardDataCommand;
import com.newland.driver.command.iccard.GetSlotStatesCommand;
import com.newland.driver.command.iccard.TransmitApduCommand;
import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.iccard.ICCardModule;
import com.newland.mtype.module.common.iccard.ICCardSlot;
import com.newland.mtype.module.common.iccard.ICCardSlotState;
import com.newland.mtype.module.common.iccard.ICCardType;
import com.newland.mtypex.AbstractModule;
import com.newland.mtypex.DeviceConnection;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class IccCardReaderModule extends AbstractModule implements ICCardModule {

    public IccCardReaderModule(DeviceConnection device) {
        super(device);
    }


    @Override
    public ModuleType getModuleType() {
        return ModuleType.COMMON_ICCARDREADER;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public byte[] getCardData(ICCardSlot iccCardSlot,ICCardType cardType) {
        return ((GetCardDataCommand.CardDataResult) execute(new GetCardDataCommand(iccCardSlot,cardType))).getData();
    }

    @Override
    public Map<ICCardSlot, ICCardSlotState> getSlotStates() {
        return ((GetSlotStatesCommand.SlotStatesResult) execute(new GetSlotStatesCommand())).getSlotStates();
    }

    @Override
    public byte[] powerOn(ICCardSlot iccCardSlot,ICCardType cardType) {
        return ((CardPowerOnCommand.PowerOnResult) execute(new CardPowerOnCommand(iccCardSlot,cardType))).getAtr();
    }

    @Override
    public byte[] transmitApdu(ICCardSlot iccCardSlot,ICCardType cardType,byte[] apduCmd, long waitTime, TimeUnit timeUnit) {
        // the command is given three seconds more than the requested wait time
        int timeout = (int) timeUnit.toSeconds(waitTime) + 3;
        TransmitApduCommand.TransmitApduResult resultHolder = (TransmitApduCommand.TransmitApduResult) executeWithTimeout(
                new TransmitApduCommand(iccCardSlot,cardType,apduCmd), timeout, TimeUnit.SECONDS);
        return resultHolder.getResponse();
    }

    @Override
    public void powerOff(ICCardSlot iccCardSlot,ICCardType cardType) {
    	// Unlike the other operations, nothing is read back from the power-off reply.
    	execute(new CardPowerOffCommand(iccCardSlot,cardType));
    }

}
