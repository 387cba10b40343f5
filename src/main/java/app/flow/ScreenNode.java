package app.flow;

/**
 * Floating-window destination that starts with the shared no-op content and fresh window
 * properties.
 */
public final class ScreenNode extends navigation.Destination implements navigation.FloatingWindow {
    public final composables.ComposableLambda content;
    public final window.WindowProperties state;
    public ScreenNode(WindowNavigator parent) {
        super(parent);
        this.content = DefaultContentHolder.content;
        this.state = new window.WindowProperties();
    }
}
