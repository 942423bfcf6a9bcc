/* Stand-in for JCameraView (the CJT2325 camera library copied into medicineRemind; its camera
 * host can't run here): a preview area with a shutter and a back button. The shutter "takes" the
 * picture a run fed with feedPicture(Bitmap) and hands it to the JCameraListener; with nothing fed,
 * it tells so and takes nothing. */
package com.valterio.plugin.medicineRemind.cameralibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.valterio.plugin.medicineRemind.cameralibrary.listener.JCameraListener;
import com.valterio.plugin.medicineRemind.cameralibrary.listener.OnLeftClickListener;

public class JCameraView extends FrameLayout {
    /** setFeatures: record only (0x101 pictures only, 0x103 both). */
    private static final int BUTTON_STATE_ONLY_RECORDER = 0x102;

    private static Bitmap fedPicture;

    private final ImageView preview;
    private JCameraListener listener;
    private OnLeftClickListener leftClickListener;
    private int features;
    private boolean resumed;

    /** What the camera sees next: the picture the shutter will take (null: no camera). */
    public static void feedPicture(Bitmap picture) {
        fedPicture = picture;
    }

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        preview = new ImageView(context);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Button back = new Button(context);
        back.setText("返回");
        back.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onLeftClick();
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        Button shutter = new Button(context);
        shutter.setText("拍照");
        shutter.setOnClickListener(v -> capture());
        addView(shutter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setFeatures(int features) {
        this.features = features;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        this.listener = listener;
    }

    public void setLeftClickListener(OnLeftClickListener listener) {
        this.leftClickListener = listener;
    }

    public void onResume() {
        resumed = true;
        preview.setImageBitmap(fedPicture);
    }

    public void onPause() {
        resumed = false;
    }

    /** The shutter: takes the fed picture (while resumed and when pictures are among the features). */
    public void capture() {
        if (!resumed || features == BUTTON_STATE_ONLY_RECORDER) {
            return;
        }
        if (fedPicture == null) {
            Toast.makeText(getContext(), "相机不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        if (listener != null) {
            listener.onPictureTaken(fedPicture);
        }
    }
}
