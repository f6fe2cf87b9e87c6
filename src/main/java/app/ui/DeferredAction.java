/*
 * Deferred call that hands its stored text to one of three actions when invoked: kinds 0 to 2 set
 * the AI provider, 3 and 4 submit the text, and 5, 6 or any other value apply it through
 * AppContextHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0
{
	public final String text;
	public final int kind;
	
	public DeferredAction(String text, int kind) {
		this.kind = kind;
		this.text = text;
	}
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				AiSettings.setProvider(this.text);
				break;
			case 1:
				AiSettings.setProvider(this.text);
				break;
			case 2:
				AiSettings.setProvider(this.text);
				break;
			case 3:
				AppContextHolder.submitText(this.text);
				break;
			case 4:
				AppContextHolder.submitText(this.text);
				break;
			case 5:
				AppContextHolder.applyText(this.text);
				break;
			case 6:
				AppContextHolder.applyText(this.text);
				break;
			default:
				AppContextHolder.applyText(this.text);
				break;
		}
		return kotlin.Unit.INSTANCE;
	}
}
