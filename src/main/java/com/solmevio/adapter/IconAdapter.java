/*
 * Supplies an AbsListView with icon ImageViews built from two parallel arrays of drawable resource
 * ids: one for the normal look and one for the pressed or focused look. For each position, getView
 * reuses or creates a fixed-size ImageView. It then gives the view a StateListDrawable built by
 * the inner MyImage helper, so the platform switches between the two images as the view's state
 * changes.
 */
package com.solmevio.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class IconAdapter extends BaseAdapter {

	private Context context;
	private int[] ids = null;
	private int[] selectedIds = null;

	Bitmap bmp = null;

	float scaleWidth = 1;
	float scaleHeight = 1;

	public IconAdapter(Context context, int[] ids, int[] selectedIds) {
		this.context = context;
		this.ids = ids;
		this.selectedIds = selectedIds;
	}

	@Override
	public final int getCount() {
		// Only ids sets the count, so selectedIds must be at least as long as ids, or getView
		// throws at the later positions.
		return ids.length;
	}

	@Override
	public final Object getItem(int position) {
		return ids[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view;

		if (convertView == null) {
			view = new ImageView(context);

			view.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// The size is 100 pixels wide by 110 pixels high.
			view
					.setLayoutParams(new AbsListView.LayoutParams(
							100, 110));
		} else {
			view = (ImageView) convertView;
		}

		view.setImageResource(ids[position]);
		// A new helper and a new StateListDrawable are built on every call, including for recycled
		// views.
		MyImage myImage = new MyImage(context);

		// 普通状态与选中状态的图片
		int[] stateIds = { ids[position], selectedIds[position] };
		view.setImageDrawable(myImage.setbg(stateIds));

		view.setBackgroundColor(Color.TRANSPARENT);
		return view;
	}

	/**
	 * Extends View only to reach getResources() for loading the two drawables.
	 */
	private class MyImage extends View {

		public MyImage(Context context) {

			super(context);

		}

		public StateListDrawable setbg(int[] mImageIds) {
			StateListDrawable bg = new StateListDrawable();

			Drawable normal = getResources().getDrawable(mImageIds[0]);
			Drawable selected = getResources().getDrawable(mImageIds[1]);

			// StateListDrawable picks the first entry whose states the view has, so order matters.
			// An enabled, focused view matches the second entry and shows the selected image,
			// while an enabled view that is neither pressed nor focused reaches the third entry
			// and shows the normal one.
			bg.addState(View.PRESSED_ENABLED_STATE_SET, selected);
			bg.addState(View.ENABLED_FOCUSED_STATE_SET, selected);
			bg.addState(View.ENABLED_STATE_SET, normal);
			bg.addState(View.FOCUSED_STATE_SET, selected);
			bg.addState(View.EMPTY_STATE_SET, normal);
			return bg;

		}
	}
}
