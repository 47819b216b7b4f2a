package analytics

import app.analytics.EventBuilder
import com.zensavik.dia.common.utils.FinishActivityManager

/**
 * An event of the course and live pages, built on the page the user is on.
 */
internal fun trackEvent(name: String, label: String): EventBuilder {
    val activity = FinishActivityManager.getManager().currentActivity()
    return if (activity != null) EventBuilder.create(activity, name, label) else EventBuilder.createWithoutContext(name, label)
}
