/*
 * Runs the app under Robolectric against the local API server. It checks start-up, the stored-user
 * path, the login flags, payment setup, place search and layout binding. Each test registers
 * itself on the app's bus: UI states land in mEvents as enum values, and address events as the
 * events themselves. awaitState and search idle the main looper so that queued posts and rebinds
 * run.
 */
package com.ralvirex.premiumapp3;

import android.app.NotificationManager;
import android.databinding.DataBinderMapperImpl;
import android.os.*;
import android.view.*;

import com.ralvirex.premiumapp3.databinding.PickupLocationBinding;
import com.ralvirex.premiumapp3.events.*;
import com.ralvirex.premiumapp3.feed.AutocompleteLookup;
import com.ralvirex.premiumapp3.feeddata.UserProfile;
import com.ralvirex.premiumapp3.services.ServiceAPI.UI_STATE;
import com.ralvirex.premiumapp3.utils.Settings;
import com.google.android.gms.maps.model.LatLng;

import example.api.ApiServer;

import org.greenrobot.eventbus.Subscribe;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.*;
import java.util.concurrent.TimeUnit;

import static com.ralvirex.premiumapp3.ApplicationInstance.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLog.getLogsForTag;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Stores a profile with user id 7 before the app's own onCreate, so start-up sees a signed-in
     * user.
     */
    public static class WithUser extends ApplicationInstance {
        @Override
        public void onCreate() {
            getSharedPreferences(UserProfile.PREFERENCES, 0).edit().putString(UserProfile.KEY_PROFILE,
                    "{'userId':7,'userName':'ann@example.com','fullName':'Ann Lee'}").commit();
            super.onCreate();
        }
    }

    /**
     * Filled by the subscribers on the main thread; tests read it only after idling the looper.
     */
    private final List<Object> mEvents = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts once for the whole class; the server keeps listening on port 443 for every test.
        ApiServer.start();
    }

    @Before
    public void register() {
        mBus.register(this);
    }

    @Subscribe
    public void onEvent(EVENT_UI_STATE_RESPONSE p_event) {
        mEvents.add(p_event.getUIState());
    }

    @Subscribe
    public void onEvent(EVENT_ADDRESS_PLACE_AVAILABLE p_event) {
        mEvents.add(p_event);
    }

    /**
     * Polls up to 1000 times, 10 ms apart, idling the looper each time so that posts queued from
     * download threads are delivered. That allows about 10 seconds before the assertion fails.
     */
    private void awaitState(UI_STATE p_state) throws Exception {
        for (int i = 0; i < 1000 && !mEvents.contains(p_state); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(mEvents.contains(p_state));
    }

    /**
     * Runs an autocomplete download near 51.47, -0.45 and blocks up to 30 seconds for its result.
     * It then idles the looper so onPostExecute and the callback run, and returns the callback's
     * flag.
     */
    private boolean search(String p_term) throws Exception {
        Bundle metaData = new Bundle();
        metaData.putString(AutocompleteLookup.MetaData.PARAM_SEARCH_TERM, p_term);
        metaData.putParcelable(AutocompleteLookup.MetaData.PARAM_LATLNG, new LatLng(51.47, -0.45));
        // A one-element array lets the lambda hand its result back.
        boolean[] outcome = new boolean[1];
        AutocompleteLookup.performDownload(metaData, p_success -> outcome[0] = p_success).get(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return outcome[0];
    }

    @Test
    public void appStartsAndAsksForCoverage() throws Exception {
        assertTrue(getStartTime() > 0);
        NotificationManager manager = getContext().getSystemService(NotificationManager.class);
        assertEquals("Offers", manager.getNotificationChannel("MARKETING_SERVICE_CHANNEL_ID").getName());
        assertEquals("Booking updates", manager.getNotificationChannel("EVENT_SERVICE_CHANNEL_ID").getName());
        // Crash-report fields are read back from the Crashlytics log lines. (?s) lets .* cross
        // line breaks, and the agent id must appear before the flavour.
        assertTrue(getLogsForTag("Crashlytics").toString().matches("(?s).*AGENT_ID=31322.*FLAVOR=jenkins.*"));
        // With no stored profile, the coverage answer must lead to LOGIN.
        awaitState(UI_STATE.LOGIN);
    }

    @Test
    @Config(application = WithUser.class)
    public void storedUserReachesCrashReportsAndBooking() throws Exception {
        assertTrue(getLogsForTag("Crashlytics").toString().matches("(?s).*user id=7.*ann@example.com.*Ann Lee.*"));
        // The stored id 7 is above zero, so the coverage answer must lead to BOOKING.
        awaitState(UI_STATE.BOOKING);
    }

    @Test
    public void loginAndRegistrationStayExclusive() {
        // Registration and login must clear each other, and setLogin must set a fresh start time
        // after clearStartTime has zeroed it.
        setRegistration();
        assertFalse(isLogin());
        clearStartTime();
        assertEquals(0, getStartTime());
        setLogin();
        assertTrue(isLogin() && !isRegistration() && getStartTime() > 0);
        setUpdatedSettings();
        assertTrue(isUpdatedSettings());
    }

    @Test
    public void uiStateInitialisesPaymentUnlessBootstrap() throws Exception {
        // Counting from the current total keeps the check independent of any earlier JudoPay
        // lines.
        int before = getLogsForTag("JudoPay").size();
        // This post is on the main thread, so it is delivered at once; a BOOTSTRAP state must add
        // no JudoPay line.
        mBus.post(new EVENT_UI_STATE_RESPONSE(UI_STATE.BOOTSTRAP));
        assertEquals(before, getLogsForTag("JudoPay").size());
        // The LOGIN state from start-up must then initialise payment.
        awaitState(UI_STATE.LOGIN);
        assertTrue(getLogsForTag("JudoPay").size() > before);
    }

    @Test
    public void autocompleteFindsPlacesNearby() throws Exception {
        // Waits for LOGIN so the coverage answer has stored the directions key that the search URL
        // must carry.
        awaitState(UI_STATE.LOGIN);
        assertTrue(search("airport"));
        assertTrue(ApiServer.sLastQuery.endsWith("&key=" + ApiServer.DIRECTIONS_KEY));
        EVENT_ADDRESS_PLACE_AVAILABLE event = (EVENT_ADDRESS_PLACE_AVAILABLE) mEvents.get(mEvents.size() - 1);
        // Both server places contain "airport". Heathrow is about 0.3 km from the search point and
        // Gatwick about 40 km, so one result shows Gatwick fell outside the radius.
        assertEquals(1, event.getAddressList().size());
        assertEquals("Heathrow Airport, Hounslow TW6, UK",
                event.getAddressList().get(0).getAddressLine(0) + ", " + event.getAddressList().get(0).getAddressLine(1));
        // No match is a failure that posts no event; without a key in the settings the URL has none.
        Settings.getInstance().setTranslatedSettings(new Settings.TranslatedSettings());
        assertFalse(search("nowhere"));
        assertFalse(ApiServer.sLastQuery.contains("key="));
        // The same last event proves the failed search posted no address event.
        assertSame(event, mEvents.get(mEvents.size() - 1));
    }

    @Test
    public void pickupLocationBindsItsIncludes() {
        // Inflated without a parent, so root is the layout's own top view.
        View root = View.inflate(getContext(), R.layout.pickup_location, null);
        PickupLocationBinding binding = (PickupLocationBinding) new DataBinderMapperImpl().getDataBinder(null, root, R.layout.pickup_location);
        assertSame(root.findViewById(R.id.txtPickupAddress), binding.txtPickupAddress);
        // Included layouts are reached through their bindings' roots, which carry the include ids.
        assertSame(root.findViewById(R.id.pickupButton), binding.pickupButton.getRoot());
        assertSame(root.findViewById(R.id.myLocation), binding.myLocation.getRoot());
        // Clears the flags set at construction. The parent's invalidateAll must then leave the
        // vehicle slider pending until idling runs the posted rebinds.
        binding.executePendingBindings();
        binding.invalidateAll();
        assertTrue(binding.vehicleSlider.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
        // A lambda serves as the owner; the test requires the owner to reach the included
        // my_location binding.
        binding.setLifecycleOwner(() -> null);
        assertNotNull(binding.myLocation.getLifecycleOwner());
    }
}
