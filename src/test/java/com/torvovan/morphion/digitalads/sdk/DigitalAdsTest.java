/*
 * Drives DigitalAds in a bare activity whose Wi-Fi and mobile connectivity each test sets. It
 * checks the network test, unit selection in setup, banner display, and the interstitial's
 * fallback to StartApp. AdMob loads and closes answer through posts to the main looper, so the
 * tests idle the looper before reading results. StartApp shows are read back from the log lines
 * written under its tag.
 */
package com.torvovan.morphion.digitalads.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.FrameLayout;

import com.torvovan.morphion.AdStateRule;
import com.torvovan.morphion.TicTacToeApp;
import com.torvovan.morphion.digitalads.model.AdNetwork;
import com.torvovan.morphion.digitalads.model.AdPlacement;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DigitalAdsTest {
    @Rule
    public AdStateRule adState = new AdStateRule();
    private Activity activity;
    private DigitalAds digitalAds;

    @Before
    public void createAds() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        digitalAds = new DigitalAds(activity);
        // Each test starts online over Wi-Fi only. Tests that need other connectivity call
        // setNetworks again.
        setNetworks(true, false);
    }

    private void setNetworks(boolean wifiConnected, boolean mobileConnected) {
        ConnectivityManager connMgr = activity.getSystemService(ConnectivityManager.class);
        // Both types are set on every call, so each call fully replaces the previous connectivity.
        shadowOf(connMgr).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                network(ConnectivityManager.TYPE_WIFI, wifiConnected));
        shadowOf(connMgr).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                network(ConnectivityManager.TYPE_MOBILE, mobileConnected));
    }

    private static NetworkInfo network(int type, boolean connected) {
        // With subtype 0 and availability true fixed, only the connected state differs between the
        // two network infos.
        return ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What StartApp showed since the last call, null for nothing. */
    private static String startAppShown() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("StartAppAd");
        // Only the newest entry is returned, so two shows between calls report just the second.
        // Clearing the log means the next call sees only later shows.
        String shown = logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
        ShadowLog.clear();
        return shown;
    }

    @Test
    public void checkNetworkStateNeedsAConnectedWifiOrMobileNetwork() {
        // The checks go Wi-Fi alone, then mobile alone, then neither, and only the last gives
        // false.
        assertTrue(DigitalAds.checkNetworkState(activity));
        setNetworks(false, true);
        assertTrue(DigitalAds.checkNetworkState(activity));
        setNetworks(false, false);
        assertFalse(DigitalAds.checkNetworkState(activity));
    }

    @Test
    public void setupMovesThePrefsToTheHighestUnitThatLoaded() {
        // The empty banner unit fails to load, so the highest banner unit that loaded is index 2.
        // The empty interstitial unit is last, which leaves index 1.
        TicTacToeApp.adsConfig.setBannerUnits(new String[]{"BANNER_0", "", "BANNER_2"});
        TicTacToeApp.adsConfig.setInterstitialUnits(new String[]{"INTERSTITIAL_0", "INTERSTITIAL_1", ""});
        digitalAds.setup();
        // Loads answer only when the main looper runs their posts, so the preferred units are read
        // after idling.
        idle();
        assertEquals("BANNER_2", TicTacToeApp.bannerPref);
        assertEquals("INTERSTITIAL_1", TicTacToeApp.interstitialPref);
    }

    @Test
    public void setupLoadsNothingOfflineOrWithoutPreloadOrUnits() {
        String bannerPref = TicTacToeApp.bannerPref;
        String interstitialPref = TicTacToeApp.interstitialPref;
        TicTacToeApp.adsConfig.setBannerUnits(new String[]{"BANNER_0", "BANNER_1"});
        TicTacToeApp.adsConfig.setInterstitialUnits(new String[]{"INTERSTITIAL_0", "INTERSTITIAL_1"});
        // The first run is offline and the second is online with preload off. Both runs must leave
        // the preferred units as the rule set them.
        setNetworks(false, false);
        digitalAds.setup();
        idle();
        setNetworks(true, true);
        TicTacToeApp.adsConfig.setPreload(false);
        digitalAds.setup();
        idle();
        assertEquals(bannerPref, TicTacToeApp.bannerPref);
        assertEquals(interstitialPref, TicTacToeApp.interstitialPref);

        TicTacToeApp.adsConfig.setPreload(true);
        // Empty lists give setup no unit to try, so the banner preference stays put again.
        TicTacToeApp.adsConfig.setBannerUnits(new String[0]);
        TicTacToeApp.adsConfig.setInterstitialUnits(new String[0]);
        digitalAds.setup();
        idle();
        assertEquals(bannerPref, TicTacToeApp.bannerPref);
    }

    @Test
    public void showBannerPutsTheLoadedBannerIntoTheContainer() {
        FrameLayout container = new FrameLayout(activity);
        // No idle is needed here, because the test checks only that the AdView is attached, not
        // that it loaded.
        digitalAds.loadAds(activity, AdPlacement.BANNER_0);
        digitalAds.showBanner(activity, AdPlacement.BANNER_0, container);
        assertSame(digitalAds.admobBanner, container.getChildAt(0));
    }

    @Test
    public void aDisabledOrMissingBannerPlacementShowsNothing() {
        // BANNER_0 is disabled, and the default config has no BANNER_1 placement at all. Both must
        // report disabled and leave the container empty.
        TicTacToeApp.ads[AdPlacement.BANNER_0].setEnabled(false);
        for (int placement : new int[]{AdPlacement.BANNER_0, AdPlacement.BANNER_1}) {
            FrameLayout container = new FrameLayout(activity);
            assertFalse(digitalAds.isAdEnabled(placement));
            digitalAds.loadAds(activity, placement);
            digitalAds.showBanner(activity, placement, container);
            assertEquals(0, container.getChildCount());
        }
    }

    @Test
    public void showIntertitialShowsTheAdmobAdAgainAfterItClosed() {
        digitalAds.loadAds(activity, AdPlacement.INTERSTITIAL_1);
        idle();
        // A return of 0 means AdMob showed the ad. Passing false means its close doesn't finish
        // the activity, and the idle runs that close before a second show is expected to succeed.
        assertEquals(0, digitalAds.showIntertitial(activity, AdPlacement.INTERSTITIAL_1, false));
        idle();
        assertFalse(activity.isFinishing());
        assertEquals(0, digitalAds.showIntertitial(activity, AdPlacement.INTERSTITIAL_1, true));
        idle();
        // With true passed, the activity finishes once the close callback runs, and StartApp was
        // never used.
        assertTrue(activity.isFinishing());
        assertNull(startAppShown());
    }

    @Test
    public void showIntertitialFallsBackToStartApp() {
        ShadowLog.clear();
        // Nothing was loaded, so each show returns 1 and StartApp shows instead: the back-press ad
        // with true, the plain ad with false.
        assertEquals(1, digitalAds.showIntertitial(activity, AdPlacement.INTERSTITIAL_1, true));
        assertEquals("showed back-press ad", startAppShown());
        assertEquals(1, digitalAds.showIntertitial(activity, AdPlacement.INTERSTITIAL_1, false));
        assertEquals("showed ad", startAppShown());

        // A banner placement, or an interstitial switched to the STARTAPP network, also returns 1
        // with the back-press ad, even though false was passed.
        assertEquals(1, digitalAds.showIntertitial(activity, AdPlacement.BANNER_0, false));
        assertEquals("showed back-press ad", startAppShown());
        TicTacToeApp.ads[AdPlacement.INTERSTITIAL_1].setAd(AdNetwork.STARTAPP);
        assertEquals(1, digitalAds.showIntertitial(activity, AdPlacement.INTERSTITIAL_1, false));
        assertEquals("showed back-press ad", startAppShown());

        // INTERSTITIAL_0 also returns 1, but StartApp logs nothing for it.
        assertEquals(1, digitalAds.showIntertitial(activity, AdPlacement.INTERSTITIAL_0, true));
        assertNull(startAppShown());
    }
}
