package com.lornerel.platform.yysui.yyswebview.extensions.filechooser

/**
 * Font weights by their CSS number.
 */
enum class YYSFontWeight(val weight: Int) {
    Thin(100),
    ExtraLight(200),
    Light(300),
    Normal(400),
    Medium(500),
    SemiBold(600)
}
