/*
 * Supplies a static helper that encodes each tag number in a set with TagUtils and joins the
 * results, in the set's iteration order, into one byte array; an empty set gives an empty array.
 */
package com.newland.device.module.emv;

import com.newland.me.emv.EmvModuleBase;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.util.TagUtils;
import com.newland.mtypex.DeviceCommManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Set;

/**
 * Emv交易上下文初始
 */
public class TransContextBase extends EmvModuleBase {

    public TransContextBase(DeviceCommManager deviceCommManager) {
        super(deviceCommManager);
    }

    protected static byte[] buildTagBytes(Set<Integer> tagSet) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        for (Integer aTagSet : tagSet) {
            byte[] tagBytes = TagUtils.toBytes(aTagSet.intValue(), true);
            try {
                bos.write(tagBytes);
            } catch (IOException e) {
                // The catch exists because OutputStream.write(byte[]) declares IOException; any
                // failure is reported as a DeviceRTException with code -100.
                throw new DeviceRTException(-100, "init trans context required tag failed!");
            }
        }

        return bos.toByteArray();
    }
}
