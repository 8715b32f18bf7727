/*
 * Runs a splash screen that picks ad networks from remote text files and tries them in order. When
 * the activity object is built, two promotion flags are read through PromotionCrossDialog.
 * onCreate then starts an AdMob interstitial load and reads three lists from a config host or its
 * mirror: two banner slots, five splash-time interstitial slots and five post-splash slots. It
 * then starts the banner and splash-interstitial chains at slot 1. Each chain has its own counter
 * field, and a failure callback calls that chain's dispatcher with the counter post-incremented,
 * so the next slot is tried until the slots run out. After 3.5 s an image appears; tapping it
 * opens LauncherActivity, starts the post-splash chain and finishes the splash.
 */
package com.milavia.butterflies.photoframes.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdError;
import com.milavia.butterflies.photoframes.PromotionCrossDialog;
import com.milavia.butterflies.photoframes.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

/**
 * All ad state lives in instance fields, so every chain and every SDK callback below shares the
 * same counters and slot strings for this activity instance.
 */
public class Splash extends Activity {

    public static Context currentActivity;
    /**
     * Assigned by addEnterImageListener and made visible by the delayed runnable posted at the end
     * of onCreate.
     */
    ImageView enterImage;
    /**
     * Built when the activity is constructed. The splash-time StartApp loader, the post-splash
     * StartApp loader and onBackPressed all share this one instance.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Facebook banner created by loadBannerFacebook, kept here so onDestroy can destroy it.
     */
    private AdView adView;

    /**
     * Splash-time Facebook interstitial from loadFacebook, released in onDestroy.
     */
    private InterstitialAd interstitialAd;
    /**
     * AdMob interstitial whose load starts in onCreate; loadAdmobnext shows it only if that load
     * has finished.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private com.google.android.gms.ads.AdView mAdView;

    private String NetworkStart1="";
    private String NetworkStart2="";
    private String NetworkStart3="";
    private String NetworkStart4="";
    private String NetworkStart5="";

    /**
     * Names for post-splash slots 1 to 5 from redes_start.txt. Any value other than admob,
     * mobilecore, facebook or appnext, including an empty one, falls through to StartApp in
     * loadInterstitialnext.
     */
    private String networknext1="";
    private String networknext2="";
    private String networknext3="";
    private String networknext4="";
    private String networknext5="";

    /**
     * Banner slots 1 and 2 from banner_splash.txt. Anything but admob, including an empty slot,
     * gives a Facebook banner.
     */
    private String bannernet1="";
    private String bannernet2="";

    /**
     * Next slot number of each chain. Callers pass the counter with a post-increment, so the call
     * gets the current slot and the field moves one ahead. For example, current_banner goes from 1
     * to 2 on onCreate's first call, so a banner failure tries slot 2 and leaves 3, and a further
     * failure matches no case.
     */
    int current_banner=1;
    int current_start=1;
    int current_network_next=1;

    /**
     * URLs handed to PromotionCrossDialog for the exit promotion shown from onBackPressed.
     */
    String idiomaes = "http://config-host.example/crosscierre/marcos/espanol.txt";
    String idiomaen = "http://config-host.example/crosscierre/marcos/ingles.txt";
    String mostrarsiono = "http://config-host.example/crosscierre/marcos/mostrar.txt";
    String urlpromocierre = "http://config-host.example/crosscierre/marcos/urlpromo.txt";
    String imagendialog = "http://config-host.example/crosscierre/marcos/imagenpromo.jpg";
    /**
     * Field initializers run in textual order when the activity object is constructed, so the URL
     * fields above must stay above this line or they would be passed as null. The call runs once
     * per instance, before onCreate.
     */
    boolean showExitPromo = PromotionCrossDialog.leeurldialog(idiomaes, idiomaen, mostrarsiono);

    String idiomaesstart = "http://config-host.example/crossstart/marcos/espanol.txt";
    String idiomaenstart = "http://config-host.example/crossstart/marcos/ingles.txt";
    String mostrarstart = "http://config-host.example/crossstart/marcos/mostrar.txt";
    String urlpromostart = "http://config-host.example/crossstart/marcos/urlpromo.txt";
    String imagendialogstart = "http://config-host.example/crossstart/marcos/imagenpromo.jpg";
    /**
     * Evaluated the same way at construction; onCreate reads it to decide whether to show the
     * start promotion.
     */
    boolean showStartPromo = PromotionCrossDialog.leeurldialogstart(idiomaesstart, idiomaenstart, mostrarstart);



    /**
     * Delay in milliseconds (3500 ms, i.e. 3.5 s) before enterImage is made visible.
     */
    private static int SPLASH_TIME_OUT = 3500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loading starts right away so the ad may already be ready when the post-splash chain
        // reaches an admob slot.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_intersticial_id_start));
        mInterstitialAd.setAdListener(new AdListener() {

            // Dismissing the AdMob interstitial ends this activity.
            @Override
            public void onAdClosed() {
                finish();

            }

            @Override
            public void onAdLoaded() {
            }

            // A failed AdMob load moves the post-splash chain on immediately. Slot 1 is tried now
            // and current_network_next becomes 2, so a later tap starts that chain from slot 2.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                loadInterstitialnext(current_network_next++);

            }
        });

        AdRequest adRequestbien = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequestbien);

        //STARTAPP

        StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", getString(R.string.startapp_app_id), true);
        // The layout must be set before any findViewById below, because the banner loaders and
        // addEnterImageListener look up views in it.
        setContentView(R.layout.activity_splash);

        if(showStartPromo) {
            PromotionCrossDialog.muestradialogstart(this, imagendialogstart, urlpromostart, false);
        }

        // Lets the blocking URL reads below run on the main thread. The permissive policy stays
        // set for this thread afterwards.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Ad network order is read from remote text files, with a mirror host as fallback
        try{

            // Each of the three reads follows the same pattern. A MalformedURLException ends the
            // attempt. Any other exception, such as an IOException from openStream, retries on the
            // mirror, and a mirror failure is ignored, leaving fields not yet read as empty
            // strings. Objects.toString turns a missing line (null from readLine) into an empty
            // string.
            URL entrada = new URL("http://config-host.example/milavia/marcos/banner_splash.txt");
            BufferedReader in = new BufferedReader(new InputStreamReader(entrada.openStream()));
            bannernet1 = Objects.toString(in.readLine(), "");
            bannernet2 = Objects.toString(in.readLine(), "");
            in.close();
        }catch(MalformedURLException e){
        }catch(Exception e){
            try{

                URL entrada = new URL("http://mirror-host.example/milavia/marcos/banner_splash.txt");
                BufferedReader in = new BufferedReader(new InputStreamReader(entrada.openStream()));
                bannernet1 = Objects.toString(in.readLine(), "");
                bannernet2 = Objects.toString(in.readLine(), "");
                in.close();
            }catch(MalformedURLException e2){
            }catch(Exception e2){
            }
        }

        try{

            // Five lines, one network name per splash-time interstitial slot.
            URL entrada = new URL("http://config-host.example/milavia/marcos/redes_splash.txt");
            BufferedReader in = new BufferedReader(new InputStreamReader(entrada.openStream()));
            NetworkStart1 = Objects.toString(in.readLine(), "");
            NetworkStart2 = Objects.toString(in.readLine(), "");
            NetworkStart3 = Objects.toString(in.readLine(), "");
            NetworkStart4 = Objects.toString(in.readLine(), "");
            NetworkStart5 = Objects.toString(in.readLine(), "");
            in.close();
        }catch(MalformedURLException e){
        }catch(Exception e){
            try{

                URL entrada = new URL("http://mirror-host.example/milavia/marcos/redes_splash.txt");
                BufferedReader in = new BufferedReader(new InputStreamReader(entrada.openStream()));
                NetworkStart1 = Objects.toString(in.readLine(), "");
                NetworkStart2 = Objects.toString(in.readLine(), "");
                NetworkStart3 = Objects.toString(in.readLine(), "");
                NetworkStart4 = Objects.toString(in.readLine(), "");
                NetworkStart5 = Objects.toString(in.readLine(), "");
                in.close();
            }catch(MalformedURLException e2){
            }catch(Exception e2){
            }
        }

        try{

            // Five lines for the post-splash chain, which runs after the tap or after an AdMob
            // load failure.
            URL entrada = new URL("http://config-host.example/milavia/marcos/redes_start.txt");
            BufferedReader in = new BufferedReader(new InputStreamReader(entrada.openStream()));
            networknext1 = Objects.toString(in.readLine(), "");
            networknext2 = Objects.toString(in.readLine(), "");
            networknext3 = Objects.toString(in.readLine(), "");
            networknext4 = Objects.toString(in.readLine(), "");
            networknext5 = Objects.toString(in.readLine(), "");
            in.close();
        }catch(MalformedURLException e){
        }catch(Exception e){
            try{

                URL entrada = new URL("http://mirror-host.example/milavia/marcos/redes_start.txt");
                BufferedReader in = new BufferedReader(new InputStreamReader(entrada.openStream()));
                networknext1 = Objects.toString(in.readLine(), "");
                networknext2 = Objects.toString(in.readLine(), "");
                networknext3 = Objects.toString(in.readLine(), "");
                networknext4 = Objects.toString(in.readLine(), "");
                networknext5 = Objects.toString(in.readLine(), "");
                in.close();
            }catch(MalformedURLException e2){
            }catch(Exception e2){
            }
        }

        // Both chains start at slot 1; the post-increment leaves each counter at 2, ready for its
        // first retry.
        loadAdBanner(current_banner++);
        loadAdStart(current_start++);
        addEnterImageListener();

        // enterImage is assigned by addEnterImageListener above, which must have run before this
        // callback fires 3500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                enterImage.setVisibility(View.VISIBLE);
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Finds the entry image and wires its tap handler. The handler starts LauncherActivity, then
     * runs the post-splash ad chain from its current slot with this activity, then finishes the
     * splash.
     */
    public void addEnterImageListener() {
        enterImage = findViewById(R.id.imageView2);
        enterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Splash.this, LauncherActivity.class);
                startActivity(i);
                loadInterstitialnext(current_network_next++);
                finish();
            }
        });
    }

    /**
     * Routes splash-time slot current_network (1 to 5) to a loader by the name stored in that
     * slot, and unknown names use loadStartapp. Numbers outside 1 to 5 match no case, so the chain
     * ends silently. For example, with NetworkStart1 = facebook and NetworkStart2 = appnext, a
     * Facebook error calls this with 2 and Appnext is tried next.
     */
    public void loadAdStart(int current_network) {
        switch (current_network) {
            case 1:
                if (NetworkStart1.equals("splashstartapp")) {
                    LoadSplashStartapp();
                } else if (NetworkStart1.equals("mobilecore")) {
                    loadMobilecore();
                } else if (NetworkStart1.equals("facebook")) {
                    loadFacebook();
                } else if (NetworkStart1.equals("appnext")) {
                    loadAppnext();
                } else {
                    loadStartapp();
                }
                break;
            case 2:
                if (NetworkStart2.equals("splashstartapp")) {
                    LoadSplashStartapp();
                } else if (NetworkStart2.equals("mobilecore")) {
                    loadMobilecore();
                } else if (NetworkStart2.equals("facebook")) {
                    loadFacebook();
                } else if (NetworkStart2.equals("appnext")) {
                    loadAppnext();
                } else{
                    loadStartapp();
                }
                break;
            case 3:
                if (NetworkStart3.equals("splashstartapp")) {
                    LoadSplashStartapp();
                } else if (NetworkStart3.equals("mobilecore")) {
                    loadMobilecore();
                } else if (NetworkStart3.equals("facebook")) {
                    loadFacebook();
                } else if (NetworkStart3.equals("appnext")) {
                    loadAppnext();
                } else{
                    loadStartapp();
                }
                break;
            case 4:
                if (NetworkStart4.equals("splashstartapp")) {
                    LoadSplashStartapp();
                } else if (NetworkStart4.equals("mobilecore")) {
                    loadMobilecore();
                } else if (NetworkStart4.equals("facebook")) {
                    loadFacebook();
                } else if (NetworkStart4.equals("appnext")) {
                    loadAppnext();
                } else{
                    loadStartapp();
                }
                break;
            case 5:
                if (NetworkStart5.equals("splashstartapp")) {
                    LoadSplashStartapp();
                } else if (NetworkStart5.equals("mobilecore")) {
                    loadMobilecore();
                } else if (NetworkStart5.equals("facebook")) {
                    loadFacebook();
                } else if (NetworkStart5.equals("appnext")) {
                    loadAppnext();
                } else{
                    loadStartapp();
                }
                break;
        }
    }

    /**
     * Only two banner slots exist; once a failure callback passes 3, no banner is requested.
     */
    public void loadAdBanner(int current_network) {
        switch (current_network) {
            case 1:
                if (bannernet1.equals("admob")) {
                    loadBannerAdmob();
                }else{
                    loadBannerFacebook();
                }
                break;
            case 2:
                if (bannernet2.equals("admob")) {
                    loadBannerAdmob();
                }else{
                    loadBannerFacebook();
                }
                break;
        }
    }

    /**
     * Same routing as loadAdStart but for the post-splash chain, with admob in place of
     * splashstartapp. Each loader's failure callback calls back here with the next slot.
     */
    public void loadInterstitialnext(int current_network) {
        switch (current_network) {
            case 1:
                if (networknext1.equals("admob")) {
                    loadAdmobnext();
                } else if (networknext1.equals("mobilecore")) {
                    loadMobilecorenext();
                } else if (networknext1.equals("facebook")) {
                    loadFacebooknext();
                } else if (networknext1.equals("appnext")) {
                    loadAppnextnext();
                } else{
                    loadStartappnext();
                }
                break;
            case 2:
                if (networknext2.equals("admob")) {
                    loadAdmobnext();
                } else if (networknext2.equals("mobilecore")) {
                    loadMobilecorenext();
                } else if (networknext2.equals("facebook")) {
                    loadFacebooknext();
                } else if (networknext2.equals("appnext")) {
                    loadAppnextnext();
                } else{
                    loadStartappnext();
                }
                break;
            case 3:
                if (networknext3.equals("admob")) {
                    loadAdmobnext();
                } else if (networknext3.equals("mobilecore")) {
                    loadMobilecorenext();
                } else if (networknext3.equals("facebook")) {
                    loadFacebooknext();
                } else if (networknext3.equals("appnext")) {
                    loadAppnextnext();
                } else{
                    loadStartappnext();
                }
                break;
            case 4:
                if (networknext4.equals("admob")) {
                    loadAdmobnext();
                } else if (networknext4.equals("mobilecore")) {
                    loadMobilecorenext();
                } else if (networknext4.equals("facebook")) {
                    loadFacebooknext();
                } else if (networknext4.equals("appnext")) {
                    loadAppnextnext();
                } else{
                    loadStartappnext();
                }
                break;
            case 5:
                if (networknext5.equals("admob")) {
                    loadAdmobnext();
                } else if (networknext5.equals("mobilecore")) {
                    loadMobilecorenext();
                } else if (networknext5.equals("facebook")) {
                    loadFacebooknext();
                } else if (networknext5.equals("appnext")) {
                    loadAppnextnext();
                } else{
                    loadStartappnext();
                }
                break;
        }
    }


    /**
     * Creates a 320x50 Facebook banner, adds it to adViewContainer and stores it in adView. An
     * error retries through loadAdBanner with the next banner slot.
     */
    private void loadBannerFacebook() {
        RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);
        adView = new AdView(this, getString(R.string.fb_banner_start), AdSize.BANNER_320_50);
        adViewContainer.addView(adView);
        AdSettings.addTestDevice("0000");
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override

            public void onError(Ad ad, AdError error) {

                loadAdBanner(current_banner++);

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }
        });

        // The load is requested only after the listener is attached, so its errors reach the retry
        // above.
        adView.loadAd();

    }

    /**
     * Uses the AdMob view already in the layout (id adView) rather than creating one, and a failed
     * load advances the banner chain.
     */
    private void loadBannerAdmob() {

        com.google.android.gms.ads.AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

                loadAdBanner(current_banner++);

            }
        });

        mAdView.loadAd(adRequest);
    }

    /// FUNCIONES PARA MOSTRAR ANUNCIOS EN EL STARTAPP
    private void loadFacebook() {
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial_id_splash));
        AdSettings.addTestDevice("0000");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override

            public void onError(Ad ad, AdError error) {

                loadAdStart(current_start++);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }
            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onInterstitialDisplayed(Ad arg0) {
            }
            @Override
            public void onInterstitialDismissed(Ad arg0) {
            }
        });
        interstitialAd.loadAd();
    }

    private void loadMobilecore() {


    }

    /**
     * showAd is called right after loadAd, and the error callback is attached after both calls.
     * Only errors reported through that callback advance the splash chain.
     */
    private void loadAppnext() {

        final Interstitial interstitial_Ad = new Interstitial(this, getString(R.string.appnext_id_splash));
        interstitial_Ad.loadAd();
        interstitial_Ad.showAd();

        interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {

                loadAdStart(current_start++);
            }
        });
    }

    /**
     * Shows the StartApp splash. No callback is registered, so the splash chain never moves past
     * this slot.
     */
    private void LoadSplashStartapp() {

        StartAppAd.showSplash(this, null);
    }
    /**
     * Loads, then shows, the shared startAppAd. A failed load or an ad that is not displayed
     * advances the splash chain, while a displayed ad ends it.
     */
    private void loadStartapp() {

        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.Ad ad) {

                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.android.publish.Ad ad) {

                    }

                    @Override
                    public void adDisplayed(com.startapp.android.publish.Ad ad) {

                    }

                    @Override
                    public void adClicked(com.startapp.android.publish.Ad ad) {

                    }

                    @Override
                    public void adNotDisplayed(com.startapp.android.publish.Ad ad) {

                        loadAdStart(current_start++);
                    }
                });
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.Ad ad) {

                loadAdStart(current_start++);
            }
        });
    }
    /// FUNCIONES PARA MOSTRAR ANUNCIOS DESPUES DEL STARTAPP

    private void loadFacebooknext() {
        // Post-splash Facebook interstitial. The tap finishes the splash at once, so this one is
        // kept out of the interstitialAd field: onDestroy must not end it before it loads.
        final InterstitialAd interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial_id_start));
        AdSettings.addTestDevice("0000");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override

            public void onError(Ad ad, AdError error) {

                // Errors move the post-splash chain to its next slot through the shared counter.
                loadInterstitialnext(current_network_next++);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }
            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onInterstitialDisplayed(Ad arg0) {
            }
            @Override
            public void onInterstitialDismissed(Ad arg0) {
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Shows the interstitial whose load began in onCreate only if it has finished loading.
     * Otherwise nothing is shown and no callback advances the chain. Closing a shown ad finishes
     * the activity through the listener set in onCreate.
     */
    private void loadAdmobnext() {

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    private void loadMobilecorenext() {


    }

    /**
     * Same flow as loadAppnext but with the post-splash id; errors advance the post-splash counter
     * instead.
     */
    private void loadAppnextnext() {

        final Interstitial interstitial_Ad = new Interstitial(this, getString(R.string.appnext_id_start));
        interstitial_Ad.loadAd();
        interstitial_Ad.showAd();

        interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {

                loadInterstitialnext(current_network_next++);
            }
        });
    }
    /**
     * Same load-then-show flow as loadStartapp on the same startAppAd instance, but failures
     * advance the post-splash chain.
     */
    private void loadStartappnext() {

        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.Ad ad) {

                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.android.publish.Ad ad) {

                    }

                    @Override
                    public void adDisplayed(com.startapp.android.publish.Ad ad) {

                    }

                    @Override
                    public void adClicked(com.startapp.android.publish.Ad ad) {

                    }

                    @Override
                    public void adNotDisplayed(com.startapp.android.publish.Ad ad) {

                        loadInterstitialnext(current_network_next++);
                    }
                });
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.Ad ad) {

                loadInterstitialnext(current_network_next++);
            }
        });
    }

    @Override
    protected void onDestroy() {

        // Releases the splash-time Facebook interstitial and the banner before the activity is torn
        // down. Either may be null if its network was never chosen.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * When the exit-promotion flag read at construction is set, back shows that dialog and this
     * method does no default back handling. Otherwise StartApp receives the back event first, then
     * the activity's default handling runs.
     */
    @Override
    public void onBackPressed() {

        if (showExitPromo) {
            PromotionCrossDialog.muestradialog(this, imagendialog, urlpromocierre, true);

        } else {

            startAppAd.onBackPressed();
            super.onBackPressed();

        }
    }

}
