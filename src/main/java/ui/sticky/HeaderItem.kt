package ui.sticky

/**
 * A row that heads a section of [DecorationData].
 */
open class HeaderItem
