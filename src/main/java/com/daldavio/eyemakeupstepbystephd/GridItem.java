/*
 * Holds one grid tile's title and drawable resource id. The fields are package-visible and stay
 * null and 0 until the setters run.
 */
package com.daldavio.eyemakeupstepbystephd;

/**
 * A tile of the home and sets grids: a title and the drawable resource shown above it.
 */
public class GridItem
{
    String title;
    int imageResource;

    public String getTitle()
    {
        return title;
    }

    public int getImageResource()
    {
        return imageResource;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setImageResource(int imageResource)
    {
        this.imageResource = imageResource;
    }
}
