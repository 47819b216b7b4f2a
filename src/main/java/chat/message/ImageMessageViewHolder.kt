/*
 * Wraps an ImageMessageBinding as the recycler view holder that the adapter creates for the
 * current user's own messages.
 */
package chat.message

import databinding.ImageMessageBinding
import ui.recycler.BaseViewHolder

class ImageMessageViewHolder(val binding : ImageMessageBinding): BaseViewHolder(binding)
