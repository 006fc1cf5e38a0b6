/*
 * Serializable album image record: a path plus a selection flag that defaults to false.
 */
package dy.album;

import java.io.Serializable;

/**
 * 相册里的一张图片
 */
public class ImageItem implements Serializable {
    public String imagePath;
    public boolean isSelected;
}
