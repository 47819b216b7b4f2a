/*
 * Holder for "see_all" rows; SiteBasicInfoAdapter2 sets text and click.
 */
package app.siteinfo

import app.site.databinding.SiteBasicInfoWithRichTextNoTitleBinding

class SeeAllViewHolder2(val binding: SiteBasicInfoWithRichTextNoTitleBinding): SiteInfoViewHolder(binding)
