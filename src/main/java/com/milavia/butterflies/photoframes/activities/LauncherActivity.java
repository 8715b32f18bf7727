/*
 * Runs the start screen: it reads a promotion link and the banner network order from remote text
 * files, then shows a banner from AdMob or Facebook Audience Network and falls back to a second
 * choice if the first fails to load. The start button moves on to ImageChooserActivity, and the
 * more-apps button opens the fetched link.
 */
package com.milavia.butterflies.photoframes.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.RelativeLayout;

import com.milavia.butterflies.photoframes.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

public class LauncherActivity extends Activity {
	private com.google.android.gms.ads.AdView mAdView;
    private AdView adView;
    /**
     * First and second lines of the banner file. The value "admob" selects AdMob, and any other
     * value selects Facebook.
     */
    private String bannernet1="";
    private String bannernet2="";
    private String myurlpromo="";
    /**
     * Number of the next banner attempt; it is read and then incremented on each load, so a
     * failure moves on to the next choice.
     */
    int current_banner = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launcher_activity);
		
		// Lets the file reads below use the network on the main thread without a StrictMode
		// violation.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
	    
		// each remote file is read from the main host, falling back to the backup host
		try{
			// A malformed address skips the backup host. Any other exception retries on the backup
			// host, and a second failure leaves the empty default.
			URL lurl = new URL("http://promo-main.example/frames/myurlpromo.txt");
			BufferedReader in = new BufferedReader(new InputStreamReader(lurl.openStream()));
			// Objects.toString turns a missing line into an empty string, so these fields never
			// hold null.
			myurlpromo= Objects.toString(in.readLine(), "");
			in.close();
		}catch(MalformedURLException e){
		}catch(Exception e){
			try{
				URL lurl = new URL("http://promo-backup.example/frames/myurlpromo.txt");
				BufferedReader in = new BufferedReader(new InputStreamReader(lurl.openStream()));
				myurlpromo= Objects.toString(in.readLine(), "");
				in.close();
			}catch (MalformedURLException e2){
			}catch(Exception e2){}
		}
		try{
			URL lurl = new URL("http://promo-main.example/frames/banner_start.txt");
			BufferedReader in = new BufferedReader(new InputStreamReader(lurl.openStream()));
			// The first line picks the network for the first banner attempt, and the second line
			// picks it for the retry.
			bannernet1= Objects.toString(in.readLine(), "");
			bannernet2= Objects.toString(in.readLine(), "");
			in.close();
		}catch(MalformedURLException e){
		}catch(Exception e){
			try{
				URL lurl = new URL("http://promo-backup.example/frames/banner_start.txt");
				BufferedReader in = new BufferedReader(new InputStreamReader(lurl.openStream()));
				bannernet1= Objects.toString(in.readLine(), "");
				bannernet2= Objects.toString(in.readLine(), "");
				in.close();
			}catch (MalformedURLException e2){
			}catch(Exception e2){
			}

		}

		// This call passes 1 and leaves current_banner at 2. Trace: if bannernet1 is "admob",
		// AdMob loads. If that fails, the listener calls loadAdBanner(2), which uses bannernet2. A
		// further failure calls loadAdBanner(3), which matches no case, so the attempts stop.
		loadAdBanner(current_banner++);
		
	}

	public void start(View view) {
		Intent i = new Intent(this, ImageChooserActivity.class);
		startActivity(i);
		// Finishing here removes the launcher from the back stack.
		finish();
	}

	public void moreapps(View mypromo) throws Exception{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(myurlpromo));
		try {
			// If no app can handle the link, the press does nothing.
			startActivity(intent);
		} catch (ActivityNotFoundException ignored) {
		}
	}	
	public void loadAdBanner(int preference){
		switch(preference){
		case 1:
			if(bannernet1.equals("admob")){
				loadBannerAdmob();
			}else{
				loadBannerFacebook();
			}		
			break;
		case 2:
			if(bannernet2.equals("admob")){
				loadBannerAdmob();
			}else{
				loadBannerFacebook();
			}
			break;
		}
	}	
	private void loadBannerFacebook(){
        RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);
        // Each call creates a new view in the container, and the field keeps the latest one for
        // onDestroy.
        adView = new AdView(this, getString(R.string.fb_banner_start), AdSize.BANNER_320_50);
        adViewContainer.addView(adView);

        AdSettings.addTestDevice("0000");

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
            	// A failed Facebook load moves on to the next choice.
            	loadAdBanner(current_banner++);
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            } 
        });
        adView.loadAd();
	}
	private void loadBannerAdmob(){
		// AdMob uses the view declared in the layout rather than creating a new one.
		com.google.android.gms.ads.AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		

		mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
		    @Override
		    public void onAdFailedToLoad(int errorCode) {
		    	loadAdBanner(current_banner++);
		    }
		});
		mAdView.loadAd(adRequest);
	}
	@Override
    protected void onDestroy() {
        // adView is null unless loadBannerFacebook ran; otherwise it is destroyed together with
        // the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
	
		@Override
	public void onBackPressed() {
	
		Intent splashIntent =  new Intent(this,Splash.class);
		// Back starts Splash in a fresh task with the old task cleared, then the default handling
		// finishes this screen.
		splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(splashIntent);
	super.onBackPressed();

	}

}
