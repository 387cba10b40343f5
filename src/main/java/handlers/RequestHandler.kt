/*
 * The contract a request handler implements: a priority setter and two state queries.
 */
package handlers

/** A handler that may take a request. */
interface RequestHandler {
    fun setPriority(id: Int)

    fun isActive(): Boolean

    fun canHandle(): Boolean
}
