package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/** The account as `/api/me` gives it (name, email, …); TestStateContent's kind 0 shows it. */
typealias UserProfile = JsonObject

/**
 * A profile's details (TestStateContent's kind 0): a back header with its name, then each of its
 * fields; when [editable], a tapped field's key goes to [onSelect].
 */
@Composable
fun ProfileDetails(profile: UserProfile, onBack: () -> Unit, onSelect: (Any?) -> Unit, editable: Boolean) {
    ScreenHeader(profile.getString("name"), onBack)
    for ((key, value) in profile) {
        Text(
            localized(key) + ": " + ((value as? JsonPrimitive)?.contentOrNull ?: value.toString()),
            Modifier.clickable(editable) { onSelect(key) },
            color = AppTheme.textColor,
            fontSize = TextSizes.body,
        )
    }
}
