/*
 * Shows a portrait menu of eighteen cards, each of which opens a matching chapter activity, and
 * puts an interstitial ad in front of that step when one is ready. onStart loads the ad and
 * attaches its callbacks. A card click either starts its chapter at once when no ad is held, or
 * saves the card's view id with save_id and shows the ad. When the ad is dismissed or fails to
 * show, the callback reads the id back with load_id and starts the matching chapter, so the id
 * must be saved before show() is called.
 */
package com.selbelia.class12impquestionswithsolutions;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

public class PoliticalScience extends AppCompatActivity implements View.OnClickListener {
    /**
     * One card per chapter, filled from the layout in onCreate. Each field has the same name as
     * the chapter activity it opens, and Java resolves the bare name to this field wherever a
     * variable can stand, as in the getId() calls below.
     */
    CardView PoliticalScienceChapter1,PoliticalScienceChapter2,PoliticalScienceChapter3,PoliticalScienceChapter4,PoliticalScienceChapter5,PoliticalScienceChapter6,
            PoliticalScienceChapter7,PoliticalScienceChapter8,PoliticalScienceChapter9,PoliticalScienceChapter10,PoliticalScienceChapter11,PoliticalScienceChapter12,
            PoliticalScienceChapter13,PoliticalScienceChapter14,PoliticalScienceChapter15,PoliticalScienceChapter16,PoliticalScienceChapter17,PoliticalScienceChapter18;

    /**
     * Holds a loaded ad that has not been shown yet. Null means card clicks open the chapter
     * straight away. It is set when an ad loads and cleared when the ad is shown, fails to show or
     * fails to load.
     */
    private InterstitialAd mInterstitialAd;


    /**
     * The annotation tells lint that this method needs API 23 (Marshmallow) or newer; it adds no
     * version check at run time.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // The layout must contain all eighteen card ids looked up below.
            setContentView(R.layout.activity_political_science);
            // requireNonNull throws a NullPointerException if the activity's theme supplies no
            // action bar, so the theme must keep one for this screen to open.
            Objects.requireNonNull(getSupportActionBar()).setTitle("POLITICAL SCIENCE SOLUTIONS");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


            // findViewById returns null when the id is missing from activity_political_science,
            // and the setOnClickListener call on that field below would then throw.
            PoliticalScienceChapter1= findViewById(R.id.PoliticalScienceChapter1);
            PoliticalScienceChapter2= findViewById(R.id.PoliticalScienceChapter2);
            PoliticalScienceChapter3= findViewById(R.id.PoliticalScienceChapter3);
            PoliticalScienceChapter4= findViewById(R.id.PoliticalScienceChapter4);
            PoliticalScienceChapter5= findViewById(R.id.PoliticalScienceChapter5);
            PoliticalScienceChapter6= findViewById(R.id.PoliticalScienceChapter6);
            PoliticalScienceChapter7= findViewById(R.id.PoliticalScienceChapter7);
            PoliticalScienceChapter8= findViewById(R.id.PoliticalScienceChapter8);
            PoliticalScienceChapter9= findViewById(R.id.PoliticalScienceChapter9);
            PoliticalScienceChapter10= findViewById(R.id.PoliticalScienceChapter10);
            PoliticalScienceChapter11= findViewById(R.id.PoliticalScienceChapter11);
            PoliticalScienceChapter12= findViewById(R.id.PoliticalScienceChapter12);
            PoliticalScienceChapter13= findViewById(R.id.PoliticalScienceChapter13);
            PoliticalScienceChapter14= findViewById(R.id.PoliticalScienceChapter14);
            PoliticalScienceChapter15= findViewById(R.id.PoliticalScienceChapter15);
            PoliticalScienceChapter16= findViewById(R.id.PoliticalScienceChapter16);
            PoliticalScienceChapter17= findViewById(R.id.PoliticalScienceChapter17);
            PoliticalScienceChapter18= findViewById(R.id.PoliticalScienceChapter18);



            // Each of the eighteen listeners follows the same two paths, traced here for chapter
            // 1. With an ad loaded, the card id is saved, the ad is shown, and the chapter opens
            // later from the ad callbacks. With no ad, the chapter opens at once.
            PoliticalScienceChapter1.setOnClickListener(v -> {
                if (mInterstitialAd!= null)
                {
                    // PoliticalScienceChapter1 here is the CardView field, not the activity class,
                    // because Java prefers a variable over a type of the same name. The id has to
                    // be stored before show(), since the dismiss callback reads it back to pick
                    // the chapter.
                    save_id(PoliticalScienceChapter1.getId());

                    // Nothing opens here. The chapter starts once the ad is dismissed or fails to show.
                    mInterstitialAd.show(PoliticalScience.this);
                }
                else
                {
                    // v is the card this listener was set on, so its id equals
                    // R.id.PoliticalScienceChapter1 and the activity starts.
                    if(v.getId()== R.id.PoliticalScienceChapter1)
                    {
                        // In a class literal the name can only be a type, so this refers to the
                        // chapter 1 activity rather than the card field.
                        startActivity(new Intent(PoliticalScience.this,PoliticalScienceChapter1.class));
                    }

                }
            });

            // Same flow as chapter 1, using chapter 2's card id and activity. Adding a card needs
            // a listener like this one and a matching id check in onAdDismissedFullScreenContent.
            PoliticalScienceChapter2.setOnClickListener(v -> {
                if (mInterstitialAd!= null)
                {
                    save_id(PoliticalScienceChapter2.getId());

                    mInterstitialAd.show(PoliticalScience.this);
                }
                else
                {
                    if(v.getId()== R.id.PoliticalScienceChapter2)
                    {
                        startActivity(new Intent(PoliticalScience.this,PoliticalScienceChapter2.class));
                    }

                }
            });

            PoliticalScienceChapter3.setOnClickListener(v -> {
                if (mInterstitialAd!= null)
                {
                    save_id(PoliticalScienceChapter3.getId());

                    mInterstitialAd.show(PoliticalScience.this);
                }
                else
                {
                    if(v.getId()== R.id.PoliticalScienceChapter3)
                    {
                        startActivity(new Intent(PoliticalScience.this,PoliticalScienceChapter3.class));
                    }

                }
            });

            PoliticalScienceChapter4.setOnClickListener(v -> {
                if (mInterstitialAd!= null)
                {
                    save_id(PoliticalScienceChapter4.getId());

                    mInterstitialAd.show(PoliticalScience.this);
                }
                else
                {
                    if(v.getId()== R.id.PoliticalScienceChapter4)
                    {
                        startActivity(new Intent(PoliticalScience.this,PoliticalScienceChapter4.class));
                    }

                }
            });

            PoliticalScienceChapter5.setOnClickListener(v -> {
                if (mInterstitialAd!= null)
                {
                    save_id(PoliticalScienceChapter5.getId());

                    mInterstitialAd.show(PoliticalScience.this);
                }
                else
                {
                    if(v.getId()== R.id.PoliticalScienceChapter5)
                    {
                        startActivity(new Intent(PoliticalScience.this,PoliticalScienceChapter5.class));
                    }

                }
            });

            PoliticalScienceChapter6.setOnClickListener(v -> {
                if (mInterstitialAd!= null)
                {
                    save_id(PoliticalScienceChapter6.getId());

                    mInterstitialAd.show(PoliticalScience.this);
                }
                else
                {
                    if(v.getId()== R.id.PoliticalScienceChapter6)
                    {
                        startActivity(new Intent(PoliticalScience.this,PoliticalScienceChapter6.class));
                    }

                }
            });

            PoliticalScienceChapter7.setOnClickListener(v -> {
                if (mInterstitialAd!= null)
                {
                    save_id(PoliticalScienceChapter7.getId());

                    mInterstitialAd.show(PoliticalScience.this);
                }
                else
                {
                    if(v.getId()== R.id.PoliticalScienceChapter7)
                    {
                        startActivity(new Intent(PoliticalScience.this,PoliticalScienceChapter7.class));
                    }

                }
            });

            PoliticalScienceChapter8.setOnClickListener(v -> {
                if (mInterstitialAd!= null)
                {
                    save_id(PoliticalScienceChapter8.getId());

                    mInterstitialAd.show(PoliticalScience.this);
                }
                else
                {
                    if(v.getId()== R.id.PoliticalScienceChapter8)
                    {
                        startActivity(new Intent(PoliticalScience.this,PoliticalScienceChapter8.class));
                    }

                }
            });

            PoliticalScienceChapter9.setOnClickListener(v -> {
                if (mInterstitialAd!= null)
                {
                    save_id(PoliticalScienceChapter9.getId());

                    mInterstitialAd.show(PoliticalScience.this);
                }
                else
                {
                    if(v.getId()== R.id.PoliticalScienceChapter9)
                    {
                        startActivity(new Intent(PoliticalScience.this,PoliticalScienceChapter9.class));
                    }

                }
            });

            PoliticalScienceChapter10.setOnClickListener(v -> {
                if (mInterstitialAd!= null)
                {
                    save_id(PoliticalScienceChapter10.getId());

                    mInterstitialAd.show(PoliticalScience.this);
                }
                else
                {
                    if(v.getId()== R.id.PoliticalScienceChapter10)
                    {
                        startActivity(new Intent(PoliticalScience.this,PoliticalScienceChapter10.class));
                    }

                }
            });

            PoliticalScienceChapter11.setOnClickListener(v -> {
                if (mInterstitialAd!= null)
                {
                    save_id(PoliticalScienceChapter11.getId());

                    mInterstitialAd.show(PoliticalScience.this);
                }
                else
                {
                    if(v.getId()== R.id.PoliticalScienceChapter11)
                    {
                        startActivity(new Intent(PoliticalScience.this,PoliticalScienceChapter11.class));
                    }

                }
            });

            PoliticalScienceChapter12.setOnClickListener(v -> {
                if (mInterstitialAd!= null)
                {
                    save_id(PoliticalScienceChapter12.getId());

                    mInterstitialAd.show(PoliticalScience.this);
                }
                else
                {
                    if(v.getId()== R.id.PoliticalScienceChapter12)
                    {
                        startActivity(new Intent(PoliticalScience.this,PoliticalScienceChapter12.class));
                    }

                }
            });

            PoliticalScienceChapter13.setOnClickListener(v -> {
                if (mInterstitialAd!= null)
                {
                    save_id(PoliticalScienceChapter13.getId());

                    mInterstitialAd.show(PoliticalScience.this);
                }
                else
                {
                    if(v.getId()== R.id.PoliticalScienceChapter13)
                    {
                        startActivity(new Intent(PoliticalScience.this,PoliticalScienceChapter13.class));
                    }

                }
            });

            PoliticalScienceChapter14.setOnClickListener(v -> {
                if (mInterstitialAd!= null)
                {
                    save_id(PoliticalScienceChapter14.getId());

                    mInterstitialAd.show(PoliticalScience.this);
                }
                else
                {
                    if(v.getId()== R.id.PoliticalScienceChapter14)
                    {
                        startActivity(new Intent(PoliticalScience.this,PoliticalScienceChapter14.class));
                    }

                }
            });

            PoliticalScienceChapter15.setOnClickListener(v -> {
                if (mInterstitialAd!= null)
                {
                    save_id(PoliticalScienceChapter15.getId());

                    mInterstitialAd.show(PoliticalScience.this);
                }
                else
                {
                    if(v.getId()== R.id.PoliticalScienceChapter15)
                    {
                        startActivity(new Intent(PoliticalScience.this,PoliticalScienceChapter15.class));
                    }

                }
            });

            PoliticalScienceChapter16.setOnClickListener(v -> {
                if (mInterstitialAd!= null)
                {
                    save_id(PoliticalScienceChapter16.getId());

                    mInterstitialAd.show(PoliticalScience.this);
                }
                else
                {
                    if(v.getId()== R.id.PoliticalScienceChapter16)
                    {
                        startActivity(new Intent(PoliticalScience.this,PoliticalScienceChapter16.class));
                    }

                }
            });

            PoliticalScienceChapter17.setOnClickListener(v -> {
                if (mInterstitialAd!= null)
                {
                    save_id(PoliticalScienceChapter17.getId());

                    mInterstitialAd.show(PoliticalScience.this);
                }
                else
                {
                    if(v.getId()== R.id.PoliticalScienceChapter17)
                    {
                        startActivity(new Intent(PoliticalScience.this,PoliticalScienceChapter17.class));
                    }

                }
            });

            // Last card. The dismiss handler in onStart checks the same eighteen ids in the same
            // way, so the two lists must stay in step.
            PoliticalScienceChapter18.setOnClickListener(v -> {
                if (mInterstitialAd!= null)
                {
                    save_id(PoliticalScienceChapter18.getId());

                    mInterstitialAd.show(PoliticalScience.this);
                }
                else
                {
                    if(v.getId()== R.id.PoliticalScienceChapter18)
                    {
                        startActivity(new Intent(PoliticalScience.this,PoliticalScienceChapter18.class));
                    }

                }
            });


    }

    /**
     * Writes the tapped card's view id under key "mID" in the private "SAVING" preferences file.
     * It overwrites any earlier value, so only the latest tap is remembered.
     */
    private void save_id(int mID) {
        SharedPreferences mSP = getSharedPreferences("SAVING",MODE_PRIVATE);
        SharedPreferences.Editor mED = mSP.edit();

        mED.putInt("mID",mID);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so load_id already sees the new id when the ad closes, even if the disk write has not
        // finished.
        mED.apply();
    }
    /**
     * Returns the last id stored by save_id, or 0 if nothing has been saved in that file. The
     * stored value persists across app restarts.
     */
    private int load_id() {
        SharedPreferences mSP = getSharedPreferences("SAVING",MODE_PRIVATE);
        return mSP.getInt("mID",0);
    }

    /**
     * Runs on every start, including each return from a chapter, so a new ad is requested whenever
     * this menu comes back to the foreground. A newly loaded ad replaces any ad still held in
     * mInterstitialAd.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // The completion listener is empty, so the ad load below does not wait for initialization
        // to finish.
        MobileAds.initialize(this, initializationStatus -> {

        });

        // A default request with no extra targeting or options set.
        AdRequest adRequest=new AdRequest.Builder().build();
        // Loading is asynchronous. Until onAdLoaded runs, mInterstitialAd keeps its previous
        // value, and card taps in the meantime take whichever path that value selects.
        InterstitialAd.load(this,getString(R.string.interstitial_ad), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        // Callbacks are attached to each ad as it loads. On the ad path they are
                        // what opens the chapter, because the click handler only saves the id and
                        // shows the ad.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");

                                // Each check calls load_id again and compares the result with one
                                // card id. R.id values are distinct, so at most one check matches.
                                // For example, a saved R.id.PoliticalScienceChapter5 starts only
                                // PoliticalScienceChapter5, and a saved value that matches no card
                                // opens nothing.
                                if (load_id()==R.id.PoliticalScienceChapter1){
                                    Intent i = new Intent(PoliticalScience.this,PoliticalScienceChapter1.class);
                                    startActivity(i);
                                }
                                if (load_id()==R.id.PoliticalScienceChapter2){
                                    Intent i = new Intent(PoliticalScience.this,PoliticalScienceChapter2.class);
                                    startActivity(i);
                                }
                                if (load_id()==R.id.PoliticalScienceChapter3){
                                    Intent i = new Intent(PoliticalScience.this,PoliticalScienceChapter3.class);
                                    startActivity(i);
                                }
                                if (load_id()==R.id.PoliticalScienceChapter4){
                                    Intent i = new Intent(PoliticalScience.this,PoliticalScienceChapter4.class);
                                    startActivity(i);
                                }
                                if (load_id()==R.id.PoliticalScienceChapter5){
                                    Intent i = new Intent(PoliticalScience.this,PoliticalScienceChapter5.class);
                                    startActivity(i);
                                }
                                if (load_id()==R.id.PoliticalScienceChapter6){
                                    Intent i = new Intent(PoliticalScience.this,PoliticalScienceChapter6.class);
                                    startActivity(i);
                                }
                                if (load_id()==R.id.PoliticalScienceChapter7){
                                    Intent i = new Intent(PoliticalScience.this,PoliticalScienceChapter7.class);
                                    startActivity(i);
                                }
                                if (load_id()==R.id.PoliticalScienceChapter8){
                                    Intent i = new Intent(PoliticalScience.this,PoliticalScienceChapter8.class);
                                    startActivity(i);
                                }
                                if (load_id()==R.id.PoliticalScienceChapter9){
                                    Intent i = new Intent(PoliticalScience.this,PoliticalScienceChapter9.class);
                                    startActivity(i);
                                }
                                if (load_id()==R.id.PoliticalScienceChapter10){
                                    Intent i = new Intent(PoliticalScience.this,PoliticalScienceChapter10.class);
                                    startActivity(i);
                                }
                                if (load_id()==R.id.PoliticalScienceChapter11){
                                    Intent i = new Intent(PoliticalScience.this,PoliticalScienceChapter11.class);
                                    startActivity(i);
                                }
                                if (load_id()==R.id.PoliticalScienceChapter12){
                                    Intent i = new Intent(PoliticalScience.this,PoliticalScienceChapter12.class);
                                    startActivity(i);
                                }
                                if (load_id()==R.id.PoliticalScienceChapter13){
                                    Intent i = new Intent(PoliticalScience.this,PoliticalScienceChapter13.class);
                                    startActivity(i);
                                }
                                if (load_id()==R.id.PoliticalScienceChapter14){
                                    Intent i = new Intent(PoliticalScience.this,PoliticalScienceChapter14.class);
                                    startActivity(i);
                                }
                                if (load_id()==R.id.PoliticalScienceChapter15){
                                    Intent i = new Intent(PoliticalScience.this,PoliticalScienceChapter15.class);
                                    startActivity(i);
                                }
                                if (load_id()==R.id.PoliticalScienceChapter16){
                                    Intent i = new Intent(PoliticalScience.this,PoliticalScienceChapter16.class);
                                    startActivity(i);
                                }
                                if (load_id()==R.id.PoliticalScienceChapter17){
                                    Intent i = new Intent(PoliticalScience.this,PoliticalScienceChapter17.class);
                                    startActivity(i);
                                }
                                // Final check. Any id added to the click listeners must also be
                                // added to this chain, or dismissing the ad after tapping that
                                // card opens nothing.
                                if (load_id()==R.id.PoliticalScienceChapter18){
                                    Intent i = new Intent(PoliticalScience.this,PoliticalScienceChapter18.class);
                                    startActivity(i);
                                }

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                Log.d("TAG", "The ad failed to show.");
                                // Clearing the field sends later taps down the direct-open path
                                // until onStart loads another ad.
                                mInterstitialAd = null;
                                // Calls the dismiss handler directly so the tapped chapter still
                                // opens when the ad cannot be shown. This relies on save_id having
                                // run before show().
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared as soon as the ad appears, so this ad object is shown at
                                // most once. Later clicks go straight to their chapter until
                                // another ad loads.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        // With no ad held, every card opens its chapter directly. No retry is made
                        // here; the next load attempt happens on the next onStart.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Empty. No card is registered with the activity itself as its listener, because each card
     * gets its own lambda in onCreate.
     */
    @Override
    public void onClick(View v) {

    }

}
