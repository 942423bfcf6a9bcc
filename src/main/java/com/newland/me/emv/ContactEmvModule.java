/*
 * Sends the same EMV module operations as EmvModuleBase, but through the command classes of the
 * mode package, and builds each command with the current workingMode. setWorkingMode stores that
 * field, and every command built afterwards reads it when it is constructed, so the mode should be
 * set before any query or load. The four fetch methods merge the device response into an EmvData
 * under a 60-second timeout. The boolean checks map a command that completes to true and any
 * exception to false. Processors created here run ProcessFlow.modal() instead of the base class's
 * standard flow.
 */
package com.newland.me.emv;

import com.newland.me.command.mode.emv.AidCommand;
import com.newland.me.command.mode.emv.CardDataCommand;
import com.newland.me.command.mode.emv.CertificateCommand;
import com.newland.me.command.mode.emv.ForceOnlineCommand;
import com.newland.me.command.mode.emv.LoadCapkCommand;
import com.newland.me.command.mode.emv.TagQueryCommand;
import com.newland.me.command.mode.emv.TlvQueryCommand;
import com.newland.mtype.module.common.emv.AidConfig;
import com.newland.mtype.module.common.emv.CertificateInfo;
import com.newland.mtype.module.common.emv.EmvData;
import com.newland.mtype.module.common.emv.EmvModule;
import com.newland.mtype.module.common.emv.EmvProcessor;
import com.newland.mtype.module.common.emv.EmvSettings;
import com.newland.mtype.module.common.emv.EmvTransactionData;
import com.newland.mtype.module.common.emv.EmvTransactionListener;
import com.newland.mtype.module.common.emv.EmvCardInfo;
import com.newland.mtype.module.common.emv.EmvWorkingMode;
import com.newland.mtypex.ModuleManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ContactEmvModule extends EmvModuleBase implements EmvModule {

    public ContactEmvModule(ModuleManager device) {
        super(device);
    }

    /**
     * Used only by the four fetch methods; the other commands go through execute without an
     * explicit timeout.
     */
    private static final int TIMEOUT_SECONDS = 60;

    @Override
    protected EmvSettings fetchSettings(Set<Integer> tags) {
        // The request holds every tag EmvSettings declares plus the caller's tags. The HashSet
        // drops duplicates, so a tag asked for twice is encoded once, and the set's iteration
        // order decides the byte order of the encoded list.
        Set<Integer> actTags = new HashSet<Integer>();
        actTags.addAll(tags);
        actTags.addAll(EmvSettings.tagsOf(EmvSettings.class));

        TagQueryCommand.Response h = execute(
                new TagQueryCommand(this.workingMode, encodeTags(actTags)),
                TIMEOUT_SECONDS, TimeUnit.SECONDS);

        return h.toSettings();
    }

    @Override
    public EmvProcessor createProcessorWithListener(EmvTransactionListener listener) {
        // Same processor type as the base class, but with the modal flow; the given listener
        // receives the transaction callbacks.
        return new DefaultEmvProcessor(getModuleManager(), listener, ProcessFlow.modal());
    }

    @Override
    protected EmvData fetchTlv(TlvRequest tlv, EmvData emvData) {
        TlvQueryCommand.Response h = execute(
                new TlvQueryCommand(this.workingMode, tlv),
                TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // Fills the caller's EmvData from the response and returns whatever mergeInto returns.
        return h.mergeInto(emvData);
    }

    @Override
    protected EmvData fetchCardData(EmvCardInfo p,EmvData emvData) {
        CardDataCommand.Response h = execute(
                new CardDataCommand(this.workingMode, p),
                TIMEOUT_SECONDS, TimeUnit.SECONDS);
        return h.mergeInto(emvData);
    }

    @Override
    protected EmvData fetchTags(Set<Integer> tags, EmvData emvData) {
        Set<Integer> actTags = new HashSet<Integer>();
        actTags.addAll(tags);
        // A fresh EmvData supplies its required tags, so those tags are fetched even when the
        // caller's set is empty.
        actTags.addAll(new EmvData().requiredTags());

        TagQueryCommand.Response h = execute(
                new TagQueryCommand(this.workingMode, encodeTags(actTags)),
                TIMEOUT_SECONDS, TimeUnit.SECONDS);
        return h.mergeInto(emvData);

    }

    @Override
    public void setWorkingMode(EmvWorkingMode workingMode) {
        // Only stored here; the mode takes effect when the next command is built.
        this.workingMode = workingMode;
    }

    @Override
    protected void setForceOnline(boolean b) {
        execute(new ForceOnlineCommand(this.workingMode, b));
    }

    @Override
    public boolean loadAid(AidConfig aid) {
        // Success means execute returned without throwing. Any exception, whatever its cause, is
        // swallowed and reported as false, and the other boolean checks below follow the same
        // pattern.
        try {
            execute(AidCommand.loadAid(this.workingMode, aid));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean loadCapk(EmvTransactionData capk) {
        try {
            execute(new LoadCapkCommand(this.workingMode, capk));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean verifyTlv(byte[] typedData) {
        try {
            execute(CertificateCommand.verifyTlv(this.workingMode, typedData));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean checkTagLength(byte[] typedData, int lowerLmt) {
        try {
            execute(CertificateCommand.checkTagLength(this.workingMode, typedData, lowerLmt));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean checkCertificate(byte[] rsaPublicKey, CertificateInfo cert) {
        try {
            execute(CertificateCommand.checkCertificate(this.workingMode, rsaPublicKey, cert));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public CertificateInfo parseCertificate(byte[] rsaPublicKey, int lowerLmt) {
        // Unlike the boolean checks, a failure in execute propagates to the caller here.
        CertificateCommand.Response h = execute(
                CertificateCommand.parseCertificate(this.workingMode, rsaPublicKey, lowerLmt));
        return h.getCertificate();
    }

    @Override
    public boolean checkRevocation(byte[] rid) {
        try {
            execute(AidCommand.checkRevocation(this.workingMode, rid));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean checkCvm(byte[] cvm) {
        try {
            execute(CertificateCommand.checkCvm(this.workingMode, cvm));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean checkPublicKey(byte[] aid) {
        try {
            execute(AidCommand.checkPublicKey(this.workingMode, aid));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Exceptions from execute propagate; the result is whatever the response holds for this rid.
     */
    @Override
    public AidConfig findAid(byte[] rid) {
        AidCommand.Response h =
                execute(AidCommand.findAid(this.workingMode, rid));
        return h.getAid();
    }

    @Override
    public boolean isInitialized() {
        try {
            // Probes readiness by sending the TLV verification command with null data; returns
            // true only if that command completes without an exception.
            execute(CertificateCommand.verifyTlv(this.workingMode, null));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isRunning() {
        try {
            execute(AidCommand.checkRunning(this.workingMode));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public List<CertificateInfo> getCertificates() {
        CertificateCommand.Response h = execute(
                CertificateCommand.listCertificates(this.workingMode));
        return h.getCertificateList();
    }

    @Override
    public List<AidConfig> getAidList() {
        AidCommand.Response h =
                execute(AidCommand.listAids(this.workingMode));
        return h.getAidList();
    }

}
