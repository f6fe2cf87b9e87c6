package app.update

/** An offered update: an empty latestVersion means nothing newer is offered. */
data class UpdateInfo(val latestVersion: String, val downloadUrl: String, val expectedDigest: String)
