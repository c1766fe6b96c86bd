/*
 * Cancels a package or a content series by its id, with the result delivered through the callback.
 */
package unnamed;

public interface PurchaseApi {

	void cancelPackage(Integer packageId, Object tag, TaskCallback<PackageResponse, ApiError> callback);

	void cancelContentSerie(Integer contentSerieId, Object tag, TaskCallback<CancelContentSerieResponse, ApiError> callback);
}
