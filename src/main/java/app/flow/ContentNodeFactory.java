package app.flow;

import java.util.Map;

import kotlin.reflect.KClass;

public final class ContentNodeFactory extends navigation.DestinationBuilder {
    public final ContentNavigator scope;
    public final composables.ComposableLambda content;
    public ContentNodeFactory(ContentNavigator scope, KClass knownSubScreen, Map knownComponents, composables.ComposableLambda content) {
        super(scope, knownSubScreen, knownComponents);
        this.scope = scope;
        this.content = content;
    }
    @Override
    public final navigation.Destination build() {
        // The cast always holds, because instantiateDestination below only ever creates a
        // ContentNode.
        return (ContentNode) super.build();
    }
    @Override
    public final navigation.Destination instantiateDestination() {
        // Each build gets a new node sharing the same scope and content.
        return new ContentNode(this.scope, this.content);
    }
}
