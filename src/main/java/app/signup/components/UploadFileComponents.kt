/*
 * Renders an upload card for one UploadFileItem: a title, a tappable area with a centred
 * placeholder, and a delete button over its top-right corner. Whether data.filePath is empty
 * drives every branch. When it is empty, a tap sends Select, the placeholder shows the format
 * hint, and no delete button is drawn. When it is not empty, a tap sends Preview, the uploaded
 * icon appears, and the delete button is shown. These composables hold no state, so the caller
 * must supply an updated item after handling an action before the card changes.
 */
package app.signup.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensavik.dia.R
import upload.UploadFileAction
import upload.UploadFileItem

import com.lornerel.platform.compose.base.ui.theme.BoldTextStyle
import com.lornerel.platform.compose.base.ui.theme.Normal999TextStyle
import com.lornerel.platform.compose.base.ui.theme.Shape8

/**
 * Taps reach the caller through listener with the item and an action; with a null listener the
 * card still draws but taps do nothing.
 */
@Composable
fun UploadFileWidget(
    data: UploadFileItem,
    listener: ((UploadFileItem, UploadFileAction) -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(unbounded = true)
            .background(color = Color.White, shape = Shape8)
            .padding(
                start = 13.dp,
                top = 13.dp,
                end = 5.dp,
                bottom = 13.dp
            )
    ) {
        Text(
            text = data.info.title,
            style = BoldTextStyle
        )
        Spacer(modifier = Modifier.height(7.5.dp))
        // Children draw in order, so the delete button and placeholder sit on top of the tap area;
        // the placeholder's fillMaxSize fills this Box, whose height comes from the tap area.
        Box(modifier = Modifier.fillMaxWidth()) {
            // aspectRatio follows the padding, so height is derived from the width left after the
            // 8dp end inset: 308dp available gives 300dp wide and about 153dp tall.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 7.5.dp, end = 8.dp)
                    .background(
                        color = Color(0xFFF8F8F8),
                        shape = Shape8
                    )
                    .aspectRatio(1.9571866f)
                    .clickable {
                        // The action is picked from filePath when the tap happens, not when the
                        // card was composed.
                        listener?.invoke(
                            data,
                            if (data.filePath.isNotEmpty()) UploadFileAction.Preview
                            else UploadFileAction.Select
                        )
                    }
            )
            // The top and end insets on the tap area leave room for this corner button to overhang
            // it.
            DeleteFileBtn(
                data = data,
                modifier = Modifier.align(Alignment.TopEnd),
                listener = listener
            )
            UploadFilePlaceholder(uploaded = data.filePath.isNotEmpty())
        }
    }
}

@Composable
fun UploadFilePlaceholder(uploaded: Boolean) {
    // Both branches stack 103dp above the label (39.5 + 53 + 10.5 and 49 + 30 + 24), so the text
    // stays put when the state flips.
    if (uploaded) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
        ) {
            Spacer(modifier = Modifier.height(39.5.dp))
            Image(
                painter = painterResource(id = R.drawable.icon_task_upload_preview),
                contentDescription = "已上传",
                modifier = Modifier
                    .size(53.dp)
            )
            Spacer(modifier = Modifier.height(10.5.dp))
            Text(
                text = "已上传",
                style = Normal999TextStyle.copy(fontSize = 13.sp)
            )
        }
    } else {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
        ) {
            Spacer(modifier = Modifier.height(49.dp))
            Image(
                painter = painterResource(id = R.drawable.icon_task_upload),
                contentDescription = "支持doc,docx,pdf,wps,png,jpg等格式文件",
                modifier = Modifier
                    .size(width = 36.dp, height = 30.dp)
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = "支持doc,docx,pdf,wps,png,jpg等格式文件",
                style = Normal999TextStyle.copy(fontSize = 13.sp)
            )
        }
    }
}

@Composable
fun DeleteFileBtn(
    modifier: Modifier = Modifier,
    data: UploadFileItem,
    listener: ((UploadFileItem, UploadFileAction) -> Unit)? = null
) {
    // Nothing is emitted for an empty path, so Delete can only be sent for an item that has a
    // file.
    if (data.filePath.isNotEmpty()) {
        Box(
            modifier = modifier
                .padding(start = 25.dp, bottom = 25.dp)
                .clickable {
                    listener?.invoke(data, UploadFileAction.Delete)
                }
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_task_upload_delete),
                contentDescription = "删除",
                modifier = Modifier.size(15.dp)
            )
        }
    }
}
