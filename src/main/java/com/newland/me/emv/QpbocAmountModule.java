/*
 * Runs the same QPBOC start requests as QpbocModuleBase, but builds each QpbocStartCommand from
 * the mode package with the current workingMode. Each entry point first rebuilds the shared
 * request through configureRequest. It then executes that request with the caller's timeout and
 * returns the EmvData from the response.
 */
package com.newland.me.emv;

import com.newland.me.command.mode.emv.QpbocStartCommand;
import com.newland.mtype.module.common.emv.EmvData;
import com.newland.mtype.module.common.emv.EmvTimedProcessor;
import com.newland.mtypex.ModuleManager;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class QpbocAmountModule extends QpbocModuleBase implements EmvTimedProcessor {

    public QpbocAmountModule(ModuleManager moduleManager) {
        super(moduleManager);
    }

    @Override
    public EmvData startProcessWithTimeout(int level1Type, int transactionType, BigDecimal amt, long timeout, TimeUnit tu) {

        // Unlike the base class, this does not delegate to startProcessAsync; force-online is
        // always false here.
        this.configureRequest(level1Type, transactionType, amt, false);
        QpbocStartCommand.EmvApduQPbocResponse response = execute(
                new QpbocStartCommand(this.workingMode, this.request), timeout, tu);
        return response.getEmvData();
    }

    @Override
    public EmvData startProcessAsync(int level1Type, int transactionType, BigDecimal amt,
                                     long timeout, TimeUnit tu, boolean isForceOnline) {

        this.configureRequest(level1Type, transactionType, amt, isForceOnline);
        QpbocStartCommand.EmvApduQPbocResponse response = execute(
                new QpbocStartCommand(this.workingMode, this.request), timeout, tu);
        return response.getEmvData();
    }

    @Override
    public EmvData startAmountProcess(BigDecimal amt, long timeout, TimeUnit tu) {
        // Uses the fixed type arguments 0x00 and 11, the same as the base class.
        this.configureRequest(0x00, 11, amt, false);
        QpbocStartCommand.EmvApduQPbocResponse response = execute(
                new QpbocStartCommand(this.workingMode, this.request), timeout, tu);
        return response.getEmvData();
    }

}
