/*
 * Row contract: name is shown, type picks the action, value gets dialed.
 */
package contact

interface ContactItem {

    fun type(): ContactType

    fun value(): String

    fun name(): String
}
