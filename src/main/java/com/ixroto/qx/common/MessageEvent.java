package com.ixroto.qx.common;

/**
 * An EventBus message between screens, e.g. "top" scrolls the home page back up, "0" tells of a
 * login, "id" of a finished identity check.
 */
public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
