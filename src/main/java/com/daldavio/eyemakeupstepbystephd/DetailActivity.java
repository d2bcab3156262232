/*
 * Shows a swipeable pager of images handed over by the launching intent. It lets the user set the
 * visible image as wallpaper, save it as a JPEG on external storage, or share it. onCreate reads
 * the "data" list and the "pos" index and hands the list to DetailPagerAdapter, which builds one
 * ImageFragment per item. It keeps currentPosition in step with the pager, so the menu actions
 * take the asset path from the shown item's title. Once r2.a_2.b has delivered interstitialAd,
 * back press calls its e method and the activity finishes from the l_2 callbacks instead.
 */
package com.daldavio.eyemakeupstepbystephd;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import g2.i_2;
import g2.l_2;
import g2.m_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class DetailActivity extends AppCompatActivity  {

    private ViewPager viewPager;
    private DetailPagerAdapter pagerAdapter;
    /**
     * Replaced in onCreate by the intent's "data" list, which the adapter shares. Each item's
     * title is an asset path, and its image URL is what its page loads.
     */
    public ArrayList<MakeupItem> items=new ArrayList<MakeupItem>();
    /**
     * Index into items of the page the menu actions act on. It starts at the intent's "pos" extra,
     * or 0 when that is absent.
     */
    int currentPosition;
    /**
     * Null until the b callback passed to r2.a_2.b stores a value; onBackPressed branches on it.
     */
    private r2.a_2 interstitialAd;
    private i_2 adView;
    private FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs a VM policy built with no detections, replacing whatever VM policy the process
        // had in force.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        setContentView(R.layout.activity_detail);
        adContainer = this.findViewById(R.id.ad_view_container);

        // One request object, built here and passed to the r2.a_2.b call below.
        g2.f_2 adRequest = new g2.f_2.a_2().c();
        // Posting defers loadBannerAd until the container has been laid out, so getAdSize can read
        // its real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        r2.a_2.b(this,"YOUR_INTERSTITIAL_AD_UNIT_ID",
                adRequest, new r2.b_2(){
                    @Override
                    public void b(r2.a_2 interstitialAd) {
                        DetailActivity.this.interstitialAd = interstitialAd;
                        Log.i("MyActivity", "onAdLoaded");
                        // Both l_2 callbacks, b and c, finish the activity, so once e has been
                        // called from onBackPressed the screen closes on either outcome.
                        DetailActivity.this.interstitialAd.c(new l_2() {
                            @Override
                            public void b() {
                                super.b();
                                DetailActivity.this.finish();
                            }

                            @Override
                            public void c(g2.a_2 loadAdError) {
                                super.c(loadAdError);
                                DetailActivity.this.finish();
                            }
                        });
                    }

                    @Override
                    public void a(m_2 loadAdError) {
                        Log.d("MyActivity", loadAdError.toString());
                        interstitialAd = null;
                    }
                });
        // The intent must carry a "data" list and a "pos" inside its range, because the title line
        // and the adapter below index items directly.
        items= getIntent().getParcelableArrayListExtra("data");
        currentPosition=getIntent().getIntExtra("pos",0);

        // The first title is set here because the page listener is only added after the initial
        // setCurrentItem, so onPageSelected does not fire for it.
        setTitle( items.get(currentPosition).getDescription());

        pagerAdapter=new DetailPagerAdapter(getSupportFragmentManager(),items);
        this.viewPager=findViewById(R.id.container);
        // Passing true makes the pager draw its pages in reverse order while the transformer
        // animates them.
        viewPager.setPageTransformer(true,new ZoomOutPageTransformer());
        viewPager.setAdapter(this.pagerAdapter);
        // Called after setAdapter so the pager has pages to move to.
        viewPager.setCurrentItem(currentPosition);
        // currentPosition follows the pager through onPageScrolled, so the menu actions act on the
        // page on screen; onPageSelected keeps the title in step.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {

                // During a drag, position is the page at the left edge, so it can still name the
                // page being left until the scroll settles.
                currentPosition=position;
            }

            @Override
            public void onPageSelected(int position) {
                setTitle( items.get(position).getDescription());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    public void onBackPressed() {
        // Until a value has been delivered, the normal back handling runs. After that, e is called
        // and closing the screen is left to the l_2 callbacks registered in onCreate.
        if (interstitialAd != null) {
            interstitialAd.e(this);
        } else {
            super.onBackPressed();
        }
    }
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.option_menu,menu);
        return true;
    }
    /**
     * Every branch, including ids not matched below, reports the item as handled by returning
     * true.
     */
    public boolean onOptionsItemSelected(MenuItem item){
        switch(item.getItemId()){
            case R.id.set:
                final WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(DetailActivity.this);
                // The dialog is cancelable, so tapping outside it or pressing back dismisses it
                // without setting anything.
                builder.setCancelable(true);
                builder.setTitle("Set As Wall paper");
                builder.setMessage("Are you sure?");
                builder.setPositiveButton("Confirm",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                InputStream ins=null;
                                try{
                                    // The title holds a path relative to the assets folder, such
                                    // as "ideas/photo1.jpg" as the list screens build it, and
                                    // getAssets().open resolves that path.
                                    String path=items.get(currentPosition).getTitle();

                                    Log.d("path",path);
                                    ins = getAssets().open(path);
                                    // setStream reads the image from the stream and makes it the
                                    // system wallpaper. An IOException from open or from this call
                                    // is only logged, and no toast is shown.
                                    wallpaperManager.setStream(ins);
                                    ins.close();
                                    Toast.makeText(DetailActivity.this, "Wallpaper successfully changed", Toast.LENGTH_SHORT).show();
                                }
                                catch(IOException e){
                                    Log.d("error", String.valueOf(e));
                                }
                            }
                        });

                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                return true;


            case R.id.download:
                // Runtime permission checks apply only from API 23; below that the permission is
                // granted at install, so the save runs at once. After a request the save does not
                // run, because onRequestPermissionsResult only logs the result; the user taps
                // again once the permission is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasWritePermission()) {
                        saveImage();
                    } else {
                        requestWritePermission();
                    }
                }
                else {
                    saveImage();
                }

                return true;

            // Share is gated on the same write permission as download, and after a request the
            // user likewise has to tap again.
            case R.id.share:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasWritePermission()) {
                        shareImage();
                    } else {
                        requestWritePermission();
                    }
                }
                else {
                    shareImage();
                }
        }
        return true;
    }
    /**
     * Decodes the current item's asset and writes it as a JPEG at quality 90 into the
     * Blouse_Designs folder under the external storage root.
     */
    private void saveImage(){
        String path=items.get(currentPosition).getTitle();
        AssetManager am=getAssets();
        InputStream is = null;
        Bitmap bitmap=null;
        try {
            is = am.open(path);
            // If the asset cannot be opened, the exception is swallowed and bitmap stays null.
            // compress below then throws, the generic catch prints the trace, and no toast
            // appears.
            bitmap=BitmapFactory.decodeStream(is);
            is.close();
        }catch (IOException e){

        }

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/Blouse_Designs");
        // mkdirs also creates any missing parent folders and does nothing when the folder already
        // exists; its result is not checked.
        myDir.mkdirs();
        Random generator = new Random();
        // nextInt(10000) yields 0..9999, giving names such as "Image-42.jpg". A number already
        // taken is drawn again, so an earlier file is never replaced.
        File file;
        do {
            file = new File(myDir, "Image-" + generator.nextInt(10000) + ".jpg");
        } while (file.exists());
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality runs from 0 to 100; 90 keeps most of the detail at a smaller file size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);

            out.flush();
            out.close();

            Toast.makeText(DetailActivity.this, "File Successfully Donwloaded", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private boolean hasWritePermission() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);
    }
    private void requestWritePermission() {

        // The rationale check is true after an earlier denial in which "don't ask again" was not
        // ticked. In that case a long toast goes with the request; otherwise the same request is
        // made on its own. Both branches use request code 0.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE )) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE },0);
            Toast.makeText(this,
                    "Write External Storage permission allows us to do store images. Please allow this permission in App Settings.",
                    Toast.LENGTH_LONG).show();
        } else {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE },0);

        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case 0:

                // Code 0 is the code requestWritePermission uses. grantResults can be empty when
                // the request is interrupted, hence the length check. Either outcome is only
                // logged, so no save or share is resumed.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("value", "Permission Granted, Now you can use local drive .");
                } else {
                    Log.e("value", "Permission Denied, You cannot use local drive .");
                }

                break;
        }
    }



    private void shareImage(){

        // On API 19 and below the user gets only a toast; nothing is decoded or inserted.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            Toast.makeText(DetailActivity.this,"Sorry Your Mobile Does not support this option, Kindly Download and Share ",Toast.LENGTH_LONG).show();
        }
        else{
            String path=items.get(currentPosition).getTitle();
            AssetManager am=getAssets();
            InputStream is = null;
            Bitmap bitmap=null;
            try {
                is = am.open(path);
                bitmap=BitmapFactory.decodeStream(is);
                is.close();
            }catch (IOException e){

            }
            // insertImage adds the bitmap to the shared image collection and returns the content
            // URI string sent as the stream, so every share leaves a new entry there. It returns
            // null when the bitmap is missing or the insert fails.
            String inserted = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Blouse_Design", null);
            if (inserted == null) {
                Toast.makeText(DetailActivity.this, "Sorry, this image could not be shared", Toast.LENGTH_LONG).show();
                return;
            }
            Uri uri = Uri.parse(inserted);
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("image/jpeg");
            // The receiving app reads the image through the content URI in EXTRA_STREAM. The type
            // limits the chooser to apps that accept JPEG images.
            i.putExtra(Intent.EXTRA_STREAM, uri);
            // Wrapping the intent in a chooser shows the app picker every time, even when a
            // default sharing app is set.
            startActivity(Intent.createChooser(i,"Share image using"));
        }
    }
    /**
     * One pager page. newInstance packs the index, title and URL into its arguments, and
     * onCreateView loads that URL into the layout's detail_image view through Glide.
     */
    public static class ImageFragment extends Fragment {
        String url,title,name;
        int sectionNumber;
        /**
         * The three values travel in the argument bundle handed to setArguments, whose override
         * reads them back. The keys there must match these.
         */
        public static ImageFragment newInstance(int sectionNumber, String text, String url) {
            ImageFragment fragment = new ImageFragment();
            Bundle args = new Bundle();
            args.putInt("section_number", sectionNumber);
            args.putString("image_title", text);
            args.putString("image_url",url);
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public void onResume() {
            super.onResume();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_detail, container,false);
            TouchImageView iv=rootView.findViewById(R.id.detail_image);
            iv.setMaxZoom(4f);
            Glide.with(getActivity()).load(url).thumbnail(0.1f).into(iv);

            return rootView;
        }

        /**
         * Overridden so the fields are filled as soon as newInstance attaches the bundle, before
         * onCreateView reads url.
         */
        @Override
        public void setArguments(Bundle args) {
            super.setArguments(args);
            sectionNumber=args.getInt("section_number");
            title=args.getString("image_title");
            url=args.getString("image_url");
            name=args.getString("image_name");
        }
    }

    /**
     * Builds page fragments on demand. FragmentStatePagerAdapter keeps only the pages near the
     * current one and saves the state of the others, so getItem can be called again for the same
     * position.
     */
    public  class DetailPagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<MakeupItem> items=new ArrayList<MakeupItem>();
        public DetailPagerAdapter(FragmentManager fm, ArrayList<MakeupItem> items) {
            super(fm);
            // This is the same list instance the activity holds, so both see the same items.
            this.items=items;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each call makes a new fragment; the position becomes its section number and the
            // description becomes its title.
            return ImageFragment.newInstance(position,this.items.get(position).getDescription(),this.items.get(position).getImageUrl());
        }
    }
    /**
     * Works out the banner width in dp from the container width, falling back to the screen width
     * before layout.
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

        // Converts pixels to dp and drops the fraction: 1080 px at density 2.75 gives 392.7, which
        // the cast turns into 392.
        int adWidth = (int) (adWidthPixels / density);
        return g2.g_2.a(this, adWidth);
    }

    /**
     * Builds a new i_2 view on each call, sets its unit id, makes it the container's only child
     * and sizes it from getAdSize, then passes a fresh request to b.
     */
    private void loadBannerAd() {
        this.adView = new i_2(this);
        this.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // Clearing the container first keeps it at one child if this method runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed after the view has been added and is set before b is called.
        g2.g_2 adSize = getAdSize();
        adView.setAdSize(adSize);
        g2.f_2 adRequest = new g2.f_2.a_2()
                .c();
        adView.b(adRequest);
    }


    // Called before the activity is destroyed
    @Override
    public void onDestroy() {
        // adView stays null until the posted loadBannerAd runs, so each lifecycle hook checks it
        // first. The hooks call a on destroy, c on pause and d on resume.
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
        // On the first resume the posted runnable may not have run yet, and in that case this
        // branch is skipped.
        if (this.adView != null) {
            this.adView.d();
        }
    }
}
