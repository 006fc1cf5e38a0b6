package dy.view;

/** A picture folder found by the photo scan: its path, its first picture and how many it holds. */
public class ImageFloder {

    private String dir;
    private String firstImagePath;
    private int count;

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getDir() {
        return dir;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
