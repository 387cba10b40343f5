/*
 * Floating-window destination owned by a DialogNavigator, starting with the no-op content from
 * DefaultContentHolder and default DialogProperties.
 */
package app.flow;

public final class ScreenNode extends androidx.navigation.NavDestination implements androidx.navigation.FloatingWindow {
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final androidx.compose.ui.window.DialogProperties state;
    public ScreenNode(DialogNavigator parent) {
        super(parent);
        this.content = DefaultContentHolder.content;
        this.state = new androidx.compose.ui.window.DialogProperties();
    }
}
