// Stand-in for org.fourthline.cling.support.model.Res (Cling, not served by any registry): a
// resource of a content directory object, its URL and size in bytes.
package org.fourthline.cling.support.model;

public class Res {

    protected String value;
    protected Long size;

    public String getValue() {
        return value;
    }

    public Long getSize() {
        return size;
    }
}
