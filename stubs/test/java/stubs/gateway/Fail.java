// Part of the stand-in for the payment gateway, which cannot be had here (see Gateway.java).
package stubs.gateway;

/** A refusal: the business code and the message the app shows. */
public class Fail extends Exception {
    public final String code;

    public Fail(String code, String message) {
        super(message);
        this.code = code;
    }
}
