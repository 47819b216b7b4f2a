package ui.banner;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * Fades pages by distance from centre: opaque at position 0, sideAlpha at ±1 and beyond.
 */
public class FadeScalePageTransformer extends BasePageTransformer {
  private float sideAlpha = 0.5f;

  @Override
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public void transformItem(View view, float position) {
    view.setScaleX(0.999f);
    if (position < -1) {  // [-Infinity,-1)
      // This page is way off-screen to the left.
      view.setAlpha(sideAlpha);
    } else if (position <= 1) // [-1,1]
    {
      if (position < 0) {
        // Left side, e.g. position -0.5 gives 0.5 + 0.5 * 0.5 = 0.75.
        float factor = sideAlpha + (1 - sideAlpha) * (1 + position);
        view.setAlpha(factor);
      } else {
        // Mirror of the left side: position 0.5 also gives 0.75, and 1 gives sideAlpha.
        float factor = sideAlpha + (1 - sideAlpha) * (1 - position);
        view.setAlpha(factor);
      }
    } else {  // (1,+Infinity]
      // This page is way off-screen to the right.
      view.setAlpha(sideAlpha);
    }
  }
}
