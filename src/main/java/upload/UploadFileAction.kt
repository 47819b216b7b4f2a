package upload

/**
 * What the user does with a file slot of the sign-up form, or the form itself (Submit).
 */
enum class UploadFileAction {
    Select,
    Delete,
    Preview,
    Submit
}
