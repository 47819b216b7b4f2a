package source

/**
 * Where the app was opened from (e.g. "source_splash_ad"), kept for the notices of the home page.
 */
class SourceRecorder {
    companion object {
        var source: String = ""
    }
}
