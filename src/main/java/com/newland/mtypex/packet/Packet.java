package com.newland.mtypex.packet;

/**
 * A message that came back from the device.
 */
public interface Packet {
}
