/*
 * An Address that also keeps a place id, fixed at construction and with no getter here.
 */
package com.ralvirex.premiumapp3.utils;

import android.location.Address;

import java.util.Locale;

public class PlacesAddress extends Address {
    private final String mPlacesId;

    public PlacesAddress(Locale p_locale, String p_placesId) {
        super(p_locale);
        mPlacesId = p_placesId;
    }
}
