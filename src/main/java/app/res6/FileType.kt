package app.res6

/**
 * 文件预览类枚举
 */
enum class FileType {
    /**
     * 图片
     */
    Img,

    /**
     * 文档
     */
    Document,

    /**
     * zip文件
     */
    Zip,

    /**
     * 暂不支持
     */
    NotSupport
}
