/*
 * One command code, 0x1A 0x01, covers six AID operations, told apart by the operation string that
 * each static factory sets. The constructor is private, so the factories are the only way to build
 * the command. Each factory fills only the fields its operation needs and leaves the rest null.
 * The Response holds either one AidConfig or a list of them.
 */
package com.newland.me.command.mode.emv;

import com.newland.mtype.module.common.emv.AidConfig;
import com.newland.mtype.module.common.emv.EmvWorkingMode;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;
import java.util.List;

/**
 * AID参数（加载、查找、列出、公钥与回收检查）。 命令:[1A01]
 */
@CommandDefinition(commandCode = {0x1A, 0x01}, responseClass = AidCommand.Response.class)
public class AidCommand extends AbstractCommand {

    // The operation is one of load, revocation, publicKey, running, find or list. Because all six
    // share one command code, this string is the only thing that tells them apart.
    private final String operation;
    private final EmvWorkingMode workingMode;
    private final byte[] data;
    private final AidConfig aid;

    private AidCommand(String operation, EmvWorkingMode workingMode, byte[] data, AidConfig aid) {
        this.operation = operation;
        this.workingMode = workingMode;
        this.data = data;
        this.aid = aid;
    }

    public String getOperation() {
        return operation;
    }

    public EmvWorkingMode getWorkingMode() {
        return workingMode;
    }

    public byte[] getData() {
        return data;
    }

    public AidConfig getAid() {
        return aid;
    }

    // loadAid sets aid and leaves data null. checkRevocation, checkPublicKey and findAid set data
    // and leave aid null. checkRunning and listAids set neither.
    public static AidCommand loadAid(EmvWorkingMode workingMode, AidConfig aid) {
        return new AidCommand("load", workingMode, null, aid);
    }
    public static AidCommand checkRevocation(EmvWorkingMode workingMode, byte[] data) {
        return new AidCommand("revocation", workingMode, data, null);
    }
    public static AidCommand checkPublicKey(EmvWorkingMode workingMode, byte[] data) {
        return new AidCommand("publicKey", workingMode, data, null);
    }
    public static AidCommand checkRunning(EmvWorkingMode workingMode) {
        return new AidCommand("running", workingMode, null, null);
    }
    public static AidCommand findAid(EmvWorkingMode workingMode, byte[] data) {
        return new AidCommand("find", workingMode, data, null);
    }
    public static AidCommand listAids(EmvWorkingMode workingMode) {
        return new AidCommand("list", workingMode, null, null);
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
        private AidConfig aid;
        /**
         * aid and aidList are separate fields; which of them a reply fills is not decided in this
         * class, and each reads null when unset.
         */
        private List<AidConfig> aidList;

        public AidConfig getAid() {
            return aid;
        }

        public List<AidConfig> getAidList() {
            return aidList;
        }
    }
}
