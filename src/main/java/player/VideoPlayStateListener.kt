package player

/**
 * Told when the user starts or pauses the video.
 */
interface VideoPlayStateListener {
    fun onPlayStateChanged()
}
