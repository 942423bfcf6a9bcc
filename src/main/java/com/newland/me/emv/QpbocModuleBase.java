/*
 * Starts a QPBOC transaction on the device. configureRequest turns the caller's type, flags,
 * amount and force-online choice into a fresh EmvTransactionParams stored in request, and each
 * start method sends it in a QpbocStartCommand and returns the EmvData from the response. Every
 * request's kernel-config field holds the same tag list, built once when the class loads from the
 * tags that EmvData declares.
 */
package com.newland.me.emv;

import com.newland.me.command.emv.QpbocStartCommand;
import com.newland.mtype.ModuleType;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.emv.EmvData;
import com.newland.mtype.module.common.emv.EmvTimedProcessor;
import com.newland.mtype.module.common.emv.EmvWorkingMode;
import com.newland.mtype.util.HexUtils;
import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.ModuleManager;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.concurrent.TimeUnit;

public class QpbocModuleBase extends AbstractDeviceModule implements EmvTimedProcessor {
    private static DeviceLogger logger =
            DeviceLoggerFactory.getLogger(QpbocModuleBase.class);

    /**
     * Shared by all instances and subclasses; the static block sets it before any constructor
     * runs.
     */
    protected static byte[] transContext = null;

    static {
        transContext = EmvModuleBase.encodeTags(EmvData.tagsOf(EmvData.class));
        logger.debug("trans context:"
                + HexUtils.toHexString(transContext));
    }

    protected EmvTransactionParams request;

    public QpbocModuleBase(ModuleManager moduleManager) {
        super(moduleManager);
    }

    /**
     * Rounds to two places half-up, then scales to minor units: 12.345 becomes 12.35 and then
     * "1235". Values above twelve digits are rejected; for example, 10000000000.00 becomes
     * 1000000000000 and throws IllegalArgumentException.
     */
    private String formatAmount(BigDecimal amt){
        BigInteger amtInt = amt.setScale(2, RoundingMode.HALF_UP)
                .multiply(new BigDecimal("100")).toBigInteger();
        long value = amtInt.longValue();
        if(value > 999999999999L){
            throw new IllegalArgumentException("amt out of range:"+value);
        }
        return Long.toString(value);
    }


    @Override
    public EmvData startProcessWithTimeout(int i, int i1, BigDecimal amt, long start, TimeUnit tu) {
        // Sends the same request as startProcessAsync, with force-online off.
        return this.startProcessAsync(i, i1, amt, start, tu,false);
    }

    @Override
    public EmvData startProcessAsync(int level1Type, int transactionType, BigDecimal amt,
                                     long timeout, TimeUnit tu, boolean isForceOnline) {
        this.configureRequest(level1Type, transactionType, amt, isForceOnline);
        QpbocStartCommand.EmvApduQPbocResponse response = this.execute(
                new QpbocStartCommand(request), timeout, tu);
        return response.getEmvData();
    }

    @Override
    public EmvData startAmountProcess(BigDecimal amt, long timeout, TimeUnit tu) {
        // No force-online; level1Type is 0x00 and transactionType is 11.
        this.configureRequest(0x00, 11, amt, false);
        QpbocStartCommand.EmvApduQPbocResponse response = this.execute(
                new QpbocStartCommand(request), timeout, tu);
        return response.getEmvData();
    }

    /**
     * Replaces request on every call, so the command built right after this call must read request
     * before configureRequest runs again.
     */
    protected void configureRequest(int level1Type, int transactionType, BigDecimal amt, boolean isForceOnline) {
        request = new EmvTransactionParams();
        request.setTransactionType(level1Type);
        request.setTransactionFlags(transactionType);

        if(isForceOnline){
            // A fixed four-byte value for tag 0x9F66, set only when forcing online.
            request.setTerminalData(new byte[]{0x36,(byte)0x80,0x00,(byte)0x80});
        }
        // A null amount leaves tag 0x9F02 unset rather than failing.
        if (null != amt) {
            request.setAccountData(formatAmount(amt));
        }
        request.setKernelConfig(transContext);
    }

    @Override
    public void setWorkingMode(EmvWorkingMode workingMode) {
        this.workingMode = workingMode;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.COMMON_QPBOC;
    }

    @Override
    public String getVersion() {
        return null;
    }
}
