package app.bravetix

import app.site3.SiteAuthViewModel

/**
 * 认证专业
 */
class CertifiedProfessionFragment : SiteAuthListFragment() {

    override fun load(viewModel: SiteAuthViewModel) {
        viewModel.fetchAuthList(hospitalId)
    }

    companion object {
        fun newInstance(hospitalId: String) = CertifiedProfessionFragment().apply { arguments = args(hospitalId) }
    }
}
