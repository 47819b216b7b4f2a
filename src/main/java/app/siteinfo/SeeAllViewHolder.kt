/*
 * Wraps the rich-text binding used for view type 102 "see_all" rows.
 */
package app.siteinfo

import app.site.databinding.SiteBasicInfoWithRichTextBinding

class SeeAllViewHolder(val binding: SiteBasicInfoWithRichTextBinding) :
    SiteInfoViewHolder(binding)
