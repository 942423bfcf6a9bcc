/*
 * An AID parameter set that TlvContainer reads and writes as BER-TLV. The four EmvTag fields map
 * tags to fields, so decode() fills them and encode() writes those that are not null. The
 * accessors store and return the same array references with no copies.
 */
package com.newland.mtype.module.common.emv;

/** An application (AID) the kernel accepts, with its parameters. */
public class AidConfig extends TlvContainer {
    @EmvTag(tag = 0x9F06)
    private byte[] aid;
    @EmvTag(tag = 0xDF01)
    private Integer appSelectIndicator;
    @EmvTag(tag = 0x9F09)
    private byte[] appVersion;
    /**
     * On decode, the bytes are folded big-endian into an int, so 0x00 0x01 0x2C becomes 300. When
     * encoded, the value is written through intValue().
     */
    @EmvTag(tag = 0x9F1B)
    private Integer floorLimit;

    public byte[] getAid() {
        return aid;
    }

    public void setAid(byte[] aid) {
        this.aid = aid;
    }

    public Integer getAppSelectIndicator() {
        return appSelectIndicator;
    }

    public void setAppSelectIndicator(Integer appSelectIndicator) {
        this.appSelectIndicator = appSelectIndicator;
    }

    public byte[] getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(byte[] appVersion) {
        this.appVersion = appVersion;
    }

    public Integer getFloorLimit() {
        return floorLimit;
    }

    public void setFloorLimit(Integer floorLimit) {
        this.floorLimit = floorLimit;
    }
}
