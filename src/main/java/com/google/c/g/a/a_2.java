/*
 * Holds one c_2 instance, built once in the constructor from com.google.c.b.a.a_2.e.
 */
package com.google.c.g.a;

import com.google.c.b.a.c_2;

public final class a_2 {

    private final c_2 a;

    public a_2() {
        this.a = new c_2(com.google.c.b.a.a_2.e);
    }
}
