/*
 * Both settings stay at zero until they are set.
 */
package physics

/**
 * The settings of a fling's deceleration: the scroll [friction] and the density-scaled
 * [physicalCoefficient].
 */
class FlingCalculator(val kind: Int) {
    var friction = 0f
    var physicalCoefficient = 0f
}
