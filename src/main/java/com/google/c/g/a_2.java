/*
 * Implements d_2 and builds its own com.google.c.g.a.a_2 on construction, alongside a shared empty
 * e_2 array.
 */
package com.google.c.g;

import com.google.c.d_2;
import com.google.c.e_2;

public class a_2 implements d_2 {

    private static final e_2[] a = new e_2[0];
    private final com.google.c.g.a.a_2 b;

    public a_2() {
        this.b = new com.google.c.g.a.a_2();
    }
}
