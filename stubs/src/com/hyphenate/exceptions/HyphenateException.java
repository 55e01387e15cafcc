// Stand-in for the Easemob chat SDK's HyphenateException (com.hyphenate.exceptions), which no registry serves.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    /**
     * 错误码，取值见 EMError
     */
    public int getErrorCode() {
        return errorCode;
    }
}
