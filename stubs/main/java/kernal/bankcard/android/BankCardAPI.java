/*
 * Stand-in for kernal.bankcard.android.BankCardAPI, the OCR vendor's bank-card recogniser (a native
 * library, not served). Without the recogniser no frame is read: RecognizeNV21 finds no card and
 * leaves the number buffers empty, and GetBankInfo, without the vendor's table of card BINs, answers
 * every number as an unknown card (a blank in each field).
 */
package kernal.bankcard.android;

public class BankCardAPI {
    /** Return code of RecognizeNV21 when no card is found in the frame. */
    public static final int NO_CARD = -1;

    public int RecognizeNV21(byte[] yuv, int width, int height, int[] rect, char[] number, int numberLength,
                             int[] flags, int[] picture, char[] date) {
        return NO_CARD;
    }

    /** "$bank name$card name$bank code$card type$". */
    public String GetBankInfo(String cardNumber) {
        return "$ $ $ $ $";
    }
}
