/*
 * Sends a byte array of tags as command 1A07. The Response reads one TLV answer in two ways:
 * merged into an existing EmvData, or built into a new EmvSettings.
 */
package com.newland.me.command.emv;

import com.newland.mtype.module.common.emv.EmvData;
import com.newland.mtype.module.common.emv.EmvSettings;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 查询标签值。 命令:[1A07]
 */
@CommandDefinition(commandCode = {0x1A, 0x07}, responseClass = TagQueryCommand.Response.class)
public class TagQueryCommand extends AbstractCommand {

    private byte[] tags;

    public TagQueryCommand(byte[] tags) {
        this.tags = tags;
    }

    public byte[] getTags() {
        return tags;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
        private byte[] tlv;

        /** The device's TLV answer put into emvData (and emvData returned). */
        public EmvData mergeInto(EmvData emvData) {
            // Unlike toSettings, this writes into the caller's object and returns that same
            // instance, so calls can be chained. A null tlv changes nothing.
            if (tlv != null) {
                emvData.decode(tlv);
            }
            return emvData;
        }

        /** The device's TLV answer as the kernel settings. */
        public EmvSettings toSettings() {
            // Each call decodes into a new EmvSettings, which stays empty when tlv is null.
            EmvSettings settings = new EmvSettings();
            if (tlv != null) {
                settings.decode(tlv);
            }
            return settings;
        }

    }
}
