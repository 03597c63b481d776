/*
 * Application subclass that keeps process-wide login state and runs startup work. onCreate stores
 * the instance in mInstance, so every static accessor here reads or writes flags on that one
 * object and needs onCreate to have run first. At startup it registers on the shared bus, sets up
 * crash reporting with build and user details, creates notification channels and sends a coverage
 * request. Later, each UI state response other than BOOTSTRAP triggers payment initialisation.
 */
package com.ralvirex.premiumapp3;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDexApplication;

import com.ralvirex.premiumapp3.debug.Debug;
import com.ralvirex.premiumapp3.events.EVENT_UI_STATE_RESPONSE;
import com.ralvirex.premiumapp3.feeddata.UserProfile;
import com.ralvirex.premiumapp3.services.ServiceAPI;
import com.ralvirex.premiumapp3.utils.MainThreadBus;
import com.ralvirex.premiumapp3.utils.Utility;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;

import io.fabric.sdk.android.Fabric;

import org.greenrobot.eventbus.Subscribe;

/**
 * Main App singleton entry point
 */
public class ApplicationInstance extends MultiDexApplication {

    /**
     * Set at the start of onCreate. Every static accessor dereferences it, so none may be called
     * before onCreate.
     */
    public static ApplicationInstance mInstance;
    /**
     * Obtained when the class loads, then registered with this instance in onCreate.
     */
    public static MainThreadBus mBus = MainThreadBus.getInstance();
    /**
     * Set in onCreate and reset in setLogin; clearStartTime sets it to 0.
     */
    private long startTime;
    private boolean isLogin;
    private boolean isRegistration;
    private boolean isUpdatedSettings;

    static public long getStartTime() {
        return mInstance.startTime;
    }

    static public void clearStartTime() {
        mInstance.startTime = 0;
    }

    /**
     * Clears login, so after either setter at most one of the two flags is true.
     */
    static public void setRegistration() {
        mInstance.isLogin = false;
        mInstance.isRegistration = true;
    }

    static public boolean isRegistration() {
        return mInstance.isRegistration;
    }

    /**
     * Moves the start time to the moment of login, replacing the value from onCreate.
     */
    static public void setLogin() {
        mInstance.startTime = System.currentTimeMillis(); // record when we logged in
        mInstance.isRegistration = false;
        mInstance.isLogin = true;
    }

    static public boolean isLogin() {
        return mInstance.isLogin;
    }

    /**
     * Only ever set to true here; nothing shown resets it.
     */
    static public void setUpdatedSettings() {
        mInstance.isUpdatedSettings = true;
    }

    static public boolean isUpdatedSettings() {
        return mInstance.isUpdatedSettings;
    }

    /**
     * Logs and still returns null when onCreate has not run, so callers must handle null.
     */
    static public Context getContext() {
        if (mInstance == null) {
            Debug.info("bad context");
        }
        return mInstance;
    }

    @Override
    public void onCreate() {
        // Assigned first so that the calls below, and anything they reach through getContext or
        // the statics, see this instance.
        mInstance = this;
        Debug.info();
        startTime = System.currentTimeMillis();

        // Times the whole init; stopped at the end of onCreate.
        long stopwatch = Debug.StopWatchStart();
        super.onCreate();

        // Lets handleUIStateResponse receive EVENT_UI_STATE_RESPONSE posts.
        mBus.register(this);

        // Fabric must be initialised before the Crashlytics calls below.
        Fabric.with(this, new Answers(), new Crashlytics());

        // field for failure logging
        Crashlytics.setString("AGENT_ID", BuildConfig.AGENT_ID);
        Crashlytics.setString("FLAVOR", BuildConfig.FLAVOR);

        // Record user details
        UserProfile userProfile = UserProfile.getInstance();
        // A user id above 0 counts as a stored user; otherwise no identity is attached to crash
        // reports.
        if (userProfile.getUserId() > 0) {
            Crashlytics.setUserIdentifier(String.valueOf(userProfile.getUserId()));
            Crashlytics.setUserEmail(userProfile.getUserName());
            Crashlytics.setUserName(userProfile.getFullName());
        }

        createNotificationChannel();

        ServiceAPI.sendGetCabXOperatorCoverage();

        Debug.StopWatchStop("application init took ", stopwatch);
    }

    /**
     * Creates two channels. Notifications must use one of these exact id strings to land in them.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // getSystemService may return null, in which case no channel is created.
            if(notificationManager != null) {
                String name = getString(R.string.event_channel_name);
                // High importance lets event notifications make a sound and show as heads-up.
                NotificationChannel channel = new NotificationChannel("EVENT_SERVICE_CHANNEL_ID", name, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);

                name = getString(R.string.market_channel_name);
                channel = new NotificationChannel("MARKETING_SERVICE_CHANNEL_ID", name, NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Runs for every response the bus delivers, so initialisation can happen more than once.
     */
    @Subscribe
    public void handleUIStateResponse(EVENT_UI_STATE_RESPONSE p_stateResponse) {
        if(p_stateResponse.getUIState() != ServiceAPI.UI_STATE.BOOTSTRAP) {
            Utility.judoPayInitialise();
        }
    }
}
