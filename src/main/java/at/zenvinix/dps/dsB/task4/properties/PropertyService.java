package at.zenvinix.dps.dsB.task4.properties;

import net.sf.opendse.model.Link;
import net.sf.opendse.model.Resource;
import net.sf.opendse.model.Task;

/**
 * Reads the properties of specification elements from their attributes.
 */
public class PropertyService {

    /** Attribute names; a cloud attribute is a {@link Boolean}, the others are {@link Double}. */
    public static final String workload = "workload";
    public static final String performance = "performance";
    public static final String bandwidth = "bandwidth";
    public static final String cloudResource = "cloudResource";

    public static double getWorkload(Task task) {
        return (Double) task.getAttribute(workload);
    }

    public static double getPerformance(Resource resource) {
        return (Double) resource.getAttribute(performance);
    }

    public static double getBandwidth(Link link) {
        return (Double) link.getAttribute(bandwidth);
    }

    public static boolean isCloudResource(Resource resource) {
        return Boolean.TRUE.equals(resource.getAttribute(cloudResource));
    }

}
