package dy.bean;

import java.io.Serializable;

/**
 * Image name and path strings, both null until set.
 */
public class UploadImageInfo implements Serializable {
    public String imageName;
    public String imagePath;
}
