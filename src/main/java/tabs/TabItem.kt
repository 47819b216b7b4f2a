package tabs

import androidx.fragment.app.Fragment

/**
 * One page of a ViewPager2 with tabs: its title and fragment.
 */
data class TabItem(val title: String, val fragment: Fragment)
