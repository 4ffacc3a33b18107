// Stand-in for OpenDSE, which no registry here serves: only the members this project calls.
package net.sf.opendse.model;

/**
 * A link between resources.
 */
public class Link extends Element {

    public Link(String id) {
        super(id);
    }

}
