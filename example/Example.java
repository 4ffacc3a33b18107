/*
 * Builds a few specification elements by hand, sets the attributes that PropertyService reads, and
 * prints one result for each provider job. The provider comes from a Guice injector with no
 * modules, so Guice's just-in-time binding picks the implementation. Execution time follows
 * directly from its attributes. The other results are sampled and change between runs.
 */
import at.zenvinix.dps.dsB.task4.properties.PropertyProvider;
import at.zenvinix.dps.dsB.task4.properties.PropertyService;
import com.google.inject.Guice;
import net.sf.opendse.model.Communication;
import net.sf.opendse.model.Link;
import net.sf.opendse.model.Mapping;
import net.sf.opendse.model.Resource;
import net.sf.opendse.model.Task;

/**
 * Gets the provider through Guice and prints each property it gives.
 */
public class Example {

    public static void main(String[] args) {
        PropertyProvider provider = Guice.createInjector().getInstance(PropertyProvider.class);

        Task task = new Task("t1");
        task.setAttribute(PropertyService.workload, 10.0);
        Resource cpu = new Resource("cpu");
        cpu.setAttribute(PropertyService.performance, 2.0);
        // Workload 10 over performance 2 gives 5.0, the exact value the tests expect.
        System.out.println("execution time: " + provider.getExecutionTime(new Mapping<>("m1", task, cpu)));

        Communication comm = new Communication("c1");
        comm.setAttribute(PropertyService.workload, 140.0);
        Link link = new Link("l1");
        link.setAttribute(PropertyService.bandwidth, 100.0);
        System.out.println("transmission time: " + provider.getTransmissionTime(comm, link));

        System.out.println("car number: " + provider.getCarNumber());
        System.out.println("number of people: " + provider.getNumberOfPeople());

        Resource cloud = new Resource("cpOneLarge");
        cloud.setAttribute(PropertyService.cloudResource, true);
        System.out.println("available instances: " + provider.getNumberOfAvailableInstances(cloud));

        try {
            // cpu has no cloudResource attribute, so this call throws and the printed message
            // names the resource id.
            provider.getNumberOfAvailableInstances(cpu);
        } catch (IllegalArgumentException e) {
            System.out.println(e.getMessage());
        }
    }

}
