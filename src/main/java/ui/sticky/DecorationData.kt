package ui.sticky

/**
 * The rows a [StickyAdapter] shows, or no sections when nothing is loaded.
 */
class DecorationData(val sections: Sections?) {

    /** The rows in adapter order: each [HeaderItem] followed by the items of its section. */
    class Sections(val items: List<Any>)
}
