/*
 * Holder that wraps an ItemSiteBasicInfoWithNormalNoCopyBinding and exposes it publicly.
 */
package app.siteinfo

import app.site.databinding.ItemSiteBasicInfoWithNormalNoCopyBinding

class BasicInfoTextViewHolder(val binding: ItemSiteBasicInfoWithNormalNoCopyBinding) : SiteInfoViewHolder(binding)
