/*
 * Pager adapter that builds one zoomable PhotoView per URL, loads the image into it with Glide,
 * and adds it to the container. The view itself is returned as the page key, so isViewFromObject
 * matches pages by identity and destroyItem can remove the key directly. Tapping any page finishes
 * the hosting activity.
 */
package com.lornerel.platform.imagepreview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class ImagePreviewPageAdapter extends PagerAdapter
{
	private Activity activity;
	private List<String> imageUrls;
	
	//---------------------------------------------------------------------------------------------------------------------
	// Override Methods

	public ImagePreviewPageAdapter(Activity activity, List<String> list)
	{
		this.activity = activity;
		this.imageUrls = list;
	}
	
	@Override
	public void destroyItem(ViewGroup paramViewGroup, int paramContainer, Object paramObject)
	{
		paramViewGroup.removeView((View)paramObject);
	}
	
	@Override
	public int getCount()
	{
		// A null list yields zero pages instead of an exception.
		return imageUrls != null ? imageUrls.size() : 0;
	}
	
	@Override
	public int getItemPosition(Object paramObject)
	{
		// POSITION_NONE makes the pager rebuild every page when notifyDataSetChanged is called.
		return POSITION_NONE;
	}
	
	@Override
	public Object instantiateItem(ViewGroup paramViewGroup, int position)
	{
		String path = imageUrls.get(position);
		PhotoView imageView = new PhotoView(activity);
		imageView.setZoomable(true);
		// Lets the user zoom out to half of the fitted size.
		imageView.setMinimumScale(0.5f);
		Glide.with(activity).load(path).into(imageView);
		paramViewGroup.addView(imageView);
		
		imageView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				activity.finish();
			}
		});
		return imageView;
	}
	
	@Override
	public boolean isViewFromObject(View paramView, Object paramObject)
	{
		return paramView == paramObject;
	}
}
