/*
 * Produces simulated property values for tasks, messages and resources. Execution and transmission
 * times are computed from workload, performance and bandwidth read through PropertyService, while
 * counts of cars, people and available cloud instances are drawn from normal distributions. Each
 * count passes through getIntSampleFromDistribution for rounding and clamping at zero. The Random
 * and most distributions are static, so all instances share them, and transmission time includes a
 * random interference term, so repeated calls with the same arguments return different values.
 */
package at.zenvinix.dps.dsB.task4.properties;

import java.util.Random;

import net.sf.opendse.model.Communication;
import net.sf.opendse.model.Link;
import net.sf.opendse.model.Mapping;
import net.sf.opendse.model.Resource;
import net.sf.opendse.model.Task;

import org.apache.commons.math3.distribution.NormalDistribution;

/**
 * Provides properties and their associated values.
 *
 *
 */
public class PropertyProviderDynamic implements PropertyProvider {

    /**
     * Mean and standard deviation of available instances per cloud resource id, read by
     * getNumberOfAvailableInstances; the three cpTwo ids all share availNumTwoAvg and
     * availNumTwoSD.
     */
    protected static final double availNumOneSmallAvg = 30.0;
    protected static final double availNumOneSmallSD = 12.0;
    protected static final double availNumOneMediumAvg = 15.0;
    protected static final double availNumOneMediumSD = 7.3;
    protected static final double availNumOneLargeAvg = 7.5;
    protected static final double availNumOneLargeSD = 2.0;
    protected static final double availNumTwoAvg = 8.0;
    protected static final double availNumTwoSD = 8.0;
    protected static final double costRateOneSmall = 2.0;
    protected static final double costRateOneMedium = 4.0;
    protected static final double costRateOneLarge = 6.0;
    protected static final double costRateTwoSmall = 1.5;
    protected static final double costRateTwoMedium = 2.5;
    protected static final double costRateTwoLarge = 7.0;

    /**
     * Picks which of the two people distributions a call to getNumberOfPeople samples.
     */
    protected static final Random rand = new Random();

    protected static final double carNumAvg = 30.1;
    protected static final double carNumStdDev = 15.3;
    protected static final NormalDistribution carNumberDistribution = new NormalDistribution(carNumAvg, carNumStdDev);

    protected static final double peopleNumAvg1 = 80.1;
    protected static final double peopleNumStdDev1 = 25.3;
    protected static final NormalDistribution peopleNumberDistribution1 = new NormalDistribution(peopleNumAvg1, peopleNumStdDev1);

    protected static final double peopleNumAvg2 = 20.1;
    protected static final double peopleNumStdDev2 = 2.3;
    protected static final NormalDistribution peopleNumberDistribution2 = new NormalDistribution(peopleNumAvg2, peopleNumStdDev2);

    /**
     * Fraction of link bandwidth lost on each transmission, sampled anew on every call.
     */
    protected static final double bandwidthInterferenceAvg = 0.3;
    protected static final double bandwidthInterferenceSd = 0.15;
    protected static final NormalDistribution bwInterferenceDistribution = new NormalDistribution(bandwidthInterferenceAvg, bandwidthInterferenceSd);

    @Override
    public double getExecutionTime(Mapping<Task, Resource> mapping) {
        Task src = mapping.getSource();
        Resource target = mapping.getTarget();
        // Execution time is workload divided by performance, e.g. 200 / 50 = 4.0; a performance of
        // zero gives infinity by double division, not an exception.
        double taskWL = PropertyService.getWorkload(src);
        double resPerformance = PropertyService.getPerformance(target);
        return taskWL / resPerformance;
    }

    @Override
    public double getTransmissionTime(Communication comm, Link link) {
        double messageWL = PropertyService.getWorkload(comm);
        double linkBandWidth = PropertyService.getBandwidth(link);
        // Effective bandwidth shrinks by the sampled fraction, e.g. bandwidth 100 with
        // interference 0.3 gives 70, and workload 140 then takes 2.0.
        double interference = bwInterferenceDistribution.sample();
        double effectiveBw = linkBandWidth * (1 - interference);
        return messageWL / effectiveBw;
    }

    @Override
    public int getCarNumber() {
        return getIntSampleFromDistribution(carNumberDistribution);
    }

    @Override
    public int getNumberOfPeople() {
        NormalDistribution distribution;

        // About one call in four uses the large-crowd distribution (mean 80.1) and the rest the
        // small one (mean 20.1), giving an overall mean near 0.25 * 80.1 + 0.75 * 20.1 = 35.1
        // before rounding and clamping.
        if (rand.nextDouble() < 0.25) {
            distribution = peopleNumberDistribution1;
        } else {
            distribution = peopleNumberDistribution2;
        }

        return getIntSampleFromDistribution(distribution);
    }

    @Override
    public int getNumberOfAvailableInstances(Resource cloudResource) {
        // Resources that PropertyService does not mark as cloud resources are rejected before the
        // id is examined.
        if (!PropertyService.isCloudResource(cloudResource)) {
            throw new IllegalArgumentException("The resource " +  cloudResource.getId() + " is not a cloud resource.");
        }

        NormalDistribution distribution;

        // A new distribution is built on each call from the constants for the matching id; an id
        // that passes the cloud check but matches no case is rejected by the default branch.
        switch (cloudResource.getId()) {
            case "cpOneSmall":
                distribution = new NormalDistribution(availNumOneSmallAvg, availNumOneSmallSD);
                break;
            case "cpOneMedium":
                distribution = new NormalDistribution(availNumOneMediumAvg, availNumOneMediumSD);
                break;
            case "cpOneLarge":
                distribution = new NormalDistribution(availNumOneLargeAvg, availNumOneLargeSD);
                break;
            case "cpTwoSmall":
                distribution = new NormalDistribution(availNumTwoAvg, availNumTwoSD);
                break;
            case "cpTwoMedium":
                distribution = new NormalDistribution(availNumTwoAvg, availNumTwoSD);
                break;
            case "cpTwoLarge":
                distribution = new NormalDistribution(availNumTwoAvg, availNumTwoSD);
                break;
            default:
                throw new IllegalArgumentException("Unknown cloud resource: " + cloudResource.getId());
        }

        return getIntSampleFromDistribution(distribution);
    }

    protected int getIntSampleFromDistribution(NormalDistribution distribution) {
        // Math.round rounds half up and returns a long, which is narrowed to int; e.g. 7.5 becomes
        // 8. A count is never negative, so a sample below -0.5 becomes 0.
        return (int) Math.max(0, Math.round(distribution.sample()));
    }

}
