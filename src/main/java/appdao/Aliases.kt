/*
 * Lets appdao code refer to cachedao's DAO class by this name.
 */
package appdao

typealias SyncConfig = cachedao.SyncConfig
