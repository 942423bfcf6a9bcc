/*
 * Names bit-flag constants on top of BitFlags and builds a flag set either empty or from a given
 * byte array, always passing 7 to BitFlags. The 40 constants are static, so every EmvFlags
 * instance shares them.
 */
package com.newland.mtype.module.common.emv;

public class EmvFlags extends BitFlags {
	/**
	 * Each constant's name is its decimal value. Every value splits as 256 × k plus a single bit
	 * below 256, with k running from 0 to 6: 128 is 0 × 256 + 128, 896 is 3 × 256 + 128, and 1025
	 * is 4 × 256 + 1. Keep new constants in the same form so they follow the pattern.
	 */
	public static final BitFlags.BitFlag FLAG_128 = new BitFlag(128);
	public static final BitFlags.BitFlag FLAG_64 = new BitFlag(64);
	public static final BitFlags.BitFlag FLAG_32 = new BitFlag(32);
	public static final BitFlags.BitFlag FLAG_16 = new BitFlag(16);
	public static final BitFlags.BitFlag FLAG_8 = new BitFlag(8);
	public static final BitFlags.BitFlag FLAG_4 = new BitFlag(4);
	/**
	 * This group has k = 1, with bits 128, 64, 32 and 16 added to 256.
	 */
	public static final BitFlags.BitFlag FLAG_384 = new BitFlag(384);
	public static final BitFlags.BitFlag FLAG_320 = new BitFlag(320);
	public static final BitFlags.BitFlag FLAG_288 = new BitFlag(288);
	public static final BitFlags.BitFlag FLAG_272 = new BitFlag(272);
	public static final BitFlags.BitFlag FLAG_640 = new BitFlag(640);
	public static final BitFlags.BitFlag FLAG_576 = new BitFlag(576);
	public static final BitFlags.BitFlag FLAG_544 = new BitFlag(544);
	public static final BitFlags.BitFlag FLAG_528 = new BitFlag(528);
	public static final BitFlags.BitFlag FLAG_520 = new BitFlag(520);
	public static final BitFlags.BitFlag FLAG_896 = new BitFlag(896);
	public static final BitFlags.BitFlag FLAG_832 = new BitFlag(832);
	public static final BitFlags.BitFlag FLAG_800 = new BitFlag(800);
	public static final BitFlags.BitFlag FLAG_784 = new BitFlag(784);
	public static final BitFlags.BitFlag FLAG_776 = new BitFlag(776);
	public static final BitFlags.BitFlag FLAG_772 = new BitFlag(772);
	public static final BitFlags.BitFlag FLAG_770 = new BitFlag(770);
	/**
	 * This group has k = 4, the fullest run: 1024 plus each bit from 128 down to 1.
	 */
	public static final BitFlags.BitFlag FLAG_1152 = new BitFlag(1152);
	public static final BitFlags.BitFlag FLAG_1088 = new BitFlag(1088);
	public static final BitFlags.BitFlag FLAG_1056 = new BitFlag(1056);
	public static final BitFlags.BitFlag FLAG_1040 = new BitFlag(1040);
	public static final BitFlags.BitFlag FLAG_1032 = new BitFlag(1032);
	public static final BitFlags.BitFlag FLAG_1028 = new BitFlag(1028);
	public static final BitFlags.BitFlag FLAG_1026 = new BitFlag(1026);
	public static final BitFlags.BitFlag FLAG_1025 = new BitFlag(1025);
	public static final BitFlags.BitFlag FLAG_1408 = new BitFlag(1408);
	public static final BitFlags.BitFlag FLAG_1344 = new BitFlag(1344);
	public static final BitFlags.BitFlag FLAG_1312 = new BitFlag(1312);
	public static final BitFlags.BitFlag FLAG_1296 = new BitFlag(1296);
	public static final BitFlags.BitFlag FLAG_1288 = new BitFlag(1288);
	public static final BitFlags.BitFlag FLAG_1284 = new BitFlag(1284);
	public static final BitFlags.BitFlag FLAG_1282 = new BitFlag(1282);
	public static final BitFlags.BitFlag FLAG_1664 = new BitFlag(1664);
	public static final BitFlags.BitFlag FLAG_1600 = new BitFlag(1600);
	public static final BitFlags.BitFlag FLAG_1568 = new BitFlag(1568);

	/**
	 * Both constructors pass the same 7 to BitFlags; the second also hands over the caller's
	 * array.
	 */
	public EmvFlags() {
		super(7);
	}

	public EmvFlags(byte[] flags) {
		super(7, flags);
	}

}
