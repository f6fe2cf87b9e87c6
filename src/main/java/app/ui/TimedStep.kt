/*
 * Pairs a step with its timing, position, kind and optional extra data.
 */
package app.ui

class TimedStep(
    val startTime: Long,
    val duration: Long,
    val index: Int,
    val step: Step,
    val kind: StepKind,
    val extra: StepExtra?,
) {
}
