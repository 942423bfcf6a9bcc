/*
 * Models command 1A02, which carries several certificate and TLV checks chosen by the operation
 * string. The private constructor means the static factories are the only way to build an
 * instance. Each factory decides which of data, certificate and lowerLimit carry meaning. The
 * Response holds either one CertificateInfo or a list of them.
 */
package com.newland.me.command.emv;

import com.newland.mtype.module.common.emv.CertificateInfo;
import com.newland.mtype.module.common.emv.EmvWorkingMode;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;
import java.util.List;

/**
 * 证书与TLV校验。 命令:[1A02]
 */
@CommandDefinition(commandCode = {0x1A, 0x02}, responseClass = CertificateCommand.Response.class)
public class CertificateCommand extends AbstractCommand {

    private final String operation;
    private final EmvWorkingMode workingMode;
    private final byte[] data;
    private final CertificateInfo certificate;
    // lowerLimit is 0 unless the factory takes it as a parameter; only checkTagLength and
    // parseCertificate pass a caller value.
    private final int lowerLimit;

    private CertificateCommand(String operation, EmvWorkingMode workingMode, byte[] data, CertificateInfo certificate, int lowerLimit) {
        this.operation = operation;
        this.workingMode = workingMode;
        this.data = data;
        this.certificate = certificate;
        this.lowerLimit = lowerLimit;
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

    public CertificateInfo getCertificate() {
        return certificate;
    }

    public int getLowerLimit() {
        return lowerLimit;
    }

    public static CertificateCommand verifyTlv(byte[] data) {
        return new CertificateCommand("verifyTlv", null, data, null, 0);
    }
    // Example: checkTagLength(bytes, 4) yields operation tagLength, data bytes, certificate null
    // and lowerLimit 4. parseCertificate(bytes, 4) differs only in the operation key, which is
    // parse.
    public static CertificateCommand checkTagLength(byte[] data, int lowerLimit) {
        return new CertificateCommand("tagLength", null, data, null, lowerLimit);
    }
    // Only this factory sets certificate, so getCertificate returns null for every other
    // operation.
    public static CertificateCommand checkCertificate(byte[] data, CertificateInfo certificate) {
        return new CertificateCommand("check", null, data, certificate, 0);
    }
    public static CertificateCommand parseCertificate(byte[] data, int lowerLimit) {
        return new CertificateCommand("parse", null, data, null, lowerLimit);
    }
    public static CertificateCommand checkCvm(byte[] data) {
        return new CertificateCommand("cvm", null, data, null, 0);
    }
    // listCertificates is the one factory with no data, so getData returns null for it.
    public static CertificateCommand listCertificates() {
        return new CertificateCommand("list", null, null, null, 0);
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
        private CertificateInfo certificate;
        private List<CertificateInfo> certificateList;

        public CertificateInfo getCertificate() {
            return certificate;
        }

        public List<CertificateInfo> getCertificateList() {
            return certificateList;
        }
    }
}
