package com.calmenex.stu.model;

/**
 * Request body of sendApplicationConversationMessage: the message's title and text.
 */
public class BodySendMessage {

    private final String title;
    private final String message;

    public BodySendMessage(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
