/*
 * Supplies a RecyclerView with a fixed list of 28 tiles, each pairing a title with a drawable,
 * built once in the constructor. The tiles live in the items field. getItemCount reports the size
 * of that list. onCreateViewHolder inflates grid_item into a holder that keeps its image and text
 * views, and onBindViewHolder copies the item at a position into those views. Holders are marked
 * non-recyclable both at creation and at binding, so RecyclerView never reuses one for another
 * row.
 */
package com.daldavio.eyemakeupstepbystephd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CollectionViewHolder> {

    /**
     * Backing list in display order: the entry at index n is shown at adapter position n. Only the
     * constructor fills it. If other code changes it later, the RecyclerView must be told through
     * the adapter's notify methods, or it keeps drawing the old rows.
     */
    List<GridItem> items = new ArrayList<>();



    /**
     * Builds the tiles in order, so Collection 1 lands at position 0 and Collection 28 at position
     * 27, and getItemCount returns 28. Each tile is a new GridItem. Moving one of these blocks
     * moves that tile in the grid, and adding a tile needs only one more add call here.
     */
    public CollectionAdapter()
    {
        GridItem item = new GridItem();

        item.setTitle("Collection 1");
        item.setImageResource(R.drawable.s1_8);
        items.add(item);


        GridItem item1 = new GridItem();
        item1.setTitle("Collection 2");
        item1.setImageResource(R.drawable.s2_8);
        items.add(item1);


        GridItem item3 = new GridItem();
        item3.setTitle("Collection 3");
        item3.setImageResource(R.drawable.s3_7);
        items.add(item3);


        GridItem item4 = new GridItem();
        item4.setTitle("Collection 4");
        item4.setImageResource(R.drawable.s4_4);
        items.add(item4);

        GridItem item5 = new GridItem();
        item5.setTitle("Collection 5");
        item5.setImageResource(R.drawable.s5_9);
        items.add(item5);

        GridItem item6 = new GridItem();
        item6.setTitle("Collection 6");
        item6.setImageResource(R.drawable.s6_9);
        items.add(item6);

        GridItem item7 = new GridItem();
        item7.setTitle("Collection 7");
        item7.setImageResource(R.drawable.s7_6);
        items.add(item7);

        GridItem item8 = new GridItem();
        item8.setTitle("Collection 8");
        item8.setImageResource(R.drawable.s8_9);
        items.add(item8);

        GridItem item9 = new GridItem();
        item9.setTitle("Collection 9");
        item9.setImageResource(R.drawable.s9_7);
        items.add(item9);

        GridItem item10 = new GridItem();
        item10.setTitle("Collection 10");
        item10.setImageResource(R.drawable.s11_6);
        items.add(item10);

        GridItem item11 = new GridItem();
        item11.setTitle("Collection 11");
        item11.setImageResource(R.drawable.s12_6);
        items.add(item11);


        GridItem item12 = new GridItem();
        item12.setTitle("Collection 12");
        item12.setImageResource(R.drawable.s13_4);
        items.add(item12);

        GridItem item13 = new GridItem();
        item13.setTitle("Collection 13");
        item13.setImageResource(R.drawable.s14_6);
        items.add(item13);

        GridItem item14 = new GridItem();
        item14.setTitle("Collection 14");
        item14.setImageResource(R.drawable.s15_6);
        items.add(item14);

        GridItem item15 = new GridItem();
        item15.setTitle("Collection 15");
        item15.setImageResource(R.drawable.s16_6);
        items.add(item15);

        GridItem item16 = new GridItem();
        item16.setTitle("Collection 16");
        item16.setImageResource(R.drawable.s17_90);
        items.add(item16);

        GridItem item17 = new GridItem();
        item17.setTitle("Collection 17");
        item17.setImageResource(R.drawable.s18_9);
        items.add(item17);


        GridItem item18 = new GridItem();
        item18.setTitle("Collection 18");
        item18.setImageResource(R.drawable.s19_051);
        items.add(item18);

        GridItem item19 = new GridItem();
        item19.setTitle("Collection 19");
        item19.setImageResource(R.drawable.s20_040);
        items.add(item19);


        GridItem item20 = new GridItem();
        item20.setTitle("Collection 20");
        item20.setImageResource(R.drawable.s21_030);
        items.add(item20);

        GridItem item21 = new GridItem();
        item21.setTitle("Collection 21");
        item21.setImageResource(R.drawable.s22_061);
        items.add(item21);

        GridItem item22 = new GridItem();
        item22.setTitle("Collection 22");
        item22.setImageResource(R.drawable.s23_8);
        items.add(item22);

        GridItem item23 = new GridItem();
        item23.setTitle("Collection 23");
        item23.setImageResource(R.drawable.s24_6);
        items.add(item23);

        GridItem item24 = new GridItem();
        item24.setTitle("Collection 24");
        item24.setImageResource(R.drawable.s25_6);
        items.add(item24);


        GridItem item25 = new GridItem();
        item25.setTitle("Collection 25");
        item25.setImageResource(R.drawable.s26_9);
        items.add(item25);

        GridItem item26 = new GridItem();
        item26.setTitle("Collection 26");
        item26.setImageResource(R.drawable.s27_8);
        items.add(item26);

        GridItem item27 = new GridItem();
        item27.setTitle("Collection 27");
        item27.setImageResource(R.drawable.s28_9);
        items.add(item27);

        GridItem item28 = new GridItem();
        item28.setTitle("Collection 28");
        item28.setImageResource(R.drawable.s29_100);
        items.add(item28);

    }

    /**
     * Counts rows from the list itself, so the count follows any change in its size with no
     * separate number to keep in step.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the two child views of one inflated grid_item, so binding does not search the view
     * tree for them each time.
     */
    class CollectionViewHolder extends RecyclerView.ViewHolder
    {

        public ImageView thumbnail;
        public TextView titleLabel;

        public CollectionViewHolder(View itemView)
        {
            super(itemView);


            // findViewById returns null when the id is not in the layout, and onBindViewHolder
            // would then throw on setText or setImageResource. Both ids must exist in grid_item.
            thumbnail = itemView.findViewById(R.id.img_thumbnail);
            titleLabel = itemView.findViewById(R.id.tv_species);
        }

    }

    @Override
    public void onBindViewHolder(CollectionViewHolder viewHolder, final int position) {

        // A non-recyclable holder is kept out of RecyclerView's reuse pool. A row that scrolls
        // back into view therefore gets a fresh holder from onCreateViewHolder rather than an old
        // one rebound, at the cost of one inflation per row shown.
        viewHolder.setIsRecyclable(false);

        // position runs from 0 to getItemCount minus 1. For position 2, this fetches the
        // Collection 3 tile.
        GridItem item = items.get(position);


        viewHolder.titleLabel.setText(item.getTitle());
        viewHolder.thumbnail.setImageResource(item.getImageResource());

    }

    @Override
    public CollectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // The parent is passed so the layout's size parameters are resolved against the
        // RecyclerView. attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.grid_item, viewGroup, false);


        CollectionViewHolder viewHolder = new CollectionViewHolder(view);
        // Set here as well as in binding, so the flag holds from the moment the holder exists.
        viewHolder.setIsRecyclable(false);
        return viewHolder;

    }
}
