/*
 * Fetches the operator coverage feed, which Gson fills with a status and the operator's settings,
 * and turns the outcome into a UI state event. performDownload builds the URL and runs a
 * Tasks.Download on the shared executor. That task then calls isSuccess on the parsed feed and
 * posts the event returned by the matching event method.
 */
package com.ralvirex.premiumapp3.feed;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import com.ralvirex.premiumapp3.BuildConfig;
import com.ralvirex.premiumapp3.events.EVENT_UI_STATE_RESPONSE;
import com.ralvirex.premiumapp3.feeddata.UserProfile;
import com.ralvirex.premiumapp3.services.ServiceAPI;
import com.ralvirex.premiumapp3.services.Tasks;
import com.ralvirex.premiumapp3.utils.Settings;
import com.google.gson.annotations.SerializedName;

public class CabXOperatorCoverage extends BaseClass {
    @SerializedName("status")
    private String mStatus;
    @SerializedName("settings")
    private Settings.TranslatedSettings mSettings;

    public static AsyncTask performDownload(Bundle p_metaData, ServiceAPI.CompleteInterface p_callback) {
        // Builds the path TaxiProApi.svc/CabXOperatorCoverage/application id/agent id over https
        // to TARGET_HOST. encodedAuthority takes the host exactly as written, so a host:port value
        // works.
        Uri sourceURI = new Uri.Builder().scheme("https").encodedAuthority(BuildConfig.TARGET_HOST).appendPath("TaxiProApi.svc")
                .appendPath("CabXOperatorCoverage").appendPath(BuildConfig.CLIENT_API_APPLICATION_ID).appendPath(BuildConfig.AGENT_ID).build();
        // Any String entries of getDefaults are sent as request headers by Tasks.Download; other
        // values are skipped.
        return new Tasks.Download<CabXOperatorCoverage>(CabXOperatorCoverage.class, p_metaData, p_callback,
                sourceURI.toString(), getDefaults(p_metaData)).executeOnExecutor(executorService);
    }

    // Keeps the operator's settings; the UI moves to booking when a user is stored, else to login.
    @Override
    public Object getEventTypeSuccess(Bundle p_metaData) {
        // The settings are stored before the event is returned for posting, so state subscribers
        // already see the new key. A feed without settings stores null.
        Settings.getInstance().setTranslatedSettings(mSettings);
        // An id above zero counts as a user; with no stored profile the id is 0, which gives
        // LOGIN.
        boolean hasUser = UserProfile.getInstance().getUserId() > 0;
        return new EVENT_UI_STATE_RESPONSE(hasUser ? ServiceAPI.UI_STATE.BOOKING : ServiceAPI.UI_STATE.LOGIN);
    }

    @Override
    public Object getEventTypeError(Bundle p_metaData) {
        // Failures that were not timeouts reach this method, including a parsed status other than
        // OK. They send the app back to BOOTSTRAP.
        return new EVENT_UI_STATE_RESPONSE(ServiceAPI.UI_STATE.BOOTSTRAP);
    }

    @Override
    public boolean isSuccess() {
        // The comparison is exact and case-sensitive. A missing status, as in the empty feed built
        // from {}, counts as a failure.
        return mStatus != null && mStatus.contentEquals("OK");
    }
}
