// Shim: app.rive.c_2 is an R8-merged Runnable lambda group (HandlerContext's delayed resume among
// them), for Kotlin callers that hold one.
@file:Suppress("ClassName")

package app.rive

typealias c_2 = Runnable
