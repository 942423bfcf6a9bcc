/*
 * Drives a barcode scan engine. It picks and builds an engine for the chosen camera from the
 * firmware version and the hardware config, then runs each scan on three threads. A ScanWorker
 * bounds the scan by the timeout, a ScanReader polls the engine and queues results marked with a
 * leading "S", and a ResultDispatcher hands batches of them to the listener. While the scanWorker
 * field is set, new scans are rejected; the worker clears it when it finishes. In single-shot mode
 * the first result ends both the reader and the dispatcher.
 */
package com.newland.me.scanner;

import android.content.Context;
import android.newland.scan.ScanEngine;
import android.newland.system.DeviceInfo;
import android.view.SurfaceView;

import com.newland.mtype.DeviceRTException;
import com.newland.mtype.log.Logger;
import com.newland.mtype.log.LoggerFactory;
import com.newland.mtype.module.common.g.ScannerDevice;
import com.newland.mtype.module.common.g.ScannerListener;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 默认的条码扫描器实现
 */
public class DefaultBarcodeScanner implements ScannerDevice {
	public static final int CAMERA_ID_REAR = 1;
	public static final int CAMERA_ID_FRONT = 0;

	public static final int VALUE_ZERO_ALT = 0;
	public static final int VALUE_TWO_ALT = 2;
	public static final int VALUE_ONE_ALT = 1;

	public static final int VALUE_TWO_EXTRA = 2;
	public static final int VALUE_ONE_EXTRA = 1;
	
	public static final int VALUE_ONE_OTHER = 1;
	public static final int VALUE_ZERO_OTHER = 0;
    /**
     * Camera the engine was set up for; it starts as the rear camera and is overwritten by
     * startPreview.
     */
    private int cameraId = 1;
    
    private static final int  DEFAULT_ON = 1, DEFAULT_OFF = 0;
    /**
     * Strips every "V" and "T" from the firmware version, then compares it part by part, numerically
     * where both parts are digits. Example: "V1.1.12" becomes "1.1.12", which passes the
     * SA1 threshold. Platforms other than SA1 and SA2 always pass.
     */
    private boolean checkVersion(int featureID) {
    	String version = DeviceInfo.Version.FIRMWARE_VERSION;
    	version = version.replaceAll("V", "");
    	version = version.replace("T", "");
    	final String sa1 = "SA1";
    	final String sa2 = "SA2";
    	if (sa1.equals(DeviceInfo.Version.PLATFORM)) {
    		if (featureID == VALUE_ZERO_ALT)  {
    			return false;
    		}
    	    // Example: firmware "1.1.9" gives compareVersion("1.1.12", "1.1.9") > 0, so the check
    	    // fails; "1.1.12" or later gives a result of 0 or less.
    	    return compareVersion("1.1.12", version) <= 0;
    	} else if (sa2.equals(DeviceInfo.Version.PLATFORM)) {
    		if (featureID == VALUE_ZERO_ALT)  {
    			return compareVersion("2.0.15", version) <= 0;
    		}
    	}
    	return true;
    }

    /**
     * Compares dot-separated versions, padding the shorter one with "0" parts, numerically where
     * both parts are 1–9 digits and case-insensitively otherwise; the sign follows compareTo.
     * Example: "2.0" against "2.0.0" gives 0, and "1.1.12" against "1.1.9" is positive because 12
     * > 9.
     */
    public static int compareVersion(String a, String b) {
    	String[] pa = a.split("\\.");
    	String[] pb = b.split("\\.");
    	for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
    		String x = i < pa.length ? pa[i] : "0";
    		String y = i < pb.length ? pb[i] : "0";
    		int c = x.matches("\\d{1,9}") && y.matches("\\d{1,9}")
    				? Integer.compare(Integer.parseInt(x), Integer.parseInt(y))
    				: x.compareToIgnoreCase(y);
    		if (c != 0) {
    			return c;
    		}
    	}
    	return 0;
    }

    /**
     * True only when checkVersion(0) passes (never on SA1, on SA2 from 2.0.15, on any other
     * platform) and hardware-config characters 8–9 are "03" or "12"; a null or shorter config
     * gives false.
     */
    private boolean isCompatibleFirmware() {
    	if  (checkVersion(VALUE_ZERO_ALT)) {
    		String version = DeviceInfo.Version.HARDWARE_CONFIG;
        	if (version != null && version.length() >= 10) {
        		String flag = version.substring(8, 10);
        		return "03".equals(flag) || "12".equals(flag);
        	}
    	}
    	return false;
    }
 
    
	private Logger logger = LoggerFactory.getLogger(DefaultBarcodeScanner.class);

	private boolean singleShot = false;

	@Override
	public void close() {
		// Locks so that the worker read here is the one the worker itself clears on exit;
		// interrupting it ends its join early and runs the normal cleanup.
		synchronized (this) {
			if (scanWorker != null) {
				scanWorker.cancel();
			}
		}
	}

	@Override
	public void startScan(long timeout, TimeUnit timeunit, ScannerListener listener) {
		// A non-null worker means a scan is still running; only that worker's cleanup clears it.
		if (this.scanWorker != null) {
			throw new DeviceRTException(-111, "scanner has been opened!");
		}
		this.singleShot = false;
		// Only the rear camera on models whose hardware code is not "04" needs this init call; the
		// timeout is passed in milliseconds, and a return of 0 means failure.
		if (cameraId == CAMERA_ID_REAR && !isSuffixFourModel()) {
			int result = scanner.init(1, (int)timeunit.toMillis(timeout),
	                1, false);
			if (result == 0) {
				throw new DeviceRTException(-111, "return 0!scanner init failed");
			}
		}
		
		// The worker is started before it is published, under the lock shared with close and with
		// the worker's own cleanup.
		ScanWorker scanWorker = new ScanWorker(this.scanner, listener, timeout, timeunit);
		scanWorker.start();
		synchronized (this) {
			this.scanWorker = scanWorker;
		}
	}

	@Override
	public void startScanContinuous(long timeout, TimeUnit timeunit, ScannerListener listener, boolean singleShot) {
		// The reader and dispatcher threads read this to decide whether the first result ends the
		// scan.
		this.singleShot = singleShot;
		if (this.scanWorker != null) {
			throw new DeviceRTException(-111, "scanner has been opened!");
		}		
		if (cameraId == CAMERA_ID_REAR && !isSuffixFourModel()) {
			int result = scanner.init(1, (int)timeunit.toMillis(timeout),
	                1, false);
			if (result == 0) {
				throw new DeviceRTException(-111, "return 0!scanner init failed");
			}
		}
		
		ScanWorker scanWorker = new ScanWorker(this.scanner, listener, timeout, timeunit);
		scanWorker.start();
		synchronized (this) {
			this.scanWorker = scanWorker;
		}
	}

	@Override
	public void bind(final Context context) {
		// Builds an engine from the context alone, the same form startPreview uses for the rear
		// camera on models other than "04".
		scanner = new ScanEngine(context);
	}

	@Override
	public void startPreview(Context context, SurfaceView surfaceView, int which) {
		this.cameraId = which;
		if (!isFeatureSupported(which)) {
			throw new DeviceRTException(-114, "not support cameraId");
		}
		// Rear on non-"04" models gets the context-only engine with no preview; the other
		// supported cases bind the surface with a 60 000 ms value, and only a front camera on
		// compatible firmware passes 1 as the last argument.
		if (which == CAMERA_ID_REAR && !isSuffixFourModel()) {
			scanner = new ScanEngine(context);
		} else if (which == CAMERA_ID_REAR && isSuffixFourModel())  {
			scanner = new ScanEngine(context, surfaceView, which, false, 60 * 1000, 0);
		} else if (which == CAMERA_ID_FRONT && isCompatibleFirmware()) {
			scanner = new ScanEngine(context, surfaceView, which, false, 60 * 1000, 1);
		} else if (which == CAMERA_ID_FRONT && !isCompatibleFirmware()) {
			scanner = new ScanEngine(context, surfaceView, which, false, 60 * 1000, 0);
		} else {
			throw new DeviceRTException(-114, "not support cameraId");
		}
	}

	private ScanEngine scanner;

	/**
	 * Volatile so startScan sees a worker set or cleared by another thread.
	 */
	private volatile ScanWorker scanWorker = null;

	@Override
	public boolean isFeatureSupported(int featureId) {
		switch (featureId) {
		case CAMERA_ID_REAR:
			if (checkVersion(featureId)) {
				String version = DeviceInfo.Version.HARDWARE_CONFIG;
	        	if (version != null && version.length() >= 10) {
	        		// Characters 8–9 of the hardware config decide support; for example, code "11"
	        		// supports both the rear and the front camera.
	        		String flag = version.substring(8, 10);
	        		return "01".equals(flag) || "03".equals(flag) || "04".equals(flag) 
	        				|| "11".equals(flag) || "12".equals(flag);
	        	}
			}
		 
		case CAMERA_ID_FRONT:
			if  (checkVersion(featureId)) {
				String version = DeviceInfo.Version.HARDWARE_CONFIG;
	        	if (version != null && version.length() >= 10) {
	        		String flag = version.substring(8, 10);
	        		return "10".equals(flag) || "11".equals(flag) || "12".equals(flag);
	        	}
			}
		default:
			return false;
		}
		
	}
		
	private boolean isSuffixFourModel() {
		// checkVersion(1) passes on every platform except SA1 firmware older than 1.1.12.
		if  (checkVersion(DEFAULT_ON)) {
    		String version = DeviceInfo.Version.HARDWARE_CONFIG;
	    	if (version != null && version.length() >= 10) {
	    		String flag = version.substring(8, 10);
	    		// Hardware code "04" marks the model whose rear camera uses a preview-backed
	    		// engine and skips the scan init call.
	    		return "04".equals(flag) ;
	    	}
    	} 
    	return false;
	}

	private class ScanWorker extends Thread {
		private ScanEngine scanner;
		private ScannerListener listener;
		private ScanReader scanReader;
		private long timeout;
		private TimeUnit timeunit;

		public ScanWorker(ScanEngine scanner, ScannerListener listener, long timeout, TimeUnit timeunit) {
			this.scanner = scanner;
			this.timeout = timeout;
			this.timeunit = timeunit;
			this.listener = listener;
			scanReader = new ScanReader(scanner, listener);
		}

		public void cancel() {
			interrupt();
		}

		@Override
		public void run() {
			try {
				scanReader.start();// 读取线程开启
				// Waits until the reader ends, for example after one single-shot result, or until
				// the timeout passes; cancel interrupts this wait.
				scanReader.join(timeunit.toMillis(timeout));
			} catch (InterruptedException e) {
				// 被中断时直接进入清理
			} catch (Exception e) {
				logger.error("scanThread meet error!", e);
			} finally {
				// 读取线程中断
				scanReader.stopRequested = true;
				try {
					// 扫描器中断
					scanner.release();
				} catch (Exception e) {
					logger.warn("failed to release scanner!", e);
				} finally {
					// onCancel runs on its own thread after every scan end, timeout included, so a
					// slow listener does not delay clearing scanWorker.
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								listener.onCancel();
							} catch (Exception e) {
								logger.warn("failed to do scanner finished!", e);
							}
						}
					}).start();
					synchronized (DefaultBarcodeScanner.this) {
						// Clearing the field lets startScan accept the next scan.
						scanWorker = null;
					}
				}
			}
		}
	}

	private class ScanReader extends Thread {
		private volatile boolean stopRequested = false;
		private ScanEngine scanner;
		private LinkedBlockingQueue<String> resultQueue = new LinkedBlockingQueue<String>();
		private ResultDispatcher resultDispatcher;

		public ScanReader(ScanEngine scanner, ScannerListener listener) {
			this.scanner = scanner;
			this.resultDispatcher = new ResultDispatcher(listener, resultQueue);
			// The dispatcher starts as soon as the worker is built, before the reader thread
			// itself starts.
			this.resultDispatcher.start();
		}

		@Override
		public void run() {
			try {
				for (;;) {
					String input = (String) scanner.readResult();// 读取扫描码
					if (stopRequested) {
						return;// 停止读取线程
					}
					// Only results that begin with "S" are kept, with that prefix removed; for
					// example, "S12345" queues "12345". In single-shot mode the first such result
					// ends the reader.
					if (input != null && input.startsWith("S") && DefaultBarcodeScanner.this.singleShot) {
						resultQueue.put(input.substring(1));
						//进入单次扫描模式进行逻辑处理
						Thread.sleep(10);
						return;//结束线程
					}
					if (input != null && input.startsWith("S")) {
						resultQueue.put(input.substring(1)); // 将字符串移除掉特殊字符"S"
					}
					Thread.sleep(10);
				}
			} catch (Exception e) {
				logger.error("failed to do scan!", e);
			} finally {
				try {
					// 非单次扫描或无待回调结果时，读取线程结束后同时结束回调线程；单次扫描有结果时回调线程在回调后自行结束
					if (!DefaultBarcodeScanner.this.singleShot || resultQueue.isEmpty()) {
						resultDispatcher.interrupt();
					}
				} catch (Exception e) {
					logger.warn("stop ScanThread failed!", e);
				}
			}
		}

	}

	private class ResultDispatcher extends Thread {
		private LinkedBlockingQueue<String> resultQueue;
		private ScannerListener listener;
		private volatile boolean stopped = false;

		public ResultDispatcher(ScannerListener listener, LinkedBlockingQueue<String> resultQueue) {
			this.resultQueue = resultQueue;
			this.listener = listener;
		}

		@Override
		public void interrupt() {
			super.interrupt();
			stopped = true;
		}

		@Override
		public void run() {
			try {
				for (;;) {
					if (Thread.currentThread().isInterrupted() || stopped) {
						return;
					}
					ArrayList<String> list = new ArrayList<String>();
					// Drains every queued result into one onScanned batch; because the loop polls
					// every 300 ms, results read within that window arrive together.
					int size = resultQueue.drainTo(list);// 取出所有扫描的条码
					if (size > 0) {
						try {
							listener.onScanned(list.toArray(new String[size]));// 返回扫描信息给APP
						} catch (Exception e) {
							logger.warn("process scannerlistener failed!", e);
						} finally {
							// 如果是单次扫描结束回调线程
							if (DefaultBarcodeScanner.this.singleShot) {
								// The self-interrupt makes the following sleep throw, which ends
								// the thread after the first batch.
								this.interrupt();
							}
						}
					}
					Thread.sleep(300);
				}
			} catch (InterruptedException e) {
				// just ignore
			} catch (Exception e) {
				logger.warn("HandleResultThread meeting failed!", e);
			}
		}
	}
}
