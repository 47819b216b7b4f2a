/*
 * Opens the task-extensions dialog using the JSON answer flag, and ignores any context that is not
 * a FragmentActivity.
 */
package app.bravevia

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.bridge.IParametersResolver
import org.json.JSONObject

class TaskExtensionsRouteHandler : IParametersResolver {
    override fun execute(context: Context, json: JSONObject?) {
        if (context is FragmentActivity) {
            TaskExtensionsDialog.show(
                context,
                getBooleanParam(json, "answer")
            )
        }
    }
}
