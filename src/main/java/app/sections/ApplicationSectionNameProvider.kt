/*
 * Groups applications by the uppercased first character of their name.
 */
package app.sections

import database.ApplicationModel

data object ApplicationSectionNameProvider: SectionNameProvider {
    override fun getSectionName(item: ApplicationModel): String {
        return item.name?.let {
            if (it.isEmpty()) {
                ""
            }else {
                // For example, "maps" gives "M"; a null or empty name gives "".
                it.first().uppercaseChar().toString()
            }
        } ?: ""
    }
}
