package galvotor.enterprise.services.protocols.file_sync_web_service;

/**
 * Interface of the FileSyncWebService protocol; its functions call an implementing object directly.
 */
public interface FileSyncWebService {
    /**
     * The target object is the receiver, so only ring_handler is passed.
     */
    Object register_ring_handler(Object ring_handler);
}
