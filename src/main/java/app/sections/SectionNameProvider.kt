/*
 * Implementations give each cached app the text of its list section.
 */
package app.sections

import database.ApplicationModel

/**
 * Names the section an app of the list falls into (the fast scroller's letter).
 */
interface SectionNameProvider {
    fun getSectionName(item: ApplicationModel): String
}
