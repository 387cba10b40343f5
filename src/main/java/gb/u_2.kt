package gb

/** A subscriber to snapshot changes. */
class u_2
