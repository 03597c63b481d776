/*
 * Reads the profile afresh from preferences on every getInstance call, so each call returns a new
 * object. A profile written elsewhere shows up on the next call; this class offers no way to write
 * it.
 */
package com.ralvirex.premiumapp3.feeddata;

import android.content.Context;

import com.ralvirex.premiumapp3.ApplicationInstance;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

// The signed-in user, kept as Gson JSON in the app's SharedPreferences.
public class UserProfile {
    public static final String PREFERENCES = "UserProfile";
    public static final String KEY_PROFILE = "profile";

    /**
     * Zero means no user; CabXOperatorCoverage treats only values above zero as signed in.
     */
    @SerializedName("userId")
    private long mUserId;
    @SerializedName("userName")
    private String mUserName;
    @SerializedName("fullName")
    private String mFullName;
    @SerializedName("token")
    private String mToken;

    public static UserProfile getInstance() {
        String json = ApplicationInstance.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getString(KEY_PROFILE, "{}");
        return new Gson().fromJson(json, UserProfile.class);
    }

    public long getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getFullName() {
        return mFullName;
    }

    public String getToken() {
        return mToken;
    }
}
