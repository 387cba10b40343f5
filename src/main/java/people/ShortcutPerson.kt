/*
 * Mutable holder of a person's name, uri, key and bot and importance flags, all unset at first.
 */
package people

/** A person a shortcut is about, read from the shortcut's extras. */
class ShortcutPerson {
    var name: CharSequence? = null
    var uri: String? = null
    var key: String? = null
    var isBot: Boolean = false
    var isImportant: Boolean = false
}
