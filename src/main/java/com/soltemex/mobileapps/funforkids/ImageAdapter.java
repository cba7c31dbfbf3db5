package com.soltemex.mobileapps.funforkids;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The thumbnail grid of a list screen: one cell per Thing, in the list's order, so a clicked
 * position indexes the same list.
 */
public class ImageAdapter extends BaseAdapter
{
	private Context context;
	private ArrayList<Thing> things;

	public ImageAdapter(Context context, ArrayList<Thing> things)
	{
		this.context = context;
		this.things = things;
	}

	@Override
	public int getCount()
	{
		return things.size();
	}

	@Override
	public Object getItem(int position)
	{
		return things.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is the position itself, so both the position and the id of a click index the same
		// list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled cell keeps its bounds and scale settings, so only a new cell is set up here.
		// Every cell, new or reused, still gets its own thing's bitmap below.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null)
		{
			imageView = new ImageView(context);
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		imageView.setImageBitmap(things.get(position).getThumbPixmap().bitmap);
		return imageView;
	}
}
