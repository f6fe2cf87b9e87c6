package app.session

typealias ApiService = app.ui.ApiClient
