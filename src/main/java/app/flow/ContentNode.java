/*
 * Navigation destination bound to a ComposeNavigator that carries the composable lambda to show
 * for it.
 */
package app.flow;

import kotlin.jvm.functions.Function4;

public final class ContentNode extends androidx.navigation.NavDestination {
    public final Function4 content;
    public ContentNode(androidx.navigation.compose.ComposeNavigator parent, androidx.compose.runtime.internal.ComposableLambda content) {
        super(parent);
        this.content = content;
    }
}
