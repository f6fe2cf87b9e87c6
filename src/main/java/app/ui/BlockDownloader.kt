/*
 * A worker loop for a block-wise download that takes block indices from a shared queue until it is
 * empty. It writes each block's byte range into the file channel, then marks the block in a bitmap
 * that is saved to disk, and reports progress. Several workers may share the queue and bitmap,
 * which is why both are locked.
 */
package app.ui

import java.nio.channels.FileChannel
import java.util.ArrayDeque
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/** Downloads queued blocks of a file and marks each finished block in the bitmap. */
internal suspend fun CoroutineScope.downloadBlocks(
    modelId: String,
    blockIndices: ArrayDeque<Int>,
    url: String,
    fileChannel: FileChannel?,
    totalBytes: Long,
    downloadedBlocksBitmap: ByteArray,
    totalProgressBytes: AtomicLong
) {
    while (true) {
        ensureActive()
        if (FileResultRegistry.cancelledModelId == modelId) throw CancellationException()

        val blockIdx = synchronized(blockIndices) {
            blockIndices.poll()
        } ?: break

        // Block 3 starts at byte 25165824 and ends at that offset plus its block length minus 1,
        // an inclusive end.
        val start = blockIdx.toLong() * 8388608
        val end = start + RangeDownloader.blockLength(totalBytes, blockIdx) - 1

        RangeDownloader.downloadRange(
            url,
            fileChannel!!,
            modelId,
            start,
            end,
            LambdaDispatch(1, modelId, totalProgressBytes)
        )
        synchronized(downloadedBlocksBitmap) {
            // Block 10 sets bit 2 of byte 1.
            downloadedBlocksBitmap[blockIdx / 8] =
                (downloadedBlocksBitmap[blockIdx / 8].toInt() or (1 shl (blockIdx % 8))).toByte()
            ModelDownloadUtil.bitmapFile(modelId).writeBytes(downloadedBlocksBitmap)
        }
        FileResultRegistry.reportProgress(totalProgressBytes.get(), modelId, false)
    }
}
