package menus

/** One shown menu of a cascade. */
class Slot(val menu: Token)
