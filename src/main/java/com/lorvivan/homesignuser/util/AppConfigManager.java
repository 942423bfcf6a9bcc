/*
 * Holds one TextToSpeech engine in a lazily made singleton. ready turns true only after the
 * engine's start callback reports success.
 */
package com.lorvivan.homesignuser.util;

import android.speech.tts.TextToSpeech;

import com.lorvivan.homesignuser.entrance.HsuSdk;

import java.util.Locale;

/**
 * The module's speech output (the TCM questionnaire reads its questions aloud): load() prepares
 * the engine once at start-up, speak() reads a text, stop() interrupts, release() frees it.
 */
public class AppConfigManager {
    private static AppConfigManager instance;
    private TextToSpeech tts;
    private boolean ready;

    public static synchronized AppConfigManager getInstance() {
        if (instance == null) instance = new AppConfigManager();
        return instance;
    }

    public void load() {
        // load does nothing if an engine already exists or the app context is null, so repeated
        // calls create at most one engine.
        if (tts != null || HsuSdk.getApp() == null) return;
        tts = new TextToSpeech(HsuSdk.getApp(), status -> {
            ready = status == TextToSpeech.SUCCESS;
            if (ready) tts.setLanguage(Locale.CHINA);
        });
    }

    public void speak(String text) {
        if (tts == null) load();
        // Speech is skipped until the start callback sets ready, so a speak call that itself
        // triggers load is not voiced. QUEUE_FLUSH drops any text still being read.
        if (tts != null && ready) tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "hsu_speak");
    }

    public void stop() {
        if (tts != null) tts.stop();
    }

    public void release() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            // tts is cleared so that a later load or speak builds a new engine.
            tts = null;
            ready = false;
        }
    }
}
