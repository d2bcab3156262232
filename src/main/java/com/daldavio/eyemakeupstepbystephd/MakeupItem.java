/*
 * Holds one makeup entry (title, description and image URL). It can be written into a Parcel and
 * rebuilt from one, so it can be passed between Android components.
 */
package com.daldavio.eyemakeupstepbystephd;

import android.os.Parcel;
import android.os.Parcelable;

public class MakeupItem implements Parcelable
{
    String title;
    String description;
    String imageUrl;

    public MakeupItem()
    {

    }

    public String getTitle()
    {
        return title;
    }

    public String getDescription()
    {
        return description;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }



    public void setTitle(String title)
    {
        this.title = title;
    }
    public void setDescription(String description)
    {
        this.description = description;
    }
    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents()
    {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Fields are written in the order description, URL, title. The parcel constructor reads
        // them in that same order, so changing one side without the other silently swaps fields.
        dest.writeString(this.description);
        dest.writeString(this.imageUrl);
        dest.writeString(this.title);

    }

    /**
     * Android calls createFromParcel to rebuild an item from a parcel and newArray to make arrays
     * of them.
     */
    public static final Creator<MakeupItem> CREATOR = new Creator<MakeupItem>()
    {
        @Override
        public MakeupItem createFromParcel(Parcel source)
        {
            return new MakeupItem(source);
        }

        @Override
        public MakeupItem[] newArray(int size)
        {
            return new MakeupItem[size];
        }
    };

    /**
     * Reads strings in the order writeToParcel wrote them; a field written as null comes back as
     * null.
     */
    protected MakeupItem(Parcel source)
    {
        this.description = source.readString();
        this.imageUrl = source.readString();
        this.title = source.readString();
    }

}
