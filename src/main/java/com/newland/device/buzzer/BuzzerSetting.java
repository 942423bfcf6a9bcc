/*
 * Builds the device command with code 1D 01, which sets four beep parameters: count, frequency,
 * duration of each beep and the interval between beeps. The constructor turns each int argument
 * into a two-byte array and stores it in an annotated field. The annotations give each field its
 * index, codec and fixed length of 2 for the command framework. The reply maps to an empty
 * response type.
 */
package com.newland.device.buzzer;

import com.newland.device.command.codec.BytesCodec;
import com.newland.mtype.util.ByteUtils;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.CommandDefinition;
import com.newland.mtypex.protocol.CommandField;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.ResponseEntity;

/**
 * 对应命令字为:[1D 01]<br>
 * 该命令用于设置蜂鸣声的各项参数。<br>
 */
@CommandDefinition(commandCode = { 0x1D, 0x01 }, responseClass = BuzzerSetting.BuzzerSettingSchema.class)
public class BuzzerSetting extends AbstractCommand {

	/** 蜂鸣次数 */
	@CommandField(name = "蜂鸣次数", index = 0, maxLen = 2, codec = BytesCodec.class, minLen = 2)
	byte swipeCount[];
	/** 蜂鸣频率 */
	@CommandField(name = "蜂鸣频率", index = 1, maxLen = 2, codec = BytesCodec.class, minLen = 2)
	byte swipeFrequency[];
	/** 每次蜂鸣的时间 */
	@CommandField(name = "每次蜂鸣时间", index = 2, maxLen = 2, codec = BytesCodec.class, minLen = 2)
	byte beepDuration[];
	/** 两次蜂鸣时间间隔 */
	@CommandField(name = "两次蜂鸣时间间隔", index = 3, maxLen = 2, codec = BytesCodec.class, minLen = 2)
	byte beepInterval[];

	/**
	 * 构造蜂鸣设置请求
	 * 
	 * @param swipeCount
	 *            蜂鸣次数
	 * @param swipeFrequency
	 *            蜂鸣频率
	 * @param beepDuration
	 *            每次蜂鸣时间
	 * @param beepInterval
	 *            两次蜂鸣的时间间隔
	 */
	public BuzzerSetting(int swipeCount, int swipeFrequency, int beepDuration, int beepInterval) {
		// Each value becomes a 2-byte array, which matches the minLen and maxLen of 2 declared on
		// each field.
		this.swipeCount = ByteUtils.intToBytes(swipeCount, 2, true);
		this.swipeFrequency = ByteUtils.intToBytes(swipeFrequency, 2, true);
		this.beepDuration = ByteUtils.intToBytes(beepDuration, 2, true);
		this.beepInterval = ByteUtils.intToBytes(beepInterval, 2, true);
	}

	// Declares no fields of its own, so the reply carries only what CommandResponse provides.
	@ResponseEntity
	public static class BuzzerSettingSchema extends CommandResponse {
	}
}
