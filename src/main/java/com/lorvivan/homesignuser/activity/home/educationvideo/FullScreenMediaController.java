/*
 * Extends the platform media controller with one extra button, placed in the same row as its
 * play/pause button, and passes clicks on it to a registered listener. The button is only created
 * when the controller is anchored, which VideoView.setMediaController does. setIsFullScreen looks
 * that button up, so it belongs after anchoring, as both playback activities do. One activity
 * opens the full-screen player from the button, and the other closes itself from it.
 */
package com.lorvivan.homesignuser.activity.home.educationvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;

import com.lorvivan.homesignuser.R;

import java.lang.reflect.Field;

public class FullScreenMediaController extends MediaController {
    private Context context;
    private ImageView fullScreenButton;
    private FullScreenListener listener;

    public FullScreenMediaController(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setAnchorView(View view) {
        super.setAnchorView(view);
        try {
            // Adds the full screen button next to the framework's private pause button
            Field field = MediaController.class.getDeclaredField("mPauseButton");
            field.setAccessible(true);
            ImageButton playPauseButton = (ImageButton) field.get(this);
            // The pause button is read from a private field of the platform controller, and its
            // parent row is the LinearLayout that will receive the new button.
            LinearLayout layout = (LinearLayout) playPauseButton.getParent();

            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with a null parent, so the button gets the row's default layout params when
            // it is added below.
            fullScreenButton = (ImageView) inflater.inflate(R.layout.hsu_image_button_full_screen, null);

            fullScreenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onFullScreenClick();
                    }
                }
            });
            // Appended last, so the button sits at the end of the play/pause row.
            layout.addView(fullScreenButton);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted so the lookup runs on the UI thread after pending work; the selected flag marks which
     * mode the button currently stands for.
     */
    public void setIsFullScreen(final boolean isFullScreen) {
            post(new Runnable() {
                @Override
                public void run() {
                    ImageView iv_full = findViewById(R.id.iv_full_screen);
                    iv_full.setSelected(isFullScreen);
                }
            });
    }

    public void setListener(FullScreenListener listener) {
        this.listener = listener;
    }

    public interface FullScreenListener {
        void onFullScreenClick();
    }
}
