/*
 * Resumes or starts a part-by-part download of one model file. The part map on disk keeps one bit
 * for each 8 MiB part, and every part whose bit is clear goes to a FileChunkWriter that writes
 * into the part file through one FileChannel. The part file replaces the model file only when
 * every bit is set and its length equals totalSize. FileResultRegistry is told the resumed byte
 * count first and the full size at the end. A size mismatch deletes both the part file and the
 * map.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.io.File
import java.io.IOException
import java.nio.channels.FileChannel
import java.nio.file.StandardOpenOption
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicLong

/**
 * Downloads a model file in parts into its part file, resuming from the part map on disk, and
 * moves the part file into place once every part is present and the size matches.
 */
class ChunkedFileDownload(
    private val modelId: String,
    private val totalSize: Long,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The work is skipped only when the model file already has exactly totalSize bytes; a
        // missing file reports length 0 and downloads.
        if (ModelDownloadUtil.getModelFile(this.modelId).length() != this.totalSize) {
            ModelDownloadUtil.getModelDir().mkdirs()
            // Parts of 8 MiB; the part map keeps one bit per part.
            val chunkSize = 8388608
            // Ceiling division: for a 20 MiB file, (20 MiB + 8 MiB - 1) / 8 MiB gives 3 parts.
            val chunkCount = (((this.totalSize + chunkSize.toLong()) - 1) / chunkSize).toInt()
            // One bit for each part, rounded up to whole bytes: 3 parts need 1 byte and 9 parts
            // need 2.
            val length = (chunkCount + 7) / 8
            val bitmap = ByteArray(length)
            var file: File? = ModelDownloadUtil.getPartMapFile(this.modelId)
            if (!file!!.exists()) {
                file = null
            }
            if (file != null) {
                val readBytes = file.readBytes()
                // At most length bytes are copied, so a longer map is cut off and a shorter one
                // leaves the remaining parts clear, which queues them again.
                System.arraycopy(readBytes, 0, bitmap, 0, Math.min(length, ModelDownloadUtil.getPartMapFile(this.modelId).length().toInt()))
            }
            val pending = ArrayDeque<Int>()
            var done = 0L
            // Bytes of parts already present seed the progress counter, and the other parts are
            // queued in ascending order.
            for (chunk in 0..(chunkCount - 1)) {
                if (RangeDownloader.isBitSet(bitmap, chunk)) {
                    done += RangeDownloader.blockLength(this.totalSize, chunk)
                } else {
                    pending.add(chunk)
                }
            }
            val al = AtomicLong(done)
            FileResultRegistry.complete(done, this.modelId, false)
            if (!pending.isEmpty()) {
                val channel = FileChannel.open(
                    ModelDownloadUtil.getPartFile(this.modelId).toPath(),
                    StandardOpenOption.CREATE,
                    StandardOpenOption.WRITE,
                )
                channel.use {
                    // There are at most four workers, or fewer when fewer parts remain, and they
                    // share the queue, the bitmap and the counter, so completion is read back from
                    // the bitmap below.
                    val writer = FileChunkWriter(Math.min(4, pending.size), this.modelId, pending, this.url, channel, this.totalSize, bitmap, al, null)
                    // coroutineScope returns only after the writer's work finishes, so the channel
                    // stays open for every write and use closes it afterwards.
                    coroutineScope(writer)
                }
            }
            // Any clear bit fails the call but leaves the part file and map in place, so a later
            // run resumes.
            for (chunk in 0..(chunkCount - 1)) {
                if (!RangeDownloader.isBitSet(bitmap, chunk)) {
                    throw IOException("incomplete")
                }
            }
            val file1 = ModelDownloadUtil.getPartFile(this.modelId)
            if (file1.length() == this.totalSize) {
                val file2 = ModelDownloadUtil.getModelFile(this.modelId)
                if (file2.exists()) {
                    file2.delete()
                }
                if (file1.renameTo(file2)) {
                    // The part map is deleted only after a successful rename, and the final report
                    // carries the full size with the finished flag set.
                    ModelDownloadUtil.getPartMapFile(this.modelId).delete()
                    FileResultRegistry.complete(this.totalSize, this.modelId, true)
                } else {
                    throw IOException("rename")
                }
            } else {
                // The length is read before the delete so the message can report the bytes
                // received.
                val received = file1.length()
                file1.delete()
                ModelDownloadUtil.getPartMapFile(this.modelId).delete()
                throw IOException("Got " + received + " of " + this.totalSize + " bytes")
            }
        }
    }
}
