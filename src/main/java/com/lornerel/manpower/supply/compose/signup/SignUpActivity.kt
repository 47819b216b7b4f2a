/*
 * Hosts the sign-up upload screen: it reads the selected task from the launching intent, hands it
 * to the view model, and renders UploadField from the view model's state. File actions from the UI
 * become view-model actions, with opening the file picker gated behind a storage-permission
 * request. One-off events are collected from the first composition and handled by
 * SignUpEventCollector, which can finish this activity.
 */
package com.lornerel.manpower.supply.compose.signup

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.zensavik.dia.common.utils.SystemUtils
import com.lornerel.platform.compose.base.ui.theme.YYSTheme
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.PermissionUtils
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.YYSCompat
import model.SelectedTaskInfo
import upload.UploadField
import upload.UploadFileAction
import upload.UploadFileItem
import feedback.FeedbackManager

class SignUpActivity : ComponentActivity() {

    private val viewModel by viewModels<SignUpViewModel>()

    /**
     * Assigned at the end of onCreate; feedback reads it, so it relies on that assignment having
     * run before any click.
     */
    private lateinit var taskBean: SelectedTaskInfo

    private fun feedback() {
        FeedbackManager.getInstance().feedbackService?.startFeedback(this, "填写报名信息", taskBean.taskName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        setContent {
            val context = LocalContext.current

            val selectLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                if (uri != null) {
                    // 非空注入选择的文件地址
                    viewModel.dispatch(SignUpAction.AddFile(uri))
                }
            }
            // The picker opens only if every requested permission is granted, and a denial does
            // nothing further; an empty result map also counts as granted, since all() is true
            // when there are no entries.
            val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                if (result.all { it.value }) {
                    // 所有运行时授权通过, 选择文件
                    selectLauncher.launch("*/*")
                }
            }

            // Keyed on Unit, so collection starts when the content first composes and is not
            // restarted on recomposition.
            LaunchedEffect(Unit) {
                viewModel.viewEvents.collect(SignUpEventCollector(context, this@SignUpActivity))
            }

            YYSTheme {
                UploadField(
                    state = viewModel.uiState,
                    onFeedback = {
                        feedback()
                    },
                    onClearMessage = if (viewModel.uiState.canClearMessage) {
                        {
                            viewModel.dispatch(SignUpAction.ClearMessage)
                        }
                    } else {
                        null
                    },
                    onFileOperation = { file: UploadFileItem, action ->
                        when (action) {
                            // 删除文件
                            UploadFileAction.Delete -> {
                                viewModel.dispatch(SignUpAction.DeleteFile(file))
                            }

                            // 选择
                            UploadFileAction.Select -> {
                                // Dispatched before the picker opens, so the view model receives
                                // SelectFile ahead of the AddFile that the picker result later
                                // triggers.
                                viewModel.dispatch(SignUpAction.SelectFile(file))
                                if (PermissionUtils.hasReadStoragePermission(context)) {
                                    selectLauncher.launch("*/*")
                                } else {
                                    permissionLauncher.launch(PermissionUtils.READ_STORAGE_PERMISSION)
                                }
                            }

                            UploadFileAction.Preview -> {
                                // 在浏览器中预览
                                SystemUtils.jumpBrowser(context, file.url)
                            }

                            else -> {
                                viewModel.dispatch(SignUpAction.Submit)
                            }
                        }
                    }
                )
            }
        }

        // 确保 YYSCompat 已初始化
        YYSCompat
        // API 33 and up use the typed overload and older versions cast; in both, a missing or
        // wrongly typed extra falls back to a default-constructed SelectedTaskInfo, so taskBean is
        // never null.
        taskBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "taskBean",
                SelectedTaskInfo::class.java
            ) ?: SelectedTaskInfo()
        } else {
            @Suppress("DEPRECATION")
            (intent.getSerializableExtra("taskBean") as? SelectedTaskInfo) ?: SelectedTaskInfo()
        }
        viewModel.dispatch(SignUpAction.Init(taskBean))
    }
}
