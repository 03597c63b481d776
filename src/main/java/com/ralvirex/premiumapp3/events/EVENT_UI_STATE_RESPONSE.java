/*
 * Carries on the bus the UI state the app should move to. CabXOperatorCoverage posts it with
 * BOOKING, LOGIN or BOOTSTRAP.
 */
package com.ralvirex.premiumapp3.events;

import com.ralvirex.premiumapp3.services.ServiceAPI;

public class EVENT_UI_STATE_RESPONSE {
    private final ServiceAPI.UI_STATE mUIState;

    public EVENT_UI_STATE_RESPONSE(ServiceAPI.UI_STATE p_uiState) {
        mUIState = p_uiState;
    }

    public ServiceAPI.UI_STATE getUIState() {
        return mUIState;
    }
}
