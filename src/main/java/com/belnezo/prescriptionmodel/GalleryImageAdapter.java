/*
 * Adapter that feeds the gallery strip with thumbnails of the activity's photoData: the count is
 * the list size, item and id are just the position, and each view decodes the photo's byte array
 * down to a 150 by 120 image.
 */
package com.belnezo.prescriptionmodel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class GalleryImageAdapter extends BaseAdapter
{
  final GalleryActivity activity;
  private Context context;
  int backgroundResId;

  public GalleryImageAdapter(GalleryActivity galleryActivity, Context context)
  {
    this.activity = galleryActivity;
    this.context = context;
    TypedArray typedArray = galleryActivity.obtainStyledAttributes(StyleableAttrs.Gallery1);
    // Looks up the theme's gallery item background; 1 is the fallback id returned when the
    // attribute is not set.
    this.backgroundResId = typedArray.getResourceId(StyleableAttrs.Gallery1_android_galleryItemBackground, 1);
    typedArray.recycle();
  }

  public int getCount()
  {
      return this.activity.photoData.size();
  }

  public Object getItem(int paramInt)
  {
    return Integer.valueOf(paramInt);
  }

  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // A new ImageView is built on every call and paramView is never reused, so each time a row is
    // shown its photo is decoded again.
    ImageView localImageView = new ImageView(this.context);
    localImageView.setScaleType(ImageView.ScaleType.FIT_XY);
    localImageView.setLayoutParams(new Gallery.LayoutParams(150, 120));
    localImageView.setBackgroundResource(this.backgroundResId);
    
      Bitmap bitmap = GalleryActivity.decodeSampledBitmap((byte[])this.activity.photoData.get(paramInt), 150, 120);
      localImageView.setImageBitmap(bitmap);
    return localImageView;
  }
}
