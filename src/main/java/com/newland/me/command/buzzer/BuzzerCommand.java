/*
 * Makes the buzzer sound with command 1D 02 from four integers: a cycle count, a rhythm time, a
 * stop interval and a sound interval. The Response carries nothing, so the values are only sent,
 * never echoed back.
 */
package com.newland.me.command.buzzer;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 蜂鸣。 命令:[1D02]
 */
@CommandDefinition(commandCode = {0x1D, 0x02}, responseClass = BuzzerCommand.Response.class)
public class BuzzerCommand extends AbstractCommand {

    // All four values pass through unchanged, and none is range-checked, so zero or negative
    // numbers are kept exactly as given.
    private int circle;
    private int rhythmTime;
    private int stopInterval;
    private int soundInterval;

    public BuzzerCommand(int circle, int rhythmTime, int stopInterval, int soundInterval) {
        this.circle = circle;
        this.rhythmTime = rhythmTime;
        this.stopInterval = stopInterval;
        this.soundInterval = soundInterval;
    }

    public int getCircle() {
        return circle;
    }

    public int getRhythmTime() {
        return rhythmTime;
    }

    public int getStopInterval() {
        return stopInterval;
    }

    public int getSoundInterval() {
        return soundInterval;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
