/*
 * Serializable message that says whether a named panel is open. The two factories fix the key to
 * either job type or location, and isLocation lets a receiver tell which one it got. equals and
 * hashCode both use the key and the state.
 */
package ui.citypicker

import java.io.Serializable

class PanelOpenOrCloseBean(
    private val dataKey: String,
    private val state: Boolean
) : Serializable {

    val isOpen: Boolean
        @JvmName("isOpen")
        get() = state

    val isLocation: Boolean
        /**
         * This is true only for instances from forLocation; forJobType instances give false.
         */
        @JvmName("isLocation")
        get() = dataKey == DATA_KEY_LOCATION

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PanelOpenOrCloseBean) return false
        if (dataKey != other.dataKey) return false
        return state == other.state
    }

    override fun hashCode(): Int {
        var result = dataKey.hashCode()
        // The state adds 0 or 1, so forLocation(true) hashes exactly one higher than
        // forLocation(false).
        result = 31 * result + if (state) 1 else 0
        return result
    }

    override fun toString(): String {
        return "PanelOpenOrCloseBean(dataKey=$dataKey, state=$state)"
    }

    companion object {
        private const val DATA_KEY_JOB_TYPE = "jobType"
        private const val DATA_KEY_LOCATION = "location"

        fun forJobType(open: Boolean): PanelOpenOrCloseBean {
            return PanelOpenOrCloseBean(DATA_KEY_JOB_TYPE, open)
        }

        fun forLocation(open: Boolean): PanelOpenOrCloseBean {
            return PanelOpenOrCloseBean(DATA_KEY_LOCATION, open)
        }
    }
}
