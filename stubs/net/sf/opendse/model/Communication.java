// Stand-in for OpenDSE, which no registry here serves: only the members this project calls.
package net.sf.opendse.model;

/**
 * A message sent between tasks.
 */
public class Communication extends Task {

    public Communication(String id) {
        super(id);
    }

}
