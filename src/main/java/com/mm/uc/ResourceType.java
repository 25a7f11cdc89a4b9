/*
 * Lists resource kinds as bare constants with no fields or behaviour: one text kind and thirteen
 * image kinds.
 */
package com.mm.uc;

public enum ResourceType {
    BarType_Text,
    Reflash_Image,
    Replay_Image,
    Open_Image,
    Cloud_LeftImage,
    Cloud_LeftUpImage,
    Cloud_LeftDownImage,
    Cloud_RightImage,
    Cloud_RightUpImage,
    Cloud_RightDownImage,
    Cloud_UpImage,
    Cloud_DownImage,
    Cloud_InImage,
    Cloud_OutImage,
}
