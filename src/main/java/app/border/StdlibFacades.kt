/*
 * One-character tests: digits, separators, offset signs, and the T and Z letters in either case.
 */
package app.border

/** kotlin.time's ISO-8601 instant parser, by its compiled names: the checks of one character. */
object InstantKt {
    @JvmStatic
    fun a(c: Char) = c in '0'..'9'

    @JvmStatic
    fun b(c: Char) = c == '-'

    @JvmStatic
    fun c(c: Char) = c == ':'

    @JvmStatic
    fun d(c: Char) = c == '+' || c == '-'

    @JvmStatic
    fun e(c: Char) = c == 'T' || c == 't'

    @JvmStatic
    fun f(c: Char) = c == 'Z' || c == 'z'
}
