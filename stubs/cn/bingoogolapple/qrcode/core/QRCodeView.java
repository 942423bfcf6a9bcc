/* Stand-in for BGAQRCode-Android (cn.bingoogolapple, not served here): the camera scanner view.
 * There is no camera here, so a scan returns what a run fed it: feed(text) hands the text to the
 * delegate of the view that is spotting (now, or as soon as one starts spotting). Only the
 * members the project calls. */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QRCodeView extends FrameLayout {
    private static String fed;
    private static QRCodeView spotting;

    private Delegate delegate;
    private boolean cameraOpen;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public QRCodeView(Context context) {
        super(context);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** What the next scan reads. */
    public static void feed(String text) {
        fed = text;
        if (spotting != null) {
            spotting.deliver();
        }
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * In this stub only a flag is set, unlike BGAQRCode-Android, which opens the device camera and
     * shows its preview.
     */
    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        cameraOpen = false;
        stopSpot();
    }

    /**
     * The body is empty in this stub, unlike BGAQRCode-Android, which makes its scan box visible.
     */
    public void showScanRect() {
    }

    public void startSpot() {
        spotting = this;
        deliver();
    }

    public void stopSpot() {
        if (spotting == this) {
            spotting = null;
        }
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    private void deliver() {
        if (fed == null || !cameraOpen || delegate == null) {
            return;
        }
        final String result = fed;
        fed = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(result);
                }
            }
        });
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
