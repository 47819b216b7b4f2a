/*
 * Holder that wraps a SiteBasicInfoWithRichTextNoCopyBinding and exposes it publicly.
 */
package app.siteinfo

import app.site.databinding.SiteBasicInfoWithRichTextNoCopyBinding

class MapInfoViewHolder(val binding: SiteBasicInfoWithRichTextNoCopyBinding): SiteInfoViewHolder(binding)
