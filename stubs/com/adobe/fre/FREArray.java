// Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves.
package com.adobe.fre;

/**
 * No thread check here, unlike AIR, which throws FREWrongThreadException on a wrong thread.
 */
public class FREArray extends FREObject {
    private final FREObject[] elements;

    private FREArray(int length) {
        super(null);
        elements = new FREObject[length];
    }

    public static FREArray newArray(int length) throws FREASErrorException, FREWrongThreadException {
        return new FREArray(length);
    }

    public long getLength() throws FREInvalidObjectException, FREWrongThreadException {
        return elements.length;
    }

    public FREObject getObjectAt(long index) throws FREInvalidObjectException, FREWrongThreadException {
        return elements[(int) index];
    }

    public void setObjectAt(long index, FREObject value) throws FREInvalidObjectException, FRETypeMismatchException, FREWrongThreadException {
        elements[(int) index] = value;
    }
}
