package unnamed;

/**
 * Answer to GeneralApi.getMoreProducers2, which no screen calls yet, so no field is read.
 */
public final class ProducerListResponse {
}
