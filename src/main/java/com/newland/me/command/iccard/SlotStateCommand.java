/*
 * Queries all card slots at once with the parameterless command 1314. The Response maps each
 * ICCardSlot to its ICCardSlotState, so callers look up a slot by key rather than by position.
 */
package com.newland.me.command.iccard;

import com.newland.mtype.module.common.iccard.ICCardSlot;
import com.newland.mtype.module.common.iccard.ICCardSlotState;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;
import java.util.Map;

/**
 * 卡槽状态。 命令:[1314]
 */
@CommandDefinition(commandCode = {0x13, 0x14}, responseClass = SlotStateCommand.Response.class)
public class SlotStateCommand extends AbstractCommand {

    public SlotStateCommand() {
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
        /**
         * The map is returned as held, with no copy made.
         */
        private Map<ICCardSlot, ICCardSlotState> slotStates;

        public Map<ICCardSlot, ICCardSlotState> getSlotStates() {
            return slotStates;
        }
    }
}
