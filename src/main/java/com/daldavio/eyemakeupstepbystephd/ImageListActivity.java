package com.daldavio.eyemakeupstepbystephd;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import g2.i_2;
import g2.l_2;
import g2.m_2;

import java.io.IOException;
import java.util.ArrayList;

public class ImageListActivity extends AppCompatActivity {
    String category=null;
    /**
     * Built on each tap and read later by the l_2 callbacks, so it has to be assigned before e is
     * called.
     */
    Intent detailIntent;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Shown on a tap and hidden again on whichever path starts DetailActivity.
     */
    ProgressBar loadingBar;
    ArrayList<MakeupItem> items = new ArrayList<MakeupItem>();
    ImageListAdapter gridAdapter;
    private i_2 adView;
    private FrameLayout adContainer;
    /**
     * Null until the b callback below stores a value; the tap handler branches on it.
     */
    private r2.a_2 interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat);
        getSupportActionBar().setTitle("Choose Image");
        loadingBar= findViewById(R.id.progressBar3);
        loadingBar.setVisibility(View.INVISIBLE);
        adContainer = this.findViewById(R.id.ad_view_container);
        // Deferred until after layout so getAdSize can read the container's real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        g2.f_2 adRequest = new g2.f_2.a_2().c();
        r2.a_2.b(this,"YOUR_INTERSTITIAL_AD_UNIT_ID",
                adRequest, new r2.b_2(){

                    @Override
                    public void b(r2.a_2 interstitialAd) {
                        ImageListActivity.this.interstitialAd = interstitialAd;
                        Log.i("ControlsProviderService", "onAdLoaded");
                        // Both l_2 callbacks, b and c, start the pending detailIntent and hide the
                        // progress bar, so the detail screen opens on either outcome.
                        ImageListActivity.this.interstitialAd.c(new l_2() {
                            @Override
                            public void b() {
                                super.b();
                                startActivity(detailIntent);
                                if(loadingBar.isShown()){
                                    loadingBar.setVisibility(View.INVISIBLE);
                                }
                            }

                            @Override
                            public void c(g2.a_2 adError) {
                                super.c(adError);
                                startActivity(detailIntent);
                                if(loadingBar.isShown()){
                                    loadingBar.setVisibility(View.INVISIBLE);
                                }
                            }
                        });
                    }

                    @Override
                    public void a(m_2 loadAdError) {
                        Log.d("ControlsProviderService", loadAdError.toString());
                        interstitialAd = null;
                    }
                });

        Intent intent=getIntent();
        // Maps the positions 1 to 9 to asset folder names. Any other value, including the default
        // 0, leaves category null.
        switch(intent.getIntExtra("pos",0)) {
            case 1:
                category="ideas";
                break;
            case 2:
                category="lip and eye" ;
                break;
            case 3:
                category="lip and eye 2";
                break;
            case 4:
                category="lip and eye 3";
                break;
            case 5:
                category="a";
                break;
            case 6:
                category="b";
                break;
            case 7:
                category="d";
                break;
            case 8:
                category="f";
                break;
            case 9:
                category="g";
                break;
        }

        AssetManager am=getAssets();
        // Starts empty so that, if listing throws, the loop below adds nothing and the grid stays
        // empty.
        String[] files = new String[0];
        try {
            files = am.list(category);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(ImageListActivity.this, "Here is the bug", Toast.LENGTH_LONG).show();
        }
        for(int i = 0; i<files.length; i++)
        {
            MakeupItem item=new MakeupItem();
            item.setDescription("Eye Design "+i);
            item.setImageUrl("file:///android_asset/"+category+"/"+files[i]);
            item.setTitle(category+"/"+files[i]);
            items.add(item);
        }
        recyclerView= findViewById(R.id.list);
        // Three columns in portrait, and five otherwise, including landscape.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            layoutManager=new GridLayoutManager(this,3);
        else
            layoutManager=new GridLayoutManager(this,5);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        gridAdapter=new ImageListAdapter(this,items);
        recyclerView.setAdapter(gridAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                loadingBar.setVisibility(View.VISIBLE);

                    detailIntent= new Intent(ImageListActivity.this, DetailActivity.class);
                    // The whole list goes along as parcelables so DetailActivity can page through
                    // every item, starting at the tapped one.
                    detailIntent.putParcelableArrayListExtra("data", items);
                    detailIntent.putExtra("pos", position);
                    // If a value was delivered, e is called and the l_2 callbacks start
                    // DetailActivity later. Otherwise it starts at once and the bar is hidden
                    // here.
                    if (interstitialAd != null) {
                        interstitialAd.e(ImageListActivity.this);
                    } else {
                        loadingBar.setVisibility(View.INVISIBLE);
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        startActivity(detailIntent);
                    }


            }
        }));
    }
    /**
     * Same conversion as DetailActivity.getAdSize: the container width in pixels divided by
     * density, so 720 px at density 2 gives 360 dp.
     */
    private g2.g_2 getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return g2.g_2.a(this, adWidth);
    }

    private void loadBannerAd() {
        this.adView = new i_2(this);
        this.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // Clearing first keeps the container at one child; the size is set before b sends the
        // request.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        g2.g_2 adSize = getAdSize();
        adView.setAdSize(adSize);
        g2.f_2 adRequest = new g2.f_2.a_2()
                .c();
        adView.b(adRequest);
    }

    @Override
    public void onDestroy() {
        // adView is null until the posted loadBannerAd runs, so each lifecycle hook checks it
        // before calling a, c or d.
        if (this.adView != null) {
            this.adView.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (this.adView != null) {
            this.adView.c();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.d();
        }
    }
}
