/*
 * Compose content for the AI setup card and the send button. AnimatedChatContent branches on
 * connected: true shows a fixed-height, fully rounded success banner; false shows the sign-in
 * button above a row of fading dots and one status line. The status line's text key is chosen from
 * ChatGptAuth on each composition, so it follows the auth state as it changes. SendButtonContent
 * picks an icon and a content description from the generating flag and from whether onSend is
 * present.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

// AI setup state: a success banner, or the sign-in button with progress dots and the current status.
@Composable
fun AnimatedChatContent(
    scope: AnimatedContentScope,
    connected: Boolean,
    onSignIn: () -> Unit,
) {
    if (connected) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(SetupStyle.bannerHeight)
                .clip(CircleShape)
                .background(SetupStyle.successBackground())
                .padding(horizontal = Dimens.spacingLg),
            horizontalArrangement = SetupStyle.bannerArrangement,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description, so accessibility services read only the text
            // beside it.
            Icon(
                imageVector = AppIcons.success,
                contentDescription = null,
                modifier = Modifier.size(Dimens.spacingLg),
                tint = SetupStyle.accent(),
            )
            Text(
                text = Strings.text("setup_ai_ok"),
                color = SetupStyle.accent(),
                fontSize = TextSizes.body,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    } else {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingLg),
        ) {
            PrimaryButton(Strings.text("sign_in_chatgpt"), true, onSignIn, Modifier)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(Dimens.spacingXs)) {
                    // Each entry in SetupStatus.dotAlphas draws one dot in the accent colour at
                    // that opacity; for example, an entry of 0.5 gives a half-transparent dot.
                    for (alpha in SetupStatus.dotAlphas) {
                        Box(
                            Modifier
                                .size(Dimens.spacingXs)
                                .clip(CircleShape)
                                .background(SetupStyle.accent().copy(alpha = alpha.toFloat())),
                        )
                    }
                }
                Text(
                    text = Strings.text(
                        when {
                            // The first match wins. A "fail" status takes its key from the stored
                            // error through SetupStatus.errorKey. "in" without a plan shows the
                            // no-plan message. Any other status, including "in" with a plan, falls
                            // back to setup_ai_wait.
                            ChatGptAuth.status() == "saving" -> "chatgpt_saving"
                            ChatGptAuth.status() == "checking" -> "chatgpt_checking"
                            ChatGptAuth.status() == "fail" -> SetupStatus.errorKey(ChatGptAuth.error.value)
                            ChatGptAuth.status() == "in" && !ChatGptAuth.hasPlan() -> "chatgpt_no_plan"
                            else -> "setup_ai_wait"
                        },
                    ),
                    color = SetupStyle.mutedText,
                    fontSize = TextSizes.small,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

// Send button icon: stop while a reply is being generated, otherwise send or chat.
@Composable
fun SendButtonContent(
    scope: AnimatedContentScope,
    generating: Boolean,
    onSend: (() -> Unit)?,
) {
    val icon = if (generating) AppIcons.stop else AppIcons.send
    // While generating, the description is always llm_stop. Otherwise the icon stays the send
    // icon, but the description is "chat" when onSend is null.
    val description = Strings.text(if (generating) "llm_stop" else if (onSend != null) "send" else "chat")
    Icon(icon, description, Modifier.size(Dimens.spacingLg), tint = Color.White)
}
