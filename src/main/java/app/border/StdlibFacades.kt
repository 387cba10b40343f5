package app.border

/** kotlin.collections' array text, by its compiled name: [x] is joinToString(separator, "[", "]") of a ByteArray. */
object ArraysKt {
    @JvmStatic
    fun x(limit: Int, defaults: Int, separator: String, bytes: ByteArray): String = bytes.joinToString(separator, "[", "]")
}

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
