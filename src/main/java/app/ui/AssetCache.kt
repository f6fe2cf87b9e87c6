package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** The courses' word spaces, each read once (SpaceLoader) and kept; one load at a time. */
object AssetCache {
    private val lock = Mutex()
    private val scenes = HashMap<String, Scene>()

    suspend fun load(name: String): Scene? = lock.withLock {
        scenes[name] ?: withContext(Dispatchers.IO) { SpaceLoader.load(name) }?.also { scenes[name] = it }
    }
}
