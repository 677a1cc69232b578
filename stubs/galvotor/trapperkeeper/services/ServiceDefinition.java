// Stand-in for the outside service framework: the definition side of a service.
package galvotor.trapperkeeper.services;

/**
 * A service definition: its id keyword and its map of
 * {:service-id :dependencies :optional-dependencies}.
 */
public interface ServiceDefinition {
    Object service_def_id();

    Object service_map();
}
