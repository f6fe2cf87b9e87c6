package app.ui

// The fetch-state preferences (lexi_fetch) are ModelDownloadUtil's; callers also name it PreferenceStore.
typealias PreferenceStore = ModelDownloadUtil
