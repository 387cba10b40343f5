package dc

/**
 * The result of checking an extra entered in the add-extra dialog (the objects are in y9).
 */
interface ExtraValidation
