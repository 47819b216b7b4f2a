/*
 * Holder for phone rows; SiteBasicInfoAdapter2 fills its binding's views.
 */
package app.siteinfo

import app.site.databinding.SiteBasicInfoWithPhoneNoTitleBinding

class PhoneInfoViewHolder(val binding: SiteBasicInfoWithPhoneNoTitleBinding) : SiteInfoViewHolder(binding)
