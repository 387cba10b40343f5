package content

/** A piece of content, read through [compat]. */
class ContentInfoHolder(val compat: ContentCompat)
