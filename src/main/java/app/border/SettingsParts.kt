/*
 * Passes the top bar icon's painter, description, modifier, colour and default mask unchanged to
 * DescriptionComponents.showDescription, and names LambdaDispatcher SingleArgLambda.
 */
package app.border

/** The top bar's icon: material3's Icon(painter, contentDescription) as DescriptionComponents.showDescription draws it. */
object IconComposables {
    fun icon(
        painter: androidx.compose.ui.graphics.painter.Painter, text: String, modifier: androidx.compose.ui.Modifier?,
        color: Long, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = DescriptionComponents.showDescription(painter, text, modifier, color, composer, changed, defaults)
}

/** A one-argument lambda of the app (LambdaDispatcher; kind 17, the focus listener, does nothing). */
typealias SingleArgLambda = app.core.LambdaDispatcher
