/*
 * Stand-in for a class of the GrowingIO analytics SDK (not served) that the tree's interface
 * com.growingio.a.a.a.b names as its element type; nothing else uses it.
 */
package com.growingio.a.a;

public class o {
}
