/*
 * A Runnable that makes the given view clickable again when it runs.
 */
package app.task.region

import android.view.View

class ClickReenableTask(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
