// Stand-in for the outside ExtendedConfigService protocol (the one its puppetserver callers use): its interface.
package galvotor.enterprise.services.protocols.extended_config;

/**
 * A config service whose settings may be enriched: the value at a key path.
 */
public interface ExtendedConfigService {
    Object get_in_config(Object ks);
}
