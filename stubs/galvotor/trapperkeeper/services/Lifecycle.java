// Stand-in for the outside service framework: the lifecycle side of a service.
package galvotor.trapperkeeper.services;

/**
 * The lifecycle of a running service; each step takes the service context map and returns the new one.
 */
public interface Lifecycle {
    Object init(Object context);

    Object start(Object context);

    Object stop(Object context);
}
