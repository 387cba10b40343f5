/*
 * Makes compat.ResolveFlags available in this package under the name ResolveFlags.
 */
package query

typealias ResolveFlags = compat.ResolveFlags
