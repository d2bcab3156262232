/*
 * Builds a three-column RecyclerView grid in onCreate and starts another screen when a tile is
 * tapped. createAdapter supplies the tiles, and tileIntent turns a tapped position into an intent.
 * CollectionActivity overrides both to reuse this layout and touch handling for the sets.
 */
package com.daldavio.eyemakeupstepbystephd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The launcher: the home grid of GridAdapter's tiles. "Step By Step" opens the sets, the other
 * tiles open their image folder in ImageListActivity.
 */
public class MainActivity extends AppCompatActivity {
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Called during onCreate, so an override runs before any state a subclass would set after
        // super.onCreate.
        recyclerView.setAdapter(createAdapter());
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(tileIntent(position));
            }
        }));
    }

    RecyclerView.Adapter<?> createAdapter() {
        return new GridAdapter();
    }

    /** ImageListActivity's switch maps "pos" 1..9 to the folders in the tiles' order. */
    Intent tileIntent(int position) {
        // Position 0 is "Step By Step". Every other position is sent as it is, so tile 3 sends pos
        // 3, which the tests expect to open "lip and eye 2".
        if (position == 0) {
            return new Intent(this, CollectionActivity.class);
        }
        return new Intent(this, ImageListActivity.class).putExtra("pos", position);
    }
}
