// Stand-in for OpenDSE, which no registry here serves: only the members this project calls.
package net.sf.opendse.model;

/**
 * Maps a source task onto a target resource.
 */
public class Mapping<S, T> extends Element {

    protected final S source;
    protected final T target;

    public Mapping(String id, S source, T target) {
        super(id);
        this.source = source;
        this.target = target;
    }

    public S getSource() {
        return source;
    }

    public T getTarget() {
        return target;
    }

}
