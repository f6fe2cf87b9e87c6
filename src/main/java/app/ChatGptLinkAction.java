/*
 * Click action that asks the Compose UriHandler to open one of two fixed web pages, chosen by the
 * variant given at construction.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.platform.UriHandler;

public final class ChatGptLinkAction implements Function0 {
    public final int variant;
    public final UriHandler uriHandler;

    public ChatGptLinkAction(UriHandler uriHandler, int variant) {
        this.variant = variant;
        this.uriHandler = uriHandler;
    }

    @Override
    public final Object invoke() {
        // Variant 0 opens the pricing page, and any other value opens the usage settings page.
        switch (this.variant) {
            case 0:
                this.uriHandler.openUri("https://chatgpt.com/pricing/");
                break;
            default:
                this.uriHandler.openUri("https://chatgpt.com/settings/usage");
                break;
        }
        return Unit.INSTANCE;
    }
}
