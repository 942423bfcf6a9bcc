/*
 * Plays one video whose URI comes in the "Movie" extra, with the "title" extra shown in a
 * titlebar. onCreate builds a VideoView in code, attaches a FullScreenMediaController, reads the
 * extras and loads the video. The controller's button starts VideoFullScreenActivity with the
 * current millisecond position under request code 100, and onActivityResult seeks back to the
 * position it returns. setPosition, setPlaying, fastForward and rewind share position,
 * baseTimeMillis and duration to track a clamped position, while playbackState is changed only by
 * setPlaying, setPlaybackState and the listeners from setupPlayerListeners.
 */
package com.lorvivan.homesignuser.activity.home.educationvideo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entrance.HsuSdk;
import com.fenbetor.library.widget.titlebar.Titlebar;

import java.util.HashMap;

public class PlaybackOverlayActivity extends Activity {

    private static final String TAG = PlaybackOverlayActivity.class.getSimpleName();

    /**
     * Starts IDLE, so the first setPlaying call installs the listeners from setupPlayerListeners;
     * a completion or error puts it back to IDLE.
     */
    private LeanbackPlaybackState playbackState = LeanbackPlaybackState.IDLE;

    /**
     * Wall-clock time of the last setPosition or play start; setPlaying adds the time elapsed
     * since then to position when pausing.
     */
    private long baseTimeMillis;
    /**
     * Playback position in milliseconds, kept by setPosition within 0..duration.
     */
    private int position = 0;
    /**
     * Length in milliseconds read by loadVideo; -1 until then, and fastForward does nothing while
     * it is -1.
     */
    private long duration = -1;
    private VideoView videoView;
    private RelativeLayout container;
    private String movieUrl;
    private String title;

    public enum LeanbackPlaybackState {

        /**
         * Playing state.
         */
        PLAYING,

        /**
         * Paused state.
         */
        PAUSED,

        /**
         * Idle state.
         */
        IDLE
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hsu_activity_playback_overlay);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    /**
     * releasePlayer runs before videoView is nulled because it checks for null; the listeners and
     * URI are then cleared so no callback reaches the dropped view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
        videoView.suspend();
        videoView.setOnErrorListener(null);
        videoView.setOnPreparedListener(null);
        videoView.setOnCompletionListener(null);
        videoView.setVideoURI(null);
        videoView.setVisibility(View.INVISIBLE);
        videoView = null;
        container.removeAllViews();
    }

    private void setupViews() {
        container = findViewById(R.id.rl_content);
        if (videoView == null) {
            // Built with the application context from HsuSdk rather than this activity, and sized
            // to fill rl_content.
            videoView = new VideoView(HsuSdk.getApp());
            container.addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT,   //宽度
                    ViewGroup.LayoutParams.MATCH_PARENT);   //高度
        }
        // Returning true reports the error as handled, so the completion listener is not called
        // for it.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                return true;    //播放错误
            }
        });
        videoView.setFocusable(false);
        videoView.setFocusableInTouchMode(false);
        // Once the first video frame renders, the background is cleared to transparent, uncovering
        // the first-frame bitmap that loadVideo set as a placeholder.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START)
                            videoView.setBackgroundColor(0x00000000);
                        return true;
                    }
                });
            }
        });
        // Passes the URL and current position; request code 100 is the one onActivityResult
        // checks.
        FullScreenMediaController mediaController = new FullScreenMediaController(this);
        mediaController.setListener(new FullScreenMediaController.FullScreenListener() {
            @Override
            public void onFullScreenClick() {
                Intent intent = new Intent(PlaybackOverlayActivity.this, VideoFullScreenActivity.class);
                intent.putExtra("Movie", movieUrl);
                intent.putExtra("position", videoView.getCurrentPosition());
                startActivityForResult(intent, 100);
            }
        });
        videoView.setMediaController(mediaController);
        // Unselected, the button stands for the non-full-screen mode.
        mediaController.setIsFullScreen(false);

        movieUrl = getIntent().getStringExtra("Movie");
        title = getIntent().getStringExtra("title");
        loadVideo(movieUrl);
        Titlebar tb_title = findViewById(R.id.tb_title);
        tb_title.setTitle(title);
    }

    /**
     * The URI goes to the VideoView, and the same URI is opened again with MediaMetadataRetriever
     * to read the duration and the frame at time 0. If any step in the try throws, for example
     * Long.parseLong on a missing duration, the stack trace is printed and start() is skipped.
     */
    public void loadVideo(String videoUrl) {
        setPosition(0);
        Uri uri = Uri.parse(videoUrl);
        videoView.setVideoURI(uri);
        Log.e("test", "videoUrl: " + videoUrl);
        baseTimeMillis = 0L;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            // The full URI is passed to the retriever.
            retriever.setDataSource(uri.toString(), new HashMap<String, String>());
            String timeString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = Long.parseLong(timeString);
            Bitmap bitmap = retriever.getFrameAtTime(0);
            // Resources.getSystem() supplies the display metrics for the bitmap drawable.
            videoView.setBackground(new BitmapDrawable(Resources.getSystem(), bitmap));
            videoView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releasePlayer() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    /**
     * Clamps pos and resets baseTimeMillis in every branch. With duration 60000, pos 70000 gives
     * 60000 and pos -5000 gives 0. While duration is still -1, as in loadVideo's first
     * setPosition(0), 0 > -1, so position becomes -1.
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
        Log.d(TAG, "position set to " + position);
    }

    public int getPosition() {
        return position;
    }

    /**
     * Changes only the recorded state; the player itself is not touched.
     */
    public void setPlaybackState(LeanbackPlaybackState state) {
        playbackState = state;
    }

    /**
     * Leaving IDLE replaces the setupViews listeners with those from setupPlayerListeners. A play
     * request from a non-playing state seeks to position when above 0, starts, and restarts the
     * clock. Every other call, including play while already PLAYING, pauses and adds elapsed time:
     * position 5000 after 3000 ms of play gives setPosition(8000).
     */
    public void setPlaying(boolean play) {
        if (playbackState == LeanbackPlaybackState.IDLE) {
            setupPlayerListeners();
        }
        if (play && playbackState != LeanbackPlaybackState.PLAYING) {    //点击播放
            playbackState = LeanbackPlaybackState.PLAYING;
            if (position > 0)
                videoView.seekTo(position);
            videoView.start();
            baseTimeMillis = System.currentTimeMillis();
        } else {
            playbackState = LeanbackPlaybackState.PAUSED;
            int timeElapsedSinceStart = (int) (System.currentTimeMillis() - baseTimeMillis);
            setPosition(position + timeElapsedSinceStart);
            videoView.pause();
        }
    }

    /**
     * Jumps 10000 ms ahead, clamped to duration: at 55000 with duration 60000 it seeks to 60000.
     */
    public void fastForward() {
        if (-1 != duration) {
            int newPosition = videoView.getCurrentPosition() + (10 * 1000);
            setPosition(newPosition);
            videoView.seekTo(position);
        }
    }

    /**
     * Jumps 10000 ms back, clamped at 0: at 4000 it seeks to 0.
     */
    public void rewind() {
        int newPosition = videoView.getCurrentPosition() - (10 * 1000);
        setPosition(newPosition);
        videoView.seekTo(position);
    }

    /**
     * These listeners replace the ones from setupViews. This error listener stops playback and
     * returns false, so completion handling also runs, and the prepared listener no longer clears
     * the placeholder background.
     */
    private void setupPlayerListeners() {
        // Error listener
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                videoView.stopPlayback();
                playbackState = LeanbackPlaybackState.IDLE;
                return false;
            }
        });
        // Ready to play listener
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                if (playbackState == LeanbackPlaybackState.PLAYING) {
                    videoView.start();
                }
            }
        });

        // When playing is complete, handle transitions.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // Playback complete
                playbackState = LeanbackPlaybackState.IDLE;
            }
        });
    }

    /**
     * A result other than RESULT_OK, such as leaving the full-screen screen by the back key,
     * leaves playback as it was; a missing position extra seeks to 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            int afretPosition = data.getIntExtra("position", 0);
            videoView.resume();
            videoView.seekTo(afretPosition);
            videoView.start();
        }
    }
}
