/*
 * Drives the device buzzer by wrapping each call in a command object and handing it to the
 * CommandTransport given at construction, instead of the inherited execute path the other modules
 * use. Query methods cast the transport's reply to the command's own result type and read one
 * field from it, while beep and setConfig discard whatever send returns.
 */
package com.newland.driver.module.buzzer;

import com.newland.driver.command.buzzer.BeepCommand;
import com.newland.driver.command.buzzer.FileExistsCommand;
import com.newland.driver.command.buzzer.GetStatusCommand;
import com.newland.driver.command.buzzer.OpenFileCommand;
import com.newland.driver.command.buzzer.SetConfigCommand;
import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.buzzer.Buzzer;
import com.newland.mtype.module.common.buzzer.FileHandle;
import com.newland.mtypex.AbstractModule;
import com.newland.mtypex.DeviceConnection;
import com.newland.mtypex.command.CommandTransport;

import java.nio.channels.FileChannel;

public class BuzzerModule extends AbstractModule implements Buzzer {
    private CommandTransport transport;

	public BuzzerModule(DeviceConnection device, CommandTransport transport) {
		super(device);
        this.transport = transport;
	}

	@Override
	public ModuleType getModuleType() {
		return ModuleType.COMMON_BUZZER;
	}

	@Override
	public boolean isSupported() {
		return true;
	}

	@Override
	public String getDescription() {
		return null;
	}
	
	@Override
	public void beep(String file) {
       transport.send(new BeepCommand(file));
	}

	@Override
    public FileHandle openFile(String source) {
        // No command is sent here; the returned handle is the command object itself, holding the
        // transport for its later operations.
        return new OpenFileCommand(transport, source);
    }

	@Override
	public boolean fileExists(String file) {
       return ((FileExistsCommand.FileExistsResult)transport.send(new FileExistsCommand(file))).exists();
	}

	@Override
	public FileChannel getFileChannel(String file) {
		return null;
	}

	@Override
	public void setConfig(String operate, String data) {
	    transport.send(new SetConfigCommand(operate, data));
	}

	@Override
	public void loadConfig(String config) {
	}

	@Override
	public int getStatusCode() {
        // Each status getter sends its own GetStatusCommand, so reading both codes costs two round
        // trips and the two values may come from different replies.
        return ((GetStatusCommand.StatusResult)transport.send(new GetStatusCommand())).getStatusCode();
	}

	@Override
	public int getExtendedStatusCode() {
        return ((GetStatusCommand.StatusResult)transport.send(new GetStatusCommand())).getExtendedCode();
	}

}
