// Stand-in for the Easemob/Hyphenate IM SDK text body (com.hyphenate.chat.EMTextMessageBody).
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {

    private String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
