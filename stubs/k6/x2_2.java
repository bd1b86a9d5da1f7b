package k6;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ExoPlayer (not served), under its renamed name: SimpleExoPlayer. It keeps its media,
 * play-when-ready and position and decodes nothing. */
public class x2_2 {

    public final List<w1_2> mediaItems = new ArrayList<>();
    public boolean prepared;
    public boolean playWhenReady;
    public int windowIndex;
    public long position;
    public boolean released;

    public x2_2(a0_2 builder) {
    }

    /** addMediaItems(index, items) */
    public void b0(int index, List<w1_2> items) {
        mediaItems.addAll(Math.min(index, mediaItems.size()), items);
    }

    /** prepare() */
    public void b() {
        prepared = true;
    }

    /** setPlayWhenReady(boolean) */
    public void w(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /** seekTo(windowIndex, positionMs) */
    public void i(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.position = positionMs;
    }

    /** release() */
    public void c0() {
        released = true;
        prepared = false;
    }
}
