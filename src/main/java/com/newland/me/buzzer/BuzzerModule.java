/*
 * Drives the device buzzer by sending one BuzzerCommand through the inherited execute and waiting
 * for it, and reports the module as always available with no description.
 */
package com.newland.me.buzzer;

import com.newland.me.command.buzzer.BuzzerCommand;
import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.buzzer.Buzzer;
import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.DeviceAdaptor;

import java.util.concurrent.TimeUnit;

public class BuzzerModule extends AbstractDeviceModule implements Buzzer {

	public BuzzerModule(DeviceAdaptor adaptor) {
		super(adaptor);
	}

	@Override
	public void startBuzzer(int circle, int rhythmtime, int stopinterval, int soundinterval) {
		BuzzerCommand buzzer = new BuzzerCommand(circle, rhythmtime, stopinterval, soundinterval);
		// Waits for the whole pattern plus 3 seconds. For example, circle 2, stopinterval 1 and
		// soundinterval 1 give 2*(1+1)+3 = 7 seconds.
		execute(buzzer, (circle * (stopinterval + soundinterval)) + 3, TimeUnit.SECONDS);
	}

	@Override
	public boolean isAvailable() {
		return true;
	}

	@Override
	public ModuleType getModuleType() {
		return ModuleType.COMMON_BUZZER;
	}

	@Override
	public String getDescription() {
		return null;
	}

}
