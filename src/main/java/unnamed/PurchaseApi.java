package unnamed;

/**
 * Cancellation operations for packages and content series.
 */
public interface PurchaseApi {

	void cancelPackage2(Integer packageId, Object tag, TaskCallback<PackageResponse, ApiError> callback);

	void cancelContentSerie2(Integer contentSerieId, Object tag, TaskCallback<CancelContentSerieResponse, ApiError> callback);
}
