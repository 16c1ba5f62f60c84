// Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves.
package com.adobe.fre;

import java.nio.ByteBuffer;

public class FREBitmapData extends FREObject {
    private final ByteBuffer bits;
    private boolean acquired;

    private FREBitmapData(int width, int height) {
        super(null);
        bits = ByteBuffer.allocate(width * height * 4);
    }

    /** fillColor holds the four bytes of one pixel, repeated over the whole bitmap. */
    public static FREBitmapData newBitmapData(int width, int height, boolean transparent, Byte[] fillColor)
            throws FREASErrorException, FREWrongThreadException {
        // transparent is ignored in this stub; AIR makes a non-transparent bitmap fully opaque.
        FREBitmapData data = new FREBitmapData(width, height);
        for (int i = 0; i < data.bits.capacity(); i++) data.bits.put(i, fillColor[i % 4]);
        return data;
    }

    public void acquire() throws FREInvalidObjectException, FREWrongThreadException {
        acquired = true;
    }

    public ByteBuffer getBits() throws FREInvalidObjectException, FREWrongThreadException {
        if (!acquired) throw new IllegalStateException("getBits outside acquire and release");
        return bits;
    }

    public void release() throws FREInvalidObjectException, FREWrongThreadException {
        acquired = false;
    }
}
