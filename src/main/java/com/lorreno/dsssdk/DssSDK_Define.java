/*
 * Collects the SDK's option sets as nested enums: conversion and media formats, media and resource
 * kinds, HLS playback and live modes, stream choice and download speeds. They carry only
 * constants, with no fields or methods.
 */
package com.lorreno.dsssdk;

public class DssSDK_Define {
    /**
     * Lists the same ten formats, in the same order, as MEDIA_FORMAT, so the two enums pair
     * constant for constant by position.
     */
    public enum MEDIA_CONVERT_TYPE {
        MEDIA_CONVERT_DAV,
        MEDIA_CONVERT_MP4,
        MEDIA_CONVERT_AVI,
        MEDIA_CONVERT_ASF,
        MEDIA_CONVERT_FLV,
        MEDIA_CONVERT_MOV,
        MEDIA_CONVERT_MP464,
        MEDIA_CONVERT_MOV64,
        MEDIA_CONVERT_MP4NOSEEK,
        MEDIA_CONVERT_WAV,
    }

    public enum MEDIA_TYPE {
        MEDIA_TYPE_VIDEO, // 视频文件
        MEDIA_TYPE_AUDIO, // 音频文件
        MEDIA_TYPE_ALL, // 所有文件
    }

    public enum RESOURCE_TYPE {
        RECSOURCE_TYPE_ALL, // 所有资源
        RECSOURCE_TYPE_DEVICE, // 资源为设备
        RECSOURCE_TYPE_PLATFORM, // 资源为平台
    }

    public enum MEDIA_FORMAT {
        MEDIA_DAV,
        MEDIA_MP4,
        MEDIA_AVI,
        MEDIA_ASF,
        MEDIA_FLV,
        MEDIA_MOV,
        MEDIA_MP464,
        MEDIA_MOV64,
        MEDIA_MP4NOSEEK,
        MEDIA_WAV,
    }
    public enum HLS_TYPE {
        PLAYBACK_DH_HLS,
        PLAYBACK_STANDARD_HLS,
        LIVE_DH_HLS,
        LIVE_STANDARD_HLS,
        PLAYBACK_AMAZON_HLS // 亚马逊录像回放
    }
    public enum STREAM_TYPE {
        STREAM_MAIN, // 主码流
        STREAM_MINOR1, // 辅码流1
        STREAM_MINOR2, // 辅码流2
    }
    /**
     * Constants run from normal mode through doubling download speeds, from 2 to 16 times.
     */
    public enum SPEED_MODE {
        SPEED_MODE_NORMAL, // 正常模式
        SPEED_MODE_DOWNLOAD_2, // 2倍速下载
        SPEED_MODE_DOWNLOAD_4, // 4倍速下载
        SPEED_MODE_DOWNLOAD_8, // 8倍速下载
        SPEED_MODE_DOWNLOAD_16, // 16倍速下载
    }
}
