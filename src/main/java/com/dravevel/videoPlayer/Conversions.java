/*
 * Converts values between Java and AIR's FREObject types for the native function code. The helpers
 * catch FRE exceptions instead of passing them on and return a fallback. Strings, integers and
 * created objects fall back to null, doubles to NaN and booleans to false. Array readers return
 * whatever elements were gathered before a failure. Callers therefore have to tell a fallback
 * apart from a real value themselves.
 */
package com.dravevel.videoPlayer;

import android.graphics.Bitmap;

import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREArray;
import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class Conversions {

    /**
     * Returns null if called off the runtime's thread, which raises FREWrongThreadException.
     */
    public static FREObject JavatoAS3String (String value) {
        FREObject fre = null;
        try {
            fre = FREObject.newObject(value);
        } catch (FREWrongThreadException e) {}
        return fre;
    }

    public static FREObject JavatoAS3Boolean (Boolean value) {
        FREObject fre = null;
        try {
            fre = FREObject.newObject(value.booleanValue());
        } catch (FREWrongThreadException e) {}
        return fre;
    }

    public static FREObject JavatoAS3Integer (int value) {
        FREObject fre = null;
        try {
            fre = FREObject.newObject(value);
        } catch (FREWrongThreadException e) {}
        return fre;
    }

    public static FREObject JavatoAS3Double (double value) {
        FREObject fre = null;
        try {
            fre = FREObject.newObject(value);
        } catch (FREWrongThreadException e) {}
        return fre;
    }

    /**
     * The array is created at full length first. An element that fails to set leaves its slot
     * unset and the loop goes on. A failure while creating the array or an element ends filling:
     * the result is null if the array was never made, or partly filled if it was.
     */
    public static FREArray JavatoAS3Array_type_String (ArrayList<String> value) {
        FREArray arr = null;

        int lng = value.size();

        try {
            arr = FREArray.newArray(lng);
            for (int i = 0; i < lng; i++) {
                FREObject currStr = FREObject.newObject(value.get(i));
                try {
                    arr.setObjectAt(i, currStr);
                } catch (FREInvalidObjectException e) {
                } catch (FRETypeMismatchException e) {
                }
            }
        } catch (IllegalStateException e) {
        } catch (FREASErrorException e) {
        } catch (FREWrongThreadException e) {
        }

        return arr;
    }

    /**
     * Returns null when the object is not a string or cannot be read, for example an AS3 number.
     */
    public static String AS3toJavaString (FREObject value) {
        String msg = null;
        try {
            msg = value.getAsString();
        } catch (IllegalStateException e) {
        } catch (FRETypeMismatchException e) {
        } catch (FREInvalidObjectException e) {
        } catch (FREWrongThreadException e) {
        }
        return msg;
    }

    /**
     * Boxed so that failure can be null; a caller unboxing the result into int would then throw
     * NullPointerException.
     */
    public static Integer AS3toJavaInteger (FREObject value) {
        Integer result = null;
        try {
            result = value.getAsInt();
        } catch (IllegalStateException e) {
        } catch (FRETypeMismatchException e) {
        } catch (FREInvalidObjectException e) {
        } catch (FREWrongThreadException e) {
        }
        return result;
    }

    public static double AS3toJavaDouble (FREObject value) {
        // Starts as NaN, so a failed conversion reads as not a number instead of unboxing null.
        Double result = Double.NaN;
        try {
            result = value.getAsDouble();
        } catch (IllegalStateException e) {
        } catch (FRETypeMismatchException e) {
        } catch (FREInvalidObjectException e) {
        } catch (FREWrongThreadException e) {
        }
        return result;
    }

    public static Boolean AS3toJavaBoolean (FREObject value) {
        // A failed read returns false, which cannot be told apart from a real false value.
        Boolean result = false;
        try {
            result = value.getAsBool();
        } catch (IllegalStateException e) {
        } catch (FRETypeMismatchException e) {
        } catch (FREInvalidObjectException e) {
        } catch (FREWrongThreadException e) {
        }
        return result;
    }

    public static ArrayList<String> AS3toJavaArray_type_String (FREObject value) {
        // The cast is outside the try, so a non-array argument throws ClassCastException to the
        // caller.
        FREArray array = (FREArray) value;
        ArrayList<String> arr = new ArrayList<String>();

        try {
            // A failed element becomes null and the loop continues. For example, ["a", 5, "c"]
            // yields ["a", null, "c"], because getAsString on a number fails. A failure in
            // getLength or getObjectAt ends the loop and returns what was gathered.
            for (int i = 0; i < array.getLength(); i++) {

                FREObject obj = array.getObjectAt(i);
                String str = AS3toJavaString(obj);
                arr.add(str);
            }
        } catch (FREInvalidObjectException e) {
        } catch (FREWrongThreadException e) {
        }
        return arr;
    }

    public static ArrayList<Integer> AS3toJavaArray_type_Integer (FREObject value) {
        FREArray array = (FREArray) value;
        ArrayList<Integer> arr = new ArrayList<Integer>();

        try {
            for (int i = 0; i < array.getLength(); i++) {

                FREObject obj = array.getObjectAt(i);
                // Non-integer elements are added as null, so the result keeps one entry per
                // element read.
                Integer item = AS3toJavaInteger(obj);
                arr.add(item);
            }
        } catch (FREInvalidObjectException e) {
        } catch (FREWrongThreadException e) {
        }
        return arr;
    }

    /**
     * converting image object to a AS3 object
     */
    public static FREBitmapData javaToAs3Bitmap(Bitmap bitmap) {
        FREBitmapData freBitmapData = null;
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

            Byte[] bytes = new Byte[]{15, 15, 15, 15};

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // Creates a transparent bitmap of the source's size, filled from the given byte
            // values.
            freBitmapData = FREBitmapData.newBitmapData(width, height, true, bytes);
            // getBits is valid only between acquire and release, so the pixel copy must sit
            // between these two calls.
            freBitmapData.acquire();
            // Copies the raw pixels into the AIR buffer without converting their format, so the
            // result depends on the source bitmap's pixel layout matching the buffer's.
            bitmap.copyPixelsToBuffer(freBitmapData.getBits());
            freBitmapData.release();
        } catch (Exception e) {
        }

        return freBitmapData;
    }

}
