/*
 * Reads the JVM's available processor count once, at class initialisation; count is the same
 * value.
 */
package unnamed;

public abstract class CpuInfo {
	public static final int PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();
	public static final int count = PROCESSOR_COUNT;
}
