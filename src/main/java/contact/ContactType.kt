/*
 * Kinds of contact entry; the picker dialog dials only PHONE entries.
 */
package contact

enum class ContactType {
    PHONE,
    EMAIL,
    NORMAL,
}
