/*
 * Full-screen image preview screen. onCreate reads a serialized PicPreviewModel from the launching
 * intent, copies its URLs into mStringList, and hands that list to an ImagePreviewPageAdapter on
 * the view pager, opening at the requested page. A counter text shows the one-based page number
 * over the total. setCurrentIndexDesc refreshes it each time the page listener reports a new
 * selection. The listener is attached in onStart and detached in onStop, and onDestroy clears it.
 * The system bars stay hidden and only come back for a moment after a swipe.
 */
package com.lornerel.platform.imagepreview;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewpager.widget.ViewPager;

import com.lornerel.platform.imagepreview.databinding.ActivityImagePreviewBinding;
import com.lornerel.platform.imagepreview.entity.PicPreviewModel;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends AppCompatActivity
{
	private ActivityImagePreviewBinding binding;
	
	/**
	 * The adapter receives this same list object, so the counter's total and the pager's page
	 * count come from one source.
	 */
	private final List<String> mStringList = new ArrayList<>();
	
	//---------------------------------------------------------------------------------------------------------------------
	// Override Methods
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		binding = ActivityImagePreviewBinding.inflate(LayoutInflater.from(this));
		setContentView(binding.getRoot());
		
		//隐藏系统栏，滑动时临时显示
		WindowInsetsControllerCompat windowController = ViewCompat.getWindowInsetsController(binding.getRoot());
		// getWindowInsetsController can return null, and then the system bars are left as they
		// are.
		if (null != windowController)
		{
			windowController.hide(WindowInsetsCompat.Type.systemBars());
			windowController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
		}
		
		Intent intent = getIntent();
		PicPreviewModel picPreviewModel = (PicPreviewModel)intent.getSerializableExtra(ImagePreviewUtils.KEY_PICPREVIEWMODEL);
		// With no model in the intent, the pager gets no adapter and the counter text is never
		// set.
		if (null != picPreviewModel)
		{
			int position = picPreviewModel.position;
			List<String> imageUrls = picPreviewModel.imgUrls;
			mStringList.addAll(imageUrls);
			ImagePreviewPageAdapter imagePreviewPageAdapter = new ImagePreviewPageAdapter(this, mStringList);
			binding.imagepreviewViewpager.setAdapter(imagePreviewPageAdapter);
			// The page listener is only attached in onStart, which runs after this, so the counter
			// is set by hand here; a start position of 2 shows "3/N".
			binding.imagepreviewViewpager.setCurrentItem(position, true);
			setCurrentIndexDesc(position + 1);
		}
		binding.ibImagepreviewBlack.setOnClickListener(v -> onBackPressed());
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Once this is null, later onStart and onStop calls skip adding or removing it.
		listener = null;
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		if (null != listener)
		{
			binding.imagepreviewViewpager.removeOnPageChangeListener(listener);
		}
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		if (null != listener)
		{
			// The listener is attached here and removed in onStop, so it is not added twice
			// across a stop and restart.
			binding.imagepreviewViewpager.addOnPageChangeListener(listener);
		}
	}
	
	//---------------------------------------------------------------------------------------------------------------------
	// Private Methods
	
	private void setCurrentIndexDesc(int position)
	{
		// Guards calls that arrive before onCreate has set the binding.
		if (null == binding)
		{
			return;
		}
		// One image or none hides the counter; with 5 URLs and page index 1 selected, the text
		// reads "2/5".
		if (mStringList.size() <= 1)
		{
			binding.tvImagepreviewIndex.setVisibility(View.GONE);
		}
		else
		{
			binding.tvImagepreviewIndex.setVisibility(View.VISIBLE);
			String desc = position + "/" + mStringList.size();
			binding.tvImagepreviewIndex.setText(desc);
		}
	}
	
	//---------------------------------------------------------------------------------------------------------------------
	// Listener & CallBack
	
	private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener()
	{
		@Override
		public void onPageScrollStateChanged(int arg0)
		{
			
		}
		
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2)
		{
			
		}
		
		@Override
		public void onPageSelected(int arg0)
		{
			// ViewPager positions start at zero, so adding one makes the first page show as 1.
			setCurrentIndexDesc(arg0 + 1);
		}
	};
}
