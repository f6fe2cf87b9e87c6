package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The messages ([content]) in a scrolling column; a tap on the list outside a message calls [onTap]. */
@Composable
fun MessageList(onTap: () -> Unit, content: @Composable () -> Any?) =
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).clickable(onClick = onTap)) { content() }
