/*
 * Six certificate and TLV checks share code 0x1A 0x02 and are told apart by the operation string
 * that each static factory passes to the private constructor. Each factory fills only what its
 * check needs: data for most checks, lowerLimit for tag length and parsing, and a CertificateInfo
 * only for check. Replies carry either one CertificateInfo or a list of them.
 */
package com.newland.me.command.mode.emv;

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
    // lowerLimit is 0 for every operation that does not take one, so a 0 from getLowerLimit cannot
    // tell an explicit zero from an unused field.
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

    // verifyTlv and checkCvm send only data. checkTagLength and parseCertificate add lowerLimit,
    // checkCertificate adds the certificate, and listCertificates sends neither data nor a
    // certificate.
    public static CertificateCommand verifyTlv(EmvWorkingMode workingMode, byte[] data) {
        return new CertificateCommand("verifyTlv", workingMode, data, null, 0);
    }
    public static CertificateCommand checkTagLength(EmvWorkingMode workingMode, byte[] data, int lowerLimit) {
        return new CertificateCommand("tagLength", workingMode, data, null, lowerLimit);
    }
    public static CertificateCommand checkCertificate(EmvWorkingMode workingMode, byte[] data, CertificateInfo certificate) {
        return new CertificateCommand("check", workingMode, data, certificate, 0);
    }
    public static CertificateCommand parseCertificate(EmvWorkingMode workingMode, byte[] data, int lowerLimit) {
        return new CertificateCommand("parse", workingMode, data, null, lowerLimit);
    }
    public static CertificateCommand checkCvm(EmvWorkingMode workingMode, byte[] data) {
        return new CertificateCommand("cvm", workingMode, data, null, 0);
    }
    public static CertificateCommand listCertificates(EmvWorkingMode workingMode) {
        return new CertificateCommand("list", workingMode, null, null, 0);
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
        private CertificateInfo certificate;
        /**
         * Either field may be null; which one a reply fills depends on the operation, not on
         * anything in this class.
         */
        private List<CertificateInfo> certificateList;

        public CertificateInfo getCertificate() {
            return certificate;
        }

        public List<CertificateInfo> getCertificateList() {
            return certificateList;
        }
    }
}
