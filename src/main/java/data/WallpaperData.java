/*
 * A mutable, Serializable record of one wallpaper's texts and links, so it can travel as an Intent
 * or Bundle extra.
 */
package data;

import java.io.Serializable;

/**
 * One wallpaper, handed to the preview under "wData".
 */
public class WallpaperData implements Serializable {
    public String title;
    public String author;
    public String license;
    public String url;
    public String downloadUrl;
}
