/*
 * Models command 1A01, one code shared by several AID operations, each chosen by the string in
 * operation. The constructor is private, so instances come only from the static factories. Each
 * factory fills just the fields its operation uses and leaves the rest null. The Response offers a
 * single AidConfig and a list, for replies that return one entry or many.
 */
package com.newland.me.command.emv;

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

    // The factories set these operation keys: load, revocation, publicKey, running, find and list.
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

    public static AidCommand loadAid(AidConfig aid) {
        return new AidCommand("load", null, null, aid);
    }
    public static AidCommand checkRevocation(byte[] data) {
        return new AidCommand("revocation", null, data, null);
    }
    public static AidCommand checkPublicKey(byte[] data) {
        return new AidCommand("publicKey", null, data, null);
    }
    public static AidCommand checkRunning() {
        return new AidCommand("running", null, null, null);
    }
    // For example, findAid(key) gives operation find, with data set to key and aid null. Only
    // loadAid fills aid, and checkRunning and listAids carry no payload at all.
    public static AidCommand findAid(byte[] data) {
        return new AidCommand("find", null, data, null);
    }
    public static AidCommand listAids() {
        return new AidCommand("list", null, null, null);
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
        private AidConfig aid;
        private List<AidConfig> aidList;

        public AidConfig getAid() {
            return aid;
        }

        public List<AidConfig> getAidList() {
            return aidList;
        }
    }
}
