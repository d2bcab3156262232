package com.daldavio.eyemakeupstepbystephd;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer
{
    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        // position is the page's offset from the centred page in page widths: 0 is centred, -1 one
        // page left, 1 one page right.
        if (position < -1){ // [-Infinity,-1)
            // This page is way off-screen to the left
            view.setAlpha(0);
        }else if (position <= 0){ // [-1,0]
            // Reset all properties, since a page coming from the right-side branch still has its
            // fade, shift and scale.
            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
        }else if (position <= 1){ // (0,1]
            // Fade the page out
            view.setAlpha(1 - position);
            // Counteract the default slide transition
            view.setTranslationX(pageWidth * -position);
            // Scale the page down (between 0.75 and 1)
            float scaleFactor = 0.75f + (1 - 0.75f) * (1 - Math.abs(position));
            // At position 0.5 the scale is 0.75 + 0.25 * 0.5 = 0.875.
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }else { // (1,+Infinity]
            // This page is way off-screen to the right
            view.setAlpha(0);
        }
    }
}
