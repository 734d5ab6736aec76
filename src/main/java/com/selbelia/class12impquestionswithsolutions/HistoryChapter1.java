/*
 * Shows one bundled PDF asset and may show an interstitial as the user leaves. onCreate loads the
 * asset into the PDFView, starts the ad SDK and requests an interstitial, which the load callback
 * writes to mInterstitialAd. onBackPressed reads that field. With an ad, it calls show() and then
 * the normal back handling in the same call, without waiting for the ad to close. With no ad, it
 * only goes back.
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

public class HistoryChapter1 extends AppCompatActivity {
    PDFView pdfHistoryChapter1;

    /**
     * Null until onAdLoaded runs, and set back to null after a failed load. A back press before
     * the load finishes skips the ad.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_chapter1);
        // Throws NullPointerException if the theme provides no support action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle("CLASS 12 IMP QUESTIONS");

        pdfHistoryChapter1 = findViewById(R.id.pdfHistoryChapter1);
        // The name must match a file in the app's assets folder exactly, spaces and case included.
        pdfHistoryChapter1.fromAsset("History Chapter 1.pdf").load();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(HistoryChapter1.this,getString(R.string.interstitial_ad), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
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
