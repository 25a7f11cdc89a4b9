/*
 * Read-only record of one history push message: seven string fields with getters but no setters or
 * constructor. The values can only be filled from outside this class, and each getter returns null
 * until they are.
 */
package com.pelmera.command.bean;

/**
 * 推送历史消息
 */
public class HistoryMessageEntity {
    private String id;
    private String title;
    private String message;
    private String sendtime;
    private String state;
    private String image;
    private String video;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getSendtime() {
        return sendtime;
    }

    public String getState() {
        return state;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }
}
