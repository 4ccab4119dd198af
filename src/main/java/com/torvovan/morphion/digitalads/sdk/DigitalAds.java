/*
 * Loads and shows AdMob banners and interstitials for the placements in TicTacToeApp.ads, with
 * StartApp as the interstitial fallback. setup runs the auto loader, which tries configured units
 * one after another and writes the chosen unit ids into TicTacToeApp.bannerPref and
 * interstitialPref. loadAds builds the banner view or interstitial from those shared ids, and
 * showBanner and showIntertitial display what loadAds built. The needed order is therefore setup,
 * then loadAds, then the show call. loadAds, showBanner and showIntertitial catch their
 * exceptions, so failures there show up only as ads not appearing.
 */
package com.torvovan.morphion.digitalads.sdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.torvovan.morphion.TicTacToeApp;
import com.torvovan.morphion.digitalads.model.AdNetwork;
import com.torvovan.morphion.digitalads.model.AdType;
import com.torvovan.morphion.digitalads.model.Ads;
import com.torvovan.morphion.digitalads.model.AdsConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class DigitalAds {
    public Activity activity;
    public String LOG_TAG;
    /**
     * Highest unit index that has loaded so far; it persists across loader runs, so a later run
     * only changes the preferred unit at this index or above.
     */
    public int selectedBanner = 0;
    public int selectedInterstitial = 0;
    /**
     * Built by loadAds and shown by showIntertitial; each loadAds call for an interstitial
     * placement replaces it.
     */
    public InterstitialAd admobInterstitialAd;
    /**
     * Built by loadAds and attached by showBanner; null until a banner placement has been loaded.
     */
    public AdView admobBanner;
    public AdRequest adRequest;
    public static String BACKEND_URL = "https://backend.example/config";

    /**
     * A null activity leaves activity, LOG_TAG and adRequest null, and then setup and the auto
     * loader return without doing anything.
     */
    public DigitalAds(Activity activity) {
        if (activity != null) {
            this.activity = activity;
            this.LOG_TAG = activity.getPackageName();
            this.adRequest = new AdRequest.Builder().build();
        }
    }


    /**
     * True when either Wi-Fi or mobile reports connected; a missing connectivity service or
     * missing network info counts as not connected.
     */
    public static boolean checkNetworkState(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            return false;
        }
        NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        boolean isWifiConn = false;
        if (wifiInfo != null) {
            isWifiConn = wifiInfo.isConnected();
        }
        boolean isMobileConn = false;
        if (mobileInfo != null) {
            isMobileConn = mobileInfo.isConnected();
        }

        return isWifiConn || isMobileConn;
    }

    /**
     * Reads the shared placement array without a catch, so adId must be a valid index into
     * TicTacToeApp.ads; an empty slot counts as disabled.
     */
    public boolean isAdEnabled(int adId) {
        Ads ad = TicTacToeApp.ads[adId];
        if (ad != null) {
            return ad.isEnabled();
        }
        return false;
    }


    public void loadAds(final Activity activity, int placement_id) {
        try {
            Ads ad = TicTacToeApp.ads[placement_id];
            if (ad != null && ad.isEnabled()) {
                switch (ad.getType()) {
                    case AdType.VIDEO:
                        if (ad.getAd() == AdNetwork.ADMOB) {

                        }
                        break;
                    case AdType.BANNER:
                        if(ad.getAd() == AdNetwork.ADMOB) {
                            admobBanner = new AdView(activity);
                            admobBanner.setAdSize(AdSize.SMART_BANNER);
                            // The unit comes from bannerPref, which loadRecursiveAd sets, and not
                            // from the placement's own unitId.
                            admobBanner.setAdUnitId(TicTacToeApp.bannerPref);
                            try {
                                if (admobBanner != null && adRequest != null) {
                                    admobBanner.loadAd(adRequest);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;

                    case AdType.INTERSTITIAL:
                        if (ad.getAd() == AdNetwork.ADMOB) {
                            // A new interstitial replaces any earlier one, so an ad already loaded
                            // into the previous object is dropped.
                            admobInterstitialAd = new InterstitialAd(activity);
                            admobInterstitialAd.setAdUnitId(TicTacToeApp.interstitialPref);
                            admobInterstitialAd.loadAd(new AdRequest.Builder().build());
                            // The listener is set after loadAd; showIntertitial later replaces it
                            // with one that reloads on close as well.
                            admobInterstitialAd.setAdListener(new AdListener() {
                                public void onAdClosed() {
                                    // reload so the next show has a fresh ad
                                    if (admobInterstitialAd != null) {
                                        admobInterstitialAd.loadAd(new AdRequest.Builder().build());
                                    }
                                }
                            });
                        }
                        break;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Needs an enabled AdMob placement and a prior loadAds call; without one, admobBanner is null
     * and nothing is attached.
     */
    public void showBanner(Activity activity, int placement_id, ViewGroup container) {
        try {
            Ads ad = TicTacToeApp.ads[placement_id];
            if (ad != null && ad.isEnabled() && ad.getAd() == AdNetwork.ADMOB) {
                try {
                    if (admobBanner != null) {
                        // Android throws IllegalStateException when a view that already has a
                        // parent is added, so adding the same banner twice fails silently here.
                        container.addView(admobBanner);
                    }
                } catch (Exception exception) {
                }
            }
        } catch (Exception ignore) {}
    }


    /**
     * Returns 0 only when an already loaded AdMob interstitial was shown, and 1 otherwise,
     * including fallbacks, a disabled or empty placement, and caught exceptions. For example, an
     * enabled AdMob placement whose ad is still loading shows a StartApp ad instead and returns 1.
     */
    public int showIntertitial(final Activity activity, int placement_id, final boolean finishOnIcon) {
        try {
            Ads ad = TicTacToeApp.ads[placement_id];
            if (ad != null && ad.isEnabled()) {
                switch (ad.getType()) {
                    case AdType.INTERSTITIAL:
                        if (ad.getAd() == AdNetwork.ADMOB) {
                            if (admobInterstitialAd != null && admobInterstitialAd.isLoaded()) {
                                admobInterstitialAd.show();
                                // This listener replaces the one from loadAds, so it reloads on
                                // close too; when finishOnIcon is set, the activity finishes after
                                // the ad closes.
                                admobInterstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        admobInterstitialAd.loadAd(new AdRequest.Builder().build());
                                        if (finishOnIcon) {
                                            activity.finish();
                                        }
                                    }
                                });
                                return 0;
                            } else {
                                if (finishOnIcon) {
                                    StartAppAd.onBackPressed(activity);
                                } else {
                                    StartAppAd.showAd(activity);
                                }
                                Log.d("TAG", "AdNetwork.ADMOB - interstitial wasn't loaded yet.");
                            }

                        } else {
                            // Non-AdMob interstitial placements, like non-interstitial types
                            // below, go to StartApp's back-press handling whatever finishOnIcon
                            // says.
                            StartAppAd.onBackPressed(activity);
                        }
                        break;
                    default:
                        StartAppAd.onBackPressed(activity);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    //START : AUTO LOADER



    // Tries each configured unit in turn and remembers the highest index that loaded
    public void loadRecursiveAd(final int ad_type, final int index) {
        // Each step starts one load, and only its callback, on success or failure, starts the next
        // index, so units are tried one at a time. For example, with eight banner units where only
        // 2 and 5 load, bannerPref ends as unit 5; if none load, bannerPref is left unchanged.
        switch (ad_type) {
            case AdType.BANNER:
                // An index past the end, or an empty list, ends the chain.
                if (index >= AdsConfig.getBannerUnits().length) {
                    return;
                } else {
                    if(activity == null) {
                        return;
                    }
                    // This view is only a probe: nothing attaches it, and loadAds later builds its
                    // own AdView from the chosen unit id.
                    final AdView adView = new AdView(activity.getBaseContext());
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(AdsConfig.getBannerUnit(index));
                    adView.loadAd(new AdRequest.Builder().build());
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();

                            if (index >= selectedBanner) {
                                TicTacToeApp.bannerPref = AdsConfig.getBannerUnit(index);
                                selectedBanner = index;
                            }
                            loadRecursiveAd(ad_type, index + 1);
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                            loadRecursiveAd(ad_type, index + 1);
                        }
                    });
                }
                break;
            case AdType.INTERSTITIAL:
                if (index >= AdsConfig.getInterstitialUnits().length) {
                    return;
                } else {
                    if(activity == null) {
                        return;
                    }
                    // As with banners, the loaded interstitial itself is dropped; only its unit id
                    // is kept.
                    final InterstitialAd interstitial = new InterstitialAd(activity.getBaseContext());
                    interstitial.setAdUnitId(AdsConfig.getInterstitialUnit(index));
                    interstitial.loadAd(new AdRequest.Builder().build());
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            if (index >= selectedInterstitial) {
                                if (interstitial.isLoaded()) {
                                    TicTacToeApp.interstitialPref = AdsConfig.getInterstitialUnit(index);
                                    selectedInterstitial = index;
                                }

                            }
                            loadRecursiveAd(ad_type, index + 1);
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                            loadRecursiveAd(ad_type, index + 1);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Starts a chain from the first unit; a type other than BANNER or INTERSTITIAL matches no case
     * and does nothing.
     */
    public void preloadAdmobAds(int ad_type) {
        loadRecursiveAd(ad_type, 0);
    }


    /**
     * TicTacToeApp.adsConfig is read without a null check, so it must be set before this call. The
     * banner and interstitial chains then advance independently through their own callbacks.
     */
    public void setup() {
        if (activity != null && checkNetworkState(activity)) {
            if (activity != null && TicTacToeApp.adsConfig.isPreload()) {
                this.preloadAdmobAds(AdType.BANNER);
                this.preloadAdmobAds(AdType.INTERSTITIAL);
            }
        }
    }
}
