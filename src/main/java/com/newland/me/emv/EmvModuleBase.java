/*
 * Implements the EMV module by turning each operation into a device command from the command.emv
 * package and running it through execute. Tag queries collect a set of tag numbers, encode them
 * with encodeTags and merge the response into an EmvData, while the boolean checks report whether
 * the command completed without an exception. getRecords drives a log-query processor and blocks
 * until its private listener, PbocLogFetcher, signals the end of the flow through a shared lock
 * and the fetching flag. It then returns the records that were parsed in onStart. Several
 * interface methods return null or throw UnsupportedOperationException.
 */
package com.newland.me.emv;

import com.newland.me.command.emv.AidCommand;
import com.newland.me.command.emv.CardDataCommand;
import com.newland.me.command.emv.CertificateCommand;
import com.newland.me.command.emv.ForceOnlineCommand;
import com.newland.me.command.emv.LoadCapkCommand;
import com.newland.me.command.emv.TagQueryCommand;
import com.newland.me.command.emv.TlvQueryCommand;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.ModuleType;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.emv.AidConfig;
import com.newland.mtype.module.common.emv.AppRecord;
import com.newland.mtype.module.common.emv.CertificateInfo;
import com.newland.mtype.module.common.emv.EmvCardInfo;
import com.newland.mtype.module.common.emv.EmvData;
import com.newland.mtype.module.common.emv.EmvModule;
import com.newland.mtype.module.common.emv.EmvProcessor;
import com.newland.mtype.module.common.emv.EmvSettings;
import com.newland.mtype.module.common.emv.EmvTagInfo;
import com.newland.mtype.module.common.emv.EmvTransactionData;
import com.newland.mtype.module.common.emv.EmvTransactionListener;
import com.newland.mtype.module.common.emv.EmvTransferException;
import com.newland.mtype.module.common.emv.EmvWorkingMode;
import com.newland.mtype.module.common.emv.PinConfig;
import com.newland.mtype.module.common.emv.TransactionError;
import com.newland.mtype.module.common.emv.level2.ProcessParams;
import com.newland.mtype.util.TlvUtils;
import com.newland.mtypex.ModuleManager;
import com.newland.mtypex.tlv.emv.dictionary.TagDictionary;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class EmvModuleBase extends AbstractEmvModule implements EmvModule {
    private DeviceLogger logger;
    private volatile PinConfig kernel;
    private static final int TIMEOUT_SECONDS = 60;
    /**
     * Loaded once when the class loads and shared by all instances; getTagInfo reads its entries.
     */
    private static final TagDictionary TAG_CACHE = TlvUtils.getTagDictionary();
    /**
     * Loop guard for getRecords, set true before the log query starts. onError, onComplete and
     * onResult each set it false, and whichever of them runs first ends the wait.
     */
    private Boolean fetching = true;

    public EmvModuleBase(ModuleManager moduleManager) {
        super(moduleManager);
        this.logger = DeviceLoggerFactory.getLogger(EmvModuleBase.class);
    }

    /**
     * Concatenates the encoded form of each tag in the set's iteration order, with no separator or
     * count, so an empty set yields an empty array. QpbocModuleBase also calls it statically to
     * build its kernel context.
     */
    protected static byte[] encodeTags(Set<Integer> tags) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        for (Integer tag : tags) {
            byte[] bs = TlvUtils.tagToBytes(tag.intValue(), true);
            try {
                bos.write(bs);
            } catch (IOException e) {
                throw new DeviceRTException(-100, "init trans context required tag failed!");
            }
        }

        return bos.toByteArray();

    }

    protected EmvSettings fetchSettings(Set<Integer> tags) {
        // Union of the caller's tags and the tags declared on EmvSettings; duplicates collapse in
        // the HashSet.
        Set<Integer> actTags = new HashSet<Integer>();
        actTags.addAll(tags);
        actTags.addAll(EmvSettings.tagsOf(EmvSettings.class));

        TagQueryCommand.Response h = execute(
                new TagQueryCommand(encodeTags(actTags)),
                TIMEOUT_SECONDS, TimeUnit.SECONDS);

        return h.toSettings();
    }

    @Override
    public EmvProcessor createProcessor(int transType, ProcessParams processParams) {
        // Always throws here; processors are created through createProcessorWithListener instead.
        throw new UnsupportedOperationException(
                "not support this method!");
    }

    @Override
    public EmvProcessor createProcessorWithListener(EmvTransactionListener listener) {
        // Standard flow; ContactEmvModule overrides this method to use the modal flow.
        return new DefaultEmvProcessor(getModuleManager(), listener, ProcessFlow.standard());
    }

    protected EmvData fetchTlv(TlvRequest tlv, EmvData emvData) {
        TlvQueryCommand.Response h = execute(
                new TlvQueryCommand(tlv),
                TIMEOUT_SECONDS, TimeUnit.SECONDS);
        return h.mergeInto(emvData);
    }

    protected EmvData fetchCardData(EmvCardInfo p, EmvData emvData) {
        CardDataCommand.Response h = execute(
                new CardDataCommand(p),
                TIMEOUT_SECONDS, TimeUnit.SECONDS);
        return h.mergeInto(emvData);
    }

    protected EmvData fetchTags(Set<Integer> tags, EmvData emvData) {
        Set<Integer> actTags = new HashSet<Integer>();

        actTags.addAll(tags);
        // The required tags of a new EmvData are always added to the caller's set.
        actTags.addAll(new EmvData().requiredTags());

        TagQueryCommand.Response h = execute(
                new TagQueryCommand(encodeTags(actTags)),
                TIMEOUT_SECONDS, TimeUnit.SECONDS);
        return h.mergeInto(emvData);

    }

    @Override
    public String formatTagList(int[] tags) {
        // Returns null for every input.
        return null;
    }

    @Override
    public void setWorkingMode(EmvWorkingMode workingMode) {
        this.workingMode = workingMode;
    }

    protected void setForceOnline(boolean b) {
        // Sent with execute's default timeout, unlike the fetch methods.
        execute(new ForceOnlineCommand(b));
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean setTagValue(int tag, byte[] value) {
        throw new UnsupportedOperationException(
                "not support this method!");
    }

    @Override
    public boolean loadAid(AidConfig aid) {
        // Returns true only if execute completes; any exception, including a device error, becomes
        // false and nothing is logged.
        try {
            execute(AidCommand.loadAid(aid));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean loadCapk(EmvTransactionData capk) {
        try {
            execute(new LoadCapkCommand(capk));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean verifyTlv(byte[] typedData) {
        try {
            execute(CertificateCommand.verifyTlv(typedData));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean checkTagLength(byte[] typedData, int lowerLmt) {
        try {
            execute(CertificateCommand.checkTagLength(typedData, lowerLmt));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean checkCertificate(byte[] rsaPublicKey, CertificateInfo cert) {
        try {
            execute(CertificateCommand.checkCertificate(rsaPublicKey, cert));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public byte[] getTagValue(int tag) {
        throw new UnsupportedOperationException(
                "not support this method!");
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.COMMON_EMV;
    }

    @Override
    public CertificateInfo parseCertificate(byte[] rsaPublicKey, int lowerLmt) {
        CertificateCommand.Response h = execute(
                CertificateCommand.parseCertificate(rsaPublicKey, lowerLmt));
        return h.getCertificate();
    }

    @Override
    protected EmvProcessor createLogProcessor(EmvTransactionListener listener) {
        // Log-query flow, the same flow that getRecords builds directly.
        return new DefaultEmvProcessor(getModuleManager(), listener, ProcessFlow.logQuery());
    }

    @Override
    public boolean checkRevocation(byte[] rid) {
        try {
            execute(AidCommand.checkRevocation(rid));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public byte[] getTagBytes(int tag) {
        return null;
    }

    @Override
    public EmvTagInfo getTagInfo(int tag) {
        // Looks up the tag number in the shared dictionary.
        return TAG_CACHE.getTags().get(tag);
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public boolean checkCvm(byte[] cvm) {
        try {
            execute(CertificateCommand.checkCvm(cvm));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean checkPublicKey(byte[] aid) {
        try {
            execute(AidCommand.checkPublicKey(aid));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public AidConfig findAid(byte[] rid) {
        AidCommand.Response h =
                execute(AidCommand.findAid(rid));
        return h.getAid();
    }

    @Override
    public boolean isInitialized() {
        try {
            // Readiness probe: the TLV check with null data must complete without an exception.
            execute(CertificateCommand.verifyTlv(null));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isRunning() {
        try {
            execute(AidCommand.checkRunning());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public java.util.List<AppRecord> getRecords() {

        // Reset before starting, so a false value left by an earlier call does not end the wait at
        // once.
        fetching = true;
        PbocLogFetcher fetcher = new PbocLogFetcher();
        DefaultEmvProcessor processor = new DefaultEmvProcessor(getModuleManager(), fetcher,
                ProcessFlow.logQuery());
        // Both amounts are zero; the remaining arguments are passed as given.
        processor.setBasicParams(0x00, 10, new BigDecimal(0), new BigDecimal(0), false);
        processor.startProcess();

        // Polls the flag: each waitForCallback returns on notify or after its short timeout, and
        // then the flag is checked again. An exception is logged and the loop continues, so only a
        // listener callback can end it.
        while (fetching) {
            try {
                fetcher.waitForCallback();
            } catch (Exception e) {
                logger.error("MEEmvModule fetchPbocLog 线程等待异常：" + e);
            }
        }

        // Only onResult sets finished, using its success value. After an error, or a completion
        // without a successful result, the method returns null and logs the stored error if there
        // is one.
        if (!fetcher.finished) {
            if (fetcher.error != null) {
                logger.error("MEEmvModule fetchPbocLog fetchPbloLogListener抛异常："
                        + fetcher.error);
            }
            return null;
        }

        // The records that onStart appended; the list is empty if tag 0xDF77 was absent or shorter
        // than one slot.
        return fetcher.transactions;
    }

    @Override
    public java.util.List<TransactionError> getExceptionList() {
        return null;
    }

    /**
     * Listener that collects log records and wakes getRecords. Its callbacks write its fields, and
     * getRecords reads them after its loop ends.
     */
    private class PbocLogFetcher implements EmvTransactionListener {

        private boolean finished = false;
        /**
         * Set by onError to the reported exception, or by onComplete to an EmvTransferException.
         */
        private Throwable error;
        private Object lock = new Object();

        private List<AppRecord> transactions = new ArrayList<AppRecord>();

        void waitForCallback() throws InterruptedException {
            synchronized (lock) {
                // Object.wait takes milliseconds, so each call waits at most 60 ms; getRecords
                // calls it repeatedly until fetching turns false.
                lock.wait(TIMEOUT_SECONDS);
            }
        }

        @Override
        public void onStart(EmvProcessor process, EmvData emvData) throws Exception {
            byte[] buf = emvData.getTagData(0xDF77);
            if (null != buf) {
                try {
                    // Each record occupies a 44-byte slot. For example, a 132-byte value gives
                    // size 3, with records copied from offsets 0, 44 and 88, and any trailing
                    // bytes shorter than a full slot are ignored.
                    int size = buf.length / 44;

                    if (size < 1) {
                        // Returning here also skips the setForceOnline call below when the value
                        // holds less than one slot.
                        return;
                    }

                    // records are 44 bytes apart; the first 43 bytes of each form one record
                    for (int i = 0; i < size; i++) {
                        byte[] data = new byte[43];
                        System.arraycopy(buf, i * 44, data, 0, 43);
                        // Each record gets its own 43-byte array, so no record shares the source
                        // buffer.
                        AppRecord transaction = new AppRecord(data, data.length);
                        transactions.add(transaction);
                    }
                } catch (Exception e) {
                    // A parse failure is logged and the records already added are kept; execution
                    // goes on to setForceOnline.
                    e.printStackTrace();
                    logger.error("MEEmvModule fetchPbocLog onRequestTransferConfirm异常：" + e);
                }
                // Reached when tag 0xDF77 is present and at least one slot was found, even if
                // parsing threw.
                process.setForceOnline(true);

            }

        }

        @Override
        public void onStep(EmvProcessor process, EmvData emvData) throws Exception {

        }

        @Override
        public void onError(EmvProcessor process, Exception e) {
            synchronized (lock) {
                this.error = e;
                lock.notify();
                // Cleared inside the lock after notify; the waiting loop sees the change on its
                // next check.
                fetching = false;
            }
        }

        @Override
        public void onComplete(EmvData emvData) throws Exception {
            synchronized (lock) {
                // finished is not changed here, so when this callback is the one that ends the
                // wait, getRecords returns null and logs this error.
                this.error = new EmvTransferException("transfer to fallback");
                lock.notify();
                fetching = false;
            }
        }

        @Override
        public void onResult(boolean isSuccess, EmvData emvData) throws Exception {
            logger.debug("MEEmvModule fetchPbocLog onEmvFinished ---------------------------");
            synchronized (lock) {
                // This success flag alone decides whether getRecords returns the collected records
                // or null.
                this.finished = isSuccess;
                lock.notify();
                fetching = false;
            }
        }

        @Override
        public void onCardRead(EmvProcessor process, EmvData emvData) throws Exception {
            logger.debug("MEEmvModule fetchPbocLog onRequestPinEntry  ----------------------------");
        }

        @Override
        public void onAbort(EmvProcessor process, EmvData emvData) {
        }

        @Override
        public void onPinInput(EmvProcessor process, EmvData emvData) throws Exception {
            logger.debug("MEEmvModule fetchPbocLog onRequestOnline ---------------------------");

        }

    }

    @Override
    public List<CertificateInfo> getCertificates() {
        CertificateCommand.Response h = execute(
                CertificateCommand.listCertificates());
        return h.getCertificateList();
    }

    @Override
    public List<AidConfig> getAidList() {
        AidCommand.Response h =
                execute(AidCommand.listAids());
        return h.getAidList();
    }

    @Override
    PinConfig getPinConfig() {
        return this.kernel;
    }
}
