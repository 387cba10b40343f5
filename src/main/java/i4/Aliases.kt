@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package i4

/** DataStore's SingleProcessCoordinator(path), the coordinator of a file that one process owns. */
internal typealias v0_2 = androidx.datastore.core.SingleProcessCoordinator
