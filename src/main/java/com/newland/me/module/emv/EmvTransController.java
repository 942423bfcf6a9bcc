/*
 * Runs one EMV transaction: start fetches the device's EMV module, makes a processor bound to the
 * listener, sets the amount and any extra tags, then starts it and hands the processor back. Extra
 * tags are packed one after another as tag bytes, one length byte, then value bytes, and are sent
 * only when at least one was given.
 */
package com.newland.me.module.emv;

import com.newland.mtype.Device;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.emv.EmvModule;
import com.newland.mtype.module.common.emv.EmvProcessor;
import com.newland.mtype.module.common.emv.EmvTransactionListener;
import com.newland.mtype.util.TagUtils;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * One EMV transaction on a device's EMV module, with extra tags for the kernel: start it with
 * an amount; the listener hears its steps.
 */
public class EmvTransController {
    private final Device device;
    private final EmvTransactionListener listener;
    /**
     * Held as passed, not copied; an empty list means setExtraData is never called.
     */
    private final List<ExtendTlv> extendTlvs;

    public EmvTransController(Device device, EmvTransactionListener listener) {
        this(device, listener, Collections.<ExtendTlv>emptyList());
    }

    public EmvTransController(Device device, EmvTransactionListener listener, List<ExtendTlv> extendTlvs) {
        this.device = device;
        this.listener = listener;
        this.extendTlvs = extendTlvs;
    }

    /** Starts the transaction for amount; returns its processor (stopProcess ends it). */
    public EmvProcessor start(BigDecimal amount) {
        // The cast assumes the COMMON_EMV module is an EmvModule; any other module type throws
        // ClassCastException here.
        EmvModule emv = (EmvModule) device.getStandardModule(ModuleType.COMMON_EMV);
        if (emv == null) {
            throw new DeviceRTException(-101, "device has no emv module");
        }
        EmvProcessor processor = emv.createProcessorWithListener(listener);
        processor.setAmount(amount);
        ByteArrayOutputStream extra = new ByteArrayOutputStream();
        // Each entry adds the bytes TagUtils.toBytes gives for its tag, then the value length as a
        // single byte, then the value: a 2-byte value adds the byte 0x02 and those 2 bytes. A null
        // value throws NullPointerException.
        for (ExtendTlv tlv : extendTlvs) {
            byte[] tag = TagUtils.toBytes(tlv.getTag(), true);
            extra.write(tag, 0, tag.length);
            extra.write(tlv.getValue().length);
            extra.write(tlv.getValue(), 0, tlv.getValue().length);
        }
        if (extra.size() > 0) {
            processor.setExtraData(extra.toByteArray());
        }
        // Amount and extra data must already be set here, because this call starts the kernel's
        // run.
        processor.startProcess();
        return processor;
    }
}
