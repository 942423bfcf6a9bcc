/*
 * Declares BitFlag constants whose names give their decimal value; each product below sets one
 * low-byte bit plus 0x100 or 0x200.
 */
package com.newland.mtype.module.common.emv;

public class  EmvPrimaryTags  extends BitFlags {
	public EmvPrimaryTags() {
		super(3);
	}

    public static final BitFlag MASK_128 = new BitFlag(0x80);
    public static final BitFlag MASK_64 = new BitFlag(0x40);
    public static final BitFlag MASK_32 = new BitFlag(0x20);

    /**
     * For example 0x80*3 = 0x80+0x100 = 384, and 0x1*0x101 = 0x101 = 257.
     */
    public static final BitFlag MASK_384 = new BitFlag(0x80*3);
    public static final BitFlag MASK_320 = new BitFlag(0x40*5);
    public static final BitFlag MASK_288 = new BitFlag(0x20*9);
	public static final BitFlag MASK_272 = new BitFlag(0x10*0x11);
	public static final BitFlag MASK_264 = new BitFlag(0x8*0x21);
    public static final BitFlag MASK_257 = new BitFlag(0x1*0x101);

    /**
     * This group adds 0x200 instead: 0x80*5 = 0x280 = 640.
     */
    public static final BitFlag MASK_640 = new BitFlag(0x80*5);
	public static final BitFlag MASK_576 = new BitFlag(0x40*9);
	public static final BitFlag MASK_544 = new BitFlag(0x20*0x11);
	public static final BitFlag MASK_520 = new BitFlag(0x8*0x41);

}
