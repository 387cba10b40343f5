/*
 * Brings ApplicationModel and SyncConfig into this package under the same names, adding no types.
 */
package database

typealias ApplicationModel = application.ApplicationModel
typealias SyncConfig = cachedao.SyncConfig
