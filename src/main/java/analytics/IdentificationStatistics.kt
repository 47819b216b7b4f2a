package analytics

import android.content.Context
import app.analytics.EventBuilder

/**
 * The events of the first step of real-name authentication.
 */
class IdentificationStatistics(private val context: Context) {

    fun reportYearClick() {
        EventBuilder.createForEvent(context, "identification_entry_year_click").track()
    }

    fun reportSubmit() {
        EventBuilder.createForEvent(context, "identification_first_step_submit").track()
    }
}
