/*
 * Empty class with no members, so referencing it adds no behavior.
 */
package com.peltero.cp.network;

public class CountUtil {
}
