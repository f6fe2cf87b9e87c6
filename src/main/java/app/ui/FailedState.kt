package app.ui

/** A download that DownloadManager reports as failed, or that finished without a readable file. */
object FailedState : ProgressState {
    override fun toString(): String = "Failed"
}

/** A download id that DownloadManager no longer knows. */
object MissingState : ProgressState {
    override fun toString(): String = "Missing"
}
