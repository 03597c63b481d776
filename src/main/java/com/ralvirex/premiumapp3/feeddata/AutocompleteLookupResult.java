/*
 * Gson model of one autocomplete prediction: a place id plus the main and secondary text.
 */
package com.ralvirex.premiumapp3.feeddata;

import com.google.gson.annotations.SerializedName;

public class AutocompleteLookupResult {
    public static class StructuredFormat {
        @SerializedName("main_text")
        public String mMainText;
        @SerializedName("secondary_text")
        public String mSecondaryText;
    }

    @SerializedName("place_id")
    public String mPlacesId;
    @SerializedName("structured_formatting")
    public StructuredFormat mStructuredFormat;
}
