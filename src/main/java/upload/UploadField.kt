package upload

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.manpower.task.TaskNormalButton
import app.signup.components.UploadFileWidget
import com.lornerel.manpower.supply.compose.signup.SignUpUiState
import com.lornerel.platform.compose.base.commonext.AppHeaderWidget
import com.lornerel.platform.compose.base.commonext.click
import com.lornerel.platform.compose.base.ui.theme.BgFFF8F8F8
import com.lornerel.platform.compose.base.ui.theme.NormalTextStyle
import com.lornerel.platform.compose.base.ui.theme.Normal666TextStyle
import com.lornerel.platform.compose.base.ui.theme.Shape8

/**
 * The sign-up form of an offer: the files to hand in (add, look at, remove), the server's
 * message, and the sign-up button.
 */
@Composable
fun UploadField(
    state: SignUpUiState,
    onFeedback: () -> Unit,
    onClearMessage: (() -> Unit)?,
    onFileOperation: (UploadFileItem, UploadFileAction) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().background(BgFFF8F8F8)) {
        AppHeaderWidget(title = "填写报名信息", onFeedback = onFeedback)
        Column(modifier = Modifier.weight(1f).padding(15.dp).fillMaxWidth().background(Color.White, Shape8).padding(12.dp)) {
            Text(text = state.taskName, style = NormalTextStyle)
            Text(text = "上传简历等附件", style = Normal666TextStyle, modifier = Modifier.padding(vertical = 8.dp))
            state.files.forEach { file ->
                UploadFileWidget(file, onFileOperation)
            }
            UploadFileWidget(UploadFileItem(UploadFileInfo("添加附件")), onFileOperation)
            if (state.message.isNotEmpty()) {
                Text(text = state.message, style = Normal666TextStyle, modifier = Modifier.click { onClearMessage?.invoke() })
            }
        }
        TaskNormalButton("确认报名", if (state.submitting) null else {
            { onFileOperation(UploadFileItem(), UploadFileAction.Submit) }
        })
    }
}
