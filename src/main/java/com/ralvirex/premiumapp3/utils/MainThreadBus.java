/*
 * Keeps one shared bus whose posts reach subscribers on the main thread. Posts made on the main
 * thread are delivered at once; posts from other threads are queued to the main looper.
 */
package com.ralvirex.premiumapp3.utils;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

// Delivers every post on the main thread.
public class MainThreadBus extends EventBus {
    private static final MainThreadBus mInstance = new MainThreadBus();

    public static MainThreadBus getInstance() {
        return mInstance;
    }

    @Override
    public void post(final Object p_event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(p_event);
        } else {
            // Off the main thread, post returns before delivery, so the poster can't assume
            // subscribers have run.
            new Handler(Looper.getMainLooper()).post(() -> MainThreadBus.super.post(p_event));
        }
    }
}
