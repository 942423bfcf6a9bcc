/*
 * Full-screen player opened from PlaybackOverlayActivity's button, with the layout named by
 * getLayoutId and the video view injected by the _ViewBinding class. initViews calls setupViews,
 * which attaches a FullScreenMediaController in its selected state, reads the "Movie" and
 * "position" extras, loads the video and seeks. Pressing the button again puts the current
 * position in a RESULT_OK intent and finishes, so the caller can resume from there. setPosition
 * clamps a stored position against duration as in PlaybackOverlayActivity.
 */
package com.lorvivan.homesignuser.activity.home.educationvideo;

import android.content.Intent;
import android.widget.VideoView;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.util.ImageEncoder;

public class VideoFullScreenActivity extends BaseActivity {

    @BindView(R.id.video_view)
    VideoView mVideoView;

    private long baseTimeMillis;
    private int position = 0;
    private long duration = -1;
    private String movieUrl;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_video_full_screen;
    }

    @Override
    public void initViews() {
        super.initViews();
        setupViews();
    }

    private void setupViews() {
        mVideoView.setFocusable(false);
        mVideoView.setFocusableInTouchMode(false);
        // Pressing the button here ends this screen and hands the current millisecond position
        // back to the caller.
        FullScreenMediaController mediaController = new FullScreenMediaController(this);
        mediaController.setListener(new FullScreenMediaController.FullScreenListener() {
            @Override
            public void onFullScreenClick() {
                Intent intent = new Intent();
                intent.putExtra("position", mVideoView.getCurrentPosition());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mVideoView.setMediaController(mediaController);
        // Selected, the button stands for the full-screen mode.
        mediaController.setIsFullScreen(true);
        movieUrl = (String) (Object) getIntent().getParcelableExtra("Movie");
        // This local shadows the position field; the seek comes after loadVideo so it applies to
        // the newly set path.
        int position = getIntent().getIntExtra("position", 0);
        loadVideo(movieUrl);
        mVideoView.seekTo(position);
    }

    /**
     * setPosition(0) runs while duration may still be -1; duration comes from
     * ImageEncoder.getVideoDuration afterwards.
     */
    public void loadVideo(String videoUrl) {
        setPosition(0);
        mVideoView.setVideoPath(videoUrl);
        baseTimeMillis = 0L;
        duration = ImageEncoder.getVideoDuration(videoUrl);
        mVideoView.start();
    }

    private void releasePlayer() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }

    /**
     * Same clamp as PlaybackOverlayActivity: with duration 60000, pos 70000 gives 60000 and pos
     * -5000 gives 0.
     */
    private void setPosition(int pos) {
        if (pos > duration) {
            position = (int) duration;
        } else if (pos < 0) {
            position = 0;
            baseTimeMillis = System.currentTimeMillis();
        } else {
            position = pos;
        }
        baseTimeMillis = System.currentTimeMillis();
    }

    public int getPosition() {
        return position;
    }
}
