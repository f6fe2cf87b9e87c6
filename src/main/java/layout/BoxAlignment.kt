package layout

/** The key SessionScreenLambda and DayScreenContent remember their screen's actions by, beside the states they capture. */
object BoxAlignment
