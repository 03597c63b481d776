/*
 * Holds the UI states, the completion callback type and the coverage request. That request sends
 * empty metadata and no callback, so its result arrives only as a bus event.
 */
package com.ralvirex.premiumapp3.services;

import android.os.Bundle;

import com.ralvirex.premiumapp3.feed.CabXOperatorCoverage;

public class ServiceAPI {
    public enum UI_STATE { BOOTSTRAP, LOGIN, BOOKING }

    public interface CompleteInterface {
        /**
         * True only when a feed was parsed and its isSuccess returned true.
         */
        void onComplete(boolean p_success);
    }

    // The answer posts an EVENT_UI_STATE_RESPONSE.
    public static void sendGetCabXOperatorCoverage() {
        CabXOperatorCoverage.performDownload(new Bundle(), null);
    }
}
