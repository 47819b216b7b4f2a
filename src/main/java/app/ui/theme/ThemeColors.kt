package app.ui.theme

import android.graphics.Color

/**
 * 业务主题色常量。
 */
object ThemeColors {

    // ─────────────────────────────────────────────
    // Accent / 品牌强调色
    // ─────────────────────────────────────────────

    /** 橙红强调色 #ed5824 */
    val accent: Int = Color.parseColor("#ffed5824")
    /** 橙红强调色，不透明度 70% */
    private val accentSoft: Int = Color.parseColor("#b3ed5824")
    /** 橙红强调色，不透明度 50% */
    val accentFaint: Int = Color.parseColor("#80ed5824")

    // ─────────────────────────────────────────────
    // Text / 文本色（深色方案）
    // ─────────────────────────────────────────────

    /** 深色文本 #222222 */
    val textDark: Int = Color.parseColor("#ff222222")
    /** 灰色 #999999 */
    val textGray: Int = Color.parseColor("#ff999999")
    /** 中灰色 #888888 */
    val textMid: Int = Color.parseColor("#ff888888")
    /** 深灰色 #666666 */
    val textDeep: Int = Color.parseColor("#ff666666")
    /** 浅灰色 #939393 */
    private val textLight: Int = Color.parseColor("#ff939393")
    /** 淡灰色 #7C7C7C */
    val textFaint: Int = Color.parseColor("#ff7c7c7c")
    /** 黑色 #000000 */
    val black: Int = Color.parseColor("#ff000000")

    // ─────────────────────────────────────────────
    // Border / 边框 / 阴影
    // ─────────────────────────────────────────────

    /** 浅灰 #979797，不透明度 10% */
    private val borderFaint: Int = Color.parseColor("#1a979797")
    /** 浅灰 #D8D8D8 */
    private val borderLight: Int = Color.parseColor("#ffd8d8d8")
    /** 中灰 #C5C5C5 */
    val borderMid: Int = Color.parseColor("#ffc5c5c5")
    /** 浅灰 #D8D8D8，不透明度 20% */
    val dividerFaint: Int = Color.parseColor("#33d8d8d8")
    /** 浅灰 #D8D8D8，不透明度 50% */
    val dividerSoft: Int = Color.parseColor("#80d8d8d8")
    /** 黑色 #000000，不透明度 10% */
    private val shadowFaint: Int = Color.parseColor("#1a000000")

    // ─────────────────────────────────────────────
    // Functional color / 功能色
    // ─────────────────────────────────────────────

    /** 橙红色（与 accent 同值） */
    val accentAlt: Int = Color.parseColor("#ffed5824")
    /** 蓝色 #1d81ee */
    private val blue: Int = Color.parseColor("#ff1d81ee")
    /** 蓝色 #1d81ee，不透明度 10% */
    private val blueFaint: Int = Color.parseColor("#1a1d81ee")
    /** 红色 #ff5552 */
    private val red: Int = Color.parseColor("#ffff5552")
    /** 红色 #ff5552，不透明度 10% */
    private val redFaint: Int = Color.parseColor("#1aff5552")
    /** 橙色 #fd794e */
    private val orangeWarm: Int = Color.parseColor("#fffd794e")
    /** 橙色 #fd794e，不透明度 10% */
    private val orangeWarmFaint: Int = Color.parseColor("#1afd794e")
    /** 绿色 #2cc17b */
    private val green: Int = Color.parseColor("#ff2cc17b")
    /** 绿色 #2cc17b，不透明度 10% */
    private val greenFaint: Int = Color.parseColor("#1a2cc17b")
    /** 粉色 #fe2c69 */
    private val pink: Int = Color.parseColor("#fffe2c69")
    /** 棕色 #b1784a */
    private val brown: Int = Color.parseColor("#ffb1784a")
    /** 棕色 #b1784a，不透明度 10% */
    private val brownFaint: Int = Color.parseColor("#1ab1784a")

    // ─────────────────────────────────────────────
    // Background / 背景
    // ─────────────────────────────────────────────

    /** 近白 #FBFBFB */
    val whiteBright: Int = Color.parseColor("#fffbfbfb")
    /** 淡白 #F6F6F6 */
    val whiteSoft: Int = Color.parseColor("#fff6f6f6")
    /** 淡白 #F8F8F8 */
    private val whiteOff: Int = Color.parseColor("#fff8f8f8")
    /** 浅灰 #ebebeb */
    val grayLight: Int = Color.parseColor("#ffebebeb")
    /** 中灰 #A6A6A6 */
    val grayMid: Int = Color.parseColor("#ffa6a6a6")

    // ─────────────────────────────────────────────
    // Special / 特殊语义色
    // ─────────────────────────────────────────────

    /** 绿色 #36b580 */
    val greenTeal: Int = Color.parseColor("#FF36B580")
    /** 天空蓝 #32a9de */
    val blueSky: Int = Color.parseColor("#FF32A9DE")
    /** 亮橙 #ff9f1d */
    private val orangeBright: Int = Color.parseColor("#FFFF9F1D")
    /** 亮蓝 #298cff */
    val blueBright: Int = Color.parseColor("#ff298cff")
    /** 石板灰 #a5a9ad */
    val slate: Int = Color.parseColor("#ffa5a9ad")
    /** 石板灰 #a5a9ad，不透明度 10% */
    private val slateFaint: Int = Color.parseColor("#1aa5a9ad")
}
