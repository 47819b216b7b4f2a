/*
 * Turns each bitmap Picasso hands it into a copy with rounded corners, a border and an optional
 * oval shape, by passing it through RoundedDrawable with the stored radii, border, oval flag and
 * scale type. The builder-style setters change instance fields and return this, so configure the
 * object fully before handing it to Picasso. key() folds every one of those fields into the cache
 * key, so instances configured differently never share a cached result. The dp variants convert to
 * pixels with system display metrics.
 */
package com.zensavik.module.common;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedDrawable;

import com.squareup.picasso.Transformation;

import java.util.Arrays;

public class RoundedTransformation implements Transformation {

  private float[] mCornerRadii = {0, 0, 0, 0};
  private boolean mOval = false;
  private float mBorderWidth = 0;
  private ColorStateList mBorderColor = ColorStateList.valueOf(Color.WHITE);
  private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_CENTER;
  /**
   * Taken from Resources.getSystem(), so dp conversions use the system display density rather than
   * an app or activity context.
   */
  private final DisplayMetrics mDisplayMetrics;

  public RoundedTransformation() {
    Resources mResources = Resources.getSystem();
    mDisplayMetrics = mResources.getDisplayMetrics();
  }

  @Override
  public Bitmap transform(Bitmap source) {
    // The four radii are passed in array order 0..3, and the indexed setters write to those same
    // slots.
    Bitmap result = RoundedDrawable.fromBitmap(source)
        .setScaleType(mScaleType)
        .setCornerRadius(mCornerRadii[0], mCornerRadii[1], mCornerRadii[2], mCornerRadii[3])
        .setBorderWidth(mBorderWidth)
        .setBorderColor(mBorderColor)
        .setOval(mOval)
        .toBitmap();

    // Picasso's Transformation contract requires recycling the source when a new bitmap is
    // returned. The check skips recycling when RoundedDrawable hands back the same object, because
    // that would return a dead bitmap.
    if (!source.equals(result)) {
      source.recycle();
    }

    return result;
  }

  @Override
  public String key() {
    // Picasso caches transformed bitmaps under this key, and it is built from every parameter.
    return "Roundedr:" + Arrays.toString(mCornerRadii)
        + "o:" + mOval
        + "b:" + mBorderWidth
        + "c:" + mBorderColor
        + "s:" + mScaleType;
  }

  /**
   * Gives all four corners the same pixel radius.
   */
  public RoundedTransformation cornerRadius(float radiusPx) {
    mCornerRadii[0] = radiusPx;
    mCornerRadii[1] = radiusPx;
    mCornerRadii[2] = radiusPx;
    mCornerRadii[3] = radiusPx;
    return this;
  }

  /**
   * corner indexes the four-slot array, so any value outside 0..3 throws
   * ArrayIndexOutOfBoundsException.
   */
  public RoundedTransformation cornerRadius(int corner, float radiusPx) {
    mCornerRadii[corner] = radiusPx;
    return this;
  }

  /**
   * Converts dp to px first. For example, 8dp at density 2.0 becomes 16px, which is then applied
   * to all four corners.
   */
  public RoundedTransformation cornerRadiusDp(float radiusDp) {
    return cornerRadius(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, mDisplayMetrics));
  }

  public RoundedTransformation cornerRadiusDp(int corner, float radiusDp) {
    return cornerRadius(corner, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp,
        mDisplayMetrics));
  }

  public RoundedTransformation borderWidth(float borderWidthPx) {
    mBorderWidth = borderWidthPx;
    return this;
  }

  /**
   * Uses the same dp-to-px conversion as the radius setters, so 1.5dp at density 2.0 stores 3px.
   */
  public RoundedTransformation borderWidthDp(float borderWidthDp) {
    mBorderWidth =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidthDp, mDisplayMetrics);
    return this;
  }

  /**
   * Wraps one ARGB int in a ColorStateList that has that single color for every state.
   */
  public RoundedTransformation borderColor(int borderColor) {
    mBorderColor = ColorStateList.valueOf(borderColor);
    return this;
  }

  public RoundedTransformation borderColor(ColorStateList borderColor) {
    mBorderColor = borderColor;
    return this;
  }

  public RoundedTransformation oval(boolean oval) {
    mOval = oval;
    return this;
  }

}
