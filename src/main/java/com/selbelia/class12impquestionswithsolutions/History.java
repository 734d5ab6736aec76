/*
 * Lists fifteen chapter cards and sends each tap either straight to its chapter activity or
 * through an interstitial ad first. onStart requests an ad each time the screen becomes visible.
 * When one loads, it is stored in mInterstitialAd with a full-screen callback attached. A tap made
 * while that field is set writes the card's view id to shared preferences through save_id and
 * shows the ad. The callback later reads the id back with load_id to pick the chapter. The field
 * is cleared once the ad shows, fails to show or fails to load, so later taps navigate directly
 * until the next onStart loads another ad.
 */
package com.selbelia.class12impquestionswithsolutions;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

/**
 * Chapter list screen with fifteen cards. A tap opens the matching chapter activity directly. If
 * an interstitial is ready, the tap shows the ad first and the chapter opens only after the ad is
 * dismissed or fails to show.
 */
public class History extends AppCompatActivity implements View.OnClickListener {

    /**
     * Card N opens HistoryChapterN in two places: its tap listener in onCreate and the matching
     * branch of onAdDismissedFullScreenContent. A card that is added or renumbered must be changed
     * in both places. Otherwise a tap that goes through an ad opens nothing, or opens a different
     * chapter than a direct tap would.
     */
    CardView HistoryChapter1,HistoryChapter2,HistoryChapter3,HistoryChapter4,HistoryChapter5,HistoryChapter6,HistoryChapter7,HistoryChapter8,HistoryChapter9,HistoryChapter10,HistoryChapter11,HistoryChapter12,HistoryChapter13,HistoryChapter14,HistoryChapter15;

    /**
     * Non-null only between a successful load and the ad being shown or failing to show. While it
     * is non-null, card taps go through the ad instead of navigating.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // requireNonNull throws a NullPointerException here if the activity theme supplies no
        // support action bar, so the theme must keep one.
        Objects.requireNonNull(getSupportActionBar()).setTitle("HISTORY SOLUTIONS");

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Each lookup must find its card in activity_history. A missing id leaves the field null,
        // and the matching setOnClickListener call below then throws.
        HistoryChapter1 = findViewById(R.id.HistoryChapter1);
        HistoryChapter2 = findViewById(R.id.HistoryChapter2);
        HistoryChapter3 = findViewById(R.id.HistoryChapter3);
        HistoryChapter4 = findViewById(R.id.HistoryChapter4);
        HistoryChapter5 = findViewById(R.id.HistoryChapter5);
        HistoryChapter6 = findViewById(R.id.HistoryChapter6);
        HistoryChapter7 = findViewById(R.id.HistoryChapter7);
        HistoryChapter8 = findViewById(R.id.HistoryChapter8);
        HistoryChapter9 = findViewById(R.id.HistoryChapter9);
        HistoryChapter10 = findViewById(R.id.HistoryChapter10);
        HistoryChapter11 = findViewById(R.id.HistoryChapter11);
        HistoryChapter12 = findViewById(R.id.HistoryChapter12);
        HistoryChapter13 = findViewById(R.id.HistoryChapter13);
        HistoryChapter14 = findViewById(R.id.HistoryChapter14);
        HistoryChapter15 = findViewById(R.id.HistoryChapter15);


        // All fifteen listeners have this shape. With an ad ready, the card id is saved, the ad is
        // shown, and navigation waits for the ad callback. With no ad, the chapter activity starts
        // at once.
        HistoryChapter1.setOnClickListener(view -> {
            if (mInterstitialAd != null) {
                // The id is saved before show() because show() hands control to the ad's
                // callbacks. Both a dismissal and a failed show read the id back to decide which
                // chapter to open.
                save_id(HistoryChapter1.getId());
                mInterstitialAd.show(History.this);
            }
            else {
                // This listener is set only on the first card, so the id check passes and
                // HistoryChapter1 starts.
                if (view.getId() == R.id.HistoryChapter1) {
                    Intent intent = new Intent(History.this, HistoryChapter1.class);
                    startActivity(intent);
                }
            }


        });
        // Chapter 2 card: same flow, saving its own id so the dismissal handler opens
        // HistoryChapter2.
        HistoryChapter2.setOnClickListener(view -> {
            if (mInterstitialAd != null) {
                save_id(HistoryChapter2.getId());
                mInterstitialAd.show(History.this);
            }
            else {
                if (view.getId() == R.id.HistoryChapter2) {
                    Intent intent = new Intent(History.this, HistoryChapter2.class);
                    startActivity(intent);
                }
            }
        });
        HistoryChapter3.setOnClickListener(view -> {
            if (mInterstitialAd != null) {
                save_id(HistoryChapter3.getId());
                mInterstitialAd.show(History.this);
            }
            else {
                if (view.getId() == R.id.HistoryChapter3) {
                    Intent intent = new Intent(History.this, HistoryChapter3.class);
                    startActivity(intent);
                }
            }
        });
        HistoryChapter4.setOnClickListener(view -> {
            if (mInterstitialAd != null) {
                save_id(HistoryChapter4.getId());
                mInterstitialAd.show(History.this);
            }
            else {
                if (view.getId() == R.id.HistoryChapter4) {
                    Intent intent = new Intent(History.this, HistoryChapter4.class);
                    startActivity(intent);
                }
            }
        });
        HistoryChapter5.setOnClickListener(view -> {
            if (mInterstitialAd != null) {
                save_id(HistoryChapter5.getId());
                mInterstitialAd.show(History.this);
            }
            else {
                if (view.getId() == R.id.HistoryChapter5) {
                    Intent intent = new Intent(History.this, HistoryChapter5.class);
                    startActivity(intent);
                }
            }
        });
        HistoryChapter6.setOnClickListener(view -> {
            if (mInterstitialAd != null) {
                save_id(HistoryChapter6.getId());
                mInterstitialAd.show(History.this);
            }
            else {
                if (view.getId() == R.id.HistoryChapter6) {
                    Intent intent = new Intent(History.this, HistoryChapter6.class);
                    startActivity(intent);
                }
            }
        });
        HistoryChapter7.setOnClickListener(view -> {
            if (mInterstitialAd != null) {
                save_id(HistoryChapter7.getId());
                mInterstitialAd.show(History.this);
            }
            else {
                if (view.getId() == R.id.HistoryChapter7) {
                    Intent intent = new Intent(History.this, HistoryChapter7.class);
                    startActivity(intent);
                }
            }
        });
        HistoryChapter8.setOnClickListener(view -> {
            if (mInterstitialAd != null) {
                save_id(HistoryChapter8.getId());
                mInterstitialAd.show(History.this);
            }
            else {
                if (view.getId() == R.id.HistoryChapter8) {
                    Intent intent = new Intent(History.this, HistoryChapter8.class);
                    startActivity(intent);
                }
            }
        });
        HistoryChapter9.setOnClickListener(view -> {
            if (mInterstitialAd != null) {
                save_id(HistoryChapter9.getId());
                mInterstitialAd.show(History.this);
            }
            else {
                if (view.getId() == R.id.HistoryChapter9) {
                    Intent intent = new Intent(History.this, HistoryChapter9.class);
                    startActivity(intent);
                }
            }
        });
        HistoryChapter10.setOnClickListener(view -> {
            if (mInterstitialAd != null) {
                save_id(HistoryChapter10.getId());
                mInterstitialAd.show(History.this);
            }
            else {
                if (view.getId() == R.id.HistoryChapter10) {
                    Intent intent = new Intent(History.this, HistoryChapter10.class);
                    startActivity(intent);
                }
            }
        });
        HistoryChapter11.setOnClickListener(view -> {
            if (mInterstitialAd != null) {
                save_id(HistoryChapter11.getId());
                mInterstitialAd.show(History.this);
            }
            else {
                if (view.getId() == R.id.HistoryChapter11) {
                    Intent intent = new Intent(History.this, HistoryChapter11.class);
                    startActivity(intent);
                }
            }
        });
        HistoryChapter12.setOnClickListener(view -> {
            if (mInterstitialAd != null) {
                save_id(HistoryChapter12.getId());
                mInterstitialAd.show(History.this);
            }
            else {
                if (view.getId() == R.id.HistoryChapter12) {
                    Intent intent = new Intent(History.this, HistoryChapter12.class);
                    startActivity(intent);
                }
            }
        });
        HistoryChapter13.setOnClickListener(view -> {
            if (mInterstitialAd != null) {
                save_id(HistoryChapter13.getId());
                mInterstitialAd.show(History.this);
            }
            else {
                if (view.getId() == R.id.HistoryChapter13) {
                    Intent intent = new Intent(History.this, HistoryChapter13.class);
                    startActivity(intent);
                }
            }
        });
        HistoryChapter14.setOnClickListener(view -> {
            if (mInterstitialAd != null) {
                save_id(HistoryChapter14.getId());
                mInterstitialAd.show(History.this);
            }
            else {
                if (view.getId() == R.id.HistoryChapter14) {
                    Intent intent = new Intent(History.this, HistoryChapter14.class);
                    startActivity(intent);
                }
            }
        });
        // Last card. A sixteenth card would need its own listener here and its own branch in the
        // dismissal handler.
        HistoryChapter15.setOnClickListener(view -> {
            if (mInterstitialAd != null) {
                save_id(HistoryChapter15.getId());
                mInterstitialAd.show(History.this);
            }
            else {
                if (view.getId() == R.id.HistoryChapter15) {
                    Intent intent = new Intent(History.this, HistoryChapter15.class);
                    startActivity(intent);
                }
            }
        });



    }

    /**
     * Stores the tapped card's view id under "mID" in the private "SAVING" file.
     * apply() updates the in-memory copy at once and writes to disk later, so load_id already sees
     * the new value when the ad is dismissed.
     */
    private void save_id(int mID) {
        //mID is the view id of the clicked chapter card, saved in shared Preferences
        SharedPreferences mPref = getSharedPreferences("SAVING", MODE_PRIVATE);
        SharedPreferences.Editor editor = mPref.edit();
        editor.putInt("mID", mID);
        editor.apply();
    }
    /**
     * Reads back the id written by save_id, or 0 if none was ever stored. Android resource ids are
     * never 0, so a 0 matches no branch in the dismissal handler and no chapter opens.
     */
    private int load_id() {
        //loads the saved chapter card id from shared Preferences
        SharedPreferences mPrefs = getSharedPreferences("SAVING", MODE_PRIVATE);
        return mPrefs.getInt("mID", 0); // 0 is the default value.
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    protected void onStart() {
        super.onStart();


        // Runs on every onStart with an empty completion listener. The load below is sent straight
        // away and does not wait for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // A default request with no extra targeting.
        AdRequest adRequest = new AdRequest.Builder().build();

        // A new request goes out each time the screen starts, including each return from a
        // chapter, because the previous ad reference is dropped once shown. Taps made before this
        // callback arrives navigate directly. The ad unit id comes from the interstitial_ad string
        // resource.
        InterstitialAd.load(History.this,getString(R.string.interstitial_ad), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
                // The callback belongs to this ad instance, so this ad's dismissal or show failure
                // is what triggers the delayed navigation.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("TAG", "The ad was dismissed.");

                        // Each branch calls load_id again, and because the fifteen card ids
                        // differ, at most one branch matches. Example: a tap on card 3 with an ad
                        // ready calls save_id(R.id.HistoryChapter3) and then show(). After
                        // dismissal, load_id returns that id, only the third test passes, and
                        // HistoryChapter3 starts.
                        if (load_id() == R.id.HistoryChapter1) {
                            Intent startIntent = new Intent(History.this, HistoryChapter1.class);
                            startActivity(startIntent);
                        }
                        if (load_id() == R.id.HistoryChapter2) {
                            Intent startIntent = new Intent(History.this, HistoryChapter2.class);
                            startActivity(startIntent);
                        }
                        if (load_id() == R.id.HistoryChapter3) {
                            Intent startIntent = new Intent(History.this, HistoryChapter3.class);
                            startActivity(startIntent);
                        }
                        if (load_id() == R.id.HistoryChapter4) {
                            Intent startIntent = new Intent(History.this, HistoryChapter4.class);
                            startActivity(startIntent);
                        }
                        if (load_id() == R.id.HistoryChapter5) {
                            Intent startIntent = new Intent(History.this, HistoryChapter5.class);
                            startActivity(startIntent);
                        }
                        if (load_id() == R.id.HistoryChapter6) {
                            Intent startIntent = new Intent(History.this, HistoryChapter6.class);
                            startActivity(startIntent);
                        }
                        if (load_id() == R.id.HistoryChapter7) {
                            Intent startIntent = new Intent(History.this, HistoryChapter7.class);
                            startActivity(startIntent);
                        }
                        if (load_id() == R.id.HistoryChapter8) {
                            Intent startIntent = new Intent(History.this, HistoryChapter8.class);
                            startActivity(startIntent);
                        }

                        if (load_id() == R.id.HistoryChapter9) {
                            Intent startIntent = new Intent(History.this, HistoryChapter9.class);
                            startActivity(startIntent);
                        }
                        if (load_id() == R.id.HistoryChapter10) {
                            Intent startIntent = new Intent(History.this, HistoryChapter10.class);
                            startActivity(startIntent);
                        }
                        if (load_id() == R.id.HistoryChapter11) {
                            Intent startIntent = new Intent(History.this, HistoryChapter11.class);
                            startActivity(startIntent);
                        }
                        if (load_id() == R.id.HistoryChapter12) {
                            Intent startIntent = new Intent(History.this, HistoryChapter12.class);
                            startActivity(startIntent);
                        }
                        if (load_id() == R.id.HistoryChapter13) {
                            Intent startIntent = new Intent(History.this, HistoryChapter13.class);
                            startActivity(startIntent);
                        }
                        if (load_id() == R.id.HistoryChapter14) {
                            Intent startIntent = new Intent(History.this, HistoryChapter14.class);
                            startActivity(startIntent);
                        }
                        // If the saved id is 0 or belongs to no card, none of the tests pass and
                        // the user stays on this list.
                        if (load_id() == R.id.HistoryChapter15) {
                            Intent startIntent = new Intent(History.this, HistoryChapter15.class);
                            startActivity(startIntent);
                        }
                    }

                    // Drops the ad that could not show and opens the saved chapter as a dismissal
                    // would, so taps do not keep retrying it.
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "The ad failed to show.");
                        mInterstitialAd = null;
                        onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(TAG,loadAdError.getMessage());
                // With the field null, every tap navigates directly until a later onStart loads an
                // ad.
                mInterstitialAd = null;
            }
        });

    }
}
