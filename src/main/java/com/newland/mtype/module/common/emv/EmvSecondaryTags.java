/*
 * Declares BitFlag constants named by decimal value: single bits 0x80 to 0x02, then multi-bit
 * sums.
 */
package com.newland.mtype.module.common.emv;

public class  EmvSecondaryTags  extends BitFlags {
    public EmvSecondaryTags() {
        super(4);
    }

    public static final BitFlag MASK_128 = new BitFlag(0x80);
    public static final BitFlag MASK_64 = new BitFlag(0x40);
    public static final BitFlag MASK_32 = new BitFlag(0x20);
    public static final BitFlag MASK_16 = new BitFlag(0x10);
    public static final BitFlag MASK_8 = new BitFlag(0x08);
    public static final BitFlag MASK_4 = new BitFlag(0x04);
    public static final BitFlag MASK_2 = new BitFlag(0x02);

    /**
     * Each adds 0x100 to a single bit: 0x40*5 = 0x140 = 320.
     */
    public static final BitFlag MASK_384 = new BitFlag(0x80*3);
    public static final BitFlag MASK_320 = new BitFlag(0x40*5);

    /**
     * 0x80*7 = 0x80+0x100+0x200 = 896, setting three bits at once.
     */
    public static final BitFlag MASK_896 = new BitFlag(0x80*7);

}
