package app.ui

import java.nio.channels.FileChannel
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs [workers] block downloaders over one shared queue of blocks, in the scope it is given.
 * The last argument is the continuation slot of the decompiled call; it is not read.
 */
class FileChunkWriter(
    private val workers: Int,
    private val modelId: String,
    private val blocks: ArrayDeque<Int>,
    private val url: String,
    private val channel: FileChannel,
    private val totalBytes: Long,
    private val bitmap: ByteArray,
    private val progress: AtomicLong,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repeat(workers) {
            scope.launch { downloadBlocks(modelId, blocks, url, channel, totalBytes, bitmap, progress) }
        }
    }
}
