/*
 * Base for feed requests. Static helpers put the client application id, agent id and current user
 * token into a request bundle, and a shared cached pool runs the downloads. Subclasses decide
 * success and build the success event. Error, timeout and cancelled events return null unless a
 * subclass overrides them.
 */
package com.ralvirex.premiumapp3.feed;

import android.os.Bundle;

import com.ralvirex.premiumapp3.BuildConfig;
import com.ralvirex.premiumapp3.feeddata.UserProfile;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

abstract public class BaseClass {
    public static class MetaData {
        public static String AGENT_ID = "agentId";
        public static String CLIENT_APPLICATION = "clientApplication";
        public static String TOKEN = "token";
    }

    protected static Bundle getDefaults(Bundle p_metaData) {
        p_metaData.putString(MetaData.CLIENT_APPLICATION, BuildConfig.CLIENT_API_APPLICATION_ID);
        p_metaData.putString(MetaData.AGENT_ID, BuildConfig.AGENT_ID);
        return p_metaData;
    }

    protected static void putToken(Bundle p_metaData) {
        UserProfile userProfile = UserProfile.getInstance();
        // The token is read from the profile on each call, so every request carries the current
        // user's token.
        p_metaData.putString(MetaData.TOKEN, userProfile.getToken());
    }

    /**
     * One pool for every feed request; the cached pool creates threads as needed and reuses idle
     * ones.
     */
    protected final static ExecutorService executorService = Executors.newCachedThreadPool();

    public abstract Object getEventTypeSuccess(Bundle p_metaData);

    /**
     * Returns null unless a subclass supplies an error event.
     */
    public Object getEventTypeError(Bundle p_metaData) {
        return null;
    }

    public Object getEventTypeTimeout(Bundle p_metaData) {
        return null;
    }

    public Object getEventTypeCancelled(Bundle p_metaData) {
        return null;
    }

    public abstract boolean isSuccess();
}
