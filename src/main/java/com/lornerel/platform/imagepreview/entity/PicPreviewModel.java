/*
 * Serializable carrier for the image URLs and the zero-based start page passed to
 * ImagePreviewActivity through an intent extra.
 */
package com.lornerel.platform.imagepreview.entity;

import java.io.Serializable;
import java.util.List;

public class PicPreviewModel implements Serializable
{
	public int position;
	public List<String> imgUrls;
}
