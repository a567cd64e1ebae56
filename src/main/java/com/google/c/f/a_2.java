/*
 * An empty final class that implements d_2 and adds no members.
 */
package com.google.c.f;

import com.google.c.d_2;

public final class a_2 implements d_2 {}
