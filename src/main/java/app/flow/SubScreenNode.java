/*
 * Navigation graph node that adds nothing to NavGraph beyond taking its navigator.
 */
package app.flow;

public final class SubScreenNode extends androidx.navigation.NavGraph {
    public SubScreenNode(androidx.navigation.NavGraphNavigator parent) {
        super(parent);
    }
}
