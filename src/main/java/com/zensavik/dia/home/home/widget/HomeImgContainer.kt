/*
 * Shows up to three advert images side by side, each opening its advert's route when tapped.
 * Setting imgList drives both the images and the visibility; the view starts hidden and stays
 * hidden for a null or empty list. The click handlers read imgList at tap time, so they act on
 * whichever list was set last.
 */
package com.zensavik.dia.home.home.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import app.res11.DrawableRes
import app.router3.RouterJumpUtils
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.core.bean.HomeInfoV5000Bean
import ui.recycler.DisplayUtils

class HomeImgContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val firstImage: ImageView
    private val secondImage: ImageView
    private val thirdImage: ImageView

    init {
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        val dividerDrawable = GradientDrawable()
        // LinearLayout draws this invisible 11dp square only between children, which gives two
        // gaps across three images.
        dividerDrawable.setSize(DisplayUtils.dpToPx(11f), DisplayUtils.dpToPx(11f))
        setDividerDrawable(dividerDrawable)
        val screenWidth = context.resources.displayMetrics.widthPixels
        // Three equal columns, each 156:110 tall to wide
        val itemWidth = (screenWidth - DisplayUtils.dpToPx(24f) - DisplayUtils.dpToPx(22f)) / 3f
        // Worked example at density 3 on a 1080 px screen: 24dp is 72 and 22dp is 66, so itemWidth
        // is (1080 - 72 - 66) / 3 = 314 and the height is 314 * 156 / 110 = 445.3, truncated to
        // 445. The width itself comes from weight 1 with zero width, so only the height uses this
        // estimate.
        val itemHeight = (itemWidth * 156 / 110f).toInt()
        firstImage = ImageView(context)
        firstImage.scaleType = ImageView.ScaleType.CENTER_CROP
        firstImage.layoutParams = LayoutParams(0, itemHeight, 1f)
        addView(firstImage)
        secondImage = ImageView(context)
        secondImage.scaleType = ImageView.ScaleType.CENTER_CROP
        secondImage.layoutParams = LayoutParams(0, itemHeight, 1f)
        addView(secondImage)
        thirdImage = ImageView(context)
        thirdImage.scaleType = ImageView.ScaleType.CENTER_CROP
        thirdImage.layoutParams = LayoutParams(0, itemHeight, 1f)
        addView(thirdImage)
        visibility = GONE
        firstImage.setOnClickListener {
            // Disabling the image for 600 ms drops repeated taps, so a quick double tap opens the
            // route once.
            firstImage.isClickable = false
            // getOrNull keeps a tap on an image with no matching entry from throwing; routeAdvert
            // then does nothing.
            routeAdvert(imgList?.getOrNull(0))
            firstImage.postDelayed({ firstImage.isClickable = true }, 600)
        }
        secondImage.setOnClickListener {
            secondImage.isClickable = false
            routeAdvert(imgList?.getOrNull(1))
            secondImage.postDelayed({ secondImage.isClickable = true }, 600)
        }
        thirdImage.setOnClickListener {
            thirdImage.isClickable = false
            routeAdvert(imgList?.getOrNull(2))
            thirdImage.postDelayed({ thirdImage.isClickable = true }, 600)
        }
    }

    var imgList: List<HomeInfoV5000Bean.AdvertListBean>? = null
        set(value) {
            field = value
            if (value.isNullOrEmpty()) {
                visibility = GONE
                return
            }
            visibility = VISIBLE
            // Slots past the end of the list get a null URL along with the big placeholder, so a
            // short list still shows three images.
            ImageLoaderUtil.loadImage(
                firstImage,
                value.getOrNull(0)?.imageUrl,
                DrawableRes.icon_placeholder_big
            )
            ImageLoaderUtil.loadImage(
                secondImage,
                value.getOrNull(1)?.imageUrl,
                DrawableRes.icon_placeholder_big
            )
            ImageLoaderUtil.loadImage(
                thirdImage,
                value.getOrNull(2)?.imageUrl,
                DrawableRes.icon_placeholder_big
            )
        }

    private fun routeAdvert(item: HomeInfoV5000Bean.AdvertListBean?) {
        // Returns without routing when the item or its routing details are null.
        val routingBean = item?.routingDetail?:return
        RouterJumpUtils.openRoute(
            context,
            routingBean.routingType,
            routingBean.routingParameter,
            routingBean.url
        )
    }
}
