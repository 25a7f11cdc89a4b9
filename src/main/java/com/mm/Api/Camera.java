/*
 * Gives a camera's description as JSON through Gson, which reflects over the runtime class, so the
 * fields of a subclass are included.
 */
package com.mm.Api;

import com.google.gson.Gson;

/**
 * A camera to play. A player is created from its description: the camera's fields in JSON.
 */
public class Camera {
    public String toJson() {
        return new Gson().toJson(this);
    }
}
