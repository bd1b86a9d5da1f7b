package app.events;

/**
 * Publishes events to their subscribers; DataCollectionConfig keeps one and publishes nothing.
 */
public interface EventPublisher {
}
