/*
 * Logger is another name for ErrorReporter, so both names refer to the same object.
 */
package logging

typealias Logger = ErrorReporter
