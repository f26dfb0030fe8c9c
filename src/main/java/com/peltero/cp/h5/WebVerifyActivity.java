/*
 * Reuses WebActivity unchanged under a separate activity class.
 */
package com.peltero.cp.h5;

public class WebVerifyActivity extends WebActivity {
}
