/*
 * Calls InitConfig's two parsers directly. It covers null input falling back to the defaults,
 * placements landing in the array slot named by their id, and ad_config flags stopping at a
 * missing key.
 */
package com.torvovan.morphion.digitalads.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitConfigTest {

    @Test
    public void nullFallsBackToTheDefault() {
        Ads[] ads = InitConfig.parseAds(null);
        assertTrue(ads[AdPlacement.BANNER_0].isEnabled());
        assertEquals(AdType.INTERSTITIAL, ads[AdPlacement.INTERSTITIAL_1].getType());
        AdsConfig adsConfig = InitConfig.parseAdsConfig(null);
        assertTrue(adsConfig.isExit());
        assertTrue(adsConfig.isPreload());
        assertFalse(adsConfig.isAdmob());
        assertNull(adsConfig.getInterstitial_backup());
    }

    @Test
    public void placementsLandInTheSlotOfTheirIdUntilAnIdOf30() {
        // An ad of 1 comes back as STARTAPP, and the text "null" for unit_id comes back as a null
        // unit. No entry fills BANNER_3, because parsing ends at id 30.
        Ads[] ads = InitConfig.parseAds("{\"placements\":["
                + "{\"id\":12, \"enabled\":true, \"type\":1, \"ad\":1, \"unit_id\":\"null\"},"
                + "{\"id\":30, \"enabled\":true, \"type\":1, \"ad\":0, \"unit_id\":\"U30\"},"
                + "{\"id\":13, \"enabled\":true, \"type\":1, \"ad\":0, \"unit_id\":\"U13\"}]}");
        // Thirty slots cover ids 0 to 29, so an id of 30 has no slot.
        assertEquals(30, ads.length);
        assertEquals(AdNetwork.STARTAPP, ads[AdPlacement.BANNER_2].getAd());
        assertNull(ads[AdPlacement.BANNER_2].getUnitId());
        assertNull(ads[AdPlacement.BANNER_3]);
    }

    @Test
    public void aMissingAdConfigKeyLeavesTheLaterFlagsAtTheirDefaults() {
        // Only splash and exit are taken here. Preload and admob stay false although they are
        // given as true.
        AdsConfig adsConfig = InitConfig.parseAdsConfig("{\"ad_config\":{\"splash\":true, \"exit\":true,"
                + " \"preload\":true, \"adincube\":true, \"admob\":true}}");
        assertTrue(adsConfig.isSplash());
        assertTrue(adsConfig.isExit());
        assertFalse(adsConfig.isPreload());
        assertFalse(adsConfig.isAdmob());
    }
}
