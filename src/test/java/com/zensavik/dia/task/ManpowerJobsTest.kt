package com.zensavik.dia.task

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.PermissionUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class ManpowerJobsTest : G2TaskTest() {

    private fun composeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    private fun nodes(activity: Activity): List<SemanticsNode> =
        composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    private fun shown(activity: Activity): String =
        nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.joinToString("\n") { it.text }

    /** Taps the clickable part of the screen that shows text. */
    private fun tap(activity: Activity, text: String) {
        val node = nodes(activity).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        } ?: throw AssertionError("nothing to tap with \"$text\" in ${shown(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun job85_staffingOffer() {
        answer("forward/uo-task/apply/info", """{"topTitle":"CRC招募","taskTitle":"肿瘤项目CRC","taskMoney":"3000元","hospitalName":"协和医院","taskStatus":0,"transactionStatus":0,"taskModel":1}""")
        answer("forward/uo-task/apply/sharePosterUrl", """{"taskPoster":"http://img.example/p.png","shareId":"s1"}""")
        answer("forward/uo-task/apply/disregarded/info", """[{"code":"1","name":"时间冲突"},{"code":"999","name":"其他"}]""")
        val offer = route("md_task_crx", "scene=88&source=home")
        request("forward/uo-task/apply/info")
        request("forward/uo-task/apply/sharePosterUrl")
        val page = shown(offer)
        assertTrue(page, page.contains("肿瘤项目CRC") && page.contains("医院：协和医院") && page.contains("3000元"))

        tap(offer, "暂不考虑")
        val decline = follow(offer)
        request("forward/uo-task/apply/disregarded/info")
        tap(decline, "时间冲突")
        tap(decline, "提交信息")
        var body = request("forward/uo-task/apply/disregarded/submit").body.readUtf8()
        assertTrue(body, body.contains("\"code\":\"1\"") && body.contains("\"id\":\"88\""))

        tap(offer, "立即报名")
        val signUp = follow(offer)
        tap(signUp, "确认报名")
        body = request("forward/uo-task/apply/submit").body.readUtf8()
        assertTrue(body, body.contains("\"id\":\"88\"") && body.contains("\"source\":\"home\""))

        tap(offer, "分享")
        val share = follow(offer)
        assertTrue(shown(share).contains("分享小程序"))
    }

    @Test
    fun job85_signUpWithAFile() {
        answer("forward/uo-task/apply/info", """{"taskTitle":"肿瘤项目CRC","taskStatus":0,"transactionStatus":0,"taskModel":1}""")
        answer("fileUpload/getUploadToken/sampleorg", """{"fileName":"resumes","uploadToken":"up-tok","imageUrl":"http://img.test/resumes"}""")
        answerRaw("upload", """{"key":"resumes/cv.pdf"}""")
        val offer = route("md_task_crx", "scene=88&source=home")
        tap(offer, "立即报名")
        val signUp = follow(offer)

        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(*PermissionUtils.READ_STORAGE_PERMISSION)
        val cv = File(app.cacheDir, "lornerel/cv.pdf").apply { parentFile!!.mkdirs(); writeText("我的简历") }
        // the empty file slot is the one clickable part with neither text nor description
        nodes(signUp).first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null &&
                it.config.getOrNull(SemanticsProperties.ContentDescription) == null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        val picker = shadowOf(signUp).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        shadowOf(signUp).receiveResult(picker, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(app, "com.zensavik.dia.fileProvider", cv)))

        request("fileUpload/getUploadToken/sampleorg")
        val uploaded = request("upload").body.readUtf8()
        assertTrue(uploaded, uploaded.contains("up-tok") && uploaded.contains("resumes/cv.pdf") && uploaded.contains("我的简历"))
        assertTrue(shown(signUp).contains("已上传"))
        tap(signUp, "确认报名")
        val body = request("forward/uo-task/apply/submit").body.readUtf8()
        assertTrue(body, body.contains("\"files\":[\"http://img.test/resumes/cv.pdf\"]"))
    }
}
