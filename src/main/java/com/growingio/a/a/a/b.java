/*
 * Declares two methods: run a named action with one object, and return o entries.
 */
package com.growingio.a.a.a;

import com.growingio.a.a.o;

public interface b {
    void do$Action(String name, Object objs);

    o[] get$SubscriberMethods();
}
