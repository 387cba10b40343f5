package buckets

/** Holds the items of one tag. */
interface Bucket
