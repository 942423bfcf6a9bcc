package com.newland.mtypex;

import com.newland.mtypex.command.CommandSender;
import com.newland.mtypex.command.CommandTransport;

/**
 * The link to a connected device, through which the modules send their commands.
 */
public interface DeviceConnection extends CommandTransport, CommandSender {
}
