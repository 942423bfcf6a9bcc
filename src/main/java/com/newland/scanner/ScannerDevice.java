/*
 * Drives a barcode scanner through a ScanUtil instance that bind or startPreview creates, the
 * latter after checking the camera against the module's hardware code and version. startScan and
 * startScanContinuous start one session thread. That session owns a reader thread, which polls
 * results and queues those starting with "S" with the prefix removed, and a handler thread, which
 * drains the queue every 300 ms to the listener. The session waits for the reader up to the
 * timeout, then stops it, releases the device, reports onCancel and clears scanThread so that
 * another scan can start.
 */
package com.newland.scanner;

import android.content.Context;
import android.view.SurfaceView;

import com.newland.me.scanner.DefaultBarcodeScanner;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.module.common.g.ScannerListener;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * <pre>
 * 扫码枪
 * </pre>
 */
public class ScannerDevice implements com.newland.mtype.module.common.scanner.ScannerDevice {
	
	public static final int CAMERA_OPTION_A = 1;
	public static final int CAMERA_OPTION_B = 0;
	public static final int CAMERA_OPTION_C = 0;
	public static final int CAMERA_OPTION_D = 2;
	public static final int CAMERA_OPTION_E = 1;
	public static final int CAMERA_OPTION_F = 2;
	public static final int CAMERA_OPTION_G = 1;
	public static final int CAMERA_OPTION_H = 1;
	public static final int CAMERA_OPTION_I = 0;
	
	
	/**
	 * 默认摄像头设备ID
	 */
	private static final int DEFAULT_CAMERA_ID = 1;

    private static final int DEFAULT_CAMERA_NONE = 0;
	/**
	 * 摄像头设备ID
	 */
	private int cameraId = DEFAULT_CAMERA_ID;
				
	/**
	 * scan device
	 */
	private android.newland.scan.ScanUtil scanDevice;

	private com.newland.mtype.log.Logger logger=com.newland.mtype.log.LoggerFactory.getLogger(ScannerDevice.class);
	/**
	 * When true, the reader stops after the first queued result and the handler stops after the
	 * first delivery.
	 */
	private boolean singleShot = false;
	/**
	 * 扫码线程
	 */
	private volatile ScanSessionThread scanThread=null;
	
	@Override
	public void close() {
		// Only interrupts the session. Release and cleanup run in the session's finally block, so
		// scanThread stays set, and new starts are rejected, until that thread finishes.
		synchronized (this) {
			if (null != scanThread) {
				this.scanThread.cancel();
			}
		}
	}
	
	@Override
	public synchronized void startScan(long timeout, TimeUnit timeUnit, ScannerListener listener) {
		// Only one session may exist; the field stays non-null until the running session's finally
		// block clears it.
		if (null != scanThread) {
			throw new DeviceRTException(-111,"scanner has been opened!");
		}
		this.singleShot = false;
		// DEFAULT_CAMERA_ID equals CAMERA_OPTION_A, so without startPreview this branch is taken;
		// a non-04 model must be initialized with the timeout in milliseconds, and a return of 0
		// means failure.
		if(cameraId == CAMERA_OPTION_A){
			if(!isModel04()){
				int ret = scanDevice.initScanner(1, (int) timeUnit.toMillis(timeout),1,false);
				if (0 == ret) {
					throw new DeviceRTException(-111, "return 0!scanner init failed");
				}
			}
		}

		// The session starts before it is stored, but this method holds the lock that the session
		// needs to clear the field, so the field is stored before the session can clear it.
		ScanSessionThread scanThread=new ScanSessionThread(scanDevice, listener,timeout,timeUnit);
		scanThread.start();
		synchronized (this) {
			this.scanThread=scanThread;
		}
	}
	@Override
	public synchronized void startScanContinuous(long l, TimeUnit timeUnit, ScannerListener listener,boolean singleShot)
	{
		if (null != scanThread) {
			throw new DeviceRTException(-111,"scanner has been opened!");
		}
		// singleShot is set after the busy check, so a rejected call leaves it as is. It is read by
		// the reader and handler threads of the running session.
		this.singleShot = singleShot;
		// Same camera-A initialization as in startScan.
		if(cameraId == CAMERA_OPTION_A){
			if(!isModel04()){
				int ret = scanDevice.initScanner(1, (int) timeUnit.toMillis(l),1,false);
				if (0 == ret) {
					throw new DeviceRTException(-111, "return 0!scanner init failed");
				}
			}
		}
		
		ScanSessionThread scanThread=new ScanSessionThread(scanDevice, listener,l,timeUnit);
		scanThread.start();
		synchronized (this) {
			this.scanThread=scanThread;
		}
	}
	
	@Override
	public void bind(Context context) {
		// Creates a ScanUtil without a surface; startPreview replaces it with one chosen for the
		// camera.
		scanDevice = new android.newland.scan.ScanUtil(context);
	}

	@Override
	public void startPreview(Context ctx, SurfaceView surface, int cameraId) {
		// Stored before the support check, so a rejected id still stays in cameraId for later
		// starts.
		this.cameraId = cameraId;
		if(!isFeatureSupported(cameraId)){
			throw new DeviceRTException(-114,"not support cameraId");
		}
		// Camera A uses the plain constructor on non-04 models, with initScanner called at scan
		// start, and the surface constructor on 04 models; camera B passes 1 as the last argument
		// only for supported 03/12 models, otherwise 0.
		if(cameraId == CAMERA_OPTION_A){
			if(!isModel04())
				scanDevice = new android.newland.scan.ScanUtil(ctx);
			else{
				scanDevice = new android.newland.scan.ScanUtil(ctx, surface, cameraId,false,60000,0);
			} 
		}
		else if(cameraId == CAMERA_OPTION_B && isSupportedModel())
			scanDevice = new android.newland.scan.ScanUtil(ctx, surface, cameraId,false,60000,1);
		else if(cameraId == CAMERA_OPTION_B && !isSupportedModel()){
			scanDevice = new android.newland.scan.ScanUtil(ctx, surface, cameraId,false,60000,0);
		}
			
		else
			throw new DeviceRTException(-114,"not support cameraId");
	}
	
	/***
	 * 是否为04机型
	 */
	private boolean isModel04() {
	    // The model code is the two characters at indices 8 and 9 of hardwareInfo, so
	    // "ABCDEFGH04X" gives "04"; null or shorter info counts as not 04.
	    if (isVersionOk(CAMERA_OPTION_A)) {
	        String hw = android.newland.info.DeviceInfo.ScanModule.hardwareInfo;
	        if (hw != null && hw.length() >= 10) {
	            String temp = hw.substring(8, 10);
	            if ("04".equals(temp)) {
	                return true;
	            }
	        }
	    }
	    
        return false;
	}
	
	/**
	 * 判断机型是否为03或12机型（cameraId为0时版本需满足条件）
	 */
	private boolean isSupportedModel()
	{
	    boolean result = false;
	    
		// Needs both the camera-B version rule and model code 03 or 12; any other case returns
		// false.
		if (isVersionOk(CAMERA_OPTION_B)) {
		    String hw = android.newland.info.DeviceInfo.ScanModule.hardwareInfo;
	        if (hw != null && hw.length() >= 10) {
	            String temp = hw.substring(8, 10);
	            if ("03".equals(temp) || "12".equals(temp)) {
                    result = true;
                }
	        }
		}
		
		return result;
	}

	/**
	 * 模块版本是否满足条件
	 */
	private boolean isVersionOk(int cameraId) {
		String v;
		boolean result = false;
		// Prefix letters are stripped, then versions are compared part by part, numerically where
		// both parts are digits. With v = "1.1.13", compareVersion("1.1.12", v) is negative, so
		// the requirement passes.
		v = android.newland.info.DeviceInfo.ScanModule.version.replaceAll("V", "");
		v = v.replace("T", "");

		// SA1 rejects camera B and needs at least 1.1.12 for other ids; SA2 needs at least 2.0.15
		// only for camera B; any other model passes.
		if ("SA1".equals(android.newland.info.DeviceInfo.ScanModule.model)) {
		    // SA1 不支持 cameraId 为 0
			if (cameraId == CAMERA_OPTION_B) {
				result = false;
			} else {
				String versionReq = "1.1.12";
				if (DefaultBarcodeScanner.compareVersion(versionReq, v) <= 0) {
					result = true;
				}
			}
		} else if ("SA2".equals(android.newland.info.DeviceInfo.ScanModule.model)) {
		    // SA2 仅在 cameraId 为 0 时检查版本
			if (cameraId == CAMERA_OPTION_B) {
				String version = "2.0.15";
				
				if (DefaultBarcodeScanner.compareVersion(version, v) <= 0) {
					result = true;
				}
			} else {
				result = true;
			}
		} else {
			result = true;		
		}
		
		return result;		
	}
	
	@Override
	public boolean isFeatureSupported(int cameraId) {
        // Camera A is supported on model codes 01, 03, 04, 11 and 12, camera B on 10, 11 and 12,
        // both only if the version rule passes; any other id is unsupported.
        if (cameraId == CAMERA_OPTION_A) {
            if (!isVersionOk(cameraId))
                return false;

            String hw = android.newland.info.DeviceInfo.ScanModule.hardwareInfo;
            if (hw != null && hw.length() >= 10) {
                // 硬件信息第8-10位为机型码
                String temp = hw.substring(8, 10);
                if ("01".equals(temp) || "03".equals(temp) || "04".equals(temp)
                        || "11".equals(temp) || "12".equals(temp)) {
                    return true;
                }
            }
        } else if (cameraId == CAMERA_OPTION_B) {
            if (!isVersionOk(cameraId))
                return false;

            String hw = android.newland.info.DeviceInfo.ScanModule.hardwareInfo;
            if (hw != null && hw.length() >= 10) {
                String temp = hw.substring(8, 10);
                if ("10".equals(temp) || "11".equals(temp) || "12".equals(temp)) {
                    return true;
                }
            }
        }
        
        return false;
    }
	
    private class ScanReaderThread extends Thread {
		private volatile boolean stopped=false;
		/**
		 * Shared with the handler thread: the reader puts results in, the handler drains them.
		 */
		private LinkedBlockingQueue<String> scannedQueue=new LinkedBlockingQueue<String>();

		private android.newland.scan.ScanUtil scanDevice;
		private ResultHandlerThread resultHandler;
		public ScanReaderThread(android.newland.scan.ScanUtil scanDevice, ScannerListener listener) {
			this.scanDevice=scanDevice;
			// The handler starts here, when the session is constructed, before the reader itself
			// is started.
			resultHandler=new ResultHandlerThread(listener,scannedQueue);
			resultHandler.start();
		}

		@Override
		public void run() {
			try {
				while (true) {
					String content = (String) scanDevice.getScanResult();
					// The stop flag is checked only after getScanResult returns, so a result read
					// after a stop request is dropped.
					if (stopped) {
						break;
					}
					// A result "S12345" queues "12345"; in single-shot mode the loop ends after
					// that first result.
					if (null!=content&&content.startsWith("S") && singleShot) {
						scannedQueue.put(content.substring(1));
						Thread.sleep(10);
						break;
					}
					
					if (null!=content&&content.startsWith("S")) {
						scannedQueue.put(content.substring(1));
					}
					Thread.sleep(10);
				}
			} catch (Exception e) {
				logger.error("failed to do scan!", e);
			} finally {
				try {
					// In single-shot mode with a result queued the handler stops itself after the
					// delivery, so it is not interrupted here.
					if(!singleShot || scannedQueue.isEmpty())
						resultHandler.interrupt();
				} catch (Exception e1) {
					logger.warn("stop ScanThread failed!",e1);
				}
			}
		}
	}

    private class ResultHandlerThread extends Thread {
		private volatile boolean stopped=false;

		private LinkedBlockingQueue<String> scannedQueue;
		private ScannerListener listener;
		public ResultHandlerThread(ScannerListener listener,LinkedBlockingQueue<String> scannedQueue) {
			this.scannedQueue=scannedQueue;
			this.listener=listener;
		}
		/**
		 * Also sets stopped, which run checks each pass along with the interrupt status, so the
		 * stop request is still seen if that status has been cleared, for example by code in the
		 * listener.
		 */
		@Override
		public void interrupt()
		{
			super.interrupt();
			this.stopped = true;
			return ;
		}
		@Override
		public void run() {
			try{
				while (true) {
					if (Thread.currentThread().isInterrupted()) {
						break;
					}
					if(stopped){
						break;
					}
					ArrayList<String> list = new ArrayList<String>();
					// drainTo takes every queued result at once, so two codes read within one 300
					// ms pause reach onScanned as one array of length 2.
					int size = scannedQueue.drainTo(list);
					if (size > 0) {
						try {
							listener.onScanned(list.toArray(new String[size]));
						} catch (Exception e1) {
							logger.warn("process scannerlistener failed!",e1);
						}finally{
							// In single-shot mode the handler stops itself after the first
							// delivery, even if the listener threw.
							if(singleShot)
								this.interrupt();
						}
						
					}
					Thread.sleep(300);
				}
			}catch(InterruptedException e){
			}catch(Exception e){
				logger.warn("HandleResultThread meeting failed!",e);
			}
		}
	}

	private class ScanSessionThread extends Thread {
		private android.newland.scan.ScanUtil scanDevice;
		private long timeout;
		private TimeUnit timeUnit;
		private ScannerListener listener;
		private ScanReaderThread readerThread;

		public ScanSessionThread(android.newland.scan.ScanUtil scanDevice, ScannerListener listener,long timeout, TimeUnit timeUnit) {
			this.scanDevice=scanDevice;
			this.timeout=timeout;
			this.timeUnit=timeUnit;
			this.listener=listener;
			// Building the reader also starts the handler, on the caller's thread.
			readerThread=new ScanReaderThread(scanDevice,listener);
		}

		public void cancel(){
			this.interrupt();
		}

		@Override
		public void run() {
			try {
				readerThread.start();
				// The session ends when the reader exits, the timeout elapses or cancel interrupts
				// this thread; a timeout of 0 makes join wait with no limit.
				readerThread.join(this.timeUnit.toMillis(this.timeout));
			} catch (InterruptedException ignore) {

			} catch (Exception e) {
				ScannerDevice.this.logger.error("scanThread meet error!", e);
			} finally {
				// Only requests a stop; the reader leaves its loop after its current getScanResult
				// call returns.
				readerThread.stopped=true;
				try {
					scanDevice.release();
				} catch (Exception e1) {
					logger.warn("failed to release scanner!",e1);
				}finally{
					// onCancel runs on its own thread at the end of every session, including after
					// a single-shot result, and is started before scanThread is cleared.
					new Thread(new Runnable(){

						@Override
						public void run() {
							try {
								listener.onCancel();
							} catch (Exception e) {
								logger.warn("failed to do scanner finished!",e);
							}
						}}).start();;
					// Cleared under the device lock that the start methods hold while storing the
					// field, so a new start can only succeed after this point.
					synchronized (ScannerDevice.this) {
						scanThread=null;
					}
				}
			}
		}
	}

}
