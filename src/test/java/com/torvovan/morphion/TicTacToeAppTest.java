/*
 * Checks that loadAdConfig fills TicTacToeApp's statics from the backend file when the URL can be
 * read. When the URL can't be read, it checks that the statics come from the default config
 * instead.
 */
package com.torvovan.morphion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvovan.morphion.digitalads.model.AdPlacement;
import com.torvovan.morphion.digitalads.sdk.DigitalAds;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TicTacToeAppTest {
    @Rule
    public AdStateRule adState = new AdStateRule();

    @Test
    public void loadAdConfigTakesTheBackendConfig() {
        DigitalAds.BACKEND_URL = AdStateRule.STUB_CONFIG_URL;
        TicTacToeApp.loadAdConfig();
        assertTrue(TicTacToeApp.ads[AdPlacement.BANNER_1].isEnabled());
        assertNull(TicTacToeApp.ads[AdPlacement.INTERSTITIAL_0].getUnitId());
        assertTrue(TicTacToeApp.adsConfig.isAdmob());
        assertEquals("STARTAPP_BANNER", TicTacToeApp.adsConfig.getBanner_backup());
    }

    @Test
    public void loadAdConfigFallsBackToTheDefaultWhenUnreadable() {
        // A file URL to a missing path makes openStream throw. loadAdConfig catches that and
        // parses null.
        DigitalAds.BACKEND_URL = new File("stubs/no-such-config.json").toURI().toString();
        TicTacToeApp.loadAdConfig();
        // The default config has no BANNER_1 placement, so that slot stays null while
        // INTERSTITIAL_1 is filled.
        assertNull(TicTacToeApp.ads[AdPlacement.BANNER_1]);
        assertEquals("ADMOB_INTERSTITIAL_UNIT_ID_1", TicTacToeApp.ads[AdPlacement.INTERSTITIAL_1].getUnitId());
        assertFalse(TicTacToeApp.adsConfig.isAdmob());
        assertTrue(TicTacToeApp.adsConfig.isExit());
    }
}
