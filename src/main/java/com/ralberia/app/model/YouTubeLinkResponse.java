/*
 * Shape of the videos answer: a data list whose entries each hold a title and a video URL.
 */
package com.ralberia.app.model;

import java.util.ArrayList;

public final class YouTubeLinkResponse {
    public ArrayList<Video> data;

    public static final class Video {
        public String title;
        public String youtubeUrl;
    }
}
