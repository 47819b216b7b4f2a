package repository

/**
 * Base of the repositories: the tag their requests are sent under.
 */
open class BaseRepository {
    val tag: String = javaClass.simpleName

    fun tag(): String = tag
}
