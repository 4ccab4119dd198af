/*
 * Turns the JSON ad configuration into the placement array and the settings object the ad code
 * reads, and falls back to a built-in default document when given null. Both parsers read the same
 * document independently and catch every exception. Each returns whatever it filled before a
 * failure, so bad input gives partial or empty results rather than an error.
 */
package com.torvovan.morphion.digitalads.model;

import org.json.JSONArray;
import org.json.JSONObject;

public class InitConfig {

    /**
     * Built-in config used when no result is passed; its ad_config has no admob,
     * interstitial_backup or banner_backup keys.
     */
    public static  String defaultJson = "{\"name\":\"Tic tac toe\",\"package\":\"com.torvovan.morphion\",\"placements\":[{ \"id\":0, \"enabled\":false, \"type\":0, \"ad\":0, \"unit_id\":null},{ \"id\":1, \"enabled\":false, \"type\":3, \"ad\":0, \"unit_id\":null},{ \"id\":20, \"enabled\":false, \"type\":2, \"ad\":0, \"unit_id\":null},{ \"id\":21, \"enabled\":true, \"type\":2, \"ad\":0, \"unit_id\":\"ADMOB_INTERSTITIAL_UNIT_ID_1\"},{ \"id\":10, \"enabled\":true, \"type\":1, \"ad\":0, \"unit_id\":\"ADMOB_BANNER_UNIT_ID_1\"}],\"ad_config\":{ \"splash\":false, \"exit\":true, \"return\":false, \"preload\":true,  \"adincube\":false}}";


    public static Ads[] parseAds(String adConfigResult) {
        // Thirty slots indexed by placement id; ids absent from the JSON leave their slot null,
        // for example the default fills only slots 0, 1, 10, 20 and 21.
        Ads[] ads = new Ads[30];
        JSONArray dataJsonArray;
        String res = adConfigResult;
        if (res == null) {
            res = InitConfig.defaultJson;
        }
        try {
            JSONObject data = new JSONObject(res);
            dataJsonArray = data.getJSONArray("placements");
            for (int i = 0; i < dataJsonArray.length(); i++) {
                JSONObject jsonObject = dataJsonArray.getJSONObject(i);
                Ads ad = new Ads(jsonObject.getInt("id"),
                        jsonObject.getBoolean("enabled"),
                        jsonObject.getInt("type"),
                        jsonObject.getInt("ad"),
                        jsonObject.getString("unit_id").equals("null") ? null : jsonObject.getString("unit_id"));
                // A duplicate id overwrites the earlier entry; an id outside 0 to 29 throws, and
                // the catch ends the loop, keeping the entries already stored.
                ads[ad.getId()] = ad;
            }
        } catch (Exception e) {
        }

        return ads;
    }

    public static AdsConfig parseAdsConfig(String adConfigResult) {
        AdsConfig adsConfig = new AdsConfig();
        String res = adConfigResult;
        if (res == null) {
            res = InitConfig.defaultJson;
        }
        try {
            JSONObject data = new JSONObject(res);
            JSONObject jsonObject = data.getJSONObject("ad_config");
            adsConfig.setSplash(jsonObject.getBoolean("splash"));
            adsConfig.setExit(jsonObject.getBoolean("exit"));
            adsConfig.setReturnAd(jsonObject.getBoolean("return"));
            adsConfig.setPreload(jsonObject.getBoolean("preload"));
            adsConfig.setAdincube(jsonObject.getBoolean("adincube"));
            // With the default JSON this read throws because the key is absent, so splash through
            // adincube are set while admob stays false and both backups stay null.
            adsConfig.setAdmob(jsonObject.getBoolean("admob"));
            adsConfig.setInterstitial_backup(jsonObject.getString("interstitial_backup"));
            adsConfig.setBanner_backup(jsonObject.getString("banner_backup"));
        } catch (Exception e) {
        }
        return adsConfig;
    }

}
