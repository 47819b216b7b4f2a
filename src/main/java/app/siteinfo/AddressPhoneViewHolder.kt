/*
 * Wraps the phone-row binding used for view type 103 rows.
 */
package app.siteinfo

import app.site.databinding.SiteBasicInfoWithPhoneBinding

class AddressPhoneViewHolder(val binding: SiteBasicInfoWithPhoneBinding) :
    SiteInfoViewHolder(binding)
