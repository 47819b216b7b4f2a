// Stand-in for the Easemob/Hyphenate IM SDK message body base class (com.hyphenate.chat.EMMessageBody).
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
