// Stand-in for OpenDSE, which no registry here serves: only the members this project calls.
package net.sf.opendse.model;

/**
 * A resource of the architecture.
 */
public class Resource extends Element {

    public Resource(String id) {
        super(id);
    }

}
