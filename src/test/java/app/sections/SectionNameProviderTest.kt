/*
 * Checks the two section name providers on ApplicationModel rows that differ only in label.
 * ApplicationSectionNameProvider gives the label's upper-cased first letter, and both an empty and
 * a null label give "". That "" is also what EmptySectionNameProvider returns for every app.
 */
package app.sections

import database.ApplicationModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** The fast scroller's section names: the label's first letter, upper-cased, or one shared section. */
class SectionNameProviderTest {
    private fun app(label: String?) =
        ApplicationModel("p", label, 0, 0, false, true, 1L, "1", 0L, 0L, null)

    @Test
    fun labelGivesItsUpperCasedFirstLetter() {
        assertEquals("Z", ApplicationSectionNameProvider.getSectionName(app("zoo")))
        assertEquals("", ApplicationSectionNameProvider.getSectionName(app("")))
        assertEquals("", ApplicationSectionNameProvider.getSectionName(app(null)))
    }

    @Test
    fun emptyProviderPutsEveryAppInOneSection() {
        assertEquals("", EmptySectionNameProvider.getSectionName(app("zoo")))
    }
}
