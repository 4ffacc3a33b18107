package at.zenvinix.dps.dsB.task4.properties;

import com.google.inject.ImplementedBy;

import net.sf.opendse.model.Communication;
import net.sf.opendse.model.Link;
import net.sf.opendse.model.Mapping;
import net.sf.opendse.model.Resource;
import net.sf.opendse.model.Task;

/**
 * Provides properties and their associated values.
 * 
 *
 */
@ImplementedBy(PropertyProviderDynamic.class)
public interface PropertyProvider {

	/**
	 * Returns the transmission time of a communication over a link.
	 * Implementations should clearly define what property they use.
	 * 
	 * @param comm
	 * @param link
	 */
	public double getTransmissionTime(Communication comm, Link link);
	
	/**
	 * Execution time of the mapping's source task on its target resource.
	 */
	public double getExecutionTime(Mapping<Task,Resource> mapping); 
	
	public int getCarNumber();

	public int getNumberOfPeople();

	/**
	 * Number of instances currently obtainable for the given cloud resource.
	 */
	public int getNumberOfAvailableInstances(Resource cloudResource);
	
}
