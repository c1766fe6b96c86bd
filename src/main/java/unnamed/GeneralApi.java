/*
 * Miscellaneous requests: a paged producer list, a paged search, and sending a serial number along
 * with the msisdn, device id and pin.
 */
package unnamed;

public interface GeneralApi {
	void getMoreProducers(int page, int pageSize, Object tag, TaskCallback<ProducerListResponse, ApiError> callback);

	void search(String query, int page, int pageSize, Object tag, TaskCallback<SearchResponse, ApiError> callback);

	void sendSerialNumber(String msisdn, String serialNumber, String deviceId, String pin,
		Object tag, TaskCallback<Void, ApiError> callback);
}
