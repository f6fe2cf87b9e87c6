/*
 * Recomposition lambda for QuizViewKt.ResultBadge: invoke re-renders the badge with the stored
 * item and action. The flags passed are always w0.r_2.K(1), whatever $changed was given, and every
 * elementCount value takes the same branch.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ItemComposable implements kotlin.jvm.functions.Function2
{
	public final int elementCount;
	public final CardBody item;
	public final Function0 action;
	
	public ItemComposable(CardBody item, Function0 action, int $changed, int elementCount) {
		this.elementCount = elementCount;
		this.item = item;
		this.action = action;
	}
	public final Object invoke(Object p1, Object p2) {
		switch (this.elementCount) {
			case 0:
			default:
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
				((Integer) p2).intValue();
				QuizViewKt.ResultBadge(this.item, this.action, composer, w0.r_2.K(1));
				return kotlin.Unit.INSTANCE;
		}
	}
}
