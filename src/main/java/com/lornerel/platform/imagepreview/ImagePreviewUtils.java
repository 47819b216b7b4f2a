/*
 * Static helper that packs a URL list and a start index into a PicPreviewModel, puts it into an
 * intent extra under KEY_PICPREVIEWMODEL and starts ImagePreviewActivity, which reads the extra
 * back with the same key.
 */
package com.lornerel.platform.imagepreview;

import android.content.Context;
import android.content.Intent;

import com.lornerel.platform.imagepreview.entity.PicPreviewModel;

import java.util.List;

public class ImagePreviewUtils
{
	/**
	 * Shared by sender and receiver, so changing it here changes both sides.
	 */
	public static final String KEY_PICPREVIEWMODEL = "PicPreviewModel";

	/**
	 * 启动ImagePreviewActivity
	 * @param context
	 * @param imgUrls
	 * @param position
	 */
	public static void showImagePreview(Context context, List<String> imgUrls, int position){
		Intent imagePreviewActivity = new Intent(context, ImagePreviewActivity.class);
		PicPreviewModel picPreviewModel = new PicPreviewModel();
		picPreviewModel.imgUrls = imgUrls;
		picPreviewModel.position = position;
		imagePreviewActivity.putExtra(KEY_PICPREVIEWMODEL, picPreviewModel);
		context.startActivity(imagePreviewActivity);
	}
	
	/**
	 * The private constructor keeps this static-only class from being instantiated.
	 */
	private ImagePreviewUtils()
	{
	}
}
