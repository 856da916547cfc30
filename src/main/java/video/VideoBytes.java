/*
 * Mutable holder for a byte array; the constructor stores the given array reference.
 */
package video;

public class VideoBytes {
    public byte[] data;

    public VideoBytes(byte[] data) {
        this.data = data;
    }
}
