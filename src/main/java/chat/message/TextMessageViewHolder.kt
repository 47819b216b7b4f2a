/*
 * Wraps a DocumentConverter binding as the recycler view holder that the adapter uses for messages
 * not sent by the current user.
 */
package chat.message

import databinding.DocumentConverter
import ui.recycler.BaseViewHolder

class TextMessageViewHolder(val binding: DocumentConverter): BaseViewHolder(binding)
