package app.siteinfo

import app.site.databinding.ItemSiteBasicInfoWithNormalNoTitleBinding

/**
 * Created for every basicInfoType except see_all and address_phone_location.
 */
class SiteInfoViewHolder2(val binding: ItemSiteBasicInfoWithNormalNoTitleBinding): SiteInfoViewHolder(binding)
