/*
 * Runs feed requests off the main thread and reports back through the bus and an optional
 * callback. doInBackground returns the parsed feed or null, and records timeouts in mTimedOut.
 * onPostExecute then picks the success, timeout or error event, taking it from an empty feed when
 * nothing parsed. A cancelled task posts the cancelled event instead, and null events are never
 * posted.
 */
package com.ralvirex.premiumapp3.services;

import android.os.AsyncTask;
import android.os.Bundle;

import com.ralvirex.premiumapp3.ApplicationInstance;
import com.ralvirex.premiumapp3.debug.Debug;
import com.ralvirex.premiumapp3.feed.BaseClass;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;

public class Tasks {
    /**
     * Downloads a feed as JSON, sending each String parameter as a request header, then posts the
     * feed's success, timeout or error event on the bus.
     */
    public static class Download<T extends BaseClass> extends AsyncTask<Void, Void, T> {
        /**
         * Applied separately to connecting and to each read, so a slow answer can take longer than
         * 20 seconds in total.
         */
        private static final int TIMEOUT = 20000; // milliseconds
        private final Class<T> mClass;
        private final Bundle mMetaData;
        private final ServiceAPI.CompleteInterface mCallback;
        private final String mURL;
        private final Bundle mParams;
        /**
         * Set in doInBackground and read in onPostExecute, which AsyncTask runs afterwards with
         * the write visible.
         */
        private boolean mTimedOut;

        public Download(Class<T> p_class, Bundle p_metaData, ServiceAPI.CompleteInterface p_callback, String p_url, Bundle p_params) {
            mClass = p_class;
            mMetaData = p_metaData;
            mCallback = p_callback;
            mURL = p_url;
            mParams = p_params;
        }

        @Override
        protected T doInBackground(Void... p_unused) {
            try {
                URLConnection connection = new URL(mURL).openConnection();
                connection.setConnectTimeout(TIMEOUT);
                connection.setReadTimeout(TIMEOUT);
                for (String key : mParams.keySet()) {
                    // Values that are not strings are skipped and never sent as headers.
                    if (mParams.get(key) instanceof String) {
                        connection.setRequestProperty(key, mParams.getString(key));
                    }
                }
                // The reader is closed even when Gson throws. An HTTP error status makes
                // getInputStream throw, and that lands in the general catch.
                try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                    return new Gson().fromJson(reader, mClass);
                }
            } catch (SocketTimeoutException e) {
                // Connect and read timeouts both end here and lead to the timeout event. Every
                // other failure, bad JSON included, leads to the error event.
                mTimedOut = true;
            } catch (Exception e) {
                Debug.info("download failed: " + e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(T p_result) {
            // A parsed feed can still fail, for example when its status is not OK.
            boolean success = p_result != null && p_result.isSuccess();
            // When nothing parsed, a feed with unset fields lets the event methods still run.
            T feed = p_result != null ? p_result : emptyFeed();
            // Success takes priority; otherwise a timeout picks the timeout event, and anything
            // else the error event. A 404, for example, gives null with mTimedOut false, so the
            // error event is posted.
            post(success ? feed.getEventTypeSuccess(mMetaData)
                    : mTimedOut ? feed.getEventTypeTimeout(mMetaData) : feed.getEventTypeError(mMetaData));
            // The callback runs after the post and receives the same success flag that chose the
            // event.
            if (mCallback != null) {
                mCallback.onComplete(success);
            }
        }

        @Override
        protected void onCancelled() {
            // Cancellation posts only this event and never calls the callback.
            post(emptyFeed().getEventTypeCancelled(mMetaData));
        }

        private T emptyFeed() {
            // Each call makes a new instance of the feed class, with Gson leaving its fields at
            // their defaults.
            return new Gson().fromJson("{}", mClass);
        }

        private static void post(Object p_event) {
            // An event method can return null to post nothing.
            if (p_event != null) {
                ApplicationInstance.mBus.post(p_event);
            }
        }
    }
}
