/*
 * Marker annotation with no members; without a retention policy it is not visible through
 * reflection at runtime.
 */
package com.synolio.anxin.model;

public @interface NoticeType {
}
