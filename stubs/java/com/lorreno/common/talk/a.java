package com.lorreno.common.talk;

/**
 * Stand-in for the video SDK's native talker (two-way audio with a device). It sends and plays
 * no sound; it keeps the session's state (parameters, talking, sampling, playing, released) and
 * answers 0 for a call the state allows and -1 otherwise.
 */
public class a {
    private b param;
    private boolean talking;
    private boolean sampling;
    private boolean playing;
    private boolean released;

    /** 设置对讲参数 */
    public void a(b data) {
        param = data;
    }

    /** 开始对讲 */
    public int a() {
        if (param == null || released) {
            return -1;
        }
        talking = true;
        return 0;
    }

    /** 发送音频数据 */
    public int a(Object data) {
        if (!talking) {
            return -1;
        }
        return 0;
    }

    /** 停止对讲 */
    public void b() {
        talking = false;
        sampling = false;
        playing = false;
    }

    /** 播放对端声音 */
    public int c() {
        if (!talking) {
            return -1;
        }
        playing = true;
        return 0;
    }

    /** 停止播放 */
    public int d() {
        if (!playing) {
            return -1;
        }
        playing = false;
        return 0;
    }

    /** 开始采集本地声音 */
    public int e() {
        if (!talking) {
            return -1;
        }
        sampling = true;
        return 0;
    }

    /** 对讲状态: 1 talking, 0 not */
    public int f() {
        return talking ? 1 : 0;
    }

    /** 释放 */
    public void g() {
        b();
        released = true;
    }
}
