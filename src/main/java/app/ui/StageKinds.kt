package app.ui

/** The icons that stand for the study stages. */
object StageKinds {
    val LANGUAGES get() = Icons.LANGUAGES
    val correctIcon get() = AppIcons.check
    val almostIcon get() = AppIcons.almost
    val wrongIcon get() = AppIcons.cross
}
