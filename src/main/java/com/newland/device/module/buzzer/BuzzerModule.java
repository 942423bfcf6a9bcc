/*
 * Drives the device buzzer by sending one BuzzerSetting command through the inherited execute
 * call, which blocks up to a timeout worked out from the beep pattern; the module always reports
 * itself enabled, as COMMON_BUZZER, with a null version.
 */
package com.newland.device.module.buzzer;

import com.newland.device.buzzer.BuzzerSetting;
import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.buzzer.Buzzer;
import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.DeviceCommManager;

import java.util.concurrent.TimeUnit;

public class BuzzerModule extends AbstractDeviceModule implements Buzzer {

	public BuzzerModule(DeviceCommManager deviceCommManager) {
		super(deviceCommManager);
	}

	/**
	 * Example: swipeCount 3, swiperDuration 1, swiperInterval 2 gives (1 + 2) * 3 + 3 = 12, and
	 * that sum is passed as seconds.
	 */
	@Override
	public void buzz(int swipeCount, int swiperFrequency, int swiperDuration, int swiperInterval) {
		// wait for the whole beep sequence plus three seconds
		execute(new BuzzerSetting(swipeCount, swiperFrequency, swiperDuration, swiperInterval),
				(swiperDuration + swiperInterval) * swipeCount + 3, TimeUnit.SECONDS);
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public ModuleType getModuleType() {
		return ModuleType.COMMON_BUZZER;
	}

	@Override
	public String getVersion() {
		return null;
	}

}
