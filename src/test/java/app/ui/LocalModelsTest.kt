package app.ui

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Backend
import tools.lexi.dashboard.onWifi

@RunWith(RobolectricTestRunner::class)
class LocalModelsTest {
    @After
    fun stop() = Backend.stop()

    @Test
    fun aDownloadResumesFromItsPartMapAndAModelThatLeavesLessThanTheMarginIsNotFetched() = runBlocking {
        val file = "gemma3-1b-it-int4.litertlm"
        val size = 10485760
        // The first 8 MiB part came down before, as the part map's first bit says.
        ModelDownloadUtil.getModelDir().mkdirs()
        ModelDownloadUtil.getPartFile(file).writeBytes(ByteArray(8388608) { it.toByte() })
        ModelDownloadUtil.getPartMapFile(file).writeBytes(byteArrayOf(1))
        coroutineScope(ChunkedFileDownload(file, size.toLong(), Backend.start() + "/models/" + file))
        assertEquals(listOf("GET /models/$file"), Backend.calls)
        assertArrayEquals(ByteArray(size) { it.toByte() }, ModelDownloadUtil.getModelFile(file).readBytes())
        assertFalse(ModelDownloadUtil.getPartMapFile(file).exists())

        // A model as big as the free space would leave less than 256 MiB, so it isn't fetched.
        onWifi()
        val big = LlmModel("Big", "big.litertlm", ModelDownloadUtil.getModelDir().usableSpace)
        ModelManager.startDownload(big)
        assertEquals(ModelState.NoSpace, ModelManager.stateOf(big))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
    }
}
