/*
 * Video details for a feed item; duration, play count and size are all held as strings.
 */
package com.pelmevex.app173583.entity.baiduflow;

public class BaiduInfoVideo {
    /**
     * duration : 568
     * play_counts : 6736283
     * video_size : 463941797
     */

    public String duration;
    public String play_counts;
    public String video_size;
}
