/*
 * Puts every application in one unnamed section.
 */
package app.sections

import database.ApplicationModel

data object EmptySectionNameProvider: SectionNameProvider {
    override fun getSectionName(item: ApplicationModel): String {
        return ""
    }
}
