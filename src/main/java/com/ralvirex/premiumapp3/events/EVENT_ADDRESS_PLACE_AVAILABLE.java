/*
 * Carries autocomplete address results on the bus, along with the search term and whether the
 * results came from history. Only the list has a getter.
 */
package com.ralvirex.premiumapp3.events;

import com.ralvirex.premiumapp3.utils.PlacesAddress;

import java.util.List;

public class EVENT_ADDRESS_PLACE_AVAILABLE {
    private final List<PlacesAddress> mAddressList;
    private final String mSearchTerm;
    private final boolean mFromHistory;

    public EVENT_ADDRESS_PLACE_AVAILABLE(List<PlacesAddress> p_addressList, String p_searchTerm, boolean p_fromHistory) {
        mAddressList = p_addressList;
        mSearchTerm = p_searchTerm;
        mFromHistory = p_fromHistory;
    }

    public List<PlacesAddress> getAddressList() {
        return mAddressList;
    }
}
