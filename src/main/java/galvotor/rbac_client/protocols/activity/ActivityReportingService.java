package galvotor.rbac_client.protocols.activity;

/**
 * Interface of the ActivityReportingService protocol; its functions call an implementing object directly.
 */
public interface ActivityReportingService {
    /**
     * fn__53020 calls this exact name; event_bundle is passed through unchanged.
     */
    Object report_activity_BANG_(Object event_bundle);
}
