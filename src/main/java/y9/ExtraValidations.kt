package y9

import dc.ExtraValidation

/** The key is empty. */
object ExtraKeyEmpty : ExtraValidation

/** The value is empty. */
object ExtraValueEmpty : ExtraValidation

/** The value does not parse as the chosen numeric type. */
object ExtraTypeIncorrect : ExtraValidation

/** The extra can be stored. */
object ExtraValid : ExtraValidation
