/*
 * Displays one chapter PDF bundled in the app's assets and loads an interstitial ad alongside it.
 * onCreate sets up the screen and the PDFView, starts the Mobile Ads SDK, then requests the ad
 * asynchronously, and the load callback stores the result in mInterstitialAd. onBackPressed checks
 * that shared field: it shows a loaded ad before the usual back handling, or just goes back when
 * no ad is ready.
 */
package com.selbelia.class12impquestionswithsolutions;

import static android.content.ContentValues.TAG;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

public class HistoryChapter8 extends AppCompatActivity {
    PDFView pdfHistoryChapter8;

    /**
     * Set only from the load callback. It is null until a load succeeds and goes back to null when
     * loading fails, so a back press made before the ad arrives finds null.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_chapter8);
        // Objects.requireNonNull throws a NullPointerException here if the activity's theme gives
        // it no action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle("CLASS 12 IMP QUESTIONS");

        pdfHistoryChapter8 = findViewById(R.id.pdfHistoryChapter8);
        pdfHistoryChapter8.fromAsset("History Chapter 8.pdf").load();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(HistoryChapter8.this,getString(R.string.interstitial_ad), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(TAG,loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }
    @Override
    public void onBackPressed() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
            super.onBackPressed();
        }
        else {
            super.onBackPressed();
        }
    }

}
