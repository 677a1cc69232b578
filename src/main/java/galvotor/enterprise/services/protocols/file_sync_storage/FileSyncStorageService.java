/*
 * Declares the methods a type implements to satisfy the storage protocol directly. The dispatch
 * functions test for this interface with instanceof before any extend lookup, and the target is
 * the receiver rather than a parameter.
 */
package galvotor.enterprise.services.protocols.file_sync_storage;

/**
 * Interface of the FileSyncStorageService protocol; its functions call an implementing object directly.
 */
public interface FileSyncStorageService {
    /**
     * commit_content_BANG_ and client_status_channel each have two overloads, matching their
     * protocol arities.
     */
    Object commit_content_BANG_();

    Object commit_content_BANG_(Object commit_request);

    Object get_commits(Object repo_id, Object start, Object end);

    Object get_client_identifiers();

    Object client_status_channel(Object id);

    Object client_status_channel(Object id, Object buffer_size);

    Object add_pre_commit_hook(Object f, Object repo_id);

    Object delete_active_commit(Object repo_id, Object submodule_id, Object external_commit);

    Object delete_all_active_commits(Object repo_id, Object submodule_id);
}
