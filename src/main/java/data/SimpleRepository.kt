package data

import base.Client
import support.ContentHolder

/** A repository reading through one client. */
class SimpleRepository(@JvmField val client: Client, @JvmField val content: ContentHolder)
