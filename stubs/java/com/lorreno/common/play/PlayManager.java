package com.lorreno.common.play;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the video SDK's native stream player: one player per camera, named by a numeric
 * player id. It fetches and decodes nothing; it keeps the player's state (playing, paused,
 * audio, speed, seek position, recording, zoom and translation, surface) and reports through its
 * listener as the native player does: a started stream reports onPlayBegan with the player id,
 * later, on the main thread, unless it was stopped first.
 */
public class PlayManager {
    private static long nextId = 1;

    private final String playerId;
    private final String camera;
    private final a listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Object surface;
    private int starts;
    private boolean playing;
    private boolean paused;
    private boolean audio;
    private boolean recording;
    private boolean zooming;
    private boolean translating;
    private long seekPos;
    private float speed = 1;
    private float scale = 1;
    private float translateX;
    private float translateY;

    public PlayManager(String camera, a listener) {
        synchronized (PlayManager.class) {
            this.playerId = String.valueOf(nextId++);
        }
        this.camera = camera;
        this.listener = listener;
    }

    /** 同步播放 */
    public int b() {
        start();
        return 0;
    }

    /** 异步播放 */
    public void c() {
        start();
    }

    private void start() {
        playing = true;
        paused = false;
        final int start = ++starts;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (playing && start == starts) {
                    listener.onPlayBegan(playerId);
                }
            }
        });
    }

    /** 停止 */
    public void e() {
        playing = false;
        paused = false;
        audio = false;
        recording = false;
    }

    /** 暂停 */
    public void f() {
        paused = playing;
    }

    /** 恢复 */
    public void g() {
        paused = false;
    }

    /** 定位 */
    public void a(long pos) {
        seekPos = pos;
    }

    /** 开启音频 */
    public int h() {
        if (!playing) {
            return -1;
        }
        audio = true;
        return 0;
    }

    /** 关闭音频 */
    public int i() {
        audio = false;
        return 0;
    }

    /**
     * The speed is only stored and read back by j(); nothing plays faster or slower.
     */
    public void a(float speed) {
        this.speed = speed;
    }

    public float j() {
        return speed;
    }

    /** 抓图: nothing is decoded, so the picture is a blank one of the surface's size */
    public int b(String filePath) {
        if (!playing) {
            return -1;
        }
        int w = surface instanceof View ? Math.max(1, ((View) surface).getWidth()) : 1;
        int h = surface instanceof View ? Math.max(1, ((View) surface).getHeight()) : 1;
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    /** 开始录像 */
    public int a(String filePath, int recordType, long freeSpace) {
        if (!playing || freeSpace <= 0) {
            return -1;
        }
        try {
            // Only an empty file is created and nothing is written to it later, where a real
            // recorder writes the stream.
            new FileOutputStream(filePath).close();
        } catch (IOException e) {
            return -1;
        }
        recording = true;
        return 0;
    }

    /** 停止录像 */
    public int k() {
        if (!recording) {
            return -1;
        }
        recording = false;
        return 0;
    }

    /** 单帧播放 */
    public void u() {
        paused = playing;
    }

    /** 连续播放 */
    public void v() {
        paused = false;
    }

    public void a(float xoffset, float yoffset) {
        translateX = xoffset;
        translateY = yoffset;
    }

    public float l() {
        return translateX;
    }

    public float m() {
        return translateY;
    }

    public void b(int data) {
        scale = data;
    }

    public float n() {
        return scale;
    }

    public void o() {
        scale = 1;
        translateX = 0;
        translateY = 0;
    }

    public boolean p() {
        return recording;
    }

    /** 电子放大 */
    public void q() {
        zooming = true;
    }

    public void d(float data) {
        if (zooming) {
            scale = Math.max(1, scale * data);
        }
    }

    public void r() {
        zooming = false;
    }

    /** 平移: only a zoomed picture can be moved */
    public boolean s() {
        translating = scale > 1;
        return translating;
    }

    public void b(float xoffset, float yoffset) {
        if (translating) {
            translateX += xoffset;
            translateY += yoffset;
        }
    }

    public boolean t() {
        translating = false;
        return true;
    }

    /** 设置播放表面 */
    public void b(Object surfaceView) {
        surface = surfaceView;
    }
}
