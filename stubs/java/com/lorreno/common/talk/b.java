package com.lorreno.common.talk;

/**
 * Stand-in for the video SDK's talk parameters: the talk session described in JSON.
 */
public class b {
    final String json;

    public b(String json) {
        this.json = json;
    }
}
