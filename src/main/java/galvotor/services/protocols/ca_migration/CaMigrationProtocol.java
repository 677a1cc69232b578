package galvotor.services.protocols.ca_migration;

/**
 * Interface of the CaMigrationProtocol protocol; its functions call an implementing object directly.
 */
public interface CaMigrationProtocol {
    /**
     * This is the only method that takes an argument besides the target.
     */
    Object import_from_filesystem_BANG_(Object full_QMARK_);

    Object export_to_filesystem_BANG_();

    Object get_migration_status();

    Object cleanup_db_BANG_();
}
