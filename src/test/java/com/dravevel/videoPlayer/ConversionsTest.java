/*
 * Checks the Conversions helpers against the stub FRE classes. Single values survive a trip into
 * an FREObject and back. A value read as the wrong type comes back as null, false or NaN instead
 * of throwing. String lists round-trip, an integer list maps a mistyped element to null, and
 * bitmap pixels are copied byte for byte.
 */
package com.dravevel.videoPlayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREObject;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversionsTest {
    @Test
    public void singleValuesGoBothWays() {
        assertEquals("a", Conversions.AS3toJavaString(Conversions.JavatoAS3String("a")));
        assertEquals(true, Conversions.AS3toJavaBoolean(Conversions.JavatoAS3Boolean(true)));
        assertEquals(Integer.valueOf(5), Conversions.AS3toJavaInteger(Conversions.JavatoAS3Integer(5)));
        // A delta of 0 is enough because 2.5 is exact in binary.
        assertEquals(2.5, Conversions.AS3toJavaDouble(Conversions.JavatoAS3Double(2.5)), 0);
    }

    @Test
    public void wrongTypeReadsAsNullFalseOrNaN() {
        FREObject number = Conversions.JavatoAS3Integer(1);
        assertNull(Conversions.AS3toJavaString(number));
        // Reading a number as a boolean gives false, so this check cannot tell a failed read from
        // a stored false.
        assertFalse(Conversions.AS3toJavaBoolean(number));
        assertNull(Conversions.AS3toJavaInteger(Conversions.JavatoAS3String("1")));
        assertTrue(Double.isNaN(Conversions.AS3toJavaDouble(Conversions.JavatoAS3String("1"))));
    }

    @Test
    public void stringListsGoBothWays() {
        ArrayList<String> list = new ArrayList<>(List.of("a", "b"));
        assertEquals(list, Conversions.AS3toJavaArray_type_String(Conversions.JavatoAS3Array_type_String(list)));
    }

    @Test
    public void integerListReadsWrongElementAsNull() throws Exception {
        // The stub array accepts FREObjects of any type, so a string can sit beside an integer.
        // Only the conversion reacts to the mismatch, element by element.
        FREArray array = FREArray.newArray(2);
        array.setObjectAt(0, Conversions.JavatoAS3Integer(3));
        array.setObjectAt(1, Conversions.JavatoAS3String("x"));
        // Arrays.asList is used because List.of rejects the null expected for the string element.
        assertEquals(Arrays.asList(3, null), Conversions.AS3toJavaArray_type_Integer(array));
    }

    @Test
    public void bitmapPixelsAreCopied() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF102030);
        bitmap.setPixel(1, 1, 0x80FF0000);
        // Expected bytes come from Android's own pixel copy: 3 by 2 pixels at 4 bytes each gives
        // getByteCount 24.
        ByteBuffer expected = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(expected);

        FREBitmapData data = Conversions.javaToAs3Bitmap(bitmap);
        // The stub's getBits throws unless acquire ran first.
        data.acquire();
        assertArrayEquals(expected.array(), data.getBits().array());
    }
}
