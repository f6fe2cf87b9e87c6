package app.ui

/** The entries' loads (ViewActionCoroutine's app kinds): 0 marks [second], an entry, seen; 1 loads the next page. */
class EntriesCoroutine(val first: Any?, val second: Any?, val variant: Int) : suspend () -> Unit {

    constructor(viewModel: EntriesViewModel) : this(null, viewModel, 1)

    override suspend fun invoke() {
        when (variant) {
            0 -> {
                val viewModel = first as EntriesViewModel
                val entry = second as Entry
                viewModel.client.markEntry(entry.id)
            }
            else -> {
                val viewModel = second as EntriesViewModel
                viewModel.updateEntries(EntryParser.parse(viewModel.client.fetchEntries(viewModel.nextCursor())))
            }
        }
    }
}
