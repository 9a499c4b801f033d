/*
 * getCount and getView read paint.displayNames directly, with no copy, so the rows follow that
 * list once the adapter is told its data changed. Items and ids are both the row position.
 */
package com.belnezo.prescriptionmodel;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Patient list with one row per displayNames entry. Row 0 has its own colours.
 */
class PersonListAdapter extends BaseAdapter
{
  final FingerPaint paint;
  private LayoutInflater inflater;

  
  public PersonListAdapter(FingerPaint paramFingerPaint, Context paramContext)
  {    
	this.paint = paramFingerPaint;
    this.inflater = LayoutInflater.from(paramContext);
  }

  
  public int getCount()
  {
    return this.paint.displayNames.size();
  }

  
  public Object getItem(int paramInt)
  {
    // Returns the position, not the name.
    return Integer.valueOf(paramInt);
  }

 
  /**
   * The id equals the position, so an item click receives the same number twice.
   */
  public long getItemId(int paramInt)
  {
    return paramInt;
  }

	
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder holder;
	
    // Recycled rows keep their ViewHolder in the tag, which avoids another findViewById.
    if (convertView == null)
   {
      // Inflated without a parent, so the row layout's own layout params are ignored and the list
      // supplies its own.
      convertView = inflater.inflate(R.layout.customisedlist, null);
      holder = new ViewHolder();
      holder.textView = ((TextView)convertView.findViewById(R.id.items_tv));
      convertView.setTag(holder);
   }
    else
   {
      holder = (ViewHolder)convertView.getTag();
   }
    // Row 0 always gets the highlight colours, whatever its text.
    if (position == 0)
   {
      // Both branches set the text, text colour and background, so a recycled row never keeps the
      // colours of the position it last showed.
      holder.textView.setText((CharSequence)this.paint.displayNames.get(position));
      holder.textView.setTextColor(Color.parseColor("#F0FFFF"));
      convertView.setBackgroundColor(Color.parseColor("#A52A2A"));
   }
    else
   {
      holder.textView.setText((CharSequence)this.paint.displayNames.get(position));
      holder.textView.setTextColor(Color.parseColor("#c0c0c0"));
      // Even rows are darker: position 2 gets #191919 and position 3 gets #2f2f2f.
      convertView.setBackgroundColor(position % 2 == 0 ? Color.parseColor("#191919") : 
		Color.parseColor("#2f2f2f"));
   }
    return convertView;
  }
}
