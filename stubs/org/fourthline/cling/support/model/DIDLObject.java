// Stand-in for org.fourthline.cling.support.model.DIDLObject (Cling, not served by any registry): a
// content directory object with its resources and properties. Nothing in the stand-ins makes one,
// since no media server is ever found.
package org.fourthline.cling.support.model;

import java.util.ArrayList;
import java.util.List;

public abstract class DIDLObject {

    protected String id;
    protected String parentID;
    protected String title;
    protected List<Res> resources = new ArrayList<>();
    protected List<Property> properties = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getParentID() {
        return parentID;
    }

    public String getTitle() {
        return title;
    }

    public Res getFirstResource() {
        return resources.isEmpty() ? null : resources.get(0);
    }

    @SuppressWarnings("unchecked")
    public <V> V getFirstPropertyValue(Class<? extends Property<V>> propertyClass) {
        for (Property property : properties) {
            if (propertyClass.isInstance(property)) {
                return (V) property.getValue();
            }
        }
        return null;
    }

    public abstract static class Property<V> {

        protected V value;

        public V getValue() {
            return value;
        }

        public abstract static class DC {

            public static class DATE extends Property<String> {
            }
        }
    }
}
