/*
 * Feeds a RecyclerView a fixed menu of ten tiles, each pairing a title with a drawable: Step By
 * Step, Ideas, three Lips and Eyes entries and five Collection entries. The constructor fills
 * items. onCreateViewHolder inflates grid_item into a holder that keeps its image and text views,
 * and onBindViewHolder writes the item at a position into them. Holders are kept out of reuse.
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

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.GridViewHolder> {

    List<GridItem> items = new ArrayList<>();



    /**
     * Insertion order fixes the positions: Step By Step is 0, Ideas is 1, Lips and Eyes 1 to 3 are
     * 2 to 4, and Collection 1 to 5 are 5 to 9. Inserting a tile shifts the index of every tile
     * after it, so any handling keyed on position must change with it.
     */
    public GridAdapter()
    {
        GridItem item = new GridItem();

        item.setTitle("Step By Step");
        item.setImageResource(R.drawable.sbs);
        items.add(item);


        GridItem item1 = new GridItem();
        item1.setTitle("Ideas");
        item1.setImageResource(R.drawable.idea);
        items.add(item1);


        GridItem item3 = new GridItem();
        item3.setTitle("Lips and Eyes 1");
        item3.setImageResource(R.drawable.lae1);
        items.add(item3);


        GridItem item4 = new GridItem();
        item4.setTitle("Lips and Eyes 2");
        item4.setImageResource(R.drawable.lae2);
        items.add(item4);

        GridItem item5 = new GridItem();
        item5.setTitle("Lips and Eyes 3");
        item5.setImageResource(R.drawable.lae3);
        items.add(item5);

        GridItem item6 = new GridItem();
        item6.setTitle("Collection 1");
        item6.setImageResource(R.drawable.col1);
        items.add(item6);

        GridItem item7 = new GridItem();
        item7.setTitle("Collection 2");
        item7.setImageResource(R.drawable.col2);
        items.add(item7);

        GridItem item8 = new GridItem();
        item8.setTitle("Collection 3");
        item8.setImageResource(R.drawable.col3);
        items.add(item8);

        GridItem item9 = new GridItem();
        item9.setTitle("Collection 4");
        item9.setImageResource(R.drawable.col4);
        items.add(item9);

        GridItem item10 = new GridItem();
        item10.setTitle("Collection 5");
        item10.setImageResource(R.drawable.col5);
        items.add(item10);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class GridViewHolder extends RecyclerView.ViewHolder
    {

        public ImageView thumbnail;
        public TextView titleLabel;

        public GridViewHolder(View itemView)
        {
            super(itemView);


            // Both ids must be in grid_item. A missing one leaves the field null, and binding then
            // throws.
            thumbnail = itemView.findViewById(R.id.img_thumbnail);
            titleLabel = itemView.findViewById(R.id.tv_species);
        }

    }

    @Override
    public void onBindViewHolder(GridViewHolder viewHolder, final int position) {

        // Because the holder is never reused, a view cannot carry content over from another tile.
        // The price is a new inflation for every row that scrolls in.
        viewHolder.setIsRecyclable(false);

        GridItem item = items.get(position);


        viewHolder.titleLabel.setText(item.getTitle());
        viewHolder.thumbnail.setImageResource(item.getImageResource());

    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the layout's size parameters are resolved.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.grid_item, viewGroup, false);


        GridViewHolder viewHolder = new GridViewHolder(view);
        viewHolder.setIsRecyclable(false);
        return viewHolder;

    }
}
