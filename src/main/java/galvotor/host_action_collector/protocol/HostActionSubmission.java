package galvotor.host_action_collector.protocol;

/**
 * Interface of the HostActionSubmission protocol; its functions call an implementing object directly.
 */
public interface HostActionSubmission {
    /**
     * The service implementation spools each call's events as one new JSON file and returns that
     * file's path.
     */
    Object submit_BANG_(Object events);
}
