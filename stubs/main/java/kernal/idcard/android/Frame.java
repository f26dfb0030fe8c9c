/*
 * Stand-in for kernal.idcard.android.Frame of the OCR vendor's ID card library (not served): the
 * four corners of a document found in a camera frame, as the library's recogniser reports them.
 * Only the fields ViewfinderView reads.
 */
package kernal.idcard.android;

public class Frame {
    public int ltStartX;
    public int ltStartY;
    public int rtStartX;
    public int rtStartY;
    public int lbStartX;
    public int lbStartY;
    public int rbStartX;
    public int rbStartY;
}
