/*
 * Called after every tap on an image, including one rejected at the limit, with the number of
 * selected paths.
 */
package dy.album;

/**
 * ImageGridAdapter 每次选中或取消一张图片后告诉已选的张数
 */
public interface ImageGridAdapter$TextCallback {
    void onListen(int count);
}
