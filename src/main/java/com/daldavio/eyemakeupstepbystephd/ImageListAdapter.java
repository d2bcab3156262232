package com.daldavio.eyemakeupstepbystephd;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Shows each MakeupItem's image in a list_item row, loading it from the item's URL.
 */
public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    Context context;
    List<MakeupItem> items = new ArrayList<>();

    public ImageListAdapter(Context context, List<MakeupItem> items)
    {
        this.context = context;
        // The caller's list is stored as given, so later changes to it need an adapter notify
        // call. A null list makes getItemCount throw.
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(v);

        return imageViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        MakeupItem item = items.get(position);

        // This cast holds because onCreateViewHolder only ever creates ImageViewHolder.
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        String img_url = item.getImageUrl();


        // Glide loads into a 200x200 pixel target and shows a half-size thumbnail request first.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this.context).load(img_url).thumbnail(0.5f).override(200, 200);
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.image);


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
