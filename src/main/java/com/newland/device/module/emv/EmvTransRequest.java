/*
 * Gives the two EmvTransController constructors another name, passing the device, the transaction
 * listener and, in the second form, a list of extra TLV entries straight to the parent with no
 * added behavior.
 */
package com.newland.device.module.emv;

import com.newland.me.module.emv.EmvTransController;
import com.newland.me.module.emv.ExtendTlv;
import com.newland.mtype.Device;
import com.newland.mtype.module.common.emv.EmvTransactionListener;

import java.util.List;

public class EmvTransRequest extends EmvTransController {
    public EmvTransRequest(Device source, EmvTransactionListener callback) {
        super(source, callback);
    }

    public EmvTransRequest(Device source, EmvTransactionListener callback, List<ExtendTlv> extendTlvs) {
        super(source, callback, extendTlvs);
    }
}
