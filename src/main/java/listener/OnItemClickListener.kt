/*
 * Single-method callback receiving a View and an Int position; usable as a Kotlin lambda.
 */
package listener

import android.view.View

fun interface OnItemClickListener {
    fun onItemClick(view: View, position: Int)
}
