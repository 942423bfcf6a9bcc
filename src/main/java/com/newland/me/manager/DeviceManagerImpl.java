/*
 * Keeps the single device connection of the process and moves it through the states NOT_INIT,
 * DISCONNCECTED, CONNECTING, CONNECTED and DISCONNECTING. init stores the driver and parameters,
 * and connect opens the device through the driver. disconnect and destroy close it on a background
 * DisconnectThread, and state checks are made under the logger lock. Calls go getInstance, init,
 * then connect, and destroy returns the manager to NOT_INIT.
 */
package com.newland.me.manager;

import android.content.Context;
import android.os.Handler;

import com.newland.me.DeviceManager;
import com.newland.mtype.ConnectionCloseEvent;
import com.newland.mtype.Device;
import com.newland.mtype.DeviceDriver;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.conn.DeviceConnParams;
import com.newland.mtype.event.ResultCallback;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;

public class DeviceManagerImpl implements DeviceManager {
	/**
	 * Created lazily by getInstance under the logger lock.
	 */
	private static DeviceManagerImpl instance;
	// also used as the lock guarding the connection state
	private static DeviceLogger logger = DeviceLoggerFactory.getLogger(DeviceManagerImpl.class);

	private DeviceConnState connState;

	private ResultCallback<ConnectionCloseEvent> eventListener;
	private DisconnectThread disconnectThread;

	private Device connection;

	private DeviceDriver driver;

	private DeviceConnParams connParams;

	private Context context;

	private DeviceManagerImpl() {
		this.connState = DeviceConnState.NOT_INIT;
	}

	/**
	 * Proceeds only from CONNECTED or CONNECTING. It marks DISCONNECTING under the lock, starts
	 * the close thread and waits at most 300 ms, so the caller may return before the device has
	 * closed.
	 */
	private void forceDisconnect(Throwable t) {
		synchronized (logger) {
			if (connState != DeviceConnState.CONNECTED && connState != DeviceConnState.CONNECTING) {
				logger.info("not expected state to disconnect!" + connState);
				return;
			}
			connState = DeviceConnState.DISCONNECTING;
		}
		disconnectThread = new DisconnectThread();
		disconnectThread.start();
		// wait 300ms to try close
		try {
			disconnectThread.join(300);
		} catch (InterruptedException e) {
		}

	}

	public static final DeviceManager getInstance() {
		synchronized (logger) {
			if (instance == null) {
				instance = new DeviceManagerImpl();
			}
		}
		return instance;
	}

	@Override
	public void connect() throws Exception {
		synchronized (logger) {
			if (DeviceConnState.DISCONNCECTED != connState) {
				logger.info("not expected state to connect!" + connState);
				return;
			}
			connState = DeviceConnState.CONNECTING;
		}
		try {
			connection = driver.connect(context, connParams, new ResultCallback<ConnectionCloseEvent>() {
				@Override
				public Handler getUIHandler() {
					return eventListener.getUIHandler();
				}

				@Override
				public void onEvent(final ConnectionCloseEvent result, final Handler handler) {
					if (result.isSuccess()) {
						logger.info("user to disconnect device!");
					} else {
						logger.error("device try to disconnect!meeting error!", result.getException());
					}

					// update connection state
					synchronized (logger) {
						if (connState == DeviceConnState.CONNECTED) {
							connState = DeviceConnState.DISCONNCECTED;
							connection = null;
						}
					}
					// invoke disconnect event
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								eventListener.onEvent(result, handler);
							} catch (Exception e) {
								logger.error("failed to process disconnect event!", e);
							}
						}
					}).start();

				}
			});
			// If the state is still CONNECTING, nothing interrupted the connect, so it becomes
			// CONNECTED.
			synchronized (logger) {
				if (connState == DeviceConnState.CONNECTING) {
					connState = DeviceConnState.CONNECTED;
				} else if (connection != null) {
					// disconnect came while the driver was connecting; the connection it returned is closed
					connection.destroy();
					connection = null;
				}
			}
		} catch (Exception e) {
			// A failed connect goes through forceDisconnect from CONNECTING, whose thread sets
			// DISCONNCECTED in its finally block, so connect can be retried. The exception is then
			// rethrown.
			forceDisconnect(e);
			throw e;
		}
	}

	@Override
	public void init(Context context, DeviceDriver driver, DeviceConnParams connParams,
			ResultCallback<ConnectionCloseEvent> eventListener) {
		// Tears down any earlier setup and resets the state to NOT_INIT, so init may run again on
		// a used manager.
		destroy();
		synchronized (logger) {
			if (connState != DeviceConnState.NOT_INIT) {
				logger.info("not expected state to init!" + connState);
				return;
			}
			this.driver = driver;
			this.connParams = connParams;
			this.context = context;
			this.eventListener = eventListener;
			this.connState = DeviceConnState.DISCONNCECTED;
		}

	}

	@SuppressWarnings("unchecked")
	@Override
	public void init(Context context, String driver, DeviceConnParams connParams,
			ResultCallback<ConnectionCloseEvent> eventListener) {
		DeviceDriver driverInstance;
		Class<DeviceDriver> driverClass;
		try {
			// Loads the driver by class name and builds it with its no-argument constructor. Any
			// failure is rethrown as DeviceRTException with code -100.
			driverClass = (Class<DeviceDriver>) Class.forName(driver);
			if (driverClass == null) {
				throw new DeviceRTException(-100, "driver class not found!" + driver);
			}
			driverInstance = driverClass.newInstance();
		} catch (Exception e) {
			throw new DeviceRTException(-100, "create driver failed!" + driver, e);
		}
		init(context, driverInstance, connParams, eventListener);

	}

	@Override
	public Device getDevice() {
		return connection;
	}

	@Override
	public void disconnect() {
		forceDisconnect(null);
	}

	@Override
	public void destroy() {
		forceDisconnect(null);
		try {
			// Waits without a limit for the close thread, unlike the 300 ms wait in
			// forceDisconnect.
			if (disconnectThread != null) {
				disconnectThread.join();
				disconnectThread = null;
			}
		} catch (InterruptedException e) {

		} finally {
			connection = null;
			driver = null;
			connParams = null;
			context = null;
			connState = DeviceConnState.NOT_INIT;
		}

	}

	@Override
	public DeviceConnState getDeviceConnState() {
		return this.connState;
	}

	@Override
	public int getDriverMajorVersion() {
		// Returns 0 when no driver is set, that is before init or after destroy.
		return driver != null ? driver.getMajorVersion() : 0;
	}

	@Override
	public int getDriverMinorVersion() {
		return driver != null ? driver.getMinorVersion() : 0;
	}

	private class DisconnectThread extends Thread {
		@Override
		public void run() {
			try {
				synchronized (logger) {
					// Skips the close when the state has changed or there is no connection. The
					// finally block still sets DISCONNCECTED on that return.
					if (connState != DeviceConnState.DISCONNECTING || connection == null) {
						return;
					}
					connection.destroy();
					connection = null;
				}
			} catch (Exception e) {
				logger.error("failed to disconnect!", e);
			} finally {
				connState = DeviceConnState.DISCONNCECTED;
			}
		}
	}
}
