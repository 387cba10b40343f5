/*
 * Lets reporting code name logging's ErrorReporter without importing the logging package.
 */
package reporting

typealias ErrorReporter = logging.ErrorReporter
