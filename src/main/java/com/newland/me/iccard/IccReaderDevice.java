/*
 * Drives an IC card reader by wrapping each module call in a reader command and running it through
 * the execute methods inherited from AbstractDevice. Calls that return data cast the reply to that
 * command's Response type and pass one field straight back. Each call names its slot and card
 * type, and powerOn, reset, transmitApdu and powerOff all address the card that way. Only APDU
 * exchange sets its own wait time; every other call uses execute's default.
 */
package com.newland.me.iccard;

import com.newland.me.command.iccard.ApduCommand;
import com.newland.me.command.iccard.PowerOffCommand;
import com.newland.me.command.iccard.PowerOnCommand;
import com.newland.me.command.iccard.ResetCommand;
import com.newland.me.command.iccard.SlotStateCommand;
import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.iccard.ICCardModule;
import com.newland.mtype.module.common.iccard.ICCardSlot;
import com.newland.mtype.module.common.iccard.ICCardSlotState;
import com.newland.mtype.module.common.iccard.ICCardType;
import com.newland.mtypex.AbstractDevice;
import com.newland.mtypex.ConnectionContext;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class IccReaderDevice extends AbstractDevice implements
        ICCardModule {

    public IccReaderDevice(ConnectionContext connectionContext) {
        super(connectionContext);
    }

    @Override
    public byte[] powerOn(ICCardSlot slot, ICCardType cardType) {
        // The byte array returned is the reply's ATR, exactly as the Response gives it.
        PowerOnCommand.Response response = (PowerOnCommand.Response) execute(
                new PowerOnCommand(slot, cardType));
        return response.getAtr();
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.COMMON_ICCARDREADER;
    }

    @Override
    public Map<ICCardSlot, ICCardSlotState> checkSlotsState() {
        // One query returns the state of every slot as a map keyed by slot.
        SlotStateCommand.Response response =
                (SlotStateCommand.Response) execute(new SlotStateCommand());
        return response.getSlotStates();
    }

    @Override
    public void powerOff(ICCardSlot slot, ICCardType cardType) {
        // Sends the command and drops any reply; any failure reporting is left to execute.
        execute(new PowerOffCommand(slot, cardType));
    }

    @Override
    public void reset(ICCardSlot slot, ICCardType cardType) {
        // Like powerOff, this sends the command and returns nothing.
        execute(new ResetCommand(slot, cardType));
    }

    /**
     * The wait is truncated to whole seconds before the 3 s margin is added, so a 1500 ms timeout
     * becomes 1 + 3 = 4 s and a 500 ms timeout becomes 0 + 3 = 3 s.
     */
    @Override
    public byte[] transmitApdu(ICCardSlot slot, ICCardType cardType, byte[] apdu, long timeout, TimeUnit timeUnit) {
        //确定超时时间(额外增加3秒)
        int timeOutSeconds = (int) timeUnit.toSeconds(timeout) + 3;
        //执行apud交互
        ApduCommand.Response response = (ApduCommand.Response) execute(new ApduCommand(slot, cardType, apdu), timeOutSeconds, TimeUnit.SECONDS);
        // The bytes returned are the card's response data as parsed by ApduCommand.Response.
        return response.getData();
    }

}
