/*
 * Shows images fetched by URL in a RecyclerView, one list_item row per MakeupItem. Each row is an
 * ImageViewHolder. Binding hands the item's URL to Glide, which loads the picture, resizes it,
 * caches it and puts it into the row's image view.
 */
package com.daldavio.eyemakeupstepbystephd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    Context context;
    List<MakeupItem> items = new ArrayList<>();

    public ImageListAdapter(Context context, List<MakeupItem> items)
    {
        this.context = context;
        // Keeps the caller's list itself, replacing the empty list from the field initializer.
        // Later changes to that list appear once the adapter is notified. A null list makes
        // getItemCount throw.
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false);
        return new ImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        MakeupItem item = items.get(position);

        // The cast holds because onCreateViewHolder only ever returns ImageViewHolder.
        ImageViewHolder viewHolder = (ImageViewHolder) holder;


        // thumbnail(0.5f) shows a half-resolution version first while the full image loads.
        // override(200, 200) sizes the image to 200 by 200 pixels. DiskCacheStrategy.ALL keeps
        // both the source data and the resized result on disk. Glide.with(context) ties the
        // request to the lifecycle of that context.
        Glide.with(this.context).load(item.getImageUrl()).thumbnail(0.5f).override(200, 200)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.image);


    }



    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder
    {

        ImageView image;

        public ImageViewHolder(View view)
        {
            super(view);
            image = view.findViewById(R.id.item_img);
        }
    }

}
