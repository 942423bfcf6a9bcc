/*
 * A CA public key kept as a TlvContainer, with five EmvTag fields that decode() fills and encode()
 * writes when they are not null. The arrays are held by reference.
 */
package com.newland.mtype.module.common.emv;

/** A CA public key (RID, index, modulus, exponent, expiry). */
public class CertificateInfo extends TlvContainer {
    @EmvTag(tag = 0x9F06)
    private byte[] rid;
    @EmvTag(tag = 0x9F22)
    private Integer index;
    @EmvTag(tag = 0xDF02)
    private byte[] modulus;
    @EmvTag(tag = 0xDF04)
    private byte[] exponent;
    /**
     * A String field, so its tag value is read and written as US-ASCII text, not as raw bytes.
     */
    @EmvTag(tag = 0xDF05)
    private String expiryDate;

    public byte[] getRid() {
        return rid;
    }

    public void setRid(byte[] rid) {
        this.rid = rid;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public byte[] getModulus() {
        return modulus;
    }

    public void setModulus(byte[] modulus) {
        this.modulus = modulus;
    }

    public byte[] getExponent() {
        return exponent;
    }

    public void setExponent(byte[] exponent) {
        this.exponent = exponent;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
