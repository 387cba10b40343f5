package runtime

/** A marker target that a helper only checks the type of. */
class Probe
