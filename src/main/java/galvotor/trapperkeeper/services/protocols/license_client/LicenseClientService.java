package galvotor.trapperkeeper.services.protocols.license_client;

/**
 * Interface of the LicenseClientService protocol; its functions call an implementing object directly.
 */
public interface LicenseClientService {
    Object get_entitlements();

    Object get_node_count();

    Object get_license_validity();

    Object get_expiration_date();

    /**
     * Returns the id that deregister_change_listener takes.
     */
    Object register_change_listener(Object listener_fn);

    Object deregister_change_listener(Object listener_id);
}
