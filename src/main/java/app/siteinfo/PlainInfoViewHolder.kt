/*
 * Holder that wraps a SiteBasicInfoWithPhoneNoCopyBinding and exposes it publicly.
 */
package app.siteinfo

import app.site.databinding.SiteBasicInfoWithPhoneNoCopyBinding

class PlainInfoViewHolder(val binding: SiteBasicInfoWithPhoneNoCopyBinding): SiteInfoViewHolder(binding)
