/*
 * Marks a finished progress state that carries its result file and prints it in toString.
 */
package app.ui

import java.io.File

data class DoneState(val file: File) : ProgressState {
    override fun toString(): String = "Done(file=$file)"
}
