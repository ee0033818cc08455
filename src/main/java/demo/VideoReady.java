package demo;

/**
 * Whether a rewarded video is cached and ready to show.
 */
public class VideoReady {
    public static boolean videoReady = false;
}
