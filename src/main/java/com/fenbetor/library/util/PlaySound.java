/*
 * Plays one raw audio resource at a time through a single shared MediaPlayer held by a lazily
 * created singleton. playSound creates the player, turns on looping and starts it only when
 * nothing is already playing. forcePlaySound first releases any current player so the new sound
 * can start. The mPlaying flag is the shared gate: it is set on a successful start and cleared by
 * releasePlayer and by onCompletion. onCompletion forwards the event to the caller's listener,
 * then releases the player and drops the stored context and listener.
 */
package com.fenbetor.library.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

public class PlaySound implements OnCompletionListener {

    private final String TAG = PlaySound.class.getSimpleName();

    private static PlaySound mInstance = null;

    private static MediaPlayer mPlayer = null;

    /**
     * Applied to every player created in playSound; while true, MediaPlayer repeats the sound and
     * does not report completion, so the stored listener is not called.
     */
    private boolean looping = true; //是否循环播放

    private boolean mPlaying = false;

    private PlaySound() {

    }

    private Context mContext;

    private OnCompletionListener mCompleteListener;

    public static PlaySound getInstance() {
        if (mInstance == null) {
            mInstance = new PlaySound();
        }
        return mInstance;
    }

    public void setCallBack(OnCompletionListener listener) {
        mCompleteListener = listener;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public boolean canPlay() {
        return !mPlaying;
    }

    /**
     * 强制播放
     * @param context
     * @param listener
     * @param resId
     * @return
     */
    public boolean forcePlaySound(Context context, OnCompletionListener listener,  int resId) {

        if(context == null) {
            return false;
        }

        if(mPlaying) {
            releasePlayer();
            mPlaying = false;
        }

        return playSound(context, listener, resId);
    }

    /**
     * 播放指定声音
     *
     * @param context
     * @param resId   audio raw 中的音频文件原生文件res id
     * @return
     */
    public boolean playSound(Context context, OnCompletionListener listener, int resId) {

        if(!mPlaying && context != null) {
            mContext = context;
            mCompleteListener = listener;
            mPlayer = MediaPlayer.create(context, resId);

            // create returns null when the resource cannot be prepared; mPlaying is still false
            // then, so a later call may try again.
            if (mPlayer == null) return false;

            mPlayer.setLooping(looping);

            mPlaying = true;

            mPlayer.setOnCompletionListener(this);
            mPlayer.start();
            return true;
        }
        else {
            return false;
        }
    }

    private void rePlay() {
        if (mPlayer != null) {
            try {
                mPlayer.stop();
                mPlayer.prepare();
                mPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        mPlaying = false;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        try {
            if (mCompleteListener != null) {
                mCompleteListener.onCompletion(mediaPlayer);
            }
            releasePlayer();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        mContext = null;
        mCompleteListener = null;
        mPlaying = false;
    }
}
