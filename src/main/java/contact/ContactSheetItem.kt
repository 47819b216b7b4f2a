/*
 * An immutable ContactItem holding a display name, a value and a type, with the type defaulting to
 * NORMAL when none is given.
 */
package contact

class ContactSheetItem(
    private val sheetName: String,
    private val sheetValue: String,
    private val sheetType: ContactType = ContactType.NORMAL,
): ContactItem {
    override fun name(): String {
        return sheetName
    }

    override fun type(): ContactType {
        return sheetType
    }

    override fun value(): String {
        return sheetValue
    }

}
