/*
 * Scans one decimal number out of a string, with an optional sign, fraction and exponent, and
 * returns the end index and the float packed into one Long.
 */
package pathnodes

object NumberParser {
    /**
     * Reads the number that starts at [start] in [s] (before [end]). The result packs the index
     * after the number into the high 32 bits and the float's bits into the low 32; the float is
     * NaN when no number starts there.
     */
    fun nextFloat(start: Int, end: Int, s: String): Long {
        var i = start
        // The sign is consumed before the digits, so a lone "-" leaves an empty mantissa.
        if (i < end && (s[i] == '-' || s[i] == '+')) i++
        val digitsStart = i
        while (i < end && s[i].isDigit()) i++
        if (i < end && s[i] == '.') {
            i++
            while (i < end && s[i].isDigit()) i++
        }
        val mantissa = s.substring(digitsStart, i)
        // "", "+" or "-." give NaN, with the index left at start so the caller sees no progress.
        if (mantissa.isEmpty() || mantissa == ".") return pack(start, Float.NaN)
        if (i < end && (s[i] == 'e' || s[i] == 'E')) {
            var j = i + 1
            if (j < end && (s[j] == '-' || s[j] == '+')) j++
            val exponentStart = j
            while (j < end && s[j].isDigit()) j++
            if (j > exponentStart) i = j
        }
        // For example, "1.5e-3x" from 0 reads "1.5e-3" and returns index 6 with 0.0015f.
        return pack(i, s.substring(start, i).toFloat())
    }

    private fun pack(index: Int, value: Float): Long =
        (index.toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
}
