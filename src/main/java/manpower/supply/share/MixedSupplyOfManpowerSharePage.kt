/*
 * Draws a white share panel with a title and two tappable icon-and-label columns side by side, one
 * for sharing an image and one for sharing a mini program. The panel's height follows its width
 * through a fixed aspect ratio. Weighted spacers divide the vertical space left over after the
 * title and button row. Both taps go straight to the caller's callbacks; the mini-program callback
 * is optional.
 */
package manpower.supply.share

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornerel.platform.compose.base.commonext.click
import com.lornerel.platform.compose.base.ui.theme.BoldTextStyle

import resources.R

@Composable
fun MixedSupplyOfManpowerSharePage(
    onShareImgClick: () -> Unit, onShareMiniProgramClick: (() -> Unit)? = null
) {
    // Height is width divided by the ratio, so a 386 dp wide panel is about 200 dp tall.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.9280206f)
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weights 19, 32 and 50 sum to 101, so if 101 dp remain, the gaps above the title,
        // between title and buttons, and below the buttons get 19, 32 and 50 dp.
        Spacer(modifier = Modifier.weight(19f))
        Text(text = "分享", style = BoldTextStyle)
        Spacer(modifier = Modifier.weight(32f))
        // Each column has 57 dp of padding on both sides, so the two icons sit 114 dp apart.
        Row {
            //分享图片
            Column(modifier = Modifier
                .padding(horizontal = 57.dp)
                .click(onClick = onShareImgClick),
                horizontalAlignment = Alignment.CenterHorizontally){
                Image(painter = painterResource(id = R.drawable.icon_share_img), contentDescription = "分享图片")
                Spacer(modifier = Modifier.height(7.5.dp))
                Text(text = "分享图片", style = BoldTextStyle.copy(fontSize = 12.sp))
            }
            //分享小程序
            Column(modifier = Modifier
                .padding(horizontal = 57.dp)
                .click { onShareMiniProgramClick?.invoke() },
                horizontalAlignment = Alignment.CenterHorizontally){
                Image(painter = painterResource(id = R.drawable.icon_share_mini_program), contentDescription = "分享小程序")
                Spacer(modifier = Modifier.height(7.5.dp))
                Text(text = "分享小程序", style = BoldTextStyle.copy(fontSize = 12.sp))
            }
        }
        Spacer(modifier = Modifier.weight(50f))
    }
}
