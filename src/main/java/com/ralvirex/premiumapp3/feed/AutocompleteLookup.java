/*
 * Fetches address autocomplete predictions for a typed search term near a location.
 * performDownload builds the request URL from the bundle's search term and LatLng, adds client,
 * agent and token defaults to the bundle, and runs a Tasks.Download on the shared executor. The
 * JSON response fills mPredictions and mStatus. isSuccess requires both fields and an "OK" status.
 * getEventTypeSuccess then turns each prediction into a two-line PlacesAddress and wraps the list,
 * with the original search term, in EVENT_ADDRESS_PLACE_AVAILABLE.
 */
package com.ralvirex.premiumapp3.feed;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import com.ralvirex.premiumapp3.BuildConfig;
import com.ralvirex.premiumapp3.events.EVENT_ADDRESS_PLACE_AVAILABLE;
import com.ralvirex.premiumapp3.feeddata.AutocompleteLookupResult;
import com.ralvirex.premiumapp3.services.ServiceAPI;
import com.ralvirex.premiumapp3.services.Tasks;
import com.ralvirex.premiumapp3.utils.PlacesAddress;
import com.ralvirex.premiumapp3.utils.Settings;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AutocompleteLookup extends BaseClass {
    /**
     * Bundle keys the caller must fill before performDownload: the search term string and a LatLng
     * parcelable.
     */
    public static class MetaData extends BaseClass.MetaData {
        public static final String PARAM_SEARCH_TERM = "search_term";
        public static final String PARAM_LATLNG = "latlng";
    }
    @SerializedName("predictions")
    private List<AutocompleteLookupResult> mPredictions;
    @SerializedName("status")
    private String mStatus;

    /**
     * 8000 metres gives an 8 km search radius around the location.
     */
    private static final int GOOGLE_SEARCH_RADIUS = 8000; // metres
    private static final String GOOGLE_KEY_PARAM = "key=";
    private static final String GOOGLE_INPUT_PARAM = "input=";
    private static final String GOOGLE_RADIUS_PARAM = "radius=";
    private static final String GOOGLE_LANG_PARAM = "language=";
    private static final String GOOGLE_LOCATION_PARAM = "location=";

    public static AsyncTask performDownload(Bundle p_metaData, ServiceAPI.CompleteInterface p_callback) {
        // getAutocompleteURL reads only the search term and location, so getDefaults adding keys
        // to the same bundle does not change the URL.
        Tasks.Download<AutocompleteLookup> download = new Tasks.Download<AutocompleteLookup>(AutocompleteLookup.class,
                p_metaData, p_callback,
                getAutocompleteURL(p_metaData),
                getDefaults(p_metaData));
        // The shared cached pool lets several lookups run at once instead of on the default serial
        // executor.
        return download.executeOnExecutor(BaseClass.executorService);
    }

    /**
     * Adds the keys to the caller's bundle and returns that same bundle.
     */
    public static Bundle getDefaults(Bundle p_metaData) {
        BaseClass.getDefaults(p_metaData);
        BaseClass.putToken(p_metaData);
        return p_metaData;
    }

    private static String getAutocompleteURL(Bundle p_metaData) {
        String input = p_metaData.getString(AutocompleteLookup.MetaData.PARAM_SEARCH_TERM);

        // The location is dereferenced below, so the bundle must contain it.
        LatLng location = p_metaData.getParcelable(AutocompleteLookup.MetaData.PARAM_LATLNG);
        Uri sourceURI = new Uri.Builder().scheme("https").encodedAuthority(BuildConfig.TARGET_HOST)
                .appendPath("TaxiProApi.svc")
                .appendPath("Autocomplete")
                .appendPath(BuildConfig.CLIENT_API_APPLICATION_ID)
                .appendPath(BuildConfig.AGENT_ID)
                .build();

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(sourceURI.toString());
        stringBuilder.append('?');

        stringBuilder.append(GOOGLE_LANG_PARAM);
        // The default locale's language code, e.g. "en".
        stringBuilder.append(Locale.getDefault().getLanguage());
        stringBuilder.append('&');

        stringBuilder.append(GOOGLE_INPUT_PARAM);
        // Only the search term is encoded here, e.g. "king st" becomes "king%20st".
        stringBuilder.append(Uri.encode(input));
        stringBuilder.append('&');

        stringBuilder.append(GOOGLE_LOCATION_PARAM);
        // e.g. latitude 51.5 and longitude -0.12 give "location=51.5,-0.12".
        stringBuilder.append(location.latitude);
        stringBuilder.append(',');
        stringBuilder.append(location.longitude);
        stringBuilder.append('&');

        stringBuilder.append(GOOGLE_RADIUS_PARAM);
        // There is no trailing '&' here; the key adds its own separator only when it is present.
        stringBuilder.append(GOOGLE_SEARCH_RADIUS);

        String directionsAPIKey = Settings.getInstance().getTranslatedSettings().getAndroidDirectionsAPIKey();
        // With no key in the settings, the key parameter is left out entirely.
        if(directionsAPIKey != null) {
            stringBuilder.append('&');
            stringBuilder.append(GOOGLE_KEY_PARAM);
            stringBuilder.append(directionsAPIKey);
        }
        return stringBuilder.toString();
    }

    @Override
    public Object getEventTypeSuccess(Bundle p_metaData) {
        String input = p_metaData.getString(AutocompleteLookup.MetaData.PARAM_SEARCH_TERM);
        // Echoes the search term so receivers can match the result to the query that produced it.
        return new EVENT_ADDRESS_PLACE_AVAILABLE(getAddressList(), input, false);
    }

    @Override
    public boolean isSuccess() {
        // Case-sensitive exact match on "OK"; any other status, or a missing list, counts as
        // failure.
        return mPredictions != null && mStatus != null && mStatus.contentEquals("OK");
    }

    private List<PlacesAddress> getAddressList() {
        List<PlacesAddress> addressList = new ArrayList<PlacesAddress>();
        // Expects isSuccess to have passed, since mPredictions is null otherwise. An empty list
        // yields an empty address list.
        for(AutocompleteLookupResult prediction : mPredictions) {
            PlacesAddress address = new PlacesAddress(Locale.getDefault(), prediction.mPlacesId);
            address.setAddressLine(0, prediction.mStructuredFormat.mMainText);
            address.setAddressLine(1, prediction.mStructuredFormat.mSecondaryText);
            addressList.add(address);
        }
        return addressList;
    }
}
