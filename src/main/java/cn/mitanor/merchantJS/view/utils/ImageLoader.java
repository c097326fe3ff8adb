package cn.mitanor.merchantJS.view.utils;

/**
 * App-wide image loader, one instance for the whole app. PhotoAdapter asks for it with at most
 * 3 loading threads in LIFO order, but loads its pictures with Glide, so nothing is queued here
 * and the thread count and order are not used.
 */
public class ImageLoader {

    private static ImageLoader instance;

    /** Order in which queued pictures are loaded: first in first out, or newest first. */
    public enum Type {
        FIFO, LIFO
    }

    private ImageLoader() {
    }

    /**
     * Creates the loader on the first call; later calls return the same one.
     */
    public static synchronized ImageLoader getInstance(int threadCount, Type type) {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }
}
