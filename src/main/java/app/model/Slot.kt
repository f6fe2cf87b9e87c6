package app.model

import java.time.LocalDateTime

/** A chat line's slot: when it was written (chat ComposeLambda's kind 1 shows its hour and minute). */
class Slot(val time: LocalDateTime)
