package app.session

typealias ApiService = app.ui.ApiClient

/** The ChatGPT sign-in, under the name ModelPickerItem imports. */
typealias AuthClient = app.ui.AuthClient
