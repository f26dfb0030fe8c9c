package com.kernal.bankcard;

/** The result of the recogniser's last licence check (0: licensed). */
public class AuthState {
    /**
     * Any non-zero value means the last check did not license.
     */
    public int lastResult;
}
