package d5

/** A navigation-runtime object that one merged lambda creates fresh; its members are not used. */
class r_2
