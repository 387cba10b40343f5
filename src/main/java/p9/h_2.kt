package p9

/**
 * The value that NavStateRestorer's second kind hands to `g_2.B`. The sources hold nothing else of it (no
 * member, no maker), so it is a plain type here.
 */
class h_2
