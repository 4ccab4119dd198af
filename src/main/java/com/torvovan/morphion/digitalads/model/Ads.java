/*
 * Mutable record for one ad placement, as read from the placements array: the slot it fills,
 * whether it is on, its kind, its network and its unit id.
 */
package com.torvovan.morphion.digitalads.model;

public class Ads {
    /**
     * parseAds and DigitalAds also use this as the index into the placements array, so it has to
     * fall within that array.
     */
    public int id;
    public boolean enabled;
    public int type; // AdType value
    public int ad; // AdNetwork value
    /**
     * Null when the JSON placement gave null for unit_id.
     */
    public String unitId;

    public Ads() {
    }

    public Ads(int id, boolean enabled, int type, int ad, String unitId) {
        this.id = id;
        this.enabled = enabled;
        this.type = type;
        this.ad = ad;
        this.unitId = unitId;
    }

    public int getAd() {
        return ad;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getUnitId() {
        return unitId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAd(int ad) {
        this.ad = ad;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public String toString() {
        return "Ads{" +
                "id=" + id +
                ", enabled=" + enabled +
                ", type=" + type +
                ", ad=" + ad +
                ", unitId='" + unitId + '\'' +
                '}';
    }
}
