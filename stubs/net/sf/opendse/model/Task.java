// Stand-in for OpenDSE, which no registry here serves: only the members this project calls.
package net.sf.opendse.model;

/**
 * A task of the application.
 */
public class Task extends Element {

    public Task(String id) {
        super(id);
    }

}
