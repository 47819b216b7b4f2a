package app.bravetix

import app.site3.SiteAuthViewModel

/**
 * 备案科室
 */
class DepartmentFragment : SiteAuthListFragment() {

    override fun load(viewModel: SiteAuthViewModel) {
        viewModel.cancelAuth(hospitalId)
    }

    companion object {
        fun newInstance(hospitalId: String) = DepartmentFragment().apply { arguments = args(hospitalId) }
    }
}
