// Stand-in for the Easemob chat SDK's EMTextMessageBody (com.hyphenate.chat), which no registry serves.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {

    private final String message;   // 文本内容

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
