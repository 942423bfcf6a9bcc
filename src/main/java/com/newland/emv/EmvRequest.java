/*
 * Builds an EMV request by passing the device, the listener and optionally a timeout or a list of
 * data items straight to the base class constructors, adding no fields or logic of its own.
 */
package com.newland.emv;

import com.newland.me.core.emv.EmvDataItem;
import com.newland.me.core.emv.request.EmvRequestBase;
import com.newland.mtype.Device;
import com.newland.mtype.module.common.emv.EmvTransactionListener;

import java.util.List;

public class EmvRequest extends EmvRequestBase {


    public EmvRequest(Device mti, int timeout, EmvTransactionListener callback) {
        super(mti, timeout, callback);
    }

    public EmvRequest(Device mti, EmvTransactionListener callback) {
        super(mti, callback);
    }

    public EmvRequest(Device mti, EmvTransactionListener callback, List<EmvDataItem> custom08h) {
        super(mti, callback, custom08h);
    }

}
