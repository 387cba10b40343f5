package foundation

/** The main screen's navigation graph builder: ActionLambda case 7. */
typealias GraphLambda = app.scroll.ActionLambda
