package app.flow;

/**
 * Graph node with no state of its own; all of it comes from the parent navigator.
 */
public final class SubScreenNode extends navigation.Graph {
    public SubScreenNode(navigation.GraphNavigator parent) {
        super(parent);
    }
}
