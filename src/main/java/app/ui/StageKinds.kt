package app.ui

/** The icons that stand for the study stages. */
object StageKinds {
    val LANGUAGES get() = Icons.LANGUAGES
}
