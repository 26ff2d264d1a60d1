/*
 * ImageView wrapper that the table figures use for flags and the sort arrow; setImage passes the
 * bitmap straight to setImageBitmap.
 */
package com.mideto.tables.view.table;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * An image of a table, such as a flag or the sort arrow.
 */
public class ImageFigure
        extends ImageView
{
    public ImageFigure(Context context)
    {
        super(context);
    }

    public void setImage(Bitmap bitmap)
    {
        setImageBitmap(bitmap);
    }
}
