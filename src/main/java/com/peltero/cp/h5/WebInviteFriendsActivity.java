/*
 * Subclasses WebActivity with no added behavior and no route annotation, so it inherits
 * everything.
 */
package com.peltero.cp.h5;

public class WebInviteFriendsActivity extends WebActivity {
}
