/*
 * Navigation destination builder that keeps the navigator and content lambda so
 * instantiateDestination can create a ContentNode from them.
 */
package app.flow;

import java.util.Map;

import kotlin.reflect.KClass;

public final class ContentNodeFactory extends androidx.navigation.NavDestinationBuilder {
    public final androidx.navigation.compose.ComposeNavigator scope;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public ContentNodeFactory(androidx.navigation.compose.ComposeNavigator scope, KClass knownSubScreen, Map knownComponents, androidx.compose.runtime.internal.ComposableLambda content) {
        super(scope, knownSubScreen, knownComponents);
        this.scope = scope;
        this.content = content;
    }
    @Override
    public final androidx.navigation.NavDestination build() {
        // The cast throws ClassCastException if the built destination is not a ContentNode.
        return (ContentNode) super.build();
    }
    @Override
    public final androidx.navigation.NavDestination instantiateDestination() {
        return new ContentNode(this.scope, this.content);
    }
}
