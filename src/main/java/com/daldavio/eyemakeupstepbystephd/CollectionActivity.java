/*
 * Reuses MainActivity's three-column grid and tap handling, and changes only the adapter and the
 * intent that a tapped tile starts.
 */
package com.daldavio.eyemakeupstepbystephd;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The grid of CollectionAdapter's 28 step-by-step sets. Set n opens ImageListActivity4K on its
 * folder.
 */
public class CollectionActivity extends MainActivity {

    @Override
    RecyclerView.Adapter<?> createAdapter() {
        return new CollectionAdapter();
    }

    @Override
    Intent tileIntent(int position) {
        // Every position is passed on unchanged. The tests expect set 4 to open folder s5.
        return new Intent(this, ImageListActivity4K.class).putExtra("pos", position);
    }
}
