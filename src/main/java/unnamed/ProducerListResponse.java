package unnamed;

/**
 * Answer to GeneralApi.getMoreProducers2; it keeps none of the answer's fields.
 */
public final class ProducerListResponse {
}
