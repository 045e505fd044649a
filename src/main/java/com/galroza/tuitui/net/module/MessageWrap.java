/*
 * Instances come only from getInstance, so the name is fixed at creation while data and id stay
 * null until their setters run.
 */
package com.galroza.tuitui.net.module;

/** An EventBus event: a message name, with data (a JSON or date text) or an id when needed. */
public class MessageWrap {
    public final String message;
    /**
     * Both start null; a receiver that reads them for a message that never set them gets null.
     */
    private String data, id;

    private MessageWrap(String message) {
        this.message = message;
    }

    public static MessageWrap getInstance(String message) {
        return new MessageWrap(message);
    }

    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
