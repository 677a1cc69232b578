package galvotor.code_manager.services;

/**
 * The CodeManagerV1 protocol's interface: it has no methods; the service's context is what it gives.
 */
public interface CodeManagerV1 {
}
