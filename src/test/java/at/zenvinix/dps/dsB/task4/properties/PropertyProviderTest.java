/*
 * Checks each job of the Guice-built provider. The provider must be the dynamic implementation,
 * and execution time must be an exact quotient. Each sampled value must land near its expected
 * mean. Random results are averaged over thousands of calls, and each tolerance spans a few
 * standard errors, so a correct provider fails only rarely. The instance tests also check that
 * negative draws end up at zero or above, and that non-cloud or unknown resources are rejected
 * with exact messages.
 */
package at.zenvinix.dps.dsB.task4.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.function.DoubleSupplier;

import com.google.inject.Guice;

import net.sf.opendse.model.Communication;
import net.sf.opendse.model.Link;
import net.sf.opendse.model.Mapping;
import net.sf.opendse.model.Resource;
import net.sf.opendse.model.Task;

import org.junit.Test;

/**
 * Each job through the provider that Guice gives; sampled values are checked by their mean over
 * many calls, within several standard errors.
 */
public class PropertyProviderTest {

    /**
     * JUnit 4 creates a new test instance for each test method, so each test gets its own injector
     * and provider.
     */
    private final PropertyProvider provider = Guice.createInjector().getInstance(PropertyProvider.class);

    /**
     * Averages the given number of draws, and zero calls gives NaN. With 10000 draws and standard
     * deviation 15, the standard error is 15 / 100 = 0.15, so a tolerance of 0.75 is five standard
     * errors.
     */
    private static double mean(int calls, DoubleSupplier sample) {
        double sum = 0;
        for (int i = 0; i < calls; i++) {
            sum += sample.getAsDouble();
        }
        return sum / calls;
    }

    @Test
    public void guiceBindsDynamicProvider() {
        assertTrue(provider instanceof PropertyProviderDynamic);
    }

    @Test
    public void executionTimeIsWorkloadOverPerformance() {
        Task task = new Task("t");
        task.setAttribute(PropertyService.workload, 10.0);
        Resource resource = new Resource("r");
        resource.setAttribute(PropertyService.performance, 2.0);
        assertEquals(5.0, provider.getExecutionTime(new Mapping<>("m", task, resource)), 0.0);
    }

    @Test
    public void transmissionUsesBandwidthReducedByInterference() {
        // Dividing the workload 140 by the returned time recovers the sampled bandwidth. The
        // bandwidth is averaged rather than the time, because the mean of a quotient is not the
        // quotient of the means.
        Communication comm = new Communication("c");
        comm.setAttribute(PropertyService.workload, 140.0);
        Link link = new Link("l");
        link.setAttribute(PropertyService.bandwidth, 100.0);
        // Effective bandwidth: mean 70, standard deviation 15.
        assertEquals(70.0, mean(10000, () -> 140.0 / provider.getTransmissionTime(comm, link)), 0.75);
    }

    @Test
    public void carNumberIsSampledAround30() {
        assertEquals(30.1, mean(10000, provider::getCarNumber), 1.0);
    }

    /**
     * With standard deviation 29 over 20000 draws, the standard error is about 0.21, so the
     * tolerance of 1.2 allows close to six.
     */
    @Test
    public void numberOfPeopleMixesAQuarterHighAndTheRestLow() {
        // Mean 0.25 * 80.1 + 0.75 * 20.1 = 35.1, standard deviation about 29.
        assertEquals(35.1, mean(20000, provider::getNumberOfPeople), 1.2);
    }

    @Test
    public void availableInstancesFollowTheCloudResourceDistribution() {
        // Only resources whose cloudResource attribute is true are accepted, and the id selects
        // which distribution is sampled.
        Resource cloud = new Resource("cpOneLarge");
        cloud.setAttribute(PropertyService.cloudResource, true);
        assertEquals(7.5, mean(10000, () -> provider.getNumberOfAvailableInstances(cloud)), 0.15);

        // Mean 8 and standard deviation 8: about one raw sample in seven rounds below zero.
        Resource cloudTwo = new Resource("cpTwoSmall");
        cloudTwo.setAttribute(PropertyService.cloudResource, true);
        // About 1000 / 7, or roughly 143 raw draws, would fall below zero, so a negative result
        // would almost surely show up here.
        for (int i = 0; i < 1000; i++) {
            assertTrue(provider.getNumberOfAvailableInstances(cloudTwo) >= 0);
        }
    }

    @Test
    public void availableInstancesRejectNonCloudAndUnknownResources() {
        // The id is a known cloud id, so only the missing flag causes this error, since
        // isCloudResource treats an absent attribute as false.
        Resource plain = new Resource("cpOneLarge");
        assertEquals("The resource cpOneLarge is not a cloud resource.",
                assertThrows(IllegalArgumentException.class, () -> provider.getNumberOfAvailableInstances(plain)).getMessage());

        // It is flagged as cloud but differs from a known id only by case, so the id lookup is
        // case-sensitive.
        Resource unknown = new Resource("cponelarge");
        unknown.setAttribute(PropertyService.cloudResource, true);
        assertEquals("Unknown cloud resource: cponelarge",
                assertThrows(IllegalArgumentException.class, () -> provider.getNumberOfAvailableInstances(unknown)).getMessage());
    }

}
