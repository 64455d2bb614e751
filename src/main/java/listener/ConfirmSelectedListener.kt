/*
 * Single-method callback receiving a position and a type string; usable as a Kotlin lambda.
 */
package listener

fun interface ConfirmSelectedListener {
    fun onConfirmSelected(position: Int, type: String)
}
