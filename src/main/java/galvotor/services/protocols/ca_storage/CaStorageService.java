/*
 * Declares the CA storage operations as a Java interface: CA chain and key handling, serial
 * claims, certificates and CSRs, CRLs and revocations, autosign rules, infra nodes and cache
 * invalidation. Method names are the munged protocol names, with "-" becoming "_", "!" becoming
 * "_BANG_" and "?" becoming "_QMARK_". The dispatcher in ca_storage$fn__70010 depends on these
 * names to find the methods by reflection.
 */
package galvotor.services.protocols.ca_storage;

/**
 * Interface of the CaStorageService protocol; its functions call an implementing object directly.
 */
public interface CaStorageService {
    Object get_ca_chain();
    Object key_present_QMARK_(Object ski);
    Object import_private_key_BANG_(Object ski, Object private_key_pem);
    Object delete_private_key_BANG_(Object ski);
    Object store_ca_entity_BANG_(Object cert_chain_pem, Object public_key_pem);
    /**
     * This overload shares its name with the one above; a reflective call tells them apart only by
     * argument count, two or three.
     */
    Object store_ca_entity_BANG_(Object cert_chain_pem, Object public_key_pem, Object private_key_pem);
    /**
     * Arguments and results are all Object, so types are checked only where an implementation
     * casts them.
     */
    Object sign_with_ca_key(Object data, Object algorithm);
    Object claim_serial_BANG_();
    Object store_certificate_BANG_(Object certname, Object cert_pem);
    Object get_certificate(Object certname);
    Object certificate_exists_QMARK_(Object certname);
    Object list_certificates();
    Object delete_certificate_BANG_(Object certname);
    Object delete_certificates_BANG_(Object certnames);
    Object store_csr_BANG_(Object certname, Object csr_pem);
    Object get_csr(Object certname);
    Object delete_csr_BANG_(Object certname);
    Object list_csrs();
    Object find_certname_by_serial(Object serial);
    Object find_valid_serial_numbers_batch(Object certnames);
    Object expired_serials();
    Object get_crl(Object scope);
    Object get_crl_with_metadata(Object scope);
    Object store_crl_BANG_(Object scope, Object crl_pem);
    Object update_crl_BANG_(Object scope, Object update_fn);
    /**
     * This overload adds lock_timeout_seconds, and reflection selects it over the two-argument
     * form by arity alone.
     */
    Object update_crl_BANG_(Object scope, Object update_fn, Object lock_timeout_seconds);
    Object cert_revoked_QMARK_(Object cert);
    Object revoked_serials();
    Object record_pending_revocations_BANG_(Object revocations);
    Object pending_revoked_serials();
    Object mark_pending_revocations_published_BANG_(Object serials);
    Object try_with_crl_writer_lock(Object f);
    Object get_autosign_rules();
    Object set_autosign_rules_BANG_(Object rules);
    Object get_infra_nodes();
    Object set_infra_nodes_BANG_(Object certnames);
    Object invalidate_caches_BANG_();
}
