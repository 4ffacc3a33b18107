// Stand-in for OpenDSE, which no registry here serves: only the members this project calls.
package net.sf.opendse.model;

import java.util.HashMap;
import java.util.Map;

/**
 * An element of a specification: an id and named attributes.
 */
public class Element {

    protected final String id;
    protected final Map<String, Object> attributes = new HashMap<>();

    public Element(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

}
