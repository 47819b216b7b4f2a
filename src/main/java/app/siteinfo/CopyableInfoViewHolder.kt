/*
 * Wraps the normal-row binding used for rows of any type other than 102 or 103.
 */
package app.siteinfo

import app.site.databinding.ItemSiteBasicInfoWithNormalBinding

class CopyableInfoViewHolder(val binding: ItemSiteBasicInfoWithNormalBinding) :
    SiteInfoViewHolder(binding)
