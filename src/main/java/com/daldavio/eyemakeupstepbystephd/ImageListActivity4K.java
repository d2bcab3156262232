package com.daldavio.eyemakeupstepbystephd;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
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

public class ImageListActivity4K extends AppCompatActivity {
    String category=null;
    /**
     * Read later by the l_2 callbacks, so each tap assigns it before e can be called.
     */
    Intent detailIntent;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    ProgressBar loadingBar;
    ArrayList<MakeupItem> items = new ArrayList<MakeupItem>();
    ImageListAdapter gridAdapter;
    private i_2 adView;
    private FrameLayout adContainer;
    private r2.a_2 interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content; otherwise the
        // framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_cat);
        getSupportActionBar().setTitle("Choose Image");
        loadingBar= findViewById(R.id.progressBar3);
        loadingBar.setVisibility(View.INVISIBLE);
        adContainer = this.findViewById(R.id.ad_view_container);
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
                        ImageListActivity4K.this.interstitialAd = interstitialAd;
                        Log.i("ControlsProviderService", "onAdLoaded");
                        // Both l_2 callbacks start the pending detailIntent and hide the progress
                        // bar, so the detail screen opens on either outcome.
                        ImageListActivity4K.this.interstitialAd.c(new l_2() {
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
        // A pos of 0, which is also the default, gives "step by step/s1"; a pos of 4 gives "step
        // by step/s5".
        category="step by step/s"+(intent.getIntExtra("pos",0)+1);

        AssetManager am=getAssets();
        // Starts empty so that a failed listing leaves the grid with no items.
        String[] files = new String[0];
        try {
            files = am.list(category);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(ImageListActivity4K.this, "Here is the bug", Toast.LENGTH_LONG).show();
        }
        for(int i = 0; i<files.length; i++)
        {
            MakeupItem item=new MakeupItem();
            item.setDescription("Image"+i);
            item.setImageUrl("file:///android_asset/"+category+"/"+files[i]);
            item.setTitle(category+"/"+files[i]);
            items.add(item);
        }
        recyclerView= findViewById(R.id.list);
        // Three columns in portrait, and five otherwise.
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

                detailIntent= new Intent(ImageListActivity4K.this, DetailActivity.class);
                // The whole list travels with the intent so DetailActivity can page through it
                // from the tapped position.
                detailIntent.putParcelableArrayListExtra("data", items);
                detailIntent.putExtra("pos", position);
                // If a value was delivered, the l_2 callbacks start DetailActivity after e.
                // Otherwise it starts here, with the bar hidden first.
                if (interstitialAd != null) {
                    interstitialAd.e(ImageListActivity4K.this);
                } else {
                    loadingBar.setVisibility(View.INVISIBLE);
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    startActivity(detailIntent);
                }


            }
        }));
    }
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

        // Pixels over density, truncated: 1440 px at density 3.5 gives 411.4, which the cast turns
        // into 411.
        int adWidth = (int) (adWidthPixels / density);
        return g2.g_2.a(this, adWidth);
    }

    private void loadBannerAd() {
        this.adView = new i_2(this);
        this.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // Clearing first keeps one child in the container; the size is set before b sends the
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
        // adView is null until the posted loadBannerAd runs, so each hook checks it before calling
        // a, c or d.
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
