/*
 * Gives the filter state and view model names in this package.
 */
package viewmodel

typealias FilterState = y9.FilterState
typealias FilterViewModel = y9.FilterViewModel
