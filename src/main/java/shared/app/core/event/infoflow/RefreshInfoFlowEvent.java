package shared.app.core.event.infoflow;

/**
 * Asks the news-feed columns to load their first page again.
 */
public class RefreshInfoFlowEvent {
}
