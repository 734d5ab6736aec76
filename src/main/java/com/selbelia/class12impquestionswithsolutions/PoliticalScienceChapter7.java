/*
 * Shows one bundled PDF chapter and also requests an interstitial ad, which it can show when the
 * user presses Back. onCreate sets up the layout, title and PDF. It then starts the ad SDK and
 * issues an asynchronous load whose callback writes mInterstitialAd. onBackPressed reads that
 * field, which stays null until a load succeeds and is reset to null when a load fails.
 */
package com.selbelia.class12impquestionswithsolutions;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

public class PoliticalScienceChapter7 extends AppCompatActivity {
    PDFView pdfPoliticalScienceChapter7;
    /**
     * Null until the load callback delivers an ad; onBackPressed uses it as the only sign that an
     * ad is ready.
     */
    private InterstitialAd mInterstitialAd;

    @SuppressLint("WrongThread")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_political_science_chapter7);
        // Objects.requireNonNull throws a NullPointerException here if the theme provides no
        // action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle("CLASS 12 IMP QUESTIONS");

        pdfPoliticalScienceChapter7=findViewById(R.id.pdfPoliticalScienceChapter7);

        // The asset name must match the file in the assets folder exactly, spaces included;
        // AppTest checks the PDFView log for it.
        pdfPoliticalScienceChapter7.fromAsset("Political Science Chapter 7.pdf").load();

        MobileAds.initialize(this, initializationStatus -> {

        });

        AdRequest adRequest=new AdRequest.Builder().build();
        InterstitialAd.load(this,getString(R.string.interstitial_ad), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });

    }

    @Override
    public void onBackPressed() {
        // Both branches end in the default Back handling, so the activity closes either way; a
        // loaded ad is only shown first.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
