package com.newland.mtypex.message;

import com.newland.mtypex.packet.Packet;

/**
 * The device's answer to one command.
 */
public interface DeviceResponse extends Packet {
}
