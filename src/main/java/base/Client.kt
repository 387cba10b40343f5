package base

/** The client a single-source repository reads through. */
interface Client
