/*
 * Checks that SubByteSource adds its own start to a range's offset before it reads from the source
 * it wraps.
 */
package app.binding;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class SubByteSourceTest {

    // a range opened inside a sub-source starts at its offset there
    @Test
    public void rangeStartsAtItsOffsetInsideTheSubSource() throws IOException {
        byte[] bytes = "0123456789".getBytes();
        // An in-memory source over ten ASCII digits whose openRange reads exactly the requested
        // slice.
        ByteSource whole = new ByteSource() {
            @Override
            public long length() {
                return bytes.length;
            }

            @Override
            public InputStream openRange(long offset, long length) {
                return new ByteArrayInputStream(bytes, (int) offset, (int) length);
            }

            @Override
            public void close() {
            }
        };
        // The sub-source starts at byte 2 of the whole, so offset 3 lands on byte 5, and two bytes
        // read "56".
        try (InputStream in = new SubByteSource(whole, 2, 6).openRange(3, 2)) {
            assertArrayEquals("56".getBytes(), in.readAllBytes());
        }
    }
}
