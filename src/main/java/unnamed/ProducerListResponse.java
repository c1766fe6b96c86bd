package unnamed;

/**
 * Answer to GeneralApi.getMoreProducers; it keeps none of the answer's fields.
 */
public final class ProducerListResponse {
}
