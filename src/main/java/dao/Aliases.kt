/*
 * Lets dao code refer to cachedao.SyncConfig as NodeDao, adding no new type.
 */
package dao

typealias NodeDao = cachedao.SyncConfig
