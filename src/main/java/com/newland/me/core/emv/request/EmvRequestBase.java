/*
 * Turns a device, a per-step timeout, a listener and a list of extra data items into a running EMV
 * process. start() looks up the device's EMV module, creates a processor bound to the listener and
 * hands it the timeout when it is a DefaultEmvProcessor. It then sets the amount, packs the extra
 * items as tag, length and value bytes, and starts the process. The constructors without a timeout
 * use 60 seconds, and those without items use an empty list.
 */
package com.newland.me.core.emv.request;

import com.newland.me.core.emv.EmvDataItem;
import com.newland.me.emv.DefaultEmvProcessor;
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
public class EmvRequestBase {
    private final Device device;
    private final int timeout;
    private final EmvTransactionListener listener;
    private final List<EmvDataItem> extraItems;

    public EmvRequestBase(Device device, int timeout, EmvTransactionListener listener) {
        this(device, timeout, listener, Collections.<EmvDataItem>emptyList());
    }

    public EmvRequestBase(Device device, EmvTransactionListener listener) {
        this(device, 60, listener, Collections.<EmvDataItem>emptyList());
    }

    public EmvRequestBase(Device device, EmvTransactionListener listener, List<EmvDataItem> extraItems) {
        this(device, 60, listener, extraItems);
    }

    private EmvRequestBase(Device device, int timeout, EmvTransactionListener listener, List<EmvDataItem> extraItems) {
        this.device = device;
        this.timeout = timeout;
        this.listener = listener;
        this.extraItems = extraItems;
    }

    /** The seconds each step may take. */
    public int getTimeout() {
        return timeout;
    }

    /** Starts the transaction for amount; returns its processor (stopProcess ends it). */
    public EmvProcessor start(BigDecimal amount) {
        // A device without an EMV module fails here with -101, before any processor exists or the
        // listener hears anything.
        EmvModule emv = (EmvModule) device.getStandardModule(ModuleType.COMMON_EMV);
        if (emv == null) {
            throw new DeviceRTException(-101, "device has no emv module");
        }
        EmvProcessor processor = emv.createProcessorWithListener(listener);
        // Only DefaultEmvProcessor takes a per-step timeout; any other processor keeps its own.
        if (processor instanceof DefaultEmvProcessor) {
            ((DefaultEmvProcessor) processor).setTimeout(timeout);
        }
        processor.setAmount(amount);
        // Each item is written as its tag bytes, then one length byte, then its value. For
        // example, a 2-byte value gives the tag's bytes, then 02, then the two value bytes, and
        // items follow one another in list order.
        ByteArrayOutputStream extra = new ByteArrayOutputStream();
        for (EmvDataItem item : extraItems) {
            byte[] tag = TagUtils.toBytes(item.getTag(), true);
            extra.write(tag, 0, tag.length);
            extra.write(item.getValue().length);
            extra.write(item.getValue(), 0, item.getValue().length);
        }
        // setExtraData is called only when some item produced bytes, so an empty list leaves the
        // processor's extra data as it was.
        if (extra.size() > 0) {
            processor.setExtraData(extra.toByteArray());
        }
        processor.startProcess();
        return processor;
    }
}
